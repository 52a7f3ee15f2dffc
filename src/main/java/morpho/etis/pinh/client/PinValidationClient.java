package morpho.etis.pinh.client;

import morpho.etis.pinh.client.models.InitValidationRequest;
import morpho.etis.pinh.client.models.InitValidationResponse;
import morpho.etis.pinh.client.models.ValidationTokenRequest;
import morpho.etis.pinh.exceptions.HomomorphicException;

/**
 * General operations a client can handle to validate a pin in ETIS
 */
public interface PinValidationClient {

	/**
	 * Reports to ETIS that a client wants to validate a pin
	 * @return an initValidation request
	 */
	InitValidationRequest initialize();
	
	/**
	 * process one step in homomorphic tokens calculation before sending to ETIS for final validation
	 * @param initValidationResponse the response from ETIS to client to initialize the validation request
	 * @return the appropriate validation token calculated 
	 */
	ValidationTokenRequest process(InitValidationResponse initValidationResponse) throws HomomorphicException;
	
	/**
	 * calculate the encrypted homomorphic token in order to send for validation in ETIS
	 * @param encryptedPin the encrypted pin
	 * @return the validation token to be send to ETIS
	 */
	@Deprecated
	ValidationTokenRequest getHomomorphicToken(String userName, byte[] encryptedPin) throws HomomorphicException;
}
