/*
 * Maps integer codes to permission states, 0 to NP and 1 to P; fromValue returns NP for any other
 * code, such as 2.
 */
package XAI.XAIData.flight;

public enum FlightPlanPermitted {
	NP(0), P(1);

	private final int code;

	FlightPlanPermitted(final int value) {
		code = value;
	}

	public static FlightPlanPermitted fromValue(final int value) {
		for (final FlightPlanPermitted flightPlanPermitted : FlightPlanPermitted.values()) {
			if (flightPlanPermitted.code == value) {
				return flightPlanPermitted;
			}
		}
		return NP;
	}
}
