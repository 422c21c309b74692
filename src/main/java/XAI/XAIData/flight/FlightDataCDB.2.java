package XAI.XAIData.flight;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;
import com.gifork.commons.data.IRawData;

/**
 * Flat holder for one flight's data. String fields with empty defaults are normalised by their
 * setters, and trajectory points are kept in fixed-size arrays indexed by the caller.
 */
public class FlightDataCDB {

    private short TOCfixId;
    private short TODfixId;

    private CsDrawing csDrawing = CsDrawing.CS_NULL_VALUE;

    private int flightRecNum;
    private String callsignStr = "";
    private boolean tod = false;
    private boolean dha = false;
    private boolean stf = false;
    private int tcas;
    private String destinationAerodrome = "";
    private String arrRWYStr = ""; // Arrival RWY
    private int authorizedLevelInt = 65535;
    private String myNextRespNameStr;
    private int flightCategory;
    private int wakeTurbulenceCategory;
    private String departureAerodrome = "";

    private int offBlockTime;

    /** Expected arrival time */
    private FlightTime extimatedTimeOfArrival = new FlightTime(0, true);


    /** Expected natural landing time */
    private FlightTime extimateTimeNaturalLanding = new FlightTime(0, true);
    /** Expected landing time */
    private FlightTime extimateTimeLanding = new FlightTime(0, true);

    private String aircraftType;
    private String depRWYStr = ""; // Departure RWY
    private String trajectoryFixes;

    private String sidStr = "";


    private int xflLevel;
    private int pelLevel;

    private short plannedLevelInt;
    private short exitLevelInt;

    private int extimatedTimeOfDeparture;
    private int rvsmValue;

    private String depPBStr;
    private String ffixStr;
    private String gatOatSwitchStr;
    private boolean isOriginSFPLCreationOLDI;
    private String stsFieldStr;
    private int actualTimeOfDeparture;

    private String star = "";

    private int actualTimeOfArrival;
    private String arrPBStr;
    private String initialApproachFix;
    private int sfplType;
    private int num_ac = -1;
    private String holdingFix;
    private int holdingFixExitTime;
    private int initialApproachFixTime;

    private String survMaskStr;

    private String requestedFlightLevelInt;
    private int ownTransferState;

    private short myNextRespTraversal;
    private String instrumentalApproachProcedure;
    private String nextRouteFix;
    private int nextRouteFixETO;

    private int extimatedElapsedTime;
    private int extimatedApproachTime;

    private boolean isNearToExit;
    private String copBound;
    private String transPointName;
    private double transPointLatitude = -1.0d;
    private double transPointLongitude = -1.0d;

    private boolean isTer;

    /**
     * Both 833 fields start at -1, so the string lookups below return their defValue until a real
     * index is set.
     */
    private int equipment833Status = -1;
    private int equipment833Permission = -1;


    private boolean isSectorList;
    private boolean isTacticalList;
    private boolean isDepartureList;
    private boolean isArrivalList;
    private boolean isPreActivationList;
    private boolean isSpecialEntryList;
    private boolean isFlightDirList;
    private boolean isHoldingList;
    private boolean isVFRList;
    private boolean isStartupList;
    private boolean isTaxiList;
    private boolean isFIRExitList;
    private boolean isFIREntryList;

    private int clr;
    private int sdr = 0;
    private int mtn = 0;
    private int pta = 0;
    private boolean wcf = false;

    private int trajectoryPointNumber = 0;
    /**
     * Fixed at 300 slots; every index passed to setPoint, getPoint or getPointNotOverflow must
     * stay below 300.
     */
    private final FlightPoint[] point = new FlightPoint[300];

    /**
     * Fixed at 20 slots, indexed by getTactTrjPoint.
     */
    private final FlightTactTrjPoint[] pointTactTrj = new FlightTactTrjPoint[20];

    private int GOW = -1;
    private int GNO = -1;
    private int GAS = 0;

    public void setFIREntryList(boolean isFIREntryList) {
        this.isFIREntryList = isFIREntryList;
    }

