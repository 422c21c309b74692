/*
 * Four status codes, 0 to 3. fromValue scans values() and returns LCH_NULL_VALUE, code 0, for any
 * code that does not match.
 */
package XAI.XAIData.flight;

public enum Lch {
	LCH_NULL_VALUE(0),
	LCH_PROPOSAL(1),
	LCH_ACCEPTED(2),
	LCH_REJECTED(3);

    private final int code;

    Lch(final int value) {
        this.code = value;
    }

    public int value() {
        return code;
    }

    public static Lch fromValue(final int value) {
        for (Lch lch : values())
            if (lch.code == value)
                return lch;
        return LCH_NULL_VALUE;
    }
}
