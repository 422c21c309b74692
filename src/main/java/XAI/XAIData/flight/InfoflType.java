/*
 * Names three integer codes: HLD and FK each set one bit, FD sets two.
 */
package XAI.XAIData.flight;

public enum InfoflType {
	HLD(0x80),
	FCK(0x40),
    FD(0x03);

    private final int code;

    InfoflType(final int value) {
        this.code = value;
    }

    public int value() {
        return code;
    }
}
