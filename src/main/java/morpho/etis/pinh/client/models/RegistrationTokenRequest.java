/*
 * Holds what PinRegistrationClient.process returns to be sent on: a storageId string and the
 * encryptedPin bytes. The setters keep the given references and make no checks.
 */
package morpho.etis.pinh.client.models;

import java.io.Serializable;

public class RegistrationTokenRequest implements Serializable{
	private static final long serialVersionUID = -1706863671633025358L;
	private String storageId;
	private byte[] encryptedPin;
	
	public String getStorageId() {
		return storageId;
	}
	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}
	public byte[] getEncryptedPin() {
		return encryptedPin;
	}
	public void setEncryptedPin(byte[] encryptedPin) {
		this.encryptedPin = encryptedPin;
	}
}
