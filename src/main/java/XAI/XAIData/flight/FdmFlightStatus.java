/*
 * Maps integer codes, zero or one of twelve single bits from 1 to 2048, to flight status constants
 * with a text value; fromCode does a linear exact-match search over them.
 */
package XAI.XAIData.flight;

public enum FdmFlightStatus {
    NONE       (0,"NONE"),
    VT         (1, "VT"),
    VE         (2, "VE"),
    VV        (4, "VV"),
    PR      (8, "PR"),
	PA      (16, "PA"),
	DR     (32, "DR"),
	DA         (64, "DA"),
	DV      (128, "DV"),
	TP      (256, "TP"),
    TA         (512, "TA"),
    TL         (1024, "TL"),
    TE      (2048, "TE");
    
    private final int code;
    private final String value;

    private FdmFlightStatus(final int code, final String value)
    {
        this.code = code;
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Returns NONE for 0, for unknown codes and for any sum of bits, e.g. 3 (VT plus VE), since
     * only single listed codes are matched.
     */
    public static FdmFlightStatus fromCode(int code)
    {
        for (FdmFlightStatus flightPlanStatus : FdmFlightStatus.values())
        {
            if(flightPlanStatus.code == code)
            {
                return flightPlanStatus;
            }
        }
        return NONE;
    }
}
