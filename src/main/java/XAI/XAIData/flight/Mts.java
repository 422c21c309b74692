package XAI.XAIData.flight;

/**
 * Fourteen statuses coded contiguously from 0 to 13, so each code matches exactly one constant.
 * fromValue scans values() in declaration order.
 */
public enum Mts {
	UNCORRELATE_STATUS(0),
	AIS_STATUS(1),
	CONTROLLED_STATUS(2),
	NEARBY_STATUS(3),
	HAND_SEN_STATUS(4),
	NOTIFIED_STATUS(5),
	HAND_REC_STATUS(6),
	TENTATIVE_STATUS(7),
	NEARBY_PAST_STATUS(8),
	NEARBY_FUTURE_STATUS(9),
	AIS_ABR_STATUS(10),
	NEARBY_NEXT_LEG_STATUS(11),
	SMT_NOTIFIED_STATUS(12),
	SMT_NEARBY_LEG_STATUS(13);

    private final int code;

    Mts(final int value) {
        this.code = value;
    }

    public int value() {
        return code;
    }

    public static Mts fromValue(final int value) {
        for (Mts mts : values())
            if (mts.code == value)
                return mts;
        // Codes outside 0 to 13, including negatives, fall back here, the same result as code 0.
        return UNCORRELATE_STATUS;
    }
}
