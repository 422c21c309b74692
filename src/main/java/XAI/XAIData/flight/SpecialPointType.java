package XAI.XAIData.flight;

public enum SpecialPointType {
	/**
	 * Fallback for unknown codes. Its value() returns -1, not the code that was received.
	 */
	NULL(-1),
	INB(0),           // Inbound point
	FST(1),           // Built-in first point of free route
	SND(2),           // Built-in second point of free route
	TRD(3),           // Built-in third point of free route
	OUT(4),           // Outbound point
	HLD(5),           // Point with associated holding (procedure)
	FEEDING(6),       // Feeding point
	NEXT(7),          // Internal use only
	COP_INB(8),       // Copied Inbound point
	COP_OUT(9),       // Copied Outbound point
    /**
     * Codes 0 to 10 are contiguous. Any other code maps to NULL.
     */
    INT(10);          // internal use only. This value should never be present in ADD messages on public channels and PL
                      // messages on OLDI line

    private final int code;

    SpecialPointType(final int value) {
        this.code = value;
    }

    public int value() {
        return code;
    }

    /**
     * Returns the first match, so each code must stay unique.
     */
    public static SpecialPointType fromValue(final int value) {
        for (SpecialPointType specialPointType : values())
            if (specialPointType.code == value)
                return specialPointType;
        return NULL;
    }
}
