/*
 * Maps integer codes to sector relation constants with text values; fromCode searches for an equal
 * code and defaults to NO_SECT.
 */
package XAI.XAIData.flight;

public enum FdmSector {
    NO_SECT           (0, "NO_SECT"),
    CURRENT           (1, "CURRENT"),
    NEXT              (2, "NEXT"),
	/**
	 * 3 is CURRENT plus NEXT (1+2); PRESENT below is 7, the sum of CURRENT, NEXT and FOLLOW.
	 */
	CURR_NEXT         (3, "CURR_NEXT"),
	FOLLOW            (4, "FOLLOW"),
	PRESENT           (7, "PRESENT"),
	ABSENT            (8, "ABSENT"),
	PREVIOUS          (16, "PREVIOUS");

    private final int code;
    private final String value;

    private FdmSector(final int code, final String value)
    {
        this.code = code;
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Only listed codes match, so a mix such as 5 (CURRENT plus FOLLOW) returns NO_SECT.
     */
    public static FdmSector fromCode(int code)
    {
        for (FdmSector fdmSector : FdmSector.values())
        {
            if(fdmSector.code == code)
            {
                return fdmSector;
            }
        }
        return NO_SECT;
    }
}