    /**
     * Each time setter replaces the FlightTime object rather than changing it, so a FlightTime
     * returned earlier by a getter keeps its old value.
     */
    public void setExtimatedTimeOfArrival(int etaMinuteQuarters) {
        this.extimatedTimeOfArrival = new FlightTime(etaMinuteQuarters, true);
    }

    public FlightTime getExtimateTimeNaturalLanding() {
        return this.extimateTimeNaturalLanding;
    }

    public void setExtimateTimeNaturalLanding(int etnMinuteQuarters) {
        this.extimateTimeNaturalLanding = new FlightTime(etnMinuteQuarters, true);
    }

    public FlightTime getExtimateTimeLanding() {
        return this.extimateTimeLanding;
    }

    public void setExtimateTimeLanding(int etlMinuteQuarters) {
        this.extimateTimeLanding = new FlightTime(etlMinuteQuarters, true);
    }

    public String getAircraftType() {
        return aircraftType;
    }

    public String getDepRWYStr() {
        return depRWYStr;
    }

    public String getTrajectoryFixes() {
        return trajectoryFixes;
    }

    public String getSidStr() {
        return sidStr;
    }

    /**
     * Returns null when the level fails Utils.isValidLevel, unlike getValidPelLevel, which returns
     * an empty string; callers must handle each form.
     */
    public String getValidXflLevel() {
        String validLevel = null;

        if (Utils.isValidLevel(xflLevel)) {
            validLevel = String.valueOf(xflLevel);
        }

        return validLevel;
    }

    public int getXflLevel() {
        return this.xflLevel;
    }

    public void setXflLevel(int xflLevel) {
        this.xflLevel = xflLevel;
    }

    /**
     * Returns an empty string, not null, when the level is invalid, so the result can be
     * concatenated or displayed without a null check.
     */
    public String getValidPelLevel() {
        String validLevel = "";

        if (Utils.isValidLevel(pelLevel)) {
            validLevel = String.valueOf(pelLevel);
        }

        return validLevel;
    }

    public int getPelLevel() {
        return this.pelLevel;
    }

    public void setPelLevel(int pelLevel) {
        this.pelLevel = pelLevel;
    }


    public short getPlannedLevelInt() {
        return this.plannedLevelInt;
    }

    public short getExitLevelInt() {
        return this.exitLevelInt;
    }

    public int getExtimatedTimeOfDeparture() {
        return extimatedTimeOfDeparture;
    }

    public String getDepPBStr() {
        return depPBStr;
    }

    public String getFfixStr() {
        return ffixStr;
    }

    public String getGatOatSwitchStr() {
        return gatOatSwitchStr;
    }

    public boolean isOriginSFPLCreationOLDI() {
        return isOriginSFPLCreationOLDI;
    }

    public String getStsFieldStr() {
        return stsFieldStr;
    }

    public int getActualTimeOfDeparture() {
        return actualTimeOfDeparture;
    }

    public String getStar() {
        return star;
    }

    public int getActualTimeOfArrival() {
        return actualTimeOfArrival;
    }

    public String getArrPBStr() {
        return arrPBStr;
    }

    public String getInitialApproachFix() {
        return initialApproachFix;
    }

    public int getSfplType() {
        return sfplType;
    }

    public int getNum_ac() {
        return num_ac;
    }

    public String getHoldingFix() {
        return holdingFix;
    }

    public int getHoldingFixExitTime() {
        return holdingFixExitTime;
    }

    public int getInitialApproachFixTime() {
        return initialApproachFixTime;
    }

    public String getSurvMaskStr() {
        return survMaskStr;
    }


    public String getRequestedFlightLevelInt() {
        return requestedFlightLevelInt;
    }

    public int getOwnTransferState() {
        return ownTransferState;
    }

    public short getMyNextRespTraversal() {
        return myNextRespTraversal;
    }

    public String getInstrumentalApproachProcedure() {
        return instrumentalApproachProcedure;
    }

    public String getNextRouteFix() {
        return nextRouteFix;
    }

    public int getNextRouteFixETO() {
        return nextRouteFixETO;
    }

    public int getExtimatedElapsedTime() {
        return extimatedElapsedTime;
    }

