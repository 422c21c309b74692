package XAI.XAIData.vehicle;

/**
 * Constants required by the Vehicle Interface
 */
public enum VehicleConstants {
	/**
	 * The empty constant list makes this enum a holder for static keys that is never instantiated.
	 */
	;
	public static final String VID = "VID";
}
