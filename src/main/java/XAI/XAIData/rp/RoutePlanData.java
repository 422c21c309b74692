/*
 * Holds one flight's route-plan state, filled field by field through setters, and turns it into a
 * single string record with serialize. The record also carries the ground trajectory points passed
 * in by the caller. Ten boolean list flags start false and are copied one to one into IS...
 * fields. The integer status is turned into text through RoutePlanConstants.staTable. Parking bay
 * and entry point strings start as "" because serialize calls trim() on them.
 */
package XAI.XAIData.rp;

import XAI.XAIUtilities.Utils;

import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;

import java.util.List;
import java.util.Objects;

public class RoutePlanData {
	private int flightRecNum;
	private boolean isToSend;

	private int gas;
	private int gow;
	private int gno;
	
	private String route;
	private String callsign;
	private String nextOrder;
	/**
	 * Never null: it starts as NONE, and setLastNextOrder replaces a null argument with NONE.
	 */
	private String lastNextOrder = RoutePlanConstants.NONE;

		
	/**
	 * Index into RoutePlanConstants.staTable; values outside 0 to 7 have no text and getSta
	 * returns "" for them.
	 */
	private int staInt;
	
	private String undo;
	private String hldp;

	private String role;

	
	private String RWYStr;
	/**
	 * These must stay non-null, since serialize calls trim() on both parking bay strings to choose
	 * the PKB value.
	 */
	private String departurePKBStr = "";
	private String arrivalPKBStr = "";
	
	private int tobt;
	private int tsat;
	
	
	/**
	 * Must stay non-null, since serialize trims it to decide between the literal "EP" and this
	 * value.
	 */
	private String entryPointStr = "";
	
	private String taxiTime;
	
	/**
	 * Starts false; only setIsDep changes it, and only to true.
	 */
	private boolean isDep = false;

	private boolean isClearToLand = false;
		
	private boolean isPendingList;	
	private boolean isActiveList;
	private boolean isStartupList;	
	private boolean isTransfInList;
	private boolean isTransfOutList;		
	private boolean isPushBackList;
	private boolean isTaxiList;	
	private boolean isRwyOCCList;
	private boolean isRwyHoldList;
	private boolean isLndList;	
	
	/**
	 * Resets every list flag and the send flag to false. isDep and isClearToLand get their false
	 * values from their declarations instead.
	 */
	public RoutePlanData() {
		super();
		isToSend = false;
		isActiveList = false;
		isTransfInList = false;
		isTransfOutList = false;
		isLndList = false;
		isPendingList = false;
		isPushBackList = false;
		isRwyHoldList = false;
		isRwyOCCList = false;
		isStartupList = false;
		isTaxiList = false;				
	}
	
	public int getFlightRecNum() {
		return flightRecNum;
	}

	public void setFlightRecNum(int flightRecNum) {
		this.flightRecNum = flightRecNum;
	}

	public boolean isToSend() {
		return isToSend;
	}

	public void setToSend(boolean isToSend) {
		this.isToSend = isToSend;
	}

	/**
	 * There is no matching way to clear the flag once it is set.
	 */
	public void setIsDep() {
		isDep = true;
	}
	public boolean isPendingList() {
		return isPendingList;
	}

	public void setPendingList(boolean isPendingList) {
		this.isPendingList = isPendingList;
	}


	public boolean isStartupList() {
		return isStartupList;
	}

	public void setStartupList(boolean isStartupList) {
		this.isStartupList = isStartupList;
	}

	public boolean isActiveList() {
		return isActiveList;
	}

	public void setActiveList(boolean isActiveList) {
		this.isActiveList = isActiveList;
	}

	public boolean isPushBackList() {
		return isPushBackList;
	}

	public void setPushBackList(boolean isPushBackList) {
		this.isPushBackList = isPushBackList;
	}

	public boolean isTaxiList() {
		return isTaxiList;
	}

	public void setTaxiList(boolean isTaxiList) {
		this.isTaxiList = isTaxiList;
	}

