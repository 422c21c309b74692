/*
 * Maps integer codes to flight rule constants: four single-bit rules plus two combined sets built
 * by adding bit codes; fromCode returns the first constant in declaration order with an equal
 * code, or NONE.
 */
package XAI.XAIData.flight;

public enum FdmFlightRules {
    NONE       (0,"NONE"),
    I_FR       (1, "IFR"),
    V_FR       (2, "VFR"),
    YFR        (4, "YFR"),
    ZFR        (8, "ZFR"),
    /**
     * Refers to earlier constants' codes, which are already initialised at this point: IFR is
     * 1+4+8 = 13 and VFR is 2+4+8 = 14, so both sets share the YFR and ZFR bits.
     */
    IFR        (FdmFlightRules.I_FR.code + FdmFlightRules.YFR.code + FdmFlightRules.ZFR.code, "ALLIFR"),
    VFR        (FdmFlightRules.V_FR.code + FdmFlightRules.YFR.code + FdmFlightRules.ZFR.code, "ALLVFR");

    private final int code;
    private final String value;

    private FdmFlightRules(final int code, final String value)
    {
        this.code = code;
        this.value = value;
    }

    /**
     * Code 1 returns I_FR and 13 returns IFR; a mix that is not listed, such as 5, returns NONE.
     */
    public static FdmFlightRules fromCode(int code)
    {
        for (FdmFlightRules flightRules : FdmFlightRules.values())
        {
            if(flightRules.code == code)
            {
                return flightRules;
            }
        }
        return NONE;
    }
}
