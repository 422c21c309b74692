/*
 * Field names of TCT records, held as string constants. Most keys match the literals that
 * TctAlarmData writes in serialize2. STN and TEMPLATE match fields read from track and flight
 * records.
 */
package XAI.XAIData.tct;

/**
 * An enum with no constants cannot be instantiated, so it only serves as a namespace for these
 * static strings.
 */
public enum TctDefaultDBConstants {
;
	/**
	 * Same name as the blackboard data type that TctAlarmData queries when it looks up stored
	 * conflicts.
	 */
	public static final String TABLE_NAME = "TCT";
	public static final String ID = "ID";
	/**
	 * IS_TCT_REAL is true for non-probe alarms and IS_TCT_TENTATIVE for PROBE_ ones. serialize2
	 * always writes them as opposites.
	 */
	public static final String IS_TCT_REAL = "IS_TCT_REAL";
	public static final String IS_TCT_TENTATIVE = "IS_TCT_TENTATIVE";
	public static final String CONFLICT_NUMBER = "CONFLICT_NUMBER";
	public static final String TRACK_NUMBER1 = "TRACK_NUMBER1";
	/**
	 * Despite the X and Y names, serialize2 stores the converted longitude under the X keys and
	 * the latitude under the Y keys. The LAT and LON keys hold the alarm's own values.
	 */
	public static final String X1_AT_CONFLICT_TIME = "X1_AT_CONFLICT_TIME";
	public static final String Y1_AT_CONFLICT_TIME = "Y1_AT_CONFLICT_TIME";
	public static final String X2_AT_CONFLICT_TIME = "X2_AT_CONFLICT_TIME";
	public static final String Y2_AT_CONFLICT_TIME = "Y2_AT_CONFLICT_TIME";
	public static final String TRACK_NUMBER2 = "TRACK_NUMBER2";
	public static final String ALARM_TYPE = "ALARM_TYPE";
	public static final String URGENCY = "URGENCY";
	public static final String TIME_TO_CONFLICT = "TIME_TO_CONFLICT";
	public static final String TIME_TO_CLOSEST_APPROACH = "TIME_TO_CLOSEST_APPROACH";
	public static final String PRESENT_PLANAR_DISTANCE = "PRESENT_PLANAR_DISTANCE";
	public static final String ESTIMATED_MINIMUM_PLANAR_DISTANCE = "ESTIMATED_MINIMUM_PLANAR_DISTANCE";
	public static final String PRESENT_VERTICAL_DISTANCE = "PRESENT_VERTICAL_DISTANCE";
	public static final String ESTIMATED_MINIMUM_VERTICAL_DISTANCE = "ESTIMATED_MINIMUM_VERTICAL_DISTANCE";
	public static final String PRESENT_THREE_DIM_DISTANCE = "PRESENT_THREE_DIM_DISTANCE";
	public static final String CONFLICT_TIME = "CONFLICT_TIME";
	public static final String CLOSEST_APPROACH_TIME = "CLOSEST_APPROACH_TIME";
	public static final String X1_AT_MINIMUM_DISTANCE = "X1_AT_MINIMUM_DISTANCE";
	public static final String Y1_AT_MINIMUM_DISTANCE = "Y1_AT_MINIMUM_DISTANCE";
	public static final String X2_AT_MINIMUM_DISTANCE = "X2_AT_MINIMUM_DISTANCE";
	public static final String Y2_AT_MINIMUM_DISTANCE = "Y2_AT_MINIMUM_DISTANCE";
	public static final String ESTIMATED_MINIMUM_THREE_DIM_DISTANCE = "ESTIMATED_MINIMUM_THREE_DIM_DISTANCE";
	public static final String LAT1_AT_CONFLICT_TIME = "LAT1_AT_CONFLICT_TIME";
	public static final String LON1_AT_CONFLICT_TIME = "LON1_AT_CONFLICT_TIME";
	public static final String LAT2_AT_CONFLICT_TIME = "LAT2_AT_CONFLICT_TIME";
	public static final String LON2_AT_CONFLICT_TIME = "LON2_AT_CONFLICT_TIME";
	public static final String EST_DISTANCE_TO_SEP_LOSS_1 = "EST_DISTANCE_TO_SEP_LOSS_1";
	public static final String EST_DISTANCE_TO_SEP_LOSS_2 = "EST_DISTANCE_TO_SEP_LOSS_2";
	/**
	 * Distances in nautical miles, written as strings. They are empty when either track record was
	 * missing.
	 */
	public static final String D_TO_MD1 = "D_TO_MD1";
	public static final String D_TO_MD2 = "D_TO_MD2";
	public static final String D_AT_CONFLICT_TIME = "D_AT_CONFLICT_TIME";
	/**
	 * Field names read from track and flight records. elaborateTCT reads STN from each track
	 * record and TEMPLATE from each flight record to apply its keep rules.
	 */
	public static final String STN = "STN";
	public static final String TEMPLATE = "TEMPLATE";
}
