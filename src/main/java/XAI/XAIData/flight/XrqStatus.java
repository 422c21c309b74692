/*
 * Four statuses coded 0 to 3. fromValue scans values() and maps any unmatched code to NULL, which
 * shares code 0.
 */
package XAI.XAIData.flight;

public enum XrqStatus {
	NULL(0),
	PROPOSED(1),
	ACCEPTED(2),
	MODIFIED(3);

    private final int code;

    XrqStatus(final int value) {
        this.code = value;
    }

    public static XrqStatus fromValue(final int value) {
        for (XrqStatus xrqStatus : values())
            if (xrqStatus.code == value)
                return xrqStatus;
        return NULL;
    }
}