    public int getExtimatedApproachTime() {
        return extimatedApproachTime;
    }

    public boolean isNearToExit() {
        return isNearToExit;
    }

    public String getCopBound() {
        return copBound;
    }

    public String getTransPointName() {
        return transPointName;
    }

    public double getTransPointLatitude() {
        return transPointLatitude;
    }

    public double getTransPointLongitude() {
        return transPointLongitude;
    }

    public boolean isTacticalList() {
        return this.isTacticalList;
    }

    public void setTacticalList(boolean isTacticalList) {
        this.isTacticalList = isTacticalList;
    }

    public boolean isSectorList() {
        return this.isSectorList;
    }

    public void setSectorList(boolean isSectorList) {
        this.isSectorList = isSectorList;
    }

    public boolean isDepartureList() {
        return this.isDepartureList;
    }

    public boolean isArrivalList() {
        return this.isArrivalList;
    }

    public boolean isPreActivationList() {
        return this.isPreActivationList;
    }

    public boolean isSpecialEntryList() {
        return this.isSpecialEntryList;
    }

    public boolean isFlightDirList() {
        return this.isFlightDirList;
    }

    public boolean isHoldingList() {
        return this.isHoldingList;
    }

    public boolean isVFRList() {
        return this.isVFRList;
    }

    public boolean isFIREntryList() {
        return this.isFIREntryList;
    }

    public boolean isFIRExitList() {
        return this.isFIRExitList;
    }

    public int getTrajectoryPointNumber() {
        return this.trajectoryPointNumber;
    }


    public CsDrawing getCsDrawing() {
        return this.csDrawing;
    }

    /**
     * The raw int is mapped through CsDrawing.fromValue. The field starts at CS_NULL_VALUE, so it
     * is never null before the first call.
     */
    public void setCsDrawing(int value) {
        this.csDrawing = CsDrawing.fromValue(value);
    }

    public void setFlightRecNum(int flightRecNum) {
        this.flightRecNum = flightRecNum;
    }

    /**
     * Null becomes an empty string and surrounding blanks are trimmed, so the callsign field is
     * never null after construction or this setter.
     */
    public void setCallsignStr(String callsignStr) {
        if (callsignStr == null)
            callsignStr = "";
        this.callsignStr = callsignStr.trim();
    }

    public void setTOD(boolean tod) {
        this.tod = tod;
    }

    public void setDHA(boolean dha) {
        this.dha = dha;
    }

    public void setTcas(int tcas) {
        this.tcas = tcas;
    }

    public boolean isSTF() {return this.stf;}

    public void setSTF(boolean stf) {this.stf = stf;}

    /**
     * Null is replaced first, so the two Utils helpers always receive a string. Trailing spaces
     * and zeroes are trimmed before invalid characters are removed.
     */
    public void setDestinationAerodrome(String destinationAerodrome) {
        if (destinationAerodrome == null)
            destinationAerodrome = "";
        this.destinationAerodrome = Utils.removeNotValidChar(Utils.trimSpaceAndZeroesEndString(destinationAerodrome));
    }

    /**
     * Null becomes an empty string and blanks are trimmed, keeping this field non-null like its
     * empty-string default.
     */
    public void setArrRWYStr(String arrRWYStr) {
        if (arrRWYStr == null)
            arrRWYStr = "";
        this.arrRWYStr = arrRWYStr.trim();
    }

    public void setAuthorizedLevelInt(int authorizedLevelInt) {
        this.authorizedLevelInt = authorizedLevelInt;
    }

    public void setMyNextRespNameStr(String myNextRespNameStr) {
        this.myNextRespNameStr = myNextRespNameStr;
    }

    public void setFlightCategory(int flightCategory) {
        this.flightCategory = flightCategory;
    }

    /**
     * Looks up the category text by index. Out-of-range values, negative or at least the table
     * length, return defValue. The field defaults to 0, so a flight with no category set gets
     * wtcTable[0] rather than defValue whenever the table is non-empty.
     */
    public String wtcStringValue(String defValue) {
        String wtcLoc = defValue;
        int wtcIntValue = getWakeTurbulenceCategory();
        if (wtcIntValue >= 0 && wtcIntValue < FlightDefaultDBConstants.wtcTable.length) {
            wtcLoc = FlightDefaultDBConstants.wtcTable[wtcIntValue];
        }
        return wtcLoc;
    }

