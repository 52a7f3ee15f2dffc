/*
 * Holds what PinValidationClient.process and getHomomorphicToken return for validation: a
 * storageId, six byte arrays in the pairs cU, cV and cR, and a signature. It repeats the four
 * array names of RegistrationTokenResponse and adds the cR pair and the signature. Like the other
 * models, it only stores and returns references, with no checks.
 */
package morpho.etis.pinh.client.models;

import java.io.Serializable;

public class ValidationTokenRequest implements Serializable {
	private static final long serialVersionUID = 3523644092898217263L;
	private String storageId;
	private byte[] cU1;
	private byte[] cU2;
	private byte[] cV1;
	private byte[] cV2;
	private byte[] cR1;
	private byte[] cR2;
	/**
	 * Kept as a String, unlike the array fields, and the class applies no encoding to it.
	 */
	private String signature;

	public String getStorageId() {
		return storageId;
	}

	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}

	public byte[] getcU1() {
		return cU1;
	}

	public void setcU1(byte[] cU1) {
		this.cU1 = cU1;
	}

	public byte[] getcU2() {
		return cU2;
	}

	public void setcU2(byte[] cU2) {
		this.cU2 = cU2;
	}

	public byte[] getcV1() {
		return cV1;
	}

	public void setcV1(byte[] cV1) {
		this.cV1 = cV1;
	}

	public byte[] getcV2() {
		return cV2;
	}

	public void setcV2(byte[] cV2) {
		this.cV2 = cV2;
	}

	public byte[] getcR1() {
		return cR1;
	}

	public void setcR1(byte[] cR1) {
		this.cR1 = cR1;
	}

	public byte[] getcR2() {
		return cR2;
	}

	public void setcR2(byte[] cR2) {
		this.cR2 = cR2;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
}
