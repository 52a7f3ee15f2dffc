/*
 * Exercises both clients end to end against a PinServer that is new for each test, registering the
 * pin "1234" under "alice". The helpers chain the calls in the required order, and copy passes
 * ClientData through Java serialization. The tests cover a right and a wrong pin, the direct older
 * calls, a non-hex salt, a stored point that does not decode, and stored data with its salt
 * missing.
 */
package morpho.etis.pinh.client.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

import morpho.etis.pinh.client.models.InitValidationResponse;
import morpho.etis.pinh.client.utils.ClientData;
import morpho.etis.pinh.client.utils.HomomorphicType;
import morpho.etis.pinh.exceptions.HomomorphicException;
import server.PinServer;

public class PinClientsTest {
	private static final byte[] PIN = "1234".getBytes();
	private final PinServer server = new PinServer();

	private ClientData register() throws Exception {
		PinRegistrationClientImpl registration = new PinRegistrationClientImpl("alice", PIN, HomomorphicType.PIN);
		registration.finish(server.registerToken(registration.process(server.initRegistration(registration.initialize()))));
		return registration.getClientData();
	}

	private static ClientData copy(ClientData clientData) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(clientData);
		}
		return (ClientData) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
	}

	/**
	 * isValid gives the verdict as the string "true" or "false", so the tests compare strings.
	 */
	private String validate(String pin, ClientData clientData) throws Exception {
		PinValidationClientImpl validation = new PinValidationClientImpl("alice", pin.getBytes(), HomomorphicType.PIN, clientData);
		return server.validate(validation.process(server.initValidation(validation.initialize()))).isValid();
	}

	@Test
	public void rightPinOnlyIsValidAfterSerialization() throws Exception {
		ClientData clientData = register();
		// Each attempt gets its own copy, so the second one does not start from the scalar that
		// the first stored.
		assertEquals("true", validate("1234", copy(clientData)));
		assertEquals("false", validate("9999", copy(clientData)));
	}

	@Test
	public void deprecatedCallsRegisterAndValidate() throws Exception {
		PinRegistrationClientImpl registration = new PinRegistrationClientImpl("alice", PIN, HomomorphicType.PIN);
		registration.calculateClientToken(server.registerToken(registration.process(server.initRegistration(registration.initialize()))));
		ClientData clientData = registration.getClientData();
		byte[] salt = clientData.getSalt();
		// Recomputing with the stored salt must reproduce SHA-256 of the salt followed by the pin.
		// That value is then passed straight to getHomomorphicToken, skipping process and its
		// signature.
		byte[] encryptedPin = registration.calculateEncryptedPin(PIN, Hex.toHexString(salt));
		MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
		sha256.update(salt);
		assertArrayEquals(sha256.digest(PIN), encryptedPin);
		PinValidationClientImpl validation = new PinValidationClientImpl("alice", PIN, HomomorphicType.PIN, clientData);
		// initValidation is never called here, so the server has no challenge pending for "alice"
		// and accepts the unsigned request.
		assertEquals("true", server.validate(validation.getHomomorphicToken("alice", encryptedPin)).isValid());
	}

	@Test(expected = HomomorphicException.class)
	public void saltThatIsNotHexIsRejected() throws Exception {
		new PinRegistrationClientImpl("alice", PIN, HomomorphicType.PIN).calculateEncryptedPin(PIN, "zz");
	}

	@Test(expected = HomomorphicException.class)
	public void tokenThatIsNotAPointIsRejected() throws Exception {
		ClientData clientData = register();
		// A lone byte 5 is not a point encoding, so decoding in getHomomorphicToken throws before
		// the absent challenge is ever hashed.
		clientData.setcVPoint(new byte[] { 5 });
		new PinValidationClientImpl("alice", PIN, HomomorphicType.PIN, clientData).process(new InitValidationResponse());
	}

	@Test(expected = InvalidObjectException.class)
	public void storedDataWithAnArrayMissingIsRejected() throws Exception {
		ClientData clientData = register();
		// The round trip through copy is expected to refuse ClientData whose salt is null, with
		// InvalidObjectException.
		clientData.setSalt(null);
		copy(clientData);
	}
}
