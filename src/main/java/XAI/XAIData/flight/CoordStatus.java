/*
 * Coordination states, each tied to a fixed integer code that value() returns for encoding.
 */
package XAI.XAIData.flight;

public enum CoordStatus {
    NO_COORDINATION(0),
    COUNTERPROPOSED(1),
    ACCEPTED(2),
    REJECTED(3),
    PROPOSED(4),
    RJC_ACK(5),
    UNDO(6),
    PROPOSED_OLDI_XFL(7),
    PROPOSED_OLDI_PEL(8);

    private final int code;
    CoordStatus(final int value) { this.code = value; }
    public int value() { return code; }

}
