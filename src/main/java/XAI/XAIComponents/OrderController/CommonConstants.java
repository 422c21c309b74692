package XAI.XAIComponents.OrderController;

/**
 * An enum with no values, used only as a holder for constants. It cannot be instantiated.
 */
public enum CommonConstants {
	;
	
	
	/**
	 * Data Type to publish the result of the SESAR Order
	 */
	public static final String DATA_TYPE_SESAR_ORDER_RESULT = "SESAR_ORDER_RESULT";
	
	/**
	 * Data Type to send the result of the order to the JEOViewer
	 */
	public static final String DATA_TYPE_ORDER_DATA_RESPONSE_JEOVIEWER = "SERVICE_ORDER_DATA_RESPONSE";
	
	/**
	 * Data Type to find the callsign
	 */
	public static final String FLIGHT_NUM = "FLIGHT_NUM";
	/**
	 * Data Type to find flight 
	 */
	public static final String CALLSIGN = "CALLSIGN";
	
	/**
	 * JSON KEY for the Order result (Ordinary or Reverse Order Path)
	 */
	public static final String ORDER_DATA = "DATA";

	/**
	 * JSON KEY for the "HOOK FOR RECEIVE ORDER OBJECT INFORMATION" - MUST BE VALUED
	 */
	public static final String ORDER_HOOK_ID = FLIGHT_NUM;

	/**
	 * JSON KEY for the "OBJECT ID" - MUST BE VALUED
	 */
	public static final String ORDER_OBJECT_ID = "OBJECT_ID";

	/**
	 * JSON KEY for the "OBJECT TYPE" - MUST BE VALUED
	 */
	public static final String ORDER_OBJECT_TYPE = "OBJECT_TYPE";
	
	/**
	 * Identifier parser - JSON KEY
	 */
	public static final String ORDER_NAME = "ORDER_ID";
	
	/**
	 * Component Message Parser - JSON KEY
	 */
	public static final String ORDER_ID = "ORDER_ID";

	/**
	 * Component Message Parser - JSON KEY
	 */
	public static final String OBJECT_TYPE = "OBJECT_TYPE";
	
	/**
	 * Acknowledge Result OK 
	 */
	public static final String RESULT_OK = "OK";
	
	/**
	 * Acknowledge Result NOK
	 */
	public static final String RESULT_NOK = "NOK";
	
	/**
	 * RESULT JSON KEY
	 */
	public static final String RESULT = "RESULT";
	
	/**
	 * ERROR DESCRIPTION
	 */
	public static final String ERROR_DESCRIPTION = "ERROR_DESCRIPTION";
	
	/**
	 * ORDER RESULT DATA
	 */
	public static final String ORDER_RESULT_DATA = "ORDER_RESULT_DATA";
	
	/**
	 * DIALOG ID
	 */
	public static final String ACK_ID = "ACK_ID";
	
	/**
	 * Key name with the same text as its value.
	 */
	public static final String RESULT_IN_DIAG_LIST = "RESULT_IN_DIAG_LIST";
	
	/**
	 * Result FOR THE CALLSIGN DETAILS
	 */
	public static final String RESULT_CALLSIGN = "RESULT_CALLSIGN";
	
	/**
	 * Key name with the same text as its value.
	 */
	public static final String CALLBACK = "CALLBACK";
	

	// ERROR MESSAGES
	public static final String UNKNOWN_ERROR = "UNKNOWN Error";
	public static final String HISTORY_EXCEEDED_ERROR = "Max number of History exceeded";
	public static final String FLIGHT_NOT_FOUND_ERROR = "FLIGHT NOT FOUND";
	public static final String MAX_PROBE_FLIGHTS_ERROR = "Max number of probe flights reached";
	public static final String CALLSIGN_ABSENT_ERROR = "CALLSIGN ABSENT";
	