    /**
     * Same bounds rule as wtcStringValue: any index outside 0 to mdsTable.length - 1 returns
     * defValue.
     */
    public String mdsStringValue(String defValue) {
        String mdsLoc = defValue;
        int mdsIntValue = getMdsIntValue();
        if (mdsIntValue >= 0 && mdsIntValue < FlightDefaultDBConstants.mdsTable.length) {
            mdsLoc = FlightDefaultDBConstants.mdsTable[mdsIntValue];
        }
        return mdsLoc;
    }

    public void setWakeTurbulenceCategory(int wakeTurbulenceCategory) {
        this.wakeTurbulenceCategory = wakeTurbulenceCategory;
    }

    /**
     * Null becomes an empty string and blanks are trimmed, keeping this field non-null like its
     * empty-string default.
     */
    public void setDepartureAerodrome(String departureAerodrome) {
        if (departureAerodrome == null)
            departureAerodrome = "";
        this.departureAerodrome = departureAerodrome.trim();
    }

    public void setOffBlockTime(int offBlockTime) {
        this.offBlockTime = offBlockTime;
    }

    /**
     * Stored as given, with no null or trim handling, unlike the aerodrome and runway setters.
     */
    public void setAircraftType(String aircraftType) {
        this.aircraftType = aircraftType;
    }

    /**
     * Null becomes an empty string and blanks are trimmed, so getDepRWYStr never returns null once
     * this setter is the only writer.
     */
    public void setDepRWYStr(String depRWYStr) {
        if (depRWYStr == null)
            depRWYStr = "";
        this.depRWYStr = depRWYStr.trim();
    }

    public void setTrajectoryFixes(String routeStr) {
        this.trajectoryFixes = routeStr;
    }

    /**
     * Null becomes an empty string and blanks are trimmed, so getSidStr never returns null once
     * this setter is the only writer.
     */
    public void setSidStr(String sidStr) {
        if (sidStr == null)
            sidStr = "";
        this.sidStr = sidStr.trim();
    }

    public void setPlannedLevelInt(short plannedLevelInt) {
        this.plannedLevelInt = plannedLevelInt;
    }

    public void setExitLevelInt(short exitLevelInt) {
        this.exitLevelInt = exitLevelInt;
    }

    public void setExtimatedTimeOfDeparture(int extimatedTimeOfDeparture) {
        this.extimatedTimeOfDeparture = extimatedTimeOfDeparture;
    }

    public void setDepPBStr(String depPBStr) {
        this.depPBStr = depPBStr;
    }

    public void setFfixStr(String ffixStr) {
        this.ffixStr = ffixStr;
    }

    public void setGatOatSwitchStr(String gatOatSwitchStr) {
        this.gatOatSwitchStr = gatOatSwitchStr;
    }

    public int getRvsmValue() {
        return this.rvsmValue;
    }

    public void setRvsmValue(int rvsmValue) {
        this.rvsmValue = rvsmValue;
    }

    public void setOriginSFPLCreationOLDI(boolean isOriginSFPLCreationOLDI) {
        this.isOriginSFPLCreationOLDI = isOriginSFPLCreationOLDI;
    }

    public void setStsFieldStr(String stsFieldStr) {
        this.stsFieldStr = stsFieldStr;
    }

    public void setActualTimeOfDeparture(int actualTimeOfDeparture) {
        this.actualTimeOfDeparture = actualTimeOfDeparture;
    }

    /**
     * Null becomes an empty string and blanks are trimmed, so getStar never returns null once this
     * setter is the only writer.
     */
    public void setStar(String star) {
        if (star == null)
            star = "";
        this.star = star.trim();
    }

    public short getTOCfixId() {
        return TOCfixId;
    }

    public void setTOCfixId(short tOCfixId) {
        TOCfixId = tOCfixId;
    }

