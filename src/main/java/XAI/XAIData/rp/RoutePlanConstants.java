/*
 * An enum with no instances that serves only as a holder of shared constants. It holds string
 * codes for orders and undo orders, a NONE marker, integer flight categories and the status text
 * table. RoutePlanData uses NONE as its default last next order and looks up staTable by its
 * status index.
 */
package XAI.XAIData.rp;

public enum RoutePlanConstants {
	/**
	 * The lone semicolon declares zero enum constants, so the type can never be instantiated.
	 */
	;
	public static final String TWR = "TWR";
	public static final String GND = "GND";
	public static final String CDC = "CDC";
	public static final String DCL = "DCL";

	public static final String STUP = "SCA";
	public static final String TRSF = "TOF";
	public static final String ASSUME = "AOC";
	public static final String PUSH = "PBC";
	public static final String TAXI = "TRC";
	public static final String LNUP = "LUG";
	public static final String CTO = "CTO";
	public static final String CTL = "CTL";
	public static final String TKF = "TKF";
	public static final String CRSS = "CRC";
	public static final String LAR = "LND";
	
	/**
	 * RoutePlanData starts lastNextOrder at this value and substitutes it whenever null is set.
	 */
	public static final String NONE = "NONE";
	
	public static final String UNDO_DCL = "PCN";
	public static final String UNDO_STP = "UST";
	public static final String UNDO_PSH = "UPB";
	public static final String UNDO_LUP = "ULG";
	public static final String UNDO_CTO = "UCO";
	public static final String UNDO_CTL = "UCL";
	
	public static final String SELF_MANOUVRE = "Self_Manouvre";
	public static final int TIME_DUMMY = 65535;
	
	public static final int INBOUND = 1;
	public static final int OUTBOUND = 2;
	public static final int DOMESTIC = 3;
	public static final int LOCAL = 4;

	/**
	 * Eight entries, read by RoutePlanData.staStringValue with indices 0 to 7; any other index
	 * falls back to the caller's default.
	 */
	public static final String staTable[] = { "ABSENT", "WAITING", "TENTATIVE", "CONTROLLED", "H/O of CONTROLLED", "INACTIVE",
			"H/O of WAITING", "spare" };

	
}
