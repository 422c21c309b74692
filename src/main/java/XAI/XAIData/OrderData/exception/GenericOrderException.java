/*
 * Unchecked exception for order-data errors; FlightOrderCoordStatus.fromValue throws it for an
 * unknown code.
 */
package XAI.XAIData.OrderData.exception;

public class GenericOrderException extends RuntimeException {
	/**
	 * serialVersionUID.
	 */
	private static final long serialVersionUID = -8168276050653830323L;

	public GenericOrderException(final String message) {
	    super(message);
	}
	
	public GenericOrderException(final String message, final Throwable cause) {
	    super(message, cause);
	}
}
