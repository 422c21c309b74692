/*
 * String labels for the ADS-C contract fields, from item count and data length through the
 * contract header, gross value and waypoint list to the altitude and coordinate parts. The enum
 * has no constants, so it only serves as a container for these keys.
 */
package XAI.XAIData.flight;

/*
 * ================================================================================
 * EXTERNAL LABELS
 * ================================================================================
 */

public enum EppBlackboardTags {
    ;

    //
    // EPP
    //
    public static final String EPP_LABEL_NUM_ITEMS = "NUMITEM";
    /**
     * Keys are matched as exact strings, so the spelling here must match the stored data's readers
     * and writers.
     */
    public static final String EPP_LABEL_DATA_LENGHT = "DATALENGHT";
    public static final String EPP_LABEL_CATEGORY = "CAT";
    public static final String EPP_LABEL_ORDER_TYPE = "ORDTYPE";
    public static final String EPP_LABEL_CS = "CS";
    public static final String EPP_LABEL_CONTRACT_NUM = "CONTRACT";
    public static final String EPP_LABEL_DATE = "DATE";
    public static final String EPP_LABEL_CURRENT_POS = "CURRENT_POS";
    public static final String EPP_LABEL_ACC_POS = "ACCPOS";
    public static final String EPP_LABEL_AAIS = "AAIS";
    public static final String EPP_LABEL_NAV_UNIT = "NAVUNIT";
    public static final String EPP_LABEL_COMPUTE_TIME = "COMPUTE_TIME";
    public static final String EPP_LABEL_GROSS_MAN = "GROSS";
    public static final String EPP_LABEL_NUM_WPTS = "NUM_WPTS";
    public static final String EPP_LABEL_WPT_LIST = "WPT_LIST";
    public static final String EPP_LABEL_ALTITUDE_VALID = "ALTITUDE_VALID";
    public static final String EPP_LABEL_ALTITUDE_TYPE = "ALTITUDE_TYPE";
    public static final String EPP_LABEL_ALTITUDE = "ALTITUDE";

    public static final String EPP_LABEL_LATITUDE = "LAT";
    public static final String EPP_LABEL_LONGITUDE = "LON";
}