	/**
	 * These texts start with a space so they can follow a parameter name. For example, "CALLSIGN"
	 * + PARAMETER_ABSENT_ERROR gives "CALLSIGN parameter absent".
	 */
	public static final String PARAMETER_ABSENT_ERROR = " parameter absent";
	public static final String PARAMETER_IS_NOT_A_STRING_ERROR = " parameter is not a string";
	public static final String PARAMETER_IS_NOT_A_BOOLEAN_ERROR = " parameter is not a boolean";
	public static final String PARAMETER_IS_NOT_A_LIST_ERROR = " parameter is not a list";
	public static final String PARAMETER_IS_NOT_A_MAP_ERROR = " parameter is not a map";
	public static final String PARAMETER_IS_NOT_A_NUMBER_ERROR = " parameter is not a number";
	public static final String PARAMETER_IS_EMPTY = " parameter is empty";
	
	
	/**
	 * MTCD CONTROLLER KEYS
	 */
	public static final String DATA_DISPLAY = "DATA_DISPLAY";
	public static final String TIME_DISPLAY = "TIME_DISPLAY";
	
	
	/**
	 * AMAN KEYS
	 */
	public static final String AMAN_DATA = "DATA";
	/**
	 * AMAN_DATA has the same text as ORDER_DATA ("DATA"), and AMAN_ACTION has the same text as
	 * DMAN_ACTION1 ("ACTION1"). Inside one JSON object, these keys land on the same entry.
	 */
	public static final String AMAN_RATIO = "RATIO";
	public static final String AMAN_SEQID = "SEQ_ID";
	public static final String AMAN_SEQFLI = "SEQFLI";
	public static final String AMAN_ACTION = "ACTION1";
	public static final String AMAN_FORCEDSTA = "FORCEDSTA";
	

	/**
	 * DMAN KEYS
	 */
	public static final String DMAN_ACTION1 = "ACTION1";
	/**
	 * DMAN_ACTION1 shares the text "ACTION1" with AMAN_ACTION.
	 */
	public static final String DMAN_FROZEN_TSAT = "FROZEN_TSAT";
	public static final String DMAN_FROZEN_TTOT = "FROZEN_TTOT";
	public static final String DMAN_TIME = "TIME";
	public static final String DMAN_TTOT = "TTOT";
	public static final String DMAN_DEP_SEQ_NUM = "DEP_SEQ_NUM";
	public static final String DMAN_SDS = "SDS";
	
	public static final String ATSULIST = "ATSULIST";
	public static final String FREQINUSE = "FREQINUSE";
	public static final String SECTOR_ID = "SECTOR_ID";
	public static final String ATSU_NAME = "ATSU_NAME";
	public static final String AIS_FIR_INDEX = "AIS_FIR_INDEX";
	public static final String FIR_TAB_INDEX = "FIR_TAB_INDEX";
	public static final String DISABLE_MASK_FIELDS = "DISABLE_MASK_FIELDS";
	 
	
	/**
	 * 0xFFFF is 65535, the largest value that fits in 16 unsigned bits. It is stored as an int, so
	 * comparisons against a short need the value widened without a sign.
	 */
	public static final int FLIGHTNUM_INVALID = 0xFFFF;
	
	
	public static final String SSR_CODE_ASSIGN_ERROR = "Required at least one pair of values: PMODE-PCODE, AMODE-ACODE, NMODE-NCODE";

	public static final String AERODROME = "AERODROME";
	public static final String RUNWAYNAME = "RUNWAYNAME";

	
    /**
     * GEO FENCE
     */
    public static final String ISL_LATITUDE = "ISL_LATITUDE";
    public static final String ISL_LONGITUDE = "ISL_LONGITUDE";
    public static final String ALTITUDE_CONE_VALUE = "ALTITUDE_CONE_VALUE";
    public static final String ALTITUDE_CONE_RANGE = "ALTITUDE_CONE_RANGE";
    public static final String PLANAR_CONE_VALUE = "PLANAR_CONE_VALUE";
    public static final String PLANAR_CONE_RANGE = "PLANAR_CONE_RANGE";
    public static final String LANDING_RANGE = "LANDING_RANGE";
    public static final String ISL_ALTITUDE = "ISL_ALTITUDE";

    
    public static final String ACTION = "ACTION";
    public static final String COLOR = "COLOR";
    public static final String DATATYPE = "DATATYPE";
    public static final String KEY = "KEY";
    public static final String TEMPLATE = "TEMPLATE";
    /**
     * Prepended to a key. For example, LBL_PREFIX + COLOR gives "LBL_COLOR".
     */
    public static final String LBL_PREFIX = "LBL_";
	
}
