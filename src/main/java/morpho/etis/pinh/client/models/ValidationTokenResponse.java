/*
 * Carries a validity result as a String; isValid returns that string, possibly null, not a
 * boolean.
 */
package morpho.etis.pinh.client.models;

import java.io.Serializable;

public class ValidationTokenResponse implements Serializable{
	private static final long serialVersionUID = 7349374869916518980L;
	private String valid;
	
	public String isValid() {
		return valid;
	}
	public void setValid(String valid) {
		this.valid = valid;
	}
}