	public boolean isRwyOCCList() {
		return isRwyOCCList;
	}

	public void setRwyOCCList(boolean isRwyOCCList) {
		this.isRwyOCCList = isRwyOCCList;
	}

	public boolean isRwyHoldList() {
		return isRwyHoldList;
	}

	public void setRwyHoldList(boolean isRwyHoldList) {
		this.isRwyHoldList = isRwyHoldList;
	}
	public boolean isLndList() {
		return isLndList;
	}
	public void setLndList(boolean isLndList) {
		this.isLndList = isLndList;
	}



	public int getGas() {
		return gas;
	}
	

	public boolean getIsDep() {
		return isDep;
	}

	public void setGas(int gas) {
		this.gas = gas;
	}

	public String getRoute() {
		return route;
	}

	public void setRoute(String route) {
		this.route = route;
	}

	public int getGow() {
		return gow;
	}

	public void setGow(int gow) {
		this.gow = gow;
	}

	public int getGno() {
		return gno;
	}

	public void setGno(int gno) {
		this.gno = gno;
	}

	public String getCallsign() {
		return callsign;
	}

	public void setCallsign(String callsign) {
		this.callsign = callsign;
	}
	

	public boolean isTransfInList() {
		return isTransfInList;
	}

	public void setTransfInList(boolean isTransfInList) {
		this.isTransfInList = isTransfInList;
	}

	public boolean isTransfOutList() {
		return isTransfOutList;
	}

	public void setTransfOutList(boolean isTransfOutList) {
		this.isTransfOutList = isTransfOutList;
	}

	public String getNextOrder() {
		return nextOrder;
	}

	public void setNextOrder(String nextOrder) {
		this.nextOrder = nextOrder;
	}

	public String getHldp() {
		return hldp;
	}

	public void setHldp(String hldp) {
		this.hldp = hldp;
	}

	public String getUndo() {
		return undo;
	}

	public void setUndo(String undo) {
		this.undo = undo;

	}

	
	/**
	 * Bounds-checks the status index before reading the table. For example, staInt 3 gives
	 * "CONTROLLED", while 8 or -1 give defValue.
	 */
	public String staStringValue(String defValue) {
		String staLoc = defValue;
		if (getStaInt() >= 0 && getStaInt() < RoutePlanConstants.staTable.length) {
			staLoc = RoutePlanConstants.staTable[getStaInt()];
		}

		return staLoc;
	}
	
	public int getStaInt() {
		return staInt;
	}

	public void setStaInt(int staInt) {
		this.staInt = staInt;
	}

	/**
	 * An empty default means an out-of-range status serializes as "" in the STA field.
	 */
	public String getSta() {
		return staStringValue("");
	}
	
	public void setRWYStr(String RWYStr) {
		this.RWYStr = RWYStr;
	}
	
	public void setDeparturePKBStr(String departurePKBStr) {
		this.departurePKBStr = departurePKBStr;
	}
	public void setArrivalPKBStr(String arrivalPKBStr) {
		this.arrivalPKBStr = arrivalPKBStr;
	}

	public void setTOBT(int tobt) {
		this.tobt = tobt;
	}
	public void setTSAT(int tsat) {
		this.tsat = tsat;
	}
	public void setEntryPointStr(String entryPoint) {
		this.entryPointStr = entryPoint;
	}
		
	public void setTaxiTime(String taxiTime) {
		this.taxiTime = taxiTime;
	}
	
