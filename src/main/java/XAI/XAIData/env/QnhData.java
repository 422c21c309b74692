/*
 * Holds one airport's QNH state as plain properties: current and proposed QNH, each also kept as
 * separate integer and decimal parts, plus transition level, temperature, altitude correction,
 * type, state and three flags. Nothing here keeps the parts consistent with the double values, so
 * callers set each field themselves. The only logic is the string setter for the altitude
 * correction, which maps a text value to the enum and ends the process when the text is unknown.
 */
package XAI.XAIData.env;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class QnhData {

	private static final ILogger logger = LoggerFactory.CreateLogger(QnhData.class);

	public static enum QnhType {
		AERODROME, STANDARD
	}

	/**
	 * Each constant carries the text it is matched by. For the last one that text, FL100FL180,
	 * differs from the constant's name, so name() and getValue() are not interchangeable.
	 */
	public static enum AltitudeCorrection {
		PLUS_0("PLUS_0"), PLUS_10("PLUS_10"), PLUS_20("PLUS_20"), PLUS_10_FL_100_FL_180("FL100FL180");

		private final String value;

		AltitudeCorrection(final String v) {
			this.value = v;
		}

		public String getValue() {
			return this.value;
		}

		/**
		 * Compares v with each constant's value text, not its name, and returns the first match.
		 * For example, fromValue("FL100FL180") gives PLUS_10_FL_100_FL_180, while
		 * fromValue("PLUS_10_FL_100_FL_180") throws IllegalArgumentException. Null also throws,
		 * since equals(null) is false for every constant.
		 */
		public static AltitudeCorrection fromValue(String v) {
			for (AltitudeCorrection c : AltitudeCorrection.values()) {
				if (c.value.equals(v)) {
					return c;
				}
			}
			throw new IllegalArgumentException(v);
		}

	}

	private QnhType qnhType;

	/**
	 * Current QNH as a double; qnhIntValue and qnhDecValue below hold its parts and are set
	 * independently of it.
	 */
	private double qnhValue;

	private int qnhIntValue;

	private int qnhDecValue;

	private double qnhValueProposed;

	private int qnhIntValueProposed;

	private int qnhDecValueProposed;

	private short transitionLevel;

	private AltitudeCorrection altitudeCorrection;

	private short temperature;

	private String airp;

	private byte qnhState;

	private boolean Qnhfl;
	private boolean Tlvfl;
	private boolean Tempfl;

	public double getQnhValue() {
		return qnhValue;
	}

	/**
	 * @return the qnhIntValue
	 */
	public int getQnhIntValue() {
		return qnhIntValue;
	}

	/**
	 * @param qnhIntValue
	 *            the qnhIntValue to set
	 */
	public void setQnhIntValue(int qnhIntValue) {
		this.qnhIntValue = qnhIntValue;
	}

	/**
	 * @return the qnhDecValue
	 */
	public int getQnhDecValue() {
		return qnhDecValue;
	}

	/**
	 * @param qnhDecValue
	 *            the qnhDecValue to set
	 */
	public void setQnhDecValue(int qnhDecValue) {
		this.qnhDecValue = qnhDecValue;
	}

	public void setQnhValue(double value) {
		qnhValue = value;
	}

	public short getTemperature() {
		return temperature;
	}

	public void setTemperature(short value) {
		temperature = value;
	}

	public short getTransitionLevel() {
		return transitionLevel;
	}

	public void setTransitionLevel(short transitionLevel) {
		this.transitionLevel = transitionLevel;
	}

	public AltitudeCorrection getAltitudeCorrection() {
		return altitudeCorrection;
	}

	public void setAltitudeCorrection(AltitudeCorrection altitudeCorrection) {
		this.altitudeCorrection = altitudeCorrection;
	}

	/**
	 * Sets the altitude correction from its string value; an unknown value
	 * is logged as fatal and terminates the application.
	 * 
	 * @param altitudeCorrection
	 *            the string value of the altitude correction
	 */
	public void setAltitudeCorrection(String altitudeCorrection) {

		final String loggerCaller = "setAltitudeCorrection()";

		try {
			this.altitudeCorrection = AltitudeCorrection.fromValue(altitudeCorrection);
		} catch (IllegalArgumentException e) {
			logger.logFatal(loggerCaller, e);

			// An unrecognised correction text is treated as fatal: after logging, the JVM exits
			// with status 1 instead of the exception reaching the caller.
			System.exit(1);
		}
	}

	public QnhType getQnhType() {
		return qnhType;
	}

	public void setQnhType(QnhType qnhType) {
		this.qnhType = qnhType;
	}

	public String getAirp() {
		return airp;
	}

	public void setAirp(String airp) {
		this.airp = airp;
	}

	public double getQnhValueProposed() {
		return qnhValueProposed;
	}

	public void setQnhValueProposed(double qnhValueProposed) {
		this.qnhValueProposed = qnhValueProposed;
	}

	/**
	 * @return the qnhDecValueProposed
	 */
	public int getQnhDecValueProposed() {
		return qnhDecValueProposed;
	}

	/**
	 * @param qnhDecValueProposed
	 *            the qnhDecValueProposed to set
	 */
	public void setQnhDecValueProposed(int qnhDecValueProposed) {
		this.qnhDecValueProposed = qnhDecValueProposed;
	}

	/**
	 * @return the qnhIntValueProposed
	 */
	public int getQnhIntValueProposed() {
		return qnhIntValueProposed;
	}

	/**
	 * @param qnhIntValueProposed
	 *            the qnhIntValueProposed to set
	 */
	public void setQnhIntValueProposed(int qnhIntValueProposed) {
		this.qnhIntValueProposed = qnhIntValueProposed;
	}

	/**
	 * @return the qnhState
	 */
	public byte getQnhState() {
		return qnhState;
	}

	/**
	 * @param qnhState
	 *            the qnhState to set
	 */
	public void setQnhState(byte qnhState) {
		this.qnhState = qnhState;
	}

	public boolean isQnhfl() {
		return Qnhfl;
	}

	public void setQnhfl(boolean qnhfl) {
		Qnhfl = qnhfl;
	}

	public boolean isTlvfl() {
		return Tlvfl;
	}

	public void setTlvfl(boolean tlvfl) {
		Tlvfl = tlvfl;
	}

	public boolean isTempfl() {
		return Tempfl;
	}

	public void setTempfl(boolean tempfl) {
		Tempfl = tempfl;
	}

}
