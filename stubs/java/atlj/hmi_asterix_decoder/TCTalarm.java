/*
 * Keeps one decoded TCT alarm in package-private fields, and only code in this package can create
 * an instance from scratch because the no-argument constructor is package-private. Outside code
 * reads the values through plain getters. The copy constructor copies every field one by one. The
 * only reference fields are the two identifier strings, which the copy shares, so a copy and its
 * source never affect each other.
 */
package atlj.hmi_asterix_decoder;

/**
 * Stand-in for the outside ASTERIX decoder library: one TCT alarm, as HMIDecoder decodes it in
 * TCT mode from one record (layout at the top of HMIDecoder).
 */
public class TCTalarm extends CAtxDecodedData {

	int messageType;
	int alarmStatus;
	byte alarmType;
	int conflictNumber;
	int trackNumber1;
	int trackNumber2;
	int conflictTime;
	int closestApproachTime;
	int timeToConflict;
	int timeToClosestApproach;
	String aircraft1_Identifier;
	String aircraft2_Identifier;
	double latitude1_AtConflictTime;
	double longitude1_AtConflictTime;
	double latitude2_AtConflictTime;
	double longitude2_AtConflictTime;
	double x1_AtConflictTime;
	double y1_AtConflictTime;
	double x2_AtConflictTime;
	double y2_AtConflictTime;
	double x1_AtMinimumDistance;
	double y1_AtMinimumDistance;
	double x2_AtMinimumDistance;
	double y2_AtMinimumDistance;
	double presentPlanarDistance;
	double presentVerticalDistance;
	double present3dDistance;
	double estimatedMinimumPlanarDistance;
	double estimatedMinimumVerticalDistance;
	double estimateMinimum3dDistance;
	double estimatedPlanarDistanceToSeparationLoss1;
	double estimatedPlanarDistanceToSeparationLoss2;

	TCTalarm() {
	}

	public TCTalarm(TCTalarm other) {
		messageType = other.messageType;
		alarmStatus = other.alarmStatus;
		alarmType = other.alarmType;
		conflictNumber = other.conflictNumber;
		trackNumber1 = other.trackNumber1;
		trackNumber2 = other.trackNumber2;
		conflictTime = other.conflictTime;
		closestApproachTime = other.closestApproachTime;
		timeToConflict = other.timeToConflict;
		timeToClosestApproach = other.timeToClosestApproach;
		aircraft1_Identifier = other.aircraft1_Identifier;
		aircraft2_Identifier = other.aircraft2_Identifier;
		latitude1_AtConflictTime = other.latitude1_AtConflictTime;
		longitude1_AtConflictTime = other.longitude1_AtConflictTime;
		latitude2_AtConflictTime = other.latitude2_AtConflictTime;
		longitude2_AtConflictTime = other.longitude2_AtConflictTime;
		x1_AtConflictTime = other.x1_AtConflictTime;
		y1_AtConflictTime = other.y1_AtConflictTime;
		x2_AtConflictTime = other.x2_AtConflictTime;
		y2_AtConflictTime = other.y2_AtConflictTime;
		x1_AtMinimumDistance = other.x1_AtMinimumDistance;
		y1_AtMinimumDistance = other.y1_AtMinimumDistance;
		x2_AtMinimumDistance = other.x2_AtMinimumDistance;
		y2_AtMinimumDistance = other.y2_AtMinimumDistance;
		presentPlanarDistance = other.presentPlanarDistance;
		presentVerticalDistance = other.presentVerticalDistance;
		present3dDistance = other.present3dDistance;
		estimatedMinimumPlanarDistance = other.estimatedMinimumPlanarDistance;
		estimatedMinimumVerticalDistance = other.estimatedMinimumVerticalDistance;
		estimateMinimum3dDistance = other.estimateMinimum3dDistance;
		estimatedPlanarDistanceToSeparationLoss1 = other.estimatedPlanarDistanceToSeparationLoss1;
		estimatedPlanarDistanceToSeparationLoss2 = other.estimatedPlanarDistanceToSeparationLoss2;
	}

	/** 1 alive, 17 end of conflict, any other value an alarm. */
	public int getMessageType() {
		return messageType;
	}

	/** 3 means no conflict. */
	public int getAlarmStatus() {
		return alarmStatus;
	}

	public byte getAlarmType() {
		return alarmType;
	}

	public int getConflictNumber() {
		return conflictNumber;
	}

	/** -1 when there is no track. */
	public int getTrackNumber1() {
		return trackNumber1;
	}

	/** -1 when there is no track. */
	public int getTrackNumber2() {
		return trackNumber2;
	}

	/** Seconds since midnight. */
	public int getConflictTime() {
		return conflictTime;
	}

	/** Seconds since midnight. */
	public int getClosestApproachTime() {
		return closestApproachTime;
	}

	/** Seconds. */
	public int getTimeToConflict() {
		return timeToConflict;
	}

	/** Seconds. */
	public int getTimeToClosestApproach() {
		return timeToClosestApproach;
	}

	/** null when the record carries no identifier. */
	public String getAircraft1_Identifier() {
		return aircraft1_Identifier;
	}

	/** null when the record carries no identifier. */
	public String getAircraft2_Identifier() {
		return aircraft2_Identifier;
	}

	public double getLatitude1_AtConflictTime() {
		return latitude1_AtConflictTime;
	}

	public double getLongitude1_AtConflictTime() {
		return longitude1_AtConflictTime;
	}

	public double getLatitude2_AtConflictTime() {
		return latitude2_AtConflictTime;
	}

	public double getLongitude2_AtConflictTime() {
		return longitude2_AtConflictTime;
	}

	public double getX1_AtConflictTime() {
		return x1_AtConflictTime;
	}

	public double getY1_AtConflictTime() {
		return y1_AtConflictTime;
	}

	public double getX2_AtConflictTime() {
		return x2_AtConflictTime;
	}

	public double getY2_AtConflictTime() {
		return y2_AtConflictTime;
	}

	public double getX1_AtMinimumDistance() {
		return x1_AtMinimumDistance;
	}

	public double getY1_AtMinimumDistance() {
		return y1_AtMinimumDistance;
	}

	public double getX2_AtMinimumDistance() {
		return x2_AtMinimumDistance;
	}

	public double getY2_AtMinimumDistance() {
		return y2_AtMinimumDistance;
	}

	public double getPresentPlanarDistance() {
		return presentPlanarDistance;
	}

	public double getPresentVerticalDistance() {
		return presentVerticalDistance;
	}

	public double getPresent3dDistance() {
		return present3dDistance;
	}

	public double getEstimatedMinimumPlanarDistance() {
		return estimatedMinimumPlanarDistance;
	}

	public double getEstimatedMinimumVerticalDistance() {
		return estimatedMinimumVerticalDistance;
	}

	public double getEstimateMinimum3dDistance() {
		return estimateMinimum3dDistance;
	}

	public double getEstimatedPlanarDistanceToSeparationLoss1() {
		return estimatedPlanarDistanceToSeparationLoss1;
	}

	public double getEstimatedPlanarDistanceToSeparationLoss2() {
		return estimatedPlanarDistanceToSeparationLoss2;
	}

}
