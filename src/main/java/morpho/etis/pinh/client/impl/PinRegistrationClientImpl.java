/*
 * Runs the client side of a pin registration and fills one ClientData with what validation needs
 * later. initialize names the storage and type. process records the server's pkU, draws a fresh
 * 16-byte salt and sends the salted SHA-256 puzzle of the pin. finish stores the four returned
 * points. The calls must come in that order, and the ClientData is complete only after finish.
 */
package morpho.etis.pinh.client.impl;

import org.bouncycastle.util.encoders.DecoderException;
import org.bouncycastle.util.encoders.Hex;

import morpho.etis.pinh.client.PinRegistrationClient;
import morpho.etis.pinh.client.models.InitRegistrationRequest;
import morpho.etis.pinh.client.models.InitRegistrationResponse;
import morpho.etis.pinh.client.models.RegistrationTokenRequest;
import morpho.etis.pinh.client.models.RegistrationTokenResponse;
import morpho.etis.pinh.client.utils.ClientData;
import morpho.etis.pinh.client.utils.HomomorphicType;
import morpho.etis.pinh.client.utils.HomomorphicUtils;
import morpho.etis.pinh.exceptions.HomomorphicException;

/**
 * Registers a pin in ETIS. Once finished, getClientData holds what every later validation needs.
 */
public class PinRegistrationClientImpl implements PinRegistrationClient {
	private final String storageId;
	private final byte[] pin;
	private final HomomorphicType type;
	/**
	 * getClientData returns this very object, so changes made later through this instance show up
	 * there.
	 */
	private final ClientData clientData = new ClientData();

	public PinRegistrationClientImpl(String storageId, byte[] pin, HomomorphicType type) {
		this.storageId = storageId;
		this.pin = pin;
		this.type = type;
	}

	public ClientData getClientData() {
		return clientData;
	}

	@Override
	public InitRegistrationRequest initialize() {
		InitRegistrationRequest request = new InitRegistrationRequest();
		request.setStorageId(storageId);
		request.setType(type.toString());
		return request;
	}

	@Override
	public RegistrationTokenRequest process(InitRegistrationResponse initRegistrationResponse) throws HomomorphicException {
		clientData.setpkU(initRegistrationResponse.getPkU());
		// The salt is turned into hex only because calculateEncryptedPin takes hex; that method
		// decodes it and stores the raw bytes in clientData.
		byte[] salt = new byte[16];
		HomomorphicUtils.RANDOM.nextBytes(salt);
		RegistrationTokenRequest request = new RegistrationTokenRequest();
		request.setStorageId(storageId);
		request.setEncryptedPin(calculateEncryptedPin(pin, Hex.toHexString(salt)));
		return request;
	}

	@Override
	public void finish(RegistrationTokenResponse tokenRegistrationResponse) throws HomomorphicException {
		calculateClientToken(tokenRegistrationResponse);
	}

	@Override
	public byte[] calculateEncryptedPin(byte[] password, String saltInHex) throws HomomorphicException {
		// Every call replaces the stored salt, including direct calls. A salt that does not decode
		// as hex, such as "zz", becomes a HomomorphicException.
		try {
			clientData.setSalt(Hex.decode(saltInHex));
		} catch (DecoderException e) {
			throw new HomomorphicException("salt is not hex", e);
		}
		return HomomorphicUtils.puzzle(password, clientData.getSalt());
	}

	@Override
	public void calculateClientToken(RegistrationTokenResponse tokenRegistrationResponse) throws HomomorphicException {
		// cU1/cU2 and cV1/cV2 are kept as the bU/cU and bV/cV pairs that validation decodes later.
		// They are not checked here to be curve points.
		clientData.setbUPoint(tokenRegistrationResponse.getcU1());
		clientData.setcUPoint(tokenRegistrationResponse.getcU2());
		clientData.setbVPoint(tokenRegistrationResponse.getcV1());
		clientData.setcVPoint(tokenRegistrationResponse.getcV2());
	}
}
