package XAI.XAIData.flight;

/**
 * Codes start at -1: DCS_NOT_RECEIVED means no data at all, distinct from 0.
 */
public enum Dcs {
    DCS_NOT_RECEIVED(-1),       //  No data received by CDP */
    RCD_NOT_RECEIVED(0),        //  Service unavailable */
    RCD_RECEIVED(1),            //  RCD Message received */
    RCD_UNABLE(2),              //  RCD Message received ( Unable Data) */
    CLD_SENT(3),                //  clearance delivery sent */
    CDA_RECEIVED(4),            //  clearance accepted */
    DCL_AIR_TIMEOUT(5),         //  clearance timer diaplomat */
    DCL_GROUND_TIMEOUT(6),      //  clearance timer cem */
    DCL_REJECT(7);              //  pilot reject */

    private final int code;

    Dcs(final int value) {  this.code = value;  }

    /**
     * Unknown codes return DCS_NOT_RECEIVED, the same as code -1.
     */
    public static Dcs fromValue(int value) {
        for (Dcs dcs : Dcs.values()) {
            if (dcs.code == value)   {
                return dcs;
            }
        }

        return DCS_NOT_RECEIVED;
    }
}
