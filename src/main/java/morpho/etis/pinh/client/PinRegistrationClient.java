package morpho.etis.pinh.client;

import morpho.etis.pinh.client.models.InitRegistrationRequest;
import morpho.etis.pinh.client.models.InitRegistrationResponse;
import morpho.etis.pinh.client.models.RegistrationTokenRequest;
import morpho.etis.pinh.client.models.RegistrationTokenResponse;
import morpho.etis.pinh.exceptions.HomomorphicException;

/**
 * General operations a client can handle to register a pin in ETIS
 */
public interface PinRegistrationClient {

	/**
	 * initialize the process of registering a homomorphic token
	 * @return the request to be sent to ETIS
	 */
	InitRegistrationRequest initialize();
	
	/**
	 * process calculations for a registration
	 * @param initRegistrationResponse the response of the request from initialize
	 * @return the request to be sent to ETIS
	 */
	RegistrationTokenRequest process(InitRegistrationResponse initRegistrationResponse) throws HomomorphicException;
	
	/**
	 * finish the process of registering a token into ETIS
	 * @param tokenRegistrationResponse the response from process's request
	 * @throws HomomorphicException
	 */
	void finish(RegistrationTokenResponse tokenRegistrationResponse) throws HomomorphicException;

	/**
	 * calculate encrypted pin based on the salt received from ETIS
	 * @param password the pin in byte array
	 * @return the encrypted/hashed pin (also called puzzle)
	 * @throws HomomorphicException
	 */
	@Deprecated
	byte[] calculateEncryptedPin(byte[] password, String saltInHex) throws HomomorphicException;
	
	/**
	 * Calculate and store the token of the new pin based on the provided encrypted pin from the ETIS side
	 * @param tokenRegistrationResponse the response from client to ETIS in order to finish the registration process
	 */
	@Deprecated
	void calculateClientToken(RegistrationTokenResponse tokenRegistrationResponse) throws HomomorphicException;
}
