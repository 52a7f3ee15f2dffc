/*
 * Two secret kinds, PIN and PASSWORD; toString returns each one's code string, not its name.
 */
package morpho.etis.pinh.client.utils;

public enum HomomorphicType {
	PIN("1"),
    PASSWORD("2");
	
	private String type;
	
	HomomorphicType(String type) {this.type = type;}
	public String toString() { 
		return this.type; 
	}
}
