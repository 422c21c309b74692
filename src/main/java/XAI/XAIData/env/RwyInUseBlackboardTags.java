/*
 * Collects the string keys for runway-in-use data, grouped into message-level, airport-level and
 * runway-level entries.
 */
package XAI.XAIData.env;

public enum RwyInUseBlackboardTags {

    /**
     * The empty constant list gives this enum no instances, so only its static strings are used.
     */
    ;
    //Messaggio rwyInUseMsg
    public static final String RWYINUSE_AIRP_NUM = "airpNum";
    public static final String RWYINUSE_AIRP_LIST = "airpList";

    //Airport
    public static final String RWYAIRPORT_NAME = "airpName";
    public static final String RWYAIRPORT_LDX = "airpldx";
    public static final String RWYAIRPORT_CAT = "airpCat";
    public static final String RWYAIRPORT_RATEDEP = "rate_dep_rwy";
    public static final String RWYAIRPORT_RATEARR = "rate_arr_rwy";
    public static final String RWYAIRPORT_RATEMIX = "rate_mix_rwy";
    public static final String RWYAIRPORT_RWY_NUM = "rwyNum";
    /**
     * The airport-level key "rwy_dd" differs from the runway-level RWY_DD value "rwyDd", so the
     * two flags use distinct keys; the same holds for the Da pair.
     */
    public static final String RWYAIRPORT_RWY_DD = "rwy_dd";
    public static final String RWYAIRPORT_RWY_DA = "rwy_da";
    public static final String RWYAIRPORT_RWY_LIST = "rwyList";

    //Rwy
    public static final String RWY_NAME = "rwyName";
    public static final String RWY_STATE = "rwyState";
    public static final String RWY_DD = "rwyDd";
    public static final String RWY_DA = "rwyDa";
    public static final String RWY_RATE_LAND = "rwyRateLand";
    public static final String RWY_CLOSURE_TIME = "rwyClosureTime";
    public static final String RWY_ALT_NAME = "rwyAltName";
    public static final String RWY_INDEX = "rwyIndex";
    public static final String RWY_DEPARTURE_RATE = "rwyDepartureRate";
}
