/*
 * Registers one pin with an in-memory PinServer, then validates every later argument as a pin
 * attempt and prints each with the server's verdict. Registration must pass through client and
 * server in the order initialize, initRegistration, process, registerToken, finish. The resulting
 * ClientData is serialized once, and each attempt reads back its own copy, as stored data would
 * be.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;

import morpho.etis.pinh.client.impl.PinRegistrationClientImpl;
import morpho.etis.pinh.client.impl.PinValidationClientImpl;
import morpho.etis.pinh.client.utils.ClientData;
import morpho.etis.pinh.client.utils.HomomorphicType;
import server.PinServer;

/**
 * Registers a pin with the in-memory PinServer, then validates each attempt.
 * Arguments: storageId pin attempt...
 */
public class Example {
	/**
	 * args[0] is the storageId and args[1] the pin. Fewer than two arguments throws
	 * ArrayIndexOutOfBoundsException, and exactly two validates nothing.
	 */
	public static void main(String[] args) throws Exception {
		PinServer server = new PinServer();
		PinRegistrationClientImpl registration = new PinRegistrationClientImpl(args[0], args[1].getBytes(StandardCharsets.UTF_8), HomomorphicType.PIN);
		registration.finish(server.registerToken(registration.process(server.initRegistration(registration.initialize()))));
		ByteArrayOutputStream kept = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(kept)) {
			out.writeObject(registration.getClientData());
		}
		for (int i = 2; i < args.length; i++) {
			ClientData clientData;
			try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(kept.toByteArray()))) {
				clientData = (ClientData) in.readObject();
			}
			// Registration and attempts both encode with UTF-8 because the puzzle hashes the
			// bytes, not the characters.
			PinValidationClientImpl validation = new PinValidationClientImpl(args[0], args[i].getBytes(StandardCharsets.UTF_8), HomomorphicType.PIN, clientData);
			System.out.println(args[i] + ": " + server.validate(validation.process(server.initValidation(validation.initialize()))).isValid());
		}
	}
}
