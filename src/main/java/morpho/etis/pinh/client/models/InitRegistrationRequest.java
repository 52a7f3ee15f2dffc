package morpho.etis.pinh.client.models;

import java.io.Serializable;

/**
 * Built by PinRegistrationClient.initialize for ETIS. type is a HomomorphicType code ("1" or "2").
 */
public class InitRegistrationRequest implements Serializable{
	private static final long serialVersionUID = 4410268790512309137L;
	private String storageId;
	private String type;
	
	public String getStorageId() {
		return storageId;
	}
	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
}
