package XAI.XAIData.flight;

/**
 * Codes line up with CoordId; 12 and 15 have no constant.
 */
public enum CoordType {
    NULL_COORD(0),    // coordination type for AUT
    XFL(1),           // crossing level from HMI
    PEL(2),           // proposed execution level from HMI
    TOC(3),           // top of climb
    DCT (4),          // direct routing
    LCH(5),           // level change
    XRQ(6),           // crossing level requested from EXT.
    TAC(7),           // free text (tactical phraseology)
    CSP(8),           // correlation support position
    COF(9),          // change of FDP (for mantainig data consistency between cooperative implementations)
    ROF(10),         // Receive of new route by cooperative interaction in telepic case
    OLDI_PEL(11),    // OLDI restriction from company
    TOC_MAN(13),     // TOC manoeuvering message
    OLDI_XFL(14),    // OLDI crossing from HMI
    CHE(16),     // MSP level Change
    RTI(17),   // OLDI revision trough Intermediate
    TIP(18),    // OLDI Traffic Information Plan
    RRQ(19),   // OLDI Request revision
    GEC(20),   //General Coordination
    RCR(21);   // Request a deconfliction maneuver

    private final int value;
    CoordType(final int code) { this.value = code; }
    /**
     * Unknown codes return NULL_COORD, which is also the real type 0, so the two cannot be told
     * apart.
     */
    public static CoordType fromValue(int value) {
        for (CoordType awp : CoordType.values()) {
            if (awp.value == value)   {
                return awp;
            }
        }

        return NULL_COORD;
    }
}
