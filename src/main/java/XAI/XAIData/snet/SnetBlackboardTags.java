/*
 * Holds the string keys under which serialize stores alarm fields in blackboard records. Most
 * values equal the constant name, but STN and OWNER keys drop the underscore.
 */
package XAI.XAIData.snet;

/**
 * The declaration lists no enum constants, so the type cannot be instantiated and serves only as a
 * holder for these strings.
 */
public enum SnetBlackboardTags {
;

        public static final String SAC = "SAC";
        public static final String SIC = "SIC";

        public static final String ALARM_STATUS = "ALARM_STATUS";
        public static final String ALARM_TYPE = "ALARM_TYPE";
        public static final String ALARM_TYPE_STRING = "ALARM_TYPE_STRING";

        public static final String MESSAGE_TYPE = "MESSAGE_TYPE";

        /**
         * Records store "STN1" and "STN2", so code that reads raw records must use the values, not
         * the constant names.
         */
        public static final String STN_1 = "STN1";
        public static final String STN_2 = "STN2";

        public static final String CONFLICT_NUMBER = "CONFLICT_NUMBER";

        public static final String ALARM_URGENCY = "ALARM_URGENCY";
        public static final String CONFLICT_TIME = "CONFLICT_TIME";

        public static final String OWNER_1 = "OWNER1";
        public static final String OWNER_2 = "OWNER2";

        public static final String PRESENT_ALTITUDE = "PRESENT_ALTITUDE";

        public static final String X1 = "X1";
        public static final String X2 = "X2";
        public static final String Y1 = "Y1";
        public static final String Y2 = "Y2";

        public static final String H1 = "H1";
        public static final String H2 = "H2";

        /**
         * serialize fills this with the distance from touchdown for APAM alarms and with the
         * planar distance for other types.
         */
        public static final String PRESENT_3D_DISTANCE = "PRESENT_3D_DISTANCE";
        public static final String PRESENT_PLANAR_DISTANCE = "PRESENT_PLANAR_DISTANCE";
        public static final String PRESENT_VERT_DISTANCE = "PRESENT_VERT_DISTANCE";
        /**
         * Written only for STCA alarms, in nautical miles with at most two decimals, and "0" when
         * a track is missing.
         */
        public static final String ESTIMATED_MINIMUM_PLANAR_DISTANCE = "ESTIMATED_MINIMUM_PLANAR_DISTANCE";

    public static final String RUNWAY = "RUNWAY";
    public static final String AIRPORT = "AIRPORT";

    public static final String MAP = "MAP";
    public static final String SSR_CODE_LOW = "SSR_CODE_LOW";
    public static final String SSR_CODE_HIGH = "SSR_CODE_HIGH";
    public static final String MODE = "MODE";
        public static final String MAP_ID = "MAP_ID";

    public static final String LATITUDE1 = "LATITUDE1";
    public static final String LATITUDE2 = "LATITUDE2";

    public static final String LONGITUDE1 = "LONGITUDE1";
    public static final String LONGITUDE2 = "LONGITUDE2";
}
