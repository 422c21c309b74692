/*
 * A mutable record of one flight's request data, named at construction. Most setters store values
 * as given. setElapsedTime wraps its value in a FlightTime read as quarter-minutes, and setMts
 * looks up an enum, logging a failure and keeping the old value. The equipment and navigation code
 * methods turn integer codes into letters through the FlightDefaultConstants tables, returning a
 * caller-supplied default when a code is out of range.
 */
package XAI.XAIData.OrderData.flight;

import XAI.XAIData.flight.Mts;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class FlightOrderRequestDataCDB {
	
	/**
	 * The logger is used only by setMts, to report a failed lookup.
	 */
	private static final ILogger logger = LoggerFactory.CreateLogger(FlightOrderRequestDataCDB.class);
	
	/**
	 * The string fields initialised to "" return "" rather than null until set. ieqNav, ieqCam and
	 * ieqDat have no initialiser, so they return null until set.
	 */
	private String flightRule1 = "";
	private String flightRule2 = "";
	/**
	 * mts stays at this default until a setMts lookup succeeds.
	 */
	private Mts mts = Mts.UNCORRELATE_STATUS;
	private int flightRecNum;
	private String callsignStr = "";
	private String destinationAerodrome = "";
	private String arrRWYStr = "";
	private short authorizedLevelInt;
	private String departureAerodrome = "";
	private int offBlockTime;
	/**
	 * A time of 0 is not valid in FlightTime, so getHHmm on this default returns "".
	 */
	private FlightTime elapsedTime = new FlightTime(0, true);
	private String aircraftType = "";
	private String depRWYStr = "";
	private String sidStr = "";
	private short plannedLevelInt;
	private int extimatedTimeOfDeparture;
	private int rvsmValue;
	private String stsFieldStr = "";
	private String pssr = "";
	private String assr = "";
	private int gnss = 0;
	private int mdsIntValue;
	private int brnavIntValue;
	private int ptas;
	private int systemTrackNumber;
	private String route = "";
	/**
	 * -1 lies outside every table, so eq833PermStringValue returns the caller's default until a
	 * valid code is set.
	 */
	private int equipment833Permission = -1;
	/**
	 * Likewise, eq833StatusStringValue returns the caller's default while this is -1.
	 */
	private int equipment833Status = -1;
	private int clr;
	private int ownerSymbol;
	private int requiredNavigationPerformance = 0;
	private String order_name;
	private String ieqNav;
	/**
	 * ieqCam is read and written through getIeqCom and setIeqCom.
	 */
	private String ieqCam;
	private String ieqDat;
	
	private long adsu;
	private boolean dl_eq;
	private String copFixName = "";

	/**
	 * The order name is fixed here and returned by getOrdeName.
	 */
	public FlightOrderRequestDataCDB(final String orderName) {
		setOrderName(orderName);
	}
	
	public String getOrdeName() {
		return order_name;
	}

	public void setOrderName(String order_name) {
		this.order_name = order_name;
	}
	
	public int getFlightRecNum() {
		return flightRecNum;
	}

	public void setFlightRecNum(int value) {
		this.flightRecNum = value;
	}

	public String getDestinationAerodrome() {
		return destinationAerodrome;
	}

	public void setDestinationAerodrome(String value) {
		this.destinationAerodrome = value;
	}

	public FlightTime getElapsedTime() {
		return elapsedTime;
	}

	public void setElapsedTime(int value) {
		// The value is read as quarter-minutes. For example, 90 gives 22 minutes by integer
		// division and getHHmm returns "0022". A value of zero or less, or 65535 and above, gives
		// an invalid time.
		this.elapsedTime = new FlightTime(value, true);
	}
	
	public String getCallsignStr() {
		return callsignStr;
	}

	public void setCallsignStr(String value) {
		this.callsignStr = value;
	}

	public String getArrRWYStr() {
		return arrRWYStr;
	}

	public void setArrRWYStr(String value) {
		this.arrRWYStr = value;
	}

	public short getAuthorizedLevelInt() {
		return authorizedLevelInt;
	}

	public void setAuthorizedLevelInt(short value) {
		this.authorizedLevelInt = value;
	}

	public String getDepartureAerodrome() {
		return departureAerodrome;
	}

	public void setDepartureAerodrome(String value) {
		this.departureAerodrome = value;
	}

	public int getOffBlockTime() {
		return offBlockTime;
	}

	public void setOffBlockTime(int value) {
		this.offBlockTime = value;
	}

	public String getAircraftType() {
		return aircraftType;
	}

	public void setAircraftType(String value) {
		this.aircraftType = value;
	}

	public String getDepRWYStr() {
		return depRWYStr;
	}

	public void setDepRWYStr(String value) {
		this.depRWYStr = value;
	}

	public String getSidStr() {
		return sidStr;
	}

	public void setSidStr(String value) {
		this.sidStr = value;
	}

	public short getPlannedLevelInt() {
		return plannedLevelInt;
	}

	public void setPlannedLevelInt(short value) {
		this.plannedLevelInt = value;
	}

	public int getExtimatedTimeOfDeparture() {
		return extimatedTimeOfDeparture;
	}

	public void setExtimatedTimeOfDeparture(int value) {
		this.extimatedTimeOfDeparture = value;
	}

	public int getRvsmValue() {
		return rvsmValue;
	}

	public void setRvsmValue(int value) {
		this.rvsmValue = value;
	}

	public String getStsFieldStr() {
		return stsFieldStr;
	}

	public void setStsFieldStr(String value) {
		this.stsFieldStr = value;
	}

	public int getEquipment833Permission() {
		return equipment833Permission;
	}

	public void setEquipment833Permission(int value) {
		this.equipment833Permission = value;
	}

	public int getEquipment833Status() {
		return equipment833Status;
	}

	public void setEquipment833Status(int value) {
		this.equipment833Status = value;
	}

	public int getClr() {
		return clr;
	}

	public void setClr(int value) {
		this.clr = value;
	}

	public int getOwnerSymbol() {
		return ownerSymbol;
	}

	public void setOwnerSymbol(int value) {
		this.ownerSymbol = value;
	}

	public Mts getMts() {
		return mts;
	}

	public void setMts(int value) {
		// Any exception from the lookup is caught and logged, and mts keeps its previous value.
		try{
			this.mts = Mts.fromValue(value);
		} catch (Exception err) {
			logger.logError("setMts", err);
		}
	}

	public String getFlightRule1() {
		return flightRule1;
	}

	public void setFlightRule1(String value) {
		this.flightRule1 = value;
	}

	public String getFlightRule2() {
		return flightRule2;
	}

	public void setFlightRule2(String value) {
		this.flightRule2 = value;
	}

	public String getPssr() {
		return pssr;
	}

	public void setPssr(String value) {
		this.pssr = value;
	}

	public String getAssr() {
		return assr;
	}

	public void setAssr(String value) {
		this.assr = value;
	}

	public int getMdsIntValue() {
		return mdsIntValue;
	}

	public void setMdsIntValue(int value) {
		this.mdsIntValue = value;
	}

	public int getGnss() {
		return gnss;
	}

	public void setGnss(int value) {
		this.gnss = value;
	}

	public int getBrnavIntValue() {
		return brnavIntValue;
	}

	public void setBrnavIntValue(int value) {
		this.brnavIntValue = value;
	}
	
	public String brnavStringValue(String defValue) {
		// Unlike the eq833 and mds methods, a null default becomes "" here.
		String brnavLoc = defValue == null? "" : defValue;
		int brnavIntValue = getBrnavIntValue();
		// Code 2 gives "P", while 3 or any negative code falls back to the default.
		if (brnavIntValue >= 0 && brnavIntValue < FlightDefaultConstants.brnavTable.length) {
			brnavLoc = FlightDefaultConstants.brnavTable[brnavIntValue];
		}
		return brnavLoc;
	}

	public int getPtas() {
		return ptas;
	}

	public void setPtas(int value) {
		this.ptas = value;
	}

	public String getRoute() {
		return route;
	}

	public void setRoute(String value) {
		this.route = value;
	}

	public int getSystemTrackNumber() {
		return systemTrackNumber;
	}

	public void setSystemTrackNumber(int value) {
		this.systemTrackNumber = value;
	}

	public int getRequiredNavigationPerformance() {
		return requiredNavigationPerformance;
	}

	public void setRequiredNavigationPerformance(int value) {
		this.requiredNavigationPerformance = value;
	}

	public String getIeqNav() {
		return ieqNav;
	}

	public void setIeqNav(String value) {
		this.ieqNav = value;
	}

	public String getIeqCom() {
		return ieqCam;
	}

	public void setIeqCom(String value) {
		this.ieqCam = value;
	}

	public String getIeqDat() {
		return ieqDat;
	}

	public void setIeqDat(String value) {
		this.ieqDat = value;
	}

	public String eq833StatusStringValue(String defValue) {
		String eq833StatusLoc = defValue;
		// Code 1 gives "U", while the initial -1 returns the default as given, even if that
		// default is null.
		if (getEquipment833Status() >= 0 && getEquipment833Status() < FlightDefaultConstants.eq833StatusTable.length) {
			eq833StatusLoc = FlightDefaultConstants.eq833StatusTable[getEquipment833Status()];	
		}
		return eq833StatusLoc;	
	}

	public String eq833PermStringValue(String defValue) {
		String eq833PermLoc = defValue;
		// Code 2 gives "E", and codes 3 and above give the default.
		if (getEquipment833Permission() >= 0 && getEquipment833Permission() < FlightDefaultConstants.eq833PermissionTable.length) {
			eq833PermLoc = FlightDefaultConstants.eq833PermissionTable[getEquipment833Permission()];	
		}
		return eq833PermLoc;	
	}

	public String mdsStringValue(String defValue) {
		String mdsLoc = defValue;
		int mdsIntValue = getMdsIntValue();
		// The table holds eight entries, so code 7 gives "P" and code 8 gives the default.
		if (mdsIntValue >= 0 && mdsIntValue < FlightDefaultConstants.mdsTable.length) {
			mdsLoc = FlightDefaultConstants.mdsTable[mdsIntValue];
		}
		return mdsLoc;
	}

	public long getAdsu() {
		return adsu;
	}

	public void setAdsu(long value) {
		this.adsu = value;
	}

	public boolean isDl_eq() {
		return dl_eq;
	}

	public void setDl_eq(boolean value) {
		this.dl_eq = value;
	}

	/**
	 * copFixName starts as "", but the setter accepts null as it is.
	 */
	public String getCopFixName() {
		return copFixName;
	}

	public void setCopFixName(String _copFixName) {
		this.copFixName = _copFixName;
	}

}
