package XAI.XAIData.flight;

/**
 * Coordination message ids. Codes match the CoordType value of the same mnemonic, for example
 * TOC_MAN 13 and CHE 16.
 */
public enum CoordId{
    NULL_COORD_ID(0),     /* default value */
    XFL_COORD_ID(1),      /* Crossing Flight Level message */
    PEL_COORD_ID(2),      /* Proposed Execution Level message */
    TOC_COORD_ID(3),      /* Top Of Climb message */
    DCT_COORD_ID(4),      /* Direct Routing message */
    FLCHG_COORD_ID(5),    /* Flight Lev Change message */
    XRQ_COORD_ID(6),      /* Crossing request */
    LUS_COORD_ID(7),      /* Land Up Status message */
    CSP_COORD_ID(8),      /* CORR. support position */
    COF_COORD_ID(9),      /* Request to change FDP */
    ROF_COORD_ID(10),     /* To request new route */
    OLDI_PEL_COORD_ID(11),   /* Request to change FDP */
    TOC_MAN_ID(13),       /* TOC manoeuvering message*/
    OLDI_XFL_COORD_ID(14),   /* OLDI Crossing Flight Level message */
    CHE_COORD_ID(16),          /* Change request for MSP*/
    OLDI_RTI_COORD_ID (17),
    OLDI_TIP_COORD_ID(18),
    OLDI_RRQ_COORD_ID(19),
    GEC_COORD_ID(20),
    RCR_COORD_ID(21);

    private final int code;
    CoordId(final int value) { this.code = value; }
    public int value() { return code; }

    /**
     * Unknown codes, including the unused 12 and 15, return NULL_COORD_ID.
     */
    public static CoordId fromValue(int value) {
        for (CoordId coordId : CoordId.values()) {
            if (coordId.code == value)   {
                return coordId;
            }
        }

        return NULL_COORD_ID;
    }
}
