package XAI.XAIData.flight;

/**
 * Two line kinds coded 0 and 1. fromValue returns OLDI for any unmatched code, so unknown input
 * reads the same as 0.
 */
public enum LineType {
	OLDI(0),
	AIDC(1);

    private final int code;

    LineType(final int value) {
        this.code = value;
    }

    public int value() {
        return code;
    }

    public static LineType fromValue(final int value) {
        for (LineType lineType : values())
            if (lineType.code == value)
                return lineType;
        return OLDI;
    }
}