    public int getEquipment833Permission() {
        return equipment833Permission;
    }

    public int getEquipment833Status() {
        return equipment833Status;
    }

    /**
     * Status is read through the getter on each use; a value of -1 or one past the table end
     * returns defValue.
     */
    public String eq833StatusStringValue(String defValue) {
        String eq833StatusLoc = defValue;

        if (getEquipment833Status() >= 0 && getEquipment833Status() < FlightDefaultDBConstants.eq833StatusTable.length) {
            eq833StatusLoc = FlightDefaultDBConstants.eq833StatusTable[getEquipment833Status()];
        }
        return eq833StatusLoc;
    }

    public void setEquipment833Permission(int equipment833Permission) {
        this.equipment833Permission = equipment833Permission;
    }

    public void setEquipment833Status(int equipment833Status) {
        this.equipment833Status = equipment833Status;
    }

    /**
     * Same bounds rule as eq833StatusStringValue, applied to the permission table.
     */
    public String eq833PermStringValue(String defValue) {
        String eq833PermLoc = defValue;

        if (getEquipment833Permission() >= 0 && getEquipment833Permission() < FlightDefaultDBConstants.eq833PermissionTable.length) {
            eq833PermLoc = FlightDefaultDBConstants.eq833PermissionTable[getEquipment833Permission()];
        }
        return eq833PermLoc;
    }


    public short getTODfixId() {
        return TODfixId;
    }

    public void setTODfixId(short tODfixId) {
        TODfixId = tODfixId;
    }

    public void setActualTimeOfArrival(int actualTimeOfArrival) {
        this.actualTimeOfArrival = actualTimeOfArrival;
    }

    public void setArrPBStr(String arrPBStr) {
        this.arrPBStr = arrPBStr;
    }

    public void setInitialApproachFix(String initialApproachFix) {
        this.initialApproachFix = initialApproachFix;
    }

    public void setSfplType(int sfplType) {
        this.sfplType = sfplType;
    }

    public void setNum_ac(int num_ac) {
        this.num_ac = num_ac;
    }

    public void setHoldingFix(String holdingFix) {
        this.holdingFix = holdingFix;
    }

    public void setHoldingFixExitTime(int holdingFixExitTime) {
        this.holdingFixExitTime = holdingFixExitTime;
    }

    public void setInitialApproachFixTime(int initialApproachFixTime) {
        this.initialApproachFixTime = initialApproachFixTime;
    }

    public void setSurvMaskStr(String survMaskStr) {
        this.survMaskStr = survMaskStr;
    }

    public int getClr() {
        return this.clr;
    }

    public void setClr(int clr) {
        this.clr = clr;
    }

    public int getSdr() {
        return this.sdr;
    }

    public void setSdr(int sdr) {
        this.sdr = sdr;
    }

    public int getPta() {
        return this.pta;
    }

    public void setPta(int pta) {
        this.pta = pta;
    }

    public int getMtn() {
        return this.mtn;
    }

    public void setMtn(int mtn) {
        this.mtn = mtn;
    }

    public boolean getWcf() {
        return this.wcf;
    }

    public void setWcf(boolean wcf) {
        this.wcf = wcf;
    }

    public void setRequestedFlightLevelInt(String requestedFlightLevelInt) {
        this.requestedFlightLevelInt = requestedFlightLevelInt;
    }

    public void setOwnTransferState(int ownTransferState) {
        this.ownTransferState = ownTransferState;
    }

    public void setMyNextRespTraversal(short myNextRespTraversal) {
        this.myNextRespTraversal = myNextRespTraversal;
    }

    public void setInstrumentalApproachProcedure(String instrumentalApproachProcedure) {
        this.instrumentalApproachProcedure = instrumentalApproachProcedure;
    }

    public void setNextRouteFix(String nextRouteFix) {
        this.nextRouteFix = nextRouteFix;
    }

    public void setNextRouteFixETO(int nextRouteFixETO) {
        this.nextRouteFixETO = nextRouteFixETO;
    }

    public void setExtimatedElapsedTime(int extimatedElapsedTime) {
        this.extimatedElapsedTime = extimatedElapsedTime;
    }

