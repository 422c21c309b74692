/*
 * Maps single-bit integer codes from 1 to 512 to route section position constants, each with a
 * text value; fromCode converts a code back by scanning all constants for an equal code.
 */
package XAI.XAIData.flight;

public enum FdmPosition {
    FIRST_SECT          (1, "FIRST_SECT"),
    MIDDLE_SECT         (2, "MIDDLE_SECT"),
    LAST_SECT           (4, "LAST_SECT"),
    ONLY_SECT           (8, "ONLY_SECT"),
    TMA_DEP_SECT        (16, "TMA_DEP_SECT"),
	TMA_ARR_SECT        (32, "TMA_ARR_SECT"),
	DEP_ARR_SECT        (64, "DEP_ARR_SECT"),
	FIRST_LAST_SECT     (128, "FIRST_LAST_SECT"),
	NO_FIX_SECT         (256, "NO_FIX_SECT"),
	MIDDLE_LAST_SECT    (512, "MIDDLE_LAST_SECT");

    private final int code;
    private final String value;

    private FdmPosition(final int code, final String value)
    {
        this.code = code;
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Falls back to NO_FIX_SECT, which is also the constant for code 256, so an unknown code such
     * as 0 or 3 cannot be told apart from a real 256.
     */
    public static FdmPosition fromCode(int code)
    {
        for (FdmPosition fdmPosition : FdmPosition.values())
        {
            if(fdmPosition.code == code)
            {
                return fdmPosition;
            }
        }
        return NO_FIX_SECT;
    }
}
