/*
 * Holds the string key names used to read and write constraint-point and sequence entries, grouped
 * into table names, column keys, label keys and blackboard tags. The class has only constants and
 * is never instantiated for state. Several constants share the same value across groups:
 * "ROW_INDEX", "AIRP", "RWY", "SEQ_ID", "KEY_ID" and "SEQ_TITLE" each appear twice. A key is
 * therefore distinct only within its own table or record, not across the whole class.
 */
package XAI.XAIData.amanData;

public class AmanBlackboardTags
{
	
	/**
	 * Table name and fixed value for the airport-level items; the keys that follow down to
	 * NSL_NO_OF_FLIGHT name that table's columns.
	 */
	public static final String NSL_ITEM_AIRPORT_TABLE_NAME = "NSL_ITEM_AIRPORT";
	public static final String NSL_CONST_OWN = "CONST_OWN";

	public static final String NSL_KEY_ID = "KEY_ID";
	public static final String NSL_AIRP = "AIRP";
	public static final String NSL_RWY = "RWY";
	public static final String NSL_FIX = "FIX";
	public static final String NSL_SOP = "SOP";
	public static final String NSL_SEQ_ID = "SEQ_ID";
	public static final String NSL_SEQ_TITLE = "SEQ_TITLE";	
	public static final String NSL_NO_OF_FLIGHT = "NO_OF_FLIGHT";
	
	/**
	 * Table name for per-flight rows. NSL_ROW_FLIGHT_INDEX uses the same "ROW_INDEX" text as
	 * AMAN_CONSTRAINT_POINT_ROW_INDEX, so the two can only be told apart by the table they are
	 * used with.
	 */
	public static final String NSL_ITEM_FLIGHT_TABLE_NAME = "NSL_ITEM_FLIGHT";
	public static final String NSL_ROW_FLIGHT_INDEX = "ROW_INDEX";
	public static final String NSL_CALLSIGN = "CALLSIGN";
	public static final String NSL_SQN = "SQN";
	public static final String NSL_EST = "EST";
	public static final String NSL_PROP = "PROP";
	public static final String NSL_FLAG_ACT = "FLAG_ACT";
	public static final String NSL_FLAG_CONF = "FLAG_CONF";
	public static final String NSL_FLAG_TY = "FLAG_TY";
	public static final String NSL_FLAG_PRI = "FLAG_PRI";
	public static final String NSL_FLAG_SAS = "FLAG_SAS";
	public static final String NSL_FLAG_CONF_TYPE = "FLAG_CONF_TYPE";
	public static final String NSL_FLAG_EMERGENCY = "FLAG_EMERGENCY";
	public static final String NSL_ADVIS = "ADVIS";
	public static final String NSL_CTA_STA = "CTA_STA";
	public static final String NSL_SEP = "SEP";
	public static final String NSL_ASF_ITEM_VOLO = "ASF_ITEM_VOLO";

	// labels
	public static final String NSL_ETOLBL = "EST_LBL"; // Estimated Time Over Last Beacon
	public static final String NSL_STOLBL = "PROP_LBL"; // Scheduled Time Over Last Beacon

	/**
	 * BCV_ keys; each value is the name without the prefix and underscores, for example
	 * BCV_NSL_IAFETOLBL maps to "IAF_ETO_LBL".
	 */
	public static final String BCV_NSL_TIMEACT = "TIME_ACT";
	public static final String BCV_NSL_TTLTTG = "TTL_TTG";

	public static final String BCV_NSL_RWYAGRAD = "RWYA_GRAD";
	public static final String BCV_NSL_RWYADIR = "RWYA_DIR";
	
	public static final String BCV_NSL_FORCEDSTAHOURS = "FORCED_STA_HOURS";
	public static final String BCV_NSL_FORCEDSTAMINUTES = "FORCED_STA_MINUTES";
	public static final String BCV_NSL_CTAOUTETA_MIN_MAX = "CTA_OUT_ETA_MIN_MAX";
	
	public static final String BCV_NSL_ASIINS = "ASI_INS";
	public static final String BCV_NSL_ASICONF = "ASI_CONF";

	public static final String BCV_NSL_FORCEDSTA = "FORCED_STA";

	public static final String BCV_NSL_SASTIME = "SAS_TIME";
	
	public static final String BCV_NSL_IAFETO = "IAF_ETO";
	public static final String BCV_NSL_IAFETOLBL = "IAF_ETO_LBL";

	public static final String BCV_NSL_IAFSTO = "IAF_STO";
	public static final String BCV_NSL_IAFSTOLBL = "IAF_STO_LBL";

	public static final String BCV_NSL_ETAMIN = "ETA_MIN";
	public static final String BCV_NSL_ETAMAX = "ETA_MAX";

	public static final String BCV_NSL_CTAWRN = "CTA_WRN";

	public static final String BCV_NSL_IAFFIX = "IAF_FIX";

	public static final String BCV_NSL_ADVISORY_DELAY = "ADVISORY_DELAY";

	/**
	 * Short keys "ETA", "STA" and "FREE_TEXT", which carry no table prefix in their values.
	 */
	public static final String NSL_DEL_ETA = "ETA";
	public static final String NSL_DEL_STA = "STA";
	public static final String NSL_DEL_FREE_TEXT = "FREE_TEXT";
	

	// BLACKBOARD TAGS - START
	public static final String BCV_AMAN_CONSTRAINT_POINT = "CONSTRAINT_POINT";
	
	/**
	 * Keys for the constraint-point record, matching the fields of AmanConstraintPointData,
	 * including its "id_airp" row index.
	 */
	public static final String AMAN_CONSTRAINT_NO_OF_POINT = "NO_OF_POINT";
	public static final String AMAN_CONSTRAINT_POINT_ROW_INDEX = "ROW_INDEX";
	public static final String AMAN_CONSTRAINT_POINT_ID = "ID";
	public static final String AMAN_CONSTRAINT_POINT_AIRP = "AIRP";
	public static final String AMAN_CONSTRAINT_POINT_RWY = "RWY";
	public static final String AMAN_CONSTRAINT_POINT_FIX_NAME = "FIX_NAME";
	public static final String AMAN_CONSTRAINT_POINT_SEQ_ID = "SEQ_ID";
	public static final String AMAN_CONSTRAINT_POINT_KEY_ID = "KEY_ID";
	public static final String AMAN_CONSTRAINT_POINT_SEQ_TITLE = "SEQ_TITLE";
	public static final String AMAN_CONSTRAINT_POINT_ENTRY_LEFT = "ENTRY_POINT_LEFT";
	public static final String AMAN_CONSTRAINT_POINT_ENTRY_RIGHT = "ENTRY_POINT_RIGHT";
	// BLACKBOARD TAGS - STOP
}
