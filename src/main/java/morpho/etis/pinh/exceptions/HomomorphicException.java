/*
 * Checked exception declared by the client operations of PinRegistrationClient and
 * PinValidationClient; its four constructors mirror Exception's: none, message, cause, or both.
 */
package morpho.etis.pinh.exceptions;

public class HomomorphicException extends Exception {
	
	private static final long serialVersionUID = -4021797954568043100L;
	
	public HomomorphicException () {}

	public HomomorphicException (String detailMessage) {
		super(detailMessage);
	}
	
	public HomomorphicException (String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}
	
	public HomomorphicException (Throwable throwable) {
		super(throwable);
	}
}
