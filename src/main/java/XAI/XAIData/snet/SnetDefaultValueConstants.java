/*
 * Integer message identifiers for each alarm kind and for deletion, which implementing classes
 * inherit unqualified.
 */
package XAI.XAIData.snet;

public interface SnetDefaultValueConstants {
    public static final int MSAW_ALARM_MSG_ID = 4;
    public static final int APW_ALARM_MSG_ID = 5;
    public static final int STCA_ALARM_MSG_ID = 7;
    public static final int DELETE_ALARM_MSG_ID = 17;
    public static final int APAM_ALARM_MSG_ID = 8;
}
