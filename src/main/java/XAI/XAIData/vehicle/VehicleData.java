/*
 * Wraps a vehicle item with a send flag and an operation, and serializes the item into a raw-data
 * JSON map. serialize copies each optional item field only when the item reports it present, trims
 * or filters strings, and turns numeric codes into labels. It then adds one point object per
 * trajectory and finally a fixed template string and color through setTemplateAndColor. The item
 * must be set before serialize is called, since its vid is read unconditionally.
 */
package XAI.XAIData.vehicle;

import XAI.XAIUtilities.ICAOCodeTableManager;
import XAI.XAIUtilities.Utils;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.RawDataFactory;

import java.util.List;

import usi.ItemVehicle;

/**
 * Class representing an Item Vehicle containing the fields required by the Vehicle Interface
 */
public class VehicleData {

	private boolean isToSend;
	private Operation operation;
	private ItemVehicle item;
	
	public boolean isToSend() {
		return isToSend;
	}

	public void setToSend(boolean isToSend) {
		this.isToSend = isToSend;
	}

	public Operation getOperation() {
		return operation;
	}

	public void setOperation(Operation operation) {
		this.operation = operation;
	}

	public ItemVehicle getItem() {
		return item;
	}

	public void setItem(ItemVehicle item) {
		this.item = item;
	}

	/**
	 * A new wrapper starts not marked for sending, with no operation or item.
	 */
	public VehicleData() {
		this.isToSend = false;
	}