	/**
	 * Every field is written unconditionally, including null strings such as route or hldp when
	 * they were never set. trajectories must be non-null, since size() and iteration are called on
	 * it. Points are written in list order.
	 */
	public String serialize(final List<GroundTrajectoryData> trajectories) {
		IRawData json = RawDataFactory.create();

		json.put("RP_ROUTE", route);
		json.put("GAS", gas);
		json.put("GOW", gow);
		json.put("GNO", gno);
		json.put("NEXTORDER", nextOrder);
		json.put("STA", getSta());
		json.put("UNDO", undo);
		json.put("HLDP", hldp);
		json.put("ROLE", role);
		json.put("TAXI_TIME", taxiTime);
		
		json.put("RP_RWY", RWYStr);

		// Both bay strings go through the two Utils helpers before output. The PKB field below
		// uses only the trimming helper, without removeNotValidChar.
		json.put("RP_DEP_PKBAY",Utils.removeNotValidChar(Utils.trimSpaceAndZeroesEndString(departurePKBStr)));
		json.put("RP_ARR_PKBAY",Utils.removeNotValidChar(Utils.trimSpaceAndZeroesEndString(arrivalPKBStr)));
		// If both bays are blank, PKB is the literal "PKB". If only departure is blank, the
		// arrival bay is used; otherwise the departure bay wins. For example, dep "  " and arr
		// "12" gives the arrival value, while dep "5" and arr "12" gives the departure value.
		if ((departurePKBStr.trim().length() == 0) && (arrivalPKBStr.trim().length() == 0)) json.put("PKB", "PKB");
		else if (departurePKBStr.trim().length() == 0) json.put("PKB", Utils.trimSpaceAndZeroesEndString(arrivalPKBStr));
		else json.put("PKB", Utils.trimSpaceAndZeroesEndString(departurePKBStr));

		// CL_LAND is "CL" only when isClearToLand is set, and "" otherwise.
		String clearToLand = "";
		if (isClearToLand()) clearToLand = "CL";
		json.put("CL_LAND", clearToLand);

		// Both times are stored as plain ints and are only formatted here, through
		// Utils.convertMinutesToHMString.
		json.put("TOBT", Utils.convertMinutesToHMString(tobt));
		json.put("TSAT", Utils.convertMinutesToHMString(tsat));
		// A blank entry point is replaced by the literal "EP".
		if (entryPointStr.trim().length() == 0) json.put("EP_CL", "EP");
		else json.put("EP_CL", entryPointStr);

		json.put("ISACT", isActiveList());
		json.put("ISTRANSFIN", isTransfInList());
		json.put("ISTRANSFOUT", isTransfOutList());
		json.put("ISLNDRP", isLndList());
		json.put("ISPND", isPendingList());
		json.put("ISPB", isPushBackList());
		json.put("ISRWYHOLD", isRwyHoldList());
		json.put("ISRWYOCC", isRwyOCCList());
		json.put("ISSTARTUP", isStartupList());
		json.put("ISTAXI", isTaxiList());

		IRawDataArray trj = RawDataFactory.createArray();
		// Written before the array is built; it always equals the number of elements added to
		// GT_POINT below.
		json.put("GT_POINT_NUM", trajectories.size());

		for (GroundTrajectoryData trajectory : trajectories) {
			IRawDataElement point = RawDataFactory.createElem();
			point.put("GT_ID", trajectory.getId());
			point.put("GT_CLEARED", trajectory.isCleared());
			point.put("GT_REPORTED", trajectory.isReported());
			point.put("GT_ETO", trajectory.getEto());
			point.put("GT_STATUS", trajectory.getStatus());
			point.put("GT_TYPE", trajectory.getType());
			point.put("GT_SECTOR", trajectory.getSector());
			point.put("GT_X", trajectory.getX());
			point.put("GT_Y", trajectory.getY());
			trj.put(point);
		}

		json.put("GT_POINT", trj);


		// Returns the string form of the built IRawData record.
		return json.toString();
	}

	public String getLastNextOrder() {
		return lastNextOrder;
	}

	public void setLastNextOrder(String NextOrder) {
		// A null argument is stored as NONE, which keeps getLastNextOrder non-null.
		this.lastNextOrder = Objects.requireNonNullElse(NextOrder,RoutePlanConstants.NONE);
	}

	public boolean isClearToLand() {
		return isClearToLand;
	}

	public void setClearToLand(boolean isClearToLand) {
		this.isClearToLand = isClearToLand;
	}
}
