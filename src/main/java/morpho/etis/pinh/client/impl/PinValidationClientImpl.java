/*
 * Builds a validation token from a pin attempt and the ClientData kept from registration. process
 * hashes the attempt with the stored salt and hands the hash to getHomomorphicToken, which makes
 * it a scalar and combines the stored points. process then signs the two new points with SHA-256
 * over the server's challenge. process needs the reply to initialize for that challenge.
 */
package morpho.etis.pinh.client.impl;

import static morpho.etis.pinh.client.utils.HomomorphicUtils.*;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.encoders.Hex;

import morpho.etis.pinh.client.PinValidationClient;
import morpho.etis.pinh.client.models.InitValidationRequest;
import morpho.etis.pinh.client.models.InitValidationResponse;
import morpho.etis.pinh.client.models.ValidationTokenRequest;
import morpho.etis.pinh.client.utils.ClientData;
import morpho.etis.pinh.client.utils.HomomorphicType;
import morpho.etis.pinh.exceptions.HomomorphicException;

/**
 * Checks an entered pin in ETIS against the ClientData kept from its registration.
 */
public class PinValidationClientImpl implements PinValidationClient {
	private final String storageId;
	private final byte[] pin;
	private final HomomorphicType type;
	private final ClientData clientData;

	public PinValidationClientImpl(String storageId, byte[] pin, HomomorphicType type, ClientData clientData) {
		this.storageId = storageId;
		this.pin = pin;
		this.type = type;
		this.clientData = clientData;
	}

	@Override
	public InitValidationRequest initialize() {
		InitValidationRequest request = new InitValidationRequest();
		request.setStorageId(storageId);
		request.setType(type.toString());
		return request;
	}

	@Override
	public ValidationTokenRequest process(InitValidationResponse initValidationResponse) throws HomomorphicException {
		ValidationTokenRequest request = getHomomorphicToken(storageId, puzzle(pin, clientData.getSalt()));
		// The hash covers the challenge, then cR1, then cR2, and the checking side must use the
		// same order.
		request.setSignature(Hex.toHexString(sha256(initValidationResponse.getChallenge(), request.getcR1(), request.getcR2())));
		return request;
	}

	@Override
	public ValidationTokenRequest getHomomorphicToken(String userName, byte[] encryptedPin) throws HomomorphicException {
		// The hash is read as a non-negative number and reduced mod N. The result also overwrites
		// any scalar already in clientData.
		clientData.setScalar(new BigInteger(1, encryptedPin).mod(N));
		BigInteger scalar = clientData.getScalar();
		// A fresh t on each call makes cR1 and cR2 differ on every attempt, even with the same
		// pin.
		BigInteger t = randomScalar();
		// Every stored encoding is decoded before the request is built, so bytes that are not a
		// curve point fail here with HomomorphicException.
		ECPoint bU = decode(clientData.getbUPoint());
		ECPoint cU = decode(clientData.getcUPoint());
		ECPoint bV = decode(clientData.getbVPoint());
		ECPoint cV = decode(clientData.getcVPoint());
		ECPoint pkU = decode(clientData.getpkU());
		ValidationTokenRequest request = new ValidationTokenRequest();
		request.setStorageId(userName);
		request.setcU1(clientData.getbUPoint());
		request.setcU2(clientData.getcUPoint());
		request.setcV1(clientData.getbVPoint());
		request.setcV2(clientData.getcVPoint());
		// Both halves apply the same combination, second point of V minus scalar times second
		// point of U, to the first and to the second point of the stored pairs. t is added on the
		// matching base, G for the first half and pkU for the second.
		request.setcR1(bV.subtract(bU.multiply(scalar)).add(G.multiply(t)).getEncoded(true));
		request.setcR2(cV.subtract(cU.multiply(scalar)).add(pkU.multiply(t)).getEncoded(true));
		return request;
	}
}
