package XAI.XAIData.flight;

/**
 * Enum for Plan estimate status
 */
public enum PelDrawing {
	/**
	 * Codes have gaps (3, 4, 6, 7, 9 to 12, 17). A code in a gap maps to PEL_NULL_VALUE.
	 */
	PEL_NULL_VALUE(0),
	PEL_NOTACK_CASE(1),              /* drawing dashed white pel */
	PEL_ACK_CASE(2),                 /* drawing full white pel */
	PEL_LAM_NOACK_CASE(5),           /* pink incoming pel */
	PEL_MODIFY_CASE(8),              /* blue modified pel */
	PEL_FDP_DEF_ACK_CASE(13),        /* drawing full white pel */
	PEL_VALUE_LOST_CASE(14),         /* drawing amber pel */
	PEL_NOT_STANDARD_CASE(15),       /* drawing amber pel */
	PEL_OLDI_MODIFY_CASE(16),        /* blue modified pel */
	PEL_NON_OLDI_WARNING_CASE(18);   /* pink basic pel */

    private final int code;

    PelDrawing(final int value) {
        this.code = value;
    }

    public int value() {
        return code;
    }

    /**
     * Returns the first match, or PEL_NULL_VALUE, so unlisted codes and 0 look the same.
     */
    public static PelDrawing fromValue(final int value) {
        for (PelDrawing pelDrawing : values())
            if (pelDrawing.code == value)
                return pelDrawing;
        return PEL_NULL_VALUE;
    }
}