    public void setExtimatedApproachTime(int extimatedApproachTime) {
        this.extimatedApproachTime = extimatedApproachTime;
    }

    public void setNearToExit(boolean isNearToExit) {
        this.isNearToExit = isNearToExit;
    }

    public void setCopBound(String copBound) {
        this.copBound = copBound;
    }

    public void setTransPointName(String transPointName) {
        this.transPointName = transPointName;
    }

    public void setTransPointLatitude(double transPointLatitude) {
        this.transPointLatitude = transPointLatitude;
    }

    public void setTransPointLongitude(double transPointLongitude) {
        this.transPointLongitude = transPointLongitude;
    }

    public void setDepartureList(boolean isDepartureList) {
        this.isDepartureList = isDepartureList;
    }

    public void setArrivalList(boolean isArrivalList) {
        this.isArrivalList = isArrivalList;
    }

    public void setPreActivationList(boolean isPreActivationList) {
        this.isPreActivationList = isPreActivationList;
    }

    public void setSpecialEntryList(boolean isSpecialEntryList) {
        this.isSpecialEntryList = isSpecialEntryList;
    }

    public void setFlightDirList(boolean isFlightDirList) {
        this.isFlightDirList = isFlightDirList;
    }

    public int getGOW() {
        return GOW;
    }

    public void setGOW(int gOW) {
        GOW = gOW;
    }

    public int getGNO() {
        return GNO;
    }

    public void setGNO(int GNO) {
        this.GNO = GNO;
    }

    public int getGAS() {
        return GAS;
    }

    public void setGAS(int GAS) {
        this.GAS = GAS;
    }

    public void setHoldingList(boolean isHoldingList) {
        this.isHoldingList = isHoldingList;
    }

    public void setVFRList(boolean isVFRList) {
        this.isVFRList = isVFRList;
    }

    public void setStartupList(boolean isStartupList) {
        this.isStartupList = isStartupList;
    }

    public void setTaxiList(boolean isTaxiList) {
        this.isTaxiList = isTaxiList;
    }

    public void setFIRExitList(boolean isFIRExitList) {
        this.isFIRExitList = isFIRExitList;
    }

    /**
     * The count is stored as given and is not checked against the 300 slots of the point array or
     * against which slots setPoint has filled.
     */
    public void setTrajectoryPointNumber(int trajectoryPointNumber) {
        this.trajectoryPointNumber = trajectoryPointNumber;
    }

    /**
     * Index must be 0 to 299, the size of the point array; a larger index throws
     * ArrayIndexOutOfBoundsException. A null point is stored as given.
     */
    public void setPoint(FlightPoint point, int index) {
        this.point[index] = point;
    }

    public boolean isTer() {
        return isTer;
    }

    public void setTer(boolean isTer) {
        this.isTer = isTer;
    }

    // Returns the first point from index onwards that is not in overflown state
    public FlightPoint getPointNotOverflow(int index) {

        // A negative index returns null instead of throwing, so callers can pass a not-found
        // result straight in.
        if (index < 0)
            return null;

        // The index must be below 300 and name a filled slot; only a negative index is turned into
        // null before the array is read.
        FlightPoint point = this.point[index];

        int i = index;
        while (point.isOverflownState()) {
            point = this.point[i++];
        }

        return point;
    }

    /**
     * Negative indexes give null, indexes from 300 up throw, and slots never filled by setPoint
     * also give null.
     */
    public FlightPoint getPoint(int index) {
        if (index < 0)
            return null;
        else
            return this.point[index];
    }

    /**
     * The tactical trajectory array has only 20 slots, so valid indexes are 0 to 19; a negative
     * index gives null.
     */
    public FlightTactTrjPoint getTactTrjPoint(int index) {
        if (index < 0)
            return null;
        else
            return this.pointTactTrj[index];
    }

    /**
     * Delegates to toJson with the same data type, so the serialized form is whatever toJson
     * builds.
     */
    public IRawData serialize(BlackBoardConstants_LIS.DataType dataType) {
        return this.toJson(dataType);
    }

}
