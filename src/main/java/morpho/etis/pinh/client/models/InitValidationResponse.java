package morpho.etis.pinh.client.models;

import java.io.Serializable;

/**
 * ETIS reply to initialize, passed to PinValidationClient.process. The challenge is stored and returned
 * by reference.
 */
public class InitValidationResponse implements Serializable{
	private static final long serialVersionUID = 6082719354107662530L;
	private byte[] challenge;
	
	public byte[] getChallenge() {
		return challenge;
	}
	public void setChallenge(byte[] challenge) {
		this.challenge = challenge;
	}
}
