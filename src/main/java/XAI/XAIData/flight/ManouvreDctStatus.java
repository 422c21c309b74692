package XAI.XAIData.flight;

/**
 * Four statuses coded 0 to 3, with no value() accessor. fromValue scans values() and falls back to
 * NULL, which is also code 0.
 */
public enum ManouvreDctStatus {
	NULL(0),
	PROPOSED(1),
	ACCEPTED(2),
	MODIFIED(3);

    private final int code;

    ManouvreDctStatus(final int value) {
        this.code = value;
    }

    public static ManouvreDctStatus fromValue(final int value) {
        for (ManouvreDctStatus manouvreDctStatus : values())
            if (manouvreDctStatus.code == value)
                return manouvreDctStatus;
        return NULL;
    }
}
