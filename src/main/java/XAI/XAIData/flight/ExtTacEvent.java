package XAI.XAIData.flight;

/**
 * <p>
 * Eventi esterni processati.
 *
 */

public enum ExtTacEvent {
    /**
     * N, code 0, is the null value; the others run from 1 to 4.
     */
    N(0), //null value

    // Strip *
    ST(1),

    // Text *
    TX(2),

    // Line *
    LN(3),

    // Point *
    PB(4);

    private final int code;

    ExtTacEvent(final int value) {
        this.code = value;
    }
}
