/*
 * Holds the pkU bytes that PinRegistrationClient.process receives in reply to the initialize
 * request.
 */
package morpho.etis.pinh.client.models;

import java.io.Serializable;

public class InitRegistrationResponse implements Serializable{
	private static final long serialVersionUID = -1592320554742272165L;
	private byte[] pkU;
	
	public byte[] getPkU() {
		return pkU;
	}
	public void setPkU(byte[] pkU) {
		this.pkU = pkU;
	}
}
