package XAI.XAIData.flight;

/**
 * Three climb-rate indications coded 0 to 2. fromValue scans values() and returns NO_INDICATION,
 * code 0, for any other input.
 */
public enum RateClimInd {
	NO_INDICATION(0),
	NOT_LESS(1),
	NOT_MORE(2);

    private final int code;

    RateClimInd(final int value) {
        this.code = value;
    }

    public static RateClimInd fromValue(final int value) {
        for (RateClimInd rateClimInd : values()) {
            if (rateClimInd.code == value) {
                return rateClimInd;
            }
        }
        return NO_INDICATION;
    }
}
