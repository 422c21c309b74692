/*
 * String keys for correlation fields; CorrelationDataCDB imports them statically and uses them as
 * JSON keys in serialize.
 */
package XAI.XAIData.flight;

public enum CorrelationBlackboardTags {
    /**
     * The empty constant list makes this a holder that cannot be instantiated.
     */
    ;

    // Correlazione
    public static final String CORRELATION_SYSTEM_TRACK_NUMBER = "STN";
    public static final String CORRELATION_CORRELATION_STATUS = "CORLM_STATUS";
    public static final String CORRELATION_AMBIGUITY_STATUS = "AMB_STATUS";
    public static final String CORRELATION_AMBIGUITY_STN = "AMB_STN";
    public static final String CORRELATION_AMBIGUITY_STN_LIST = "AMB_STNS";
    public static final String CORRELATION_ISCOAST_LIST = "ISCOAST";
    public static final String CORRELATION_COASTTIME = "COASTTIME";
}
