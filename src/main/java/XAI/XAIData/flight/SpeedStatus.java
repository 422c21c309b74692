/*
 * Six speed statuses coded 0 to 5. fromValue scans values() in order, and any code outside that
 * range yields NULL, the same as 0.
 */
package XAI.XAIData.flight;

public enum SpeedStatus {
	NULL(0),
	PROPOSED(1),
	ACCEPTED(2),
	REJECTED(3),
	MODIFIED(4),
	ACKNOWLEDGED(5);

    private final int code;

    SpeedStatus(final int value) {
        this.code = value;
    }

    public static SpeedStatus fromValue(final int value) {
        for (SpeedStatus speedStatus : values())
            if (speedStatus.code == value)
                return speedStatus;
        return NULL;
    }
}
