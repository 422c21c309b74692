/*
 * Maps single-bit integer codes from 1 to 64 to flight plan status constants, each with a text
 * value returned by value(); fromCode converts a code back by a linear exact-match search.
 */
package XAI.XAIData.flight;

public enum FdmFlightPlanStatus {	
    ABSENT            (1, "ABSENT"),
	WAITING           (2, "WAITING"),
	TENTATIVE         (4, "TENTATIVE"),
    CONTROLLED        (8, "CONTROLLED"),
	/**
	 * The text value differs from the constant name for the two handover states, so value() and
	 * name() are not interchangeable.
	 */
	HAND_CONT         (16, "HANDOVER_CONT"),
	INACTIVE          (32, "INACTIVE"),
	HAND_WAIT        (64, "HANDOVER_WAIT");

    private final int code;
    private final String value;

    private FdmFlightPlanStatus(final int code, final String value)
    {
        this.code = code;
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * No constant has code 0, so 0, any sum of bits and any unknown code all return ABSENT, which
     * cannot be told apart from a real code 1.
     */
    public static FdmFlightPlanStatus fromCode(int code)
    {
        for (FdmFlightPlanStatus flightStatus : FdmFlightPlanStatus.values())
        {
            if(flightStatus.code == code)
            {
                return flightStatus;
            }
        }
        return ABSENT;
    } 
}
