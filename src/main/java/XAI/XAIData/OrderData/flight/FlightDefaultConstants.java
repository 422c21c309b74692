/*
 * An enum with no constants, used as a holder of lookup tables. Each table maps an integer code,
 * used as the array index, to a letter; for example brnav code 1 gives "B".
 */
package XAI.XAIData.OrderData.flight;

public enum FlightDefaultConstants {

	/**
	 * The lone semicolon declares zero constants, so FlightDefaultConstants itself has no
	 * instances.
	 */
	;
	public static final String [] eq833PermissionTable = { "N", "K", "E"};
	public static final String [] eq833StatusTable = { "N", "U", "Y"};
	public static final String [] rvsmApprovedTable = { "N", "S", "W", "D"}; 
	public static final String [] mdsTable = { "N", "I", "S", "H" ,"L", "E", "X", "P"}; 
	public static final String [] brnavTable = { "N", "B", "P"}; 
	
	public enum Mts {
		UNCORRELATE_STATUS(0), AIS_STATUS(1), CONTROLLED_STATUS(2), NEARBY_STATUS(3), 
		HAND_SEN_STATUS(4), NOTIFIED_STATUS(5), HAND_REC_STATUS(6), 
		TENTATIVE_STATUS(7), NEARBY_PAST_STATUS(8), NEARBY_FUTURE_STATUS(9), AIS_ABR_STATUS(10),
		NEARBY_NEXT_LEG_STATUS(11), SMT_NOTIFIED_STATUS(12),SMT_NEARBY_LEG_STATUS(13);
		
		private final int code;
		
		/**
		 * Each status carries the integer code listed beside it, 0 through 13.
		 */
		Mts(final int value) {
			this.code = value;
		}
	}
}
