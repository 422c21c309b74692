package XAI.XAIData.flight;

/**
 * Drawing state for a coordinated level; each numeric code maps to exactly one constant.
 */
public enum CooDrawing {
    XFL_NULL_VALUE(0),         //  default state
    XFL_NOTACK_CASE(1),      //  proposed not acknowledged (P)
    XFL_ACK_CASE(2),         //  proposed acknowledged or counterproposed acknowledged (P)
    XFL_READYLAM_CASE(3),    //  ready LAM (M)
    XFL_LAMREC_CASE(4),      //  LAM proposed received (M)
    XFL_LAM_NOTACK_CASE(5),  //  LAM proposed not acknowledged (P)
    XFL_ALERT_CASE(6),       //  Receive from company before that the message hasn't been sent (M)
    XFL_ALLTOSEND_CASE(7),   //  Correlation processing started (M)
    XFL_MODIFY_CASE(8),      //  RSP LEV HAS BEEN modified (M)
    XFL_PHONE_PROPOSED_CASE(9),     //  In case of phone uplink in a proposed situation (P)
    XFL_PHONE_ACCEPTED_CASE(10),    //  When on the coordination chain there is at least one coordination already accepted (A)
    XFL_ALERT_TO_PHONE_CASE(11),    //  Sent of an Inviata Phone case in an alert case for FDP Form (W)
    XFL_DEFAULT_ACK_CASE(12),       //  Drawing for Rfl in Acknoledge rcvd case (M)
    XFL_FDP_DEF_ACK_CASE (13),      //  Drawing in case of FDP Form for rsp lev received in default rsp lev ack (M)
    XFL_VALUE_LOST_CASE(14),        //  Drawing in case a value is lost during the coordination negotiation (W)
    /**
     * Codes jump from 14 to 17 and from 18 to 20; 15, 16 and 19 have no constant.
     */
    XFL_OLDI_MODIFY_CASE(17),       //  RSP LEV HAS BEEN modified (on OLDI rcvd) (W)
    XFL_NON_OLDI_WARNING_CASE(18),  //  A message that is not OLDI has rsp lev different from the default level (W)
    XFL_REV_DISABLE(20),            //  Drawing for Revision Disabled (W)
    XFL_REV_TOO_LATE(21);           //  Drawing for Revision Trough Late (W)

    private final int code;

    CooDrawing(final int value) {  code = value;  }

    public int value() { return code; }
    /**
     * Linear scan over all constants. Any code without a constant, including the gaps, maps to
     * XFL_NULL_VALUE instead of failing.
     */
    public static CooDrawing fromValue(int value) {
        for (CooDrawing cooDrawing : CooDrawing.values()) {
            if (cooDrawing.code == value)   {
                return cooDrawing;
            }
        }

        return XFL_NULL_VALUE;
    }
}
