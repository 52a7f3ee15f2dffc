/*
 * Holds the four byte arrays cU1, cU2, cV1 and cV2 that PinRegistrationClient.finish takes in
 * reply to the process request. Each setter stores the given array reference, and each getter
 * returns that same reference.
 */
package morpho.etis.pinh.client.models;

import java.io.Serializable;

public class RegistrationTokenResponse implements Serializable{
	private static final long serialVersionUID = 7724465947863884754L;
	private byte[] cU1;
	private byte[] cU2;
	private byte[] cV1;
	private byte[] cV2;
	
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
}
