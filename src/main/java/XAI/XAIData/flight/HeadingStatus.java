/*
 * Maps codes 0 to 5 to heading states; fromValue returns NULL for any other code, such as 9.
 */
package XAI.XAIData.flight;

public enum HeadingStatus {
	NULL(0), PROPOSED(1), ACCEPTED(2), REJECTED(3), MODIFIED(4), ACKNOWLEDGED(5);

	private final int code;

	HeadingStatus(final int value) {
		code = value;
	}

	public static HeadingStatus fromValue(final int value) {
		for (final HeadingStatus headingStatus : HeadingStatus.values()) {
			if (headingStatus.code == value) {
				return headingStatus;
			}
		}
		return NULL;
	}
}
