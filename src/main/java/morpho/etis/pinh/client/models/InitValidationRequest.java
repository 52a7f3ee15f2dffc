package morpho.etis.pinh.client.models;

import java.io.Serializable;

/**
 * Built by PinValidationClient.initialize for ETIS. type is a HomomorphicType code ("1" or "2").
 */
public class InitValidationRequest implements Serializable{
	private static final long serialVersionUID = -2845417650930772116L;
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
