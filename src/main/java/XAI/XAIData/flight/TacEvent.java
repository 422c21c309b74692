/*
 * Four event codes, 0 to 3, with value() for the reverse lookup. fromValue scans values() and
 * returns N, code 0, for any unmatched input.
 */
package XAI.XAIData.flight;

public enum TacEvent {
	N(0),
	ST(1),
	TX(2),
	LN_PB(3);

    private final int code;

    TacEvent(final int value) {
        this.code = value;
    }

    public int value() {
        return code;
    }

    public static TacEvent fromValue(final int value) {
        for (TacEvent tacEvent : values())
            if (tacEvent.code == value)
                return tacEvent;
        return N;
    }
}
