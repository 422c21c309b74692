/*
 * Keeps one decoded alarm in package-private fields, and only code in this package can create an
 * instance from scratch because the no-argument constructor is package-private. Outside code reads
 * the values through the getters, which return the stored objects themselves, so changing the
 * array from getAirport or getMapId changes this alarm. The copy constructor gives a separate
 * alarm: it clones both byte arrays and shares only the runway string.
 */
package atlj.hmi_asterix_decoder;

/**
 * Stand-in for the outside ASTERIX decoder library: one safety-net alarm (STCA, MSAW, APW, APAM),
 * as HMIDecoder decodes it in TCA mode from one record (layout at the top of HMIDecoder).
 */
public class TCAalarm extends CAtxDecodedData {

	int messageType;
	int alarmStatus;
	short alarmType;
	int alarmUrgency;
	short conflictNumber;
	short trackNumber1;
	short trackNumber2;
	int conflictTime;
	int sac;
	int sic;
	int presentAltitude;
	int ssrCodeLow;
	int ssrCodeHigh;
	int mode;
	int map;
	int owner1;
	int owner2;
	byte[] airport;
	String runway;
	byte[] mapId;
	double latitude1_AtConflictTime;
	double longitude1_AtConflictTime;
	double latitude2_AtConflictTime;
	double longitude2_AtConflictTime;
	double x1_AtConflictTime;
	double y1_AtConflictTime;
	double x2_AtConflictTime;
	double y2_AtConflictTime;
	double h1_AtConflictTime;
	double h2_AtConflictTime;
	double presentPlanarDistance;
	double verticalDeviationDeg;
	double lateralDeviationDeg;
	double actualDistanceFromTouchDown;

	TCAalarm() {
	}

	public TCAalarm(TCAalarm other) {
		messageType = other.messageType;
		alarmStatus = other.alarmStatus;
		alarmType = other.alarmType;
		alarmUrgency = other.alarmUrgency;
		conflictNumber = other.conflictNumber;
		trackNumber1 = other.trackNumber1;
		trackNumber2 = other.trackNumber2;
		conflictTime = other.conflictTime;
		sac = other.sac;
		sic = other.sic;
		presentAltitude = other.presentAltitude;
		ssrCodeLow = other.ssrCodeLow;
		ssrCodeHigh = other.ssrCodeHigh;
		mode = other.mode;
		map = other.map;
		owner1 = other.owner1;
		owner2 = other.owner2;
		airport = other.airport.clone();
		runway = other.runway;
		mapId = other.mapId.clone();
		latitude1_AtConflictTime = other.latitude1_AtConflictTime;
		longitude1_AtConflictTime = other.longitude1_AtConflictTime;
		latitude2_AtConflictTime = other.latitude2_AtConflictTime;
		longitude2_AtConflictTime = other.longitude2_AtConflictTime;
		x1_AtConflictTime = other.x1_AtConflictTime;
		y1_AtConflictTime = other.y1_AtConflictTime;
		x2_AtConflictTime = other.x2_AtConflictTime;
		y2_AtConflictTime = other.y2_AtConflictTime;
		h1_AtConflictTime = other.h1_AtConflictTime;
		h2_AtConflictTime = other.h2_AtConflictTime;
		presentPlanarDistance = other.presentPlanarDistance;
		verticalDeviationDeg = other.verticalDeviationDeg;
		lateralDeviationDeg = other.lateralDeviationDeg;
		actualDistanceFromTouchDown = other.actualDistanceFromTouchDown;
	}

	/** 1 alive, 4 MSAW, 5 APW, 7 STCA, 8 APAM, 17 end of conflict. */
	public int getMessageType() {
		return messageType;
	}

	public int getAlarmStatus() {
		return alarmStatus;
	}

	/** 0 STCA, 1 MSAW, 2 APW, 3 APAM. */
	public short getAlarmType() {
		return alarmType;
	}

	/** 0 ACT, 1 LATE, 2 PRE, 3 SUS. */
	public int getAlarmUrgency() {
		return alarmUrgency;
	}

	public short getConflictNumber() {
		return conflictNumber;
	}

	public short getTrackNumber1() {
		return trackNumber1;
	}

	public short getTrackNumber2() {
		return trackNumber2;
	}

	/** Seconds since midnight. */
	public int getConflictTime() {
		return conflictTime;
	}

	public int getSAC() {
		return sac;
	}

	public int getSIC() {
		return sic;
	}

	public int getPresentAltitude() {
		return presentAltitude;
	}

	public int getSSRCodeLow() {
		return ssrCodeLow;
	}

	public int getSSRCodeHigh() {
		return ssrCodeHigh;
	}

	public int getMode() {
		return mode;
	}

	public int getMap() {
		return map;
	}

	public int getOwner1() {
		return owner1;
	}

	public int getOwner2() {
		return owner2;
	}

	/** The airport bytes as received (NUL-padded). */
	public byte[] getAirport() {
		return airport;
	}

	public String getRunway() {
		return runway;
	}

	/** The map id bytes as received (NUL-padded). */
	public byte[] getMapId() {
		return mapId;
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

	public double getH1_AtConflictTime() {
		return h1_AtConflictTime;
	}

	public double getH2_AtConflictTime() {
		return h2_AtConflictTime;
	}

	public double getPresentPlanarDistance() {
		return presentPlanarDistance;
	}

	public double getVerticalDeviationDeg() {
		return verticalDeviationDeg;
	}

	public double getLateralDeviationDeg() {
		return lateralDeviationDeg;
	}

	public double getActualDistanceFromTouchDown() {
		return actualDistanceFromTouchDown;
	}

}
