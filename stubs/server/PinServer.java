// In-memory stand-in for the ETIS server, used by the example and the tests; not part of the library.
// Keeps, per storageId, a key pair, the point M of the registered token and the pending challenge.
package server;

import static morpho.etis.pinh.client.utils.HomomorphicUtils.*;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.encoders.Hex;

import morpho.etis.pinh.client.models.InitRegistrationRequest;
import morpho.etis.pinh.client.models.InitRegistrationResponse;
import morpho.etis.pinh.client.models.InitValidationRequest;
import morpho.etis.pinh.client.models.InitValidationResponse;
import morpho.etis.pinh.client.models.RegistrationTokenRequest;
import morpho.etis.pinh.client.models.RegistrationTokenResponse;
import morpho.etis.pinh.client.models.ValidationTokenRequest;
import morpho.etis.pinh.client.models.ValidationTokenResponse;
import morpho.etis.pinh.exceptions.HomomorphicException;

public class PinServer {
	private final Map<String, BigInteger> keys = new HashMap<>();
	private final Map<String, ECPoint> marks = new HashMap<>();
	private final Map<String, byte[]> challenges = new HashMap<>();

	public InitRegistrationResponse initRegistration(InitRegistrationRequest request) {
		BigInteger skU = randomScalar();
		keys.put(request.getStorageId(), skU);
		InitRegistrationResponse response = new InitRegistrationResponse();
		response.setPkU(G.multiply(skU).getEncoded(true));
		return response;
	}

	public RegistrationTokenResponse registerToken(RegistrationTokenRequest request) {
		ECPoint pkU = G.multiply(keys.get(request.getStorageId()));
		BigInteger s = new BigInteger(1, request.getEncryptedPin()).mod(N);
		BigInteger k = randomScalar();
		BigInteger r1 = randomScalar();
		BigInteger r2 = randomScalar();
		ECPoint m = G.multiply(randomScalar());
		marks.put(request.getStorageId(), m);
		RegistrationTokenResponse response = new RegistrationTokenResponse();
		response.setcU1(G.multiply(r1).getEncoded(true));
		response.setcU2(G.multiply(k).add(pkU.multiply(r1)).getEncoded(true));
		response.setcV1(G.multiply(r2).getEncoded(true));
		response.setcV2(G.multiply(k.multiply(s).mod(N)).add(m).add(pkU.multiply(r2)).getEncoded(true));
		return response;
	}

	public InitValidationResponse initValidation(InitValidationRequest request) {
		byte[] challenge = new byte[16];
		RANDOM.nextBytes(challenge);
		challenges.put(request.getStorageId(), challenge);
		InitValidationResponse response = new InitValidationResponse();
		response.setChallenge(challenge);
		return response;
	}

	/**
	 * Valid when the signature matches the pending challenge, if any, and cR2 - skU*cR1 is M.
	 */
	public ValidationTokenResponse validate(ValidationTokenRequest request) throws HomomorphicException {
		byte[] challenge = challenges.remove(request.getStorageId());
		boolean signed = challenge == null
				|| Hex.toHexString(sha256(challenge, request.getcR1(), request.getcR2())).equals(request.getSignature());
		ECPoint cR1 = decode(request.getcR1());
		ECPoint m = decode(request.getcR2()).subtract(cR1.multiply(keys.get(request.getStorageId())));
		ValidationTokenResponse response = new ValidationTokenResponse();
		response.setValid(String.valueOf(signed && m.equals(marks.get(request.getStorageId()))));
		return response;
	}
}