	/**
	 * Format and returns an Json Map with Item Vehicle information
	 *
	 * @param trajectories list of trajectories points for the Vehicle element
	 * @return the json map object
	 */
	public IRawData serialize(List<VehicleTrajectoryData> trajectories) {

		// The keys VID, TEMPLATE, MID, NEXT, VEHICLE_TRAJECTORY_NUM, VT_POINT, TEMPLATE_STRING and
		// TEMPLATE_COLOR are written on every call; every other key appears only when its
		// has-check passes.
		IRawData json = RawDataFactory.create();
		
		json.put("VID", item.getVid().trim());
        if(item.hasStn()) {
        	json.put("STN", item.getStn());
        }
        if(item.hasStatus()) {
        	json.put("STATUS", item.getStatus());
        }
		json.put("TEMPLATE", 8);
        if(item.hasType()) {
        	// Only types 1, 2 and 3 map to TRUCK, LBUS and CAR; any other type value leaves
        	// VEHICLE_TYPE out of the map.
        	int stype = item.getType();
        	if(stype==1) {
        		json.put("VEHICLE_TYPE", "TRUCK");
        	}else if(stype==2) {
        		json.put("VEHICLE_TYPE", "LBUS");
        	}else if(stype==3) {
        		json.put("VEHICLE_TYPE", "CAR");
        	}
        	
        }
        if(item.hasNow()) {
        	json.put("NOW", item.getNow());
        }
        if(item.hasOwn()) {
        	json.put("OWN", item.getOwn());
        }
        if(item.hasEtd()) {
        	// ETD and ETF are stored as the string returned by the Utils conversion, not as the
        	// raw number.
        	String edtHHMM = Utils.convertQuarterMinutsToHMString(item.getEtd());
        	json.put("ETD",edtHHMM);
        }
        if(item.hasEtf()) {
        	String etfHHMM = Utils.convertQuarterMinutsToHMString(item.getEtf());
        	json.put("ETF",etfHHMM);
        }
        if(item.hasSsr()) {
        	json.put("SSR", item.getSsr());
        }
		if(item.hasDep()) {
			json.put("DEP", item.getDep().trim());
		}
		if(item.hasDepRequest()) {
			// Request fields go through Utils.removeNotValidChar before trimming, while the
			// matching plain fields are only trimmed.
			String val = Utils.removeNotValidChar(item.getDepRequest());
			json.put("DEP_REQUEST", val.trim());
		}
		if(item.hasDes()) {
			json.put("DES", item.getDes().trim());
		}
		if(item.hasDesRequest()) {
			String val = Utils.removeNotValidChar(item.getDesRequest());
			json.put("DES_REQUEST", val.trim());
		}
		if(item.hasRouteStatus()) {
			json.put("ROUTE_STATUS", item.getRouteStatus());
		}
		if(item.hasSyntheticRoute()) {
			json.put("GND_ROUTE", item.getSyntheticRoute().trim());
		}
		if(item.hasReg()) {
			json.put("REG", item.getReg());
		}
        if(item.hasNsf()) {
        	json.put("NSF", item.getNsf());
        }
        // MID is always written: an empty string when the item has no mid, TOW for 1, FOLLOW ME
        // for 2, and a single space for any other value, so a missing mid and an unknown mid stay
        // distinguishable.
        String mis = "";
		if(item.hasMid() ) {
			int misVal = item.getMid();
			if(misVal == 1) {
				mis = "TOW";
			}else if(misVal == 2) {
				mis = "FOLLOW ME";
			}else {
				mis = " ";
			}
		}
        json.put("MID", mis);
        if(item.hasAcid() ) {
        	json.put("ACID", item.getAcid().trim());
        }
        if(item.hasIcaoCode() ) {
        	ICAOCodeTableManager itm = ICAOCodeTableManager.getInstance();
        	// The code is looked up in the shared code table. The four ICAO keys are written
        	// together only when both mark and code are non-null, with ICAO_DESCR as their
        	// concatenation; for example, mark "AB" and code "12" give "AB12".
        	ICAOCodeTableManager.ICAOInput inp = itm.getInput((long)item.getIcaoCode());
        	if(inp.getMark()!=null && inp.getCode()!=null) {
	        	json.put("ICAO_DESCR", inp.getMark()+inp.getCode());
	        	json.put("ICAO_COUNTRY_VID", inp.getMark());
	        	json.put("ICAO_CODE_VID", inp.getCode());
	        	json.put("ICAO",  item.getIcaoCode());
        	}
        }
        if(item.hasUmds() ) {
        	// Dialog states are stored twice, as the raw number and as a label from
        	// getUpDowDialogValue.
        	String upMDS_STR = getUpDowDialogValue(item.getUmds());
        	json.put("UMDS", item.getUmds());
        	json.put("UMDS_STR", upMDS_STR);
        }
        if(item.hasDmds() ) {
        	String dowMDS_STR = getUpDowDialogValue(item.getDmds());
        	json.put("DMDS", item.getDmds());
        	json.put("DMDS_STR", dowMDS_STR);
        }
        
		if(item.hasTaxiLimit() ) {
        	json.put("TAXI_LIMIT", item.getTaxiLimit().trim());
        }
		if(item.hasCrossLimit() ) {
        	json.put("CROSS_LIMIT", item.getCrossLimit().trim());
        }
		if(item.hasCrossCleared() ) {
        	json.put("CROSS_CLEARED", item.getCrossCleared().trim());
        }
		
		if(item.hasTaxiTime() ) {
			json.put("TAXI_TIME", item.getTaxiTime().trim());
        }
		if(item.hasDelay() ) {
			json.put("DELAY", item.getDelay().trim());
        }
		
		if(item.hasAty() ) {
			json.put("ATYPE", item.getAty().trim());
        }
		
		if(item.hasAtyRequest() ) {
			String val = Utils.removeNotValidChar(item.getAtyRequest());
			json.put("ATYPE_REQUEST", val.trim());
        }
		
		if(item.hasLogonType() ) {
			json.put("LOGON_TYPE", item.getLogonType());
			// ISLISCPDLCVEHIC is added as true only for logon type 1; for other types the key is
			// absent rather than false.
			if(item.getLogonType()==1) {
				json.put("ISLISCPDLCVEHIC", true);
			}
			
		}

		if(item.hasCcs() ) {
			json.put("CCS", item.getCcs());
			
		}
		json.put("NEXT", "PRT");
		
		IRawDataArray trj = RawDataFactory.createArray();
		// The count is written before the loop and matches the array length because each
		// trajectory adds exactly one point. An empty list gives 0 and an empty array, while a
		// null list throws a NullPointerException.
		json.put("VEHICLE_TRAJECTORY_NUM", trajectories.size());
		
		for(VehicleTrajectoryData trajectory: trajectories){
			IRawData point = RawDataFactory.create();
			point.put("VT_ID",  trajectory.getId().trim());
			point.put("VT_CLEARED",  trajectory.isCleared());
			point.put("VT_REPORTED",  trajectory.isReported());
			point.put("VT_TYPE",  trajectory.getType());
			point.put("VT_X",  trajectory.getX());
			point.put("VT_Y",  trajectory.getY());
			trj.put(point);
		}
		
		json.put("VT_POINT", trj);
		VehicleData.setTemplateAndColor(json);
		

		return json;
	}

    public static void setTemplateAndColor(IRawData vehicle) {
        vehicle.put("TEMPLATE_STRING", "VEHICLE_CONTROLLED");
        vehicle.put("TEMPLATE_COLOR", "#ffffff");
    }
    
    /**
     * Maps a dialog status code to a label; only 0, 2, 3, 4, 5, 6, 8, 13, 17 and 255 have labels,
     * so a code such as 1 or 7 returns an empty string.
     */
    private static String getUpDowDialogValue(int value){
		String ret_value="";
		switch (value){

			case 0:
				ret_value="Open";
				break;
			case 2:
				ret_value="OPN Alert";
				break;
			case 3:
				ret_value="Standby";
				break;
			case 4:
				ret_value="Unable";
				break;
			case 5:
				ret_value="Close";
				break;
			case 6:
				ret_value="Error";
				break;
			case 8:
				ret_value="Timeout";
				break;
			case 13:
				ret_value="SBY Alert";
				break;
			case 17:
				ret_value="Close RT";
				break;
			case 255:
				ret_value="N/D";
				break;
		}
		return ret_value;
	}

}
