/*
 * Holds one flight's callsign, stn and correlation status, plus shared marker constants for absent
 * values; a new item has an empty callsign, stn set to ABSENT_STN and correlation status 0.
 */
package XAI.XAIData.flight;

public class FlightDbItem {

	/**
	 * Markers for absent or dummy values; they are Integer objects, so compare two Integers with
	 * equals, since == between them compares references.
	 */
	public static final Integer ABSENT_STN = 16777215;
	public static final Integer ABSENT_INT = 65535;
	public static final Integer ABSENT_DUMMY_VALUE = 8191;
	public static final Integer DUMMY_SSR = 8388607;

	private String callsign = "";
	private int stn;
	private int correlationStatus = 0;

	public FlightDbItem() {
		this.stn = ABSENT_STN;
		this.setCorrelationStatus(0);
	}

	public int getStn() {
		return this.stn;
	}

	public void setStn(int stn) {
		this.stn = stn;
	}

	public String getCallsign() {
		return this.callsign;
	}

	public void setCallsign(String callsign) {
		this.callsign = callsign;
	}

	public int getCorrelationStatus() {
		return this.correlationStatus;
	}

	public void setCorrelationStatus(int correlationStatus) {
		this.correlationStatus = correlationStatus;
	}
}
