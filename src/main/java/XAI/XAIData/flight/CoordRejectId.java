package XAI.XAIData.flight;

/**
 * Shares names with CoordId but not all codes: CHE is 11 here and 16 there, so map between them by
 * meaning.
 */
public enum CoordRejectId {
    NULL_COORD_ID(0),     /* default value */
    XFL_COORD_ID(1),      /* Crossing Flight Level message */
    PEL_COORD_ID(2),      /* Proposed Execution Level message */
    DCT_REJECT(4),       /* Direct Routing REJECT message */
    FLCHG_COORD_ID(5),    /* Flight Lev Change message */
    XRQ_REJECT(6),       /* Crossing request reject message*/
    LUS_COORD_ID(7),      /* Land Up Status message */
    CSP_REJECT(10),      /* CORR. support position */
    CHE_REJECT(11),          /* Change request for MSP*/
    GEC_REJECT(12);

    private final int code;
    CoordRejectId(final int value) { this.code = value; }
    /**
     * Unknown codes return NULL_COORD_ID.
     */
    public static CoordRejectId fromValue(int value) {
        for (CoordRejectId coordRejectId : CoordRejectId.values()) {
            if (coordRejectId.code == value)   {
                return coordRejectId;
            }
        }

        return NULL_COORD_ID;
    }
}
