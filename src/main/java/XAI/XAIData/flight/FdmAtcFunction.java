/*
 * Maps integer codes, zero or a single bit from 1 to 32, to ATC function constants that each carry
 * a text value; fromCode scans every constant for an exact code match and falls back to NONE.
 */
package XAI.XAIData.flight;

public enum FdmAtcFunction {
    NONE       (0,"NONE"),
    EXE        (1, "EXE"),
    PLN        (2, "PLN"),
    ASS        (4, "ASS"),
    WTC        (8, "WTC"),
    FLW        (16, "FLW"),
    MSP        (32, "MSP");
    private final int code;
    private final String value;

    private FdmAtcFunction(final int code, final String value)
    {
        this.code = code;
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Exact match only: a combined code such as 3 (EXE plus PLN) matches no constant and yields
     * NONE.
     */
    public static FdmAtcFunction fromCode(int code)
    {
        for (FdmAtcFunction fdmAtcFunction : FdmAtcFunction.values())
        {
            if(fdmAtcFunction.code == code)
            {
                return fdmAtcFunction;
            }
        }
        return NONE;
    }
}
