/*
 * Turns operator orders, each named by a short code string, into changes to the shared blackboard
 * and, for some orders, into display messages. manageOrder is the single entry point: it picks one
 * static handler by code, and an unknown code does nothing. Handlers read their inputs from
 * IOrderParameters and write, toggle or remove blackboard entries keyed by a data type name and a
 * key. Some build a DataRoot message and queue it with ManagerBlackboard.addJVOutputList. The
 * PROTO_ handlers store field overrides and then ask for forced updates of the flight and track
 * entries, so the code that consumes those entries is refreshed.
 */
package XAI.XAIComponents.OrderController.Adapter.builder;

import XAI.XAIData.OrderData.exception.GenericOrderException;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;
import applicationLIS.Utils_LIS;

import com.fourflight.WP.ECI.edm.DataRoot;
import com.fourflight.WP.ECI.edm.HeaderNode;
import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.blackboard.ManagerBlackboard;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;
import com.leonardo.infrastructure.Pair;
import com.leonardo.infrastructure.Strings;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Every member is static and nothing is kept between calls, so all lasting state lives in the
 * blackboard.
 */
public class InternalOrderDataBuilder extends AbstractBuillder {

	/**
	 * Marker that setHook compares with the part of OBJ_ID after the first underscore; when they
	 * match, no track-hook message is sent.
	 */
	private static final String NONE = "NONE";

	/**
	 * Dispatches on the exact, case-sensitive code. Arrow cases never fall through, and there is
	 * no default branch, so a code that is not listed returns without touching anything. Codes
	 * that share a handler (CAC/EAC/PAC and PFC/EFC/OFC/SFC) pass the code on, so the handler can
	 * choose its branch.
	 */
	public static void manageOrder(String orderTriliteral, IOrderParameters orderParameters) {
		switch (orderTriliteral) {
		case "MTHP" -> mtcdThresholdProbability(orderParameters);
		case "TOD" -> todThreshold(orderParameters);
		case "SAA" -> snetAlarmAck(orderParameters);
		case "STR" -> strAck(orderParameters);
		case "ACKSCA" -> setScaAck(orderParameters);
		case "HST" -> addHistoryWindow(orderParameters);
		case "RHST" -> removeHistoryWindow(orderParameters);
		case "MTHT" -> mtcdThresholdTime(orderParameters);
		case "RFAIL" -> removeFailedLogon(orderParameters);
		case "TFT" -> updateThresholdTCT(orderParameters);
		case "FTR" -> updateFreeTextWindow(orderParameters);
		case "VDF_SHOW" -> updateDirectionFinderIds(orderParameters);
		case "CAC", "EAC", "PAC" -> manageAreaContract(orderParameters, orderTriliteral);
		case "PFC", "EFC", "OFC", "SFC" -> manageSingleFlightAreaContract(orderParameters, orderTriliteral);
		case "ASP" -> AutomaticStripPrint(orderParameters);
		case "ARP" -> openArp(orderParameters);
		case "HOOK" -> setHook(orderParameters);
		case "OPENGIFORKPANEL" -> setVisibilityGiForkPanel(orderParameters);
		case "DSL" -> switchDbsLabel(orderParameters);
		case "GPW" -> openGlidePathWindow(orderParameters);
		case "CLOSE_METAIS" -> removeOrderMetAis();
		case "PROTO_FORCE_UPDATE_DATATYPE" -> forceUpdateDatatype(orderParameters);
		case "PROTO_DELETE_DATATYPE" -> deleteDatatype(orderParameters);
		case "PROTO_FORCE_DATATYPE" -> forceDatatype(orderParameters);
		case "PROTO_FORCE_UPDATE_FLIGHT" -> forceUpdateFlight(orderParameters);
		case "PROTO_FORCE_UPDATE_TRACK" -> forceUpdateTrack(orderParameters);
		case "PROTO_FORCE_FLIGHT_TEMPLATE" -> forceFlightTemplate(orderParameters);
		case "PROTO_FORCE_FLIGHT_FIELD_COLOR" -> forceFlightFieldColor(orderParameters);
		case "PROTO_FORCE_FLIGHT_ALLFIELDS_COLOR" -> forceFlightAllFieldsColor(orderParameters);
		case "PROTO_FORCE_FLIGHT_FIELD_VALUE" -> forceFlightFieldValue(orderParameters);
		case "ACKTCAT" -> setTCATAck(orderParameters);

		}
	}

	/**
	 * Looks up the preloaded zone named by GPW; if there is no entry, nothing is sent. The window
	 * ID is "GLIDE <AERODROME> <RUNWAYNAME>", so aerodrome "ABC" and runway "09" give "GLIDE ABC
	 * 09".
	 */
	private static void openGlidePathWindow(IOrderParameters orderParameters) {
		String gpwName = orderParameters.getSafeString("GPW");
		Optional<IRawData> gpwData = BlackBoardUtility
				.getDataOpt(BlackBoardConstants_LIS.DataType.PRELOADED_ADES_ZONES.name(), gpwName);

		gpwData.ifPresent((gw) -> {
			DataRoot rootData = DataRoot.createMsg();
			HeaderNode headerNode = rootData.addHeaderOfContainer(Operation.INSERT, "GLIDE");
			headerNode.addLine("ID", Strings.concat("GLIDE ", gw.getSafeString("AERODROME"), " ", gw.getSafeString("RUNWAYNAME")));
			headerNode.addLine("SIDE", "GRP");
			// The close callback carries the same ID as the window, with %20 in place of each
			// space, for example REMOVE_GLIDE(VALUE=GLIDE%20ABC%2009), so the close action names
			// the window that was opened.
			var removeList = "REMOVE_GLIDE(VALUE=GLIDE%20" +gw.getSafeString("AERODROME") + "%20" + gw.getSafeString("RUNWAYNAME") +")";
			headerNode.addLine("CLOSE_BUTTON_CALLBACK", removeList);
			headerNode.addLine("OPEN_IN_GRP", true);
			// LATITUDE and LONGITUDE are filled from the zone's ISL_ coordinates, which are also
			// sent unchanged in the ISL_ lines below.
			headerNode.addLine("LATITUDE", gw.getSafeString("ISL_LATITUDE"));
			headerNode.addLine("LONGITUDE", gw.getSafeString("ISL_LONGITUDE"));
			headerNode.addLine("VISIBLE", true);
			headerNode.addLine("BEHAVIOR_IF_EMPTY", "noaction");
			headerNode.addLine("ALTITUDE_CONE_VALUE", gw.getSafeString("ALTITUDE_CONE_VALUE"));
			headerNode.addLine("ALTITUDE_CONE_RANGE", gw.getSafeString("ALTITUDE_CONE_RANGE"));
			headerNode.addLine("PLANAR_CONE_VALUE", gw.getSafeString("PLANAR_CONE_VALUE"));
			headerNode.addLine("PLANAR_CONE_RANGE", gw.getSafeString("PLANAR_CONE_RANGE"));
			headerNode.addLine("LANDING_RANGE", gw.getSafeString("LANDING_RANGE"));
			headerNode.addLine("ISL_LATITUDE", gw.getSafeString("ISL_LATITUDE"));
			headerNode.addLine("ISL_LONGITUDE", gw.getSafeString("ISL_LONGITUDE"));
			headerNode.addLine("ISL_ALTITUDE", gw.getSafeString("ISL_ALTITUDE"));
			ManagerBlackboard.addJVOutputList(rootData);

		});

	}

	/**
	 * Toggles the label switch state stored under the callsign that belongs to the hooked flight
	 * number.
	 */
	private static void switchDbsLabel(IOrderParameters orderParameters) {
		String fNum= orderParameters.getHookDataId();
		String cs = Utils_LIS.getCallsignFromFlightNum(fNum);
		Optional<IRawData> stateDataOpt = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.BB_DBS_SWITCH_LABEL.name(),cs);
		boolean state=false; // di default è disattivato -> active è false. 
		// With no stored entry the state counts as false, so the first order stores "true" and the
		// second stores "false" again.
		if(!stateDataOpt.isEmpty())
		{
			state=stateDataOpt.get().getSafeBoolean("STATE");
		}
		BlackBoardUtility.createData(BlackBoardConstants_LIS.DataType.BB_DBS_SWITCH_LABEL.name(), cs, "STATE", String.valueOf(!state));
		
	}

	/**
	 * Open the GI-FORK panel to manage test vels:
	 * ORDER_LIS(IC="API_LIS_JV", IDITM="NO_ID", SENDER="API_LIS_RCV", ORDER="OPENGIFORKPANEL")
	 * 
	 * @param orderParameters
	 */
	private static void setVisibilityGiForkPanel(IOrderParameters orderParameters) {
		// The entry is created with VISIBLE true and then removed straight away, so no
		// BB_OPENGIFORKPANEL entry stays on the blackboard after this call.
		BlackBoardUtility.createData(BlackBoardConstants_LIS.DataType.BB_OPENGIFORKPANEL.name(), "NO_ID", "VISIBLE",
				"true");
		BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.BB_OPENGIFORKPANEL.name(), "NO_ID");
	}

	private static void setHook(IOrderParameters orderParameters) {
		String id = orderParameters.getSafeString("OBJ_ID");
		String sender = orderParameters.getSafeString("SENDER");
		// Takes everything after the first underscore. "LBL_NONE" gives "NONE", which skips the
		// message. With no underscore, indexOf returns -1, so the whole id is used.
		String stn = id.substring(id.indexOf("_") + 1);
		HashMap<String, String> params = new HashMap<>();
		params.put("OBJ_ID", id);
		params.put("SENDER", sender);
		// The hook entry is always stored under NO_ID, so each order replaces the previous hook,
		// even when no message follows.
		BlackBoardUtility.createData(BlackBoardConstants_LIS.DataType.BB_HOOK.name(), "NO_ID", params);
		if (!stn.equals(NONE)) {

			DataRoot rootData = DataRoot.createMsg();
			HeaderNode serviceNode = rootData.addHeaderOfService("SET_TRACK_HOOK");
			serviceNode.addLine("ID", id);
			serviceNode.addLine("SENDER", sender);
			serviceNode.setValidForArps(true);
			// Diagnostic output for this order is switched off before the service message is
			// queued.
			orderParameters.setResultInDiag(false);
			ManagerBlackboard.addJVOutputList(rootData);
		}
	}

	/**
	 * Stores the window's visibility under its name, then queues a service message that tells the
	 * display to show or hide that radar window. VISIBLE is passed on as the caller gave it.
	 */
	public static void openArp(IOrderParameters orderParameters) {
		String arpNAme = orderParameters.getSafeString("ARP");
		String visible = orderParameters.getSafeString("VISIBLE");
		BlackBoardUtility.createData(BlackBoardConstants_LIS.DataType.BB_SHOW_ARP.name(), arpNAme, "VISIBLE", visible);
		DataRoot rootData = DataRoot.createMsg();
		HeaderNode serviceNode = rootData.addHeaderOfService("SHOW_ADDITIONAL_RADAR_WINDOW");
		serviceNode.addLine("RADAR_WINDOW_NAME", arpNAme);
		serviceNode.addLine("VISIBLE", visible);
		serviceNode.setValidForArps(true);
		orderParameters.setResultInDiag(false);

		ManagerBlackboard.addJVOutputList(rootData);
	}

	/**
	 * Each element of AutomaticStripPrintArray is expected to be a map, and the cast fails
	 * otherwise. The keys of all elements are put into one raw data object, so a key repeated in a
	 * later element replaces the earlier value.
	 */
	private static void AutomaticStripPrint(IOrderParameters orderParameters) {
		List<?> data = orderParameters.getList("AutomaticStripPrintArray");
		IRawData rw_array = RawDataFactory.create();
		for(Object elem : data) {
			Map<String,Object> elem_map = (Map<String, Object>) elem;
			elem_map.forEach(rw_array::put);
			System.out.println(rw_array.toJsonString());
		}
		// The merged object is added under the data type only, with no key argument; an empty
		// array still adds an empty object.
		BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.BB_AUTOMATIC_STRIP_PRINT.name(), rw_array);
	}

	/**
	 * Modifica Soglia MTCD TIME
	 * ORDER_LIS(IC="API_LIS_JV", IDITM="NO_ID", SENDER="API_LIS_RCV", ORDER="MTHT(THRESHOLD=5)")
	 *
	 * @param orderParameters
	 */
	private static void mtcdThresholdTime(IOrderParameters orderParameters) {
		// The threshold is stored as received, with no parsing; it always goes under NO_ID, so a
		// new order replaces the old value.
		String threshold = orderParameters.getString("THRESHOLD");
		BlackBoardUtility.createData(BlackBoardConstants_LIS.DataType.BB_MTCD_ITEM_TH_TIME.name(), "NO_ID", "THRESHOLD",
				threshold);
	}
	/**
	 * Modifica Soglia MTCD PROBABILITY
	 * ORDER_LIS(IC="API_LIS_JV", IDITM="NO_ID", SENDER="API_LIS_RCV", ORDER="MTHP(THRESHOLD=5)")
	 *
	 * @param orderParameters
	 */
	private static void mtcdThresholdProbability(IOrderParameters orderParameters) {
		// Same storage pattern as the time threshold, but in the probability data type; the two
		// thresholds never overwrite each other.
		String threshold = orderParameters.getString("THRESHOLD");
		BlackBoardUtility.createData(BlackBoardConstants_LIS.DataType.BB_MTCD_ITEM_TH_PROB.name(), "NO_ID", "THRESHOLD",
				threshold);
	}

	/**
	 * Modifica Soglia TIME OR DISTANCE
	 * ORDER_LIS(IC="API_LIS_JV", IDITM="NO_ID", SENDER="API_LIS_RCV", ORDER="TOD(THRESHOLD=true, DATA=5)")
	 *
	 * @param orderParameters
	 */
	private static void todThreshold(IOrderParameters orderParameters) {
		// THRESHOLD chooses which field receives DATA: true writes DISTANCE and false writes TIME.
		// Both go to the same NO_ID entry of BB_TIME_OR_DISTANCE.
		Boolean toggle = orderParameters.getBoolean("THRESHOLD");
		String data = orderParameters.getSafeString("DATA");
		if (toggle) {
			BlackBoardUtility.createData(BlackBoardConstants_LIS.DataType.BB_TIME_OR_DISTANCE.name(), "NO_ID", "DISTANCE", data);
		} else {
			BlackBoardUtility.createData(BlackBoardConstants_LIS.DataType.BB_TIME_OR_DISTANCE.name(), "NO_ID", "TIME", data);
		}
	}

	/**
	 * Ack SNETALARM
	 * ORDER_LIS(IC="API_LIS_JV", IDITM="NO_ID", SENDER="API_LIS_RCV", ORDER="SAA")
	 *
	 * @param orderParameters
	 */
	private static void snetAlarmAck(IOrderParameters orderParameters) {
		// The hooked object id is used both as key and as CONFLICT_ID. Only null is skipped, so an
		// empty id is still written.
		String conflict_id = orderParameters.getHookDataId();
		if (conflict_id != null) {
			BlackBoardUtility.createData(BlackBoardConstants_LIS.DataType.BB_SNET_ALARM_ACK.name(), conflict_id,
					"CONFLICT_ID",
					conflict_id);
		}
	}

	/**
	 * STR ACK
	 * ORDER_LIS(IC="API_LIS_JV", IDITM="NO_ID", SENDER="API_LIS_RCV", ORDER="STR")
	 *
	 * @param orderParameters
	 */
	private static void strAck(IOrderParameters orderParameters) {
		// The hooked id is stored as FLIGHT_NUM under its own key; a null id writes nothing.
		String localUid = orderParameters.getHookDataId();
		if (localUid != null) {
			BlackBoardUtility.createData(BlackBoardConstants_LIS.DataType.BB_STR_ACK.name(), localUid,
					"FLIGHT_NUM",
					localUid);
		}

	}

	/**
	 * Add history window from CPDLC_SETTINGS
	 * SCHB(IDITM=9Y3721, DATA_TYPE=SCHB, CMD=CREATE, IC=ECDO_CPDLC, PROT_VERSION=1.0)
	 * ECDO_CPDLC([MSG]
		CPDLC_SETTINGS_OPEN_HISTORY
		9Y3721[!MSG])
	 * ORDER_LIS(IC="API_LIS_JV", IDITM="NO_ID", SENDER="API_LIS_RCV", ORDER="HST()")
	 *
	 * @param orderParameters
	 */
	public static void addHistoryWindow(IOrderParameters orderParameters) {
		// RESULT_CALLSIGN is set before any check, so it is present on the order even when a
		// GenericOrderException is thrown below.
		int maxHistoryWindows = Utils.getMaxHistoryWindows();
		String callsign = orderParameters.getSafeString("CALLSIGN");
		orderParameters.addParameter("RESULT_CALLSIGN", callsign, true);

		// The count is taken before the insert and compared with <. With a limit of 3 and 3
		// entries present, the order is rejected; only a count below the limit lets a window
		// be added.
		if(BlackBoardUtility.getSize(BlackBoardConstants_LIS.DataType.CPDLC_HISTORY.name()) < maxHistoryWindows) {
			String localUid = orderParameters.getHookDataId();
			// With no hooked flight, the flight is found through FLIGHT_EXTFLIGHT entries whose
			// CALLSIGN matches. Only the key of the first entry the selection map returns is
			// taken, and the loop breaks at once.
			if(Strings.isNullOrEmpty(localUid)) {
				Map<String, IRawData> selectedList = BlackBoardUtility.getSelectedData(BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), new Pair<>("CALLSIGN", callsign));
				for (Iterator iterator = selectedList.entrySet().iterator(); iterator.hasNext();) {
					Map.Entry<String, IRawData> item = (Map.Entry<String, IRawData>) iterator.next();
					localUid = item.getKey();
					break;
				}
			}
			// Neither the hook nor the callsign search gave a flight, so the order fails instead
			// of creating a history entry under an empty key.
			if (Strings.isNullOrEmpty(localUid)) {
				throw new GenericOrderException("FLIGHT NOT FOUND");
			}
			// The history entry is keyed by flight number and holds the callsign, so RHST can
			// later remove it by FLIGHT_NUM.
			BlackBoardUtility.createData(BlackBoardConstants_LIS.DataType.CPDLC_HISTORY.name(), localUid, "CALLSIGN", callsign);
		} else {
			throw new GenericOrderException("Max number of History exceeded");
		}
	}


	/**
	 * Remove history window from CPDLC_SETTINGS
	 * ORDER_LIS(IC="API_LIS_JV", IDITM="NO_ID", SENDER="API_LIS_RCV", ORDER="RHST()")
	 *
	 * @param orderParameters
	 */
	public static void removeHistoryWindow(IOrderParameters orderParameters) {
		// The key comes from the FLIGHT_NUM parameter, not from the hooked object. An empty value
		// removes nothing, but RESULT_CALLSIGN is still set.
		String hookDataId = orderParameters.getSafeString("FLIGHT_NUM");
		String callsign = orderParameters.getSafeString("CALLSIGN");
		orderParameters.addParameter("RESULT_CALLSIGN", callsign, true);
		if (!hookDataId.isEmpty()) {
			BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.CPDLC_HISTORY.name(), hookDataId);
		}

	}

	/***
	 * remove failedLogon warning
	 * SCHB(IDITM=38301, DATA_TYPE=SCHB, CMD=CREATE, IC=ECDO_CPDLC, PROT_VERSION=1.0)
	 * ECDO_CPDLC([MSG]
		CPDLC_SETTINGS_FAILED_LOGON_CLICKED
		NO_ID([GUI_MODE]QSCREEN[!GUI_MODE] [HTTP_MODE]QSCREEN[!HTTP_MODE] [XRD_CONTEXT]ECC[!XRD_CONTEXT])[!MSG])
	 * @param orderParameters
	 */
	public static void removeFailedLogon(IOrderParameters orderParameters) {
		// Clears every failed-logon notification at once, whatever its key; no parameter is read.
		BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.ENV_FAILED_LOGON_NOTIFY.name());
	}

	/**
	 * Aggiorna i threshold TCT
	 * ORDER_LIS(IC="API_LIS_JV", IDITM="NO_ID", SENDER="API_LIS_RCV", ORDER="TFT(TIME_VIS="50", DISTANCE="30")")
	 *
	 * @param orderParameters
	 */
	private static void updateThresholdTCT(IOrderParameters orderParameters) {
		// TIME_VIS is stored both as received and as seconds in TIME. For example, "50" stays "50"
		// in TIME_VIS, and TIME gets hhmm2Sec("50").
		String time = orderParameters.getSafeString("TIME_VIS");
		String distance = orderParameters.getSafeString("DISTANCE");
		int timeSec = hhmm2Sec(time);
		HashMap<String, String> params = new HashMap<>();
		params.put("TIME_VIS", time);
		params.put("DISTANCE", distance);
		params.put("TIME", String.valueOf(timeSec));
		BlackBoardUtility.createData(BlackBoardConstants_LIS.DataType.BB_THRESHOLD_TCT.name(), "NO_ID", params);
		// Asks for a forced update of every TCT entry after the threshold changes, so TCT values
		// are refreshed against the new threshold.
		ManagerBlackboard.forcedAllUpdate(BlackBoardConstants_LIS.DataType.TCT.name());
	}

	/**
	 * Reads the first two values from Utils.pairsToShorts as hours and minutes. Values 1 and 30
	 * give 1*3600 + 30*60 = 5400. A null result or one with fewer than two values gives 0.
	 */
	public static int hhmm2Sec(String hhmm) {
		int sec = 0;
		short[] pairs = Utils.pairsToShorts(hhmm);
		if (pairs != null && pairs.length >= 2) {
			final int hour = pairs[0];
			final int minute = pairs[1];
			sec = hour * 3600 + minute * 60;
		}
		return sec;
	}

	/**
	 * One entry per channel id: a repeated VDF replaces SUBJECT and STATUS for that channel.
	 */
	private static void updateDirectionFinderIds(IOrderParameters orderParameters) {
		String subject = orderParameters.getSafeString("SUBJECT");
		String status = orderParameters.getSafeString("STATUS");
		String channelId = orderParameters.getSafeString("VDF");
		HashMap<String, String> params = new HashMap<>();
		params.put("CHANNEL_ID", channelId);
		params.put("SUBJECT", subject);
		params.put("STATUS", status);
		BlackBoardUtility.createData(BlackBoardConstants_LIS.DataType.BB_DIRECTION_FINDER_JV.name(), channelId, params);
	}

	private static void manageAreaContract(IOrderParameters orderParameters, String orderTriliteral) {
		// get the id
		String id = orderParameters.getSafeString("AREA");

		// An empty AREA makes the whole order do nothing. Otherwise the stored area is changed in
		// place, or a new empty object is filled, and it is always written back at the end.
		if(!id.isEmpty()) {
			// get the ADS_AREA
			Optional<IRawData> area = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ADS_AREA.name(), id);
			IRawData json = RawDataFactory.create();
			if(area.isPresent()) {
				json = area.get();
			}

			// AREA and DATA_TYPE are set on every path, so a newly created area carries its key
			// and type like a stored one.
			json.put("AREA", id);
			json.put("DATA_TYPE", BlackBoardConstants_LIS.DataType.ADS_AREA.name());

			switch (orderTriliteral) {
			// manage CAC Order -> find the ADS_AREA identified by AREA, If found get it otherwise create an empty one
			case "CAC" -> {
				// Get the current enable state
				String isEnable = json.getSafeString("ENABLE");
				// If present and not equal true put true, otherwise put false
				if(!isEnable.isEmpty() && !isEnable.equalsIgnoreCase("true")) {
					json.put("ENABLE", "true");
				}else {
					json.put("ENABLE", "false");
				}

			}
			// manage EAC Order -> find the ADS_AREA identified by AREA, If found get it otherwise create an empty one
			case "EAC" -> {
				// Put the values if present
				if(!orderParameters.getSafeString("LATERAL_DEVIATION").isEmpty()) {
					json.put("LATERAL_DEVIATION", orderParameters.getSafeString("LATERAL_DEVIATION"));
				}
				if(!orderParameters.getSafeString("VERTICAL_RATE").isEmpty()) {
					json.put("VERTICAL_RATE", orderParameters.getSafeString("VERTICAL_RATE"));
				}
				if(!orderParameters.getSafeString("CHECK_WAYPOINT").isEmpty()) {
					json.put("CHECK_WAYPOINT", orderParameters.getSafeString("CHECK_WAYPOINT"));
				}
				if(!orderParameters.getSafeString("FLOOR").isEmpty()) {
					json.put("FLOOR", orderParameters.getSafeString("FLOOR"));
				}
				if(!orderParameters.getSafeString("CEILING").isEmpty()) {
					json.put("CEILING", orderParameters.getSafeString("CEILING"));
				}
			}
			// manage PAC Order -> find the ADS_AREA identified by AREA, If found get it otherwise create an empty one
			case "PAC" -> {

				// Put the values if present
				if(!orderParameters.getSafeString("REPORTING_INTERVAL").isEmpty()) {
					json.put("REPORTING_INTERVAL", orderParameters.getSafeString("REPORTING_INTERVAL"));
				}
				if(!orderParameters.getSafeString("PREDICTED_ROUTE").isEmpty()) {
					json.put("PREDICTED_ROUTE", orderParameters.getSafeString("PREDICTED_ROUTE"));
				}
				if(!orderParameters.getSafeString("EARTH_REFERENCE").isEmpty()) {
					json.put("EARTH_REFERENCE", orderParameters.getSafeString("EARTH_REFERENCE"));
				}
				if(!orderParameters.getSafeString("AIR_REFERENCE").isEmpty()) {
					json.put("AIR_REFERENCE", orderParameters.getSafeString("AIR_REFERENCE"));
				}
				if(!orderParameters.getSafeString("METEOROLOGICAL").isEmpty()) {
					json.put("METEOROLOGICAL", orderParameters.getSafeString("METEOROLOGICAL"));
				}
				if(!orderParameters.getSafeString("PROJECTED_INTENT").isEmpty()) {
					json.put("PROJECTED_INTENT", orderParameters.getSafeString("PROJECTED_INTENT"));
				}
				if(!orderParameters.getSafeString("INTENT_TIME").isEmpty()) {
					json.put("INTENT_TIME", orderParameters.getSafeString("INTENT_TIME"));
				}
			}

			}

			// Add the data on the Adapter
			BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ADS_AREA.name(), id, json);
		}
	}

	private static void manageSingleFlightAreaContract(IOrderParameters orderParameters, String orderTriliteral) {
		// get the callsign
		String callsign = orderParameters.getSafeString("CALLSIGN");
		// RESULT_CALLSIGN is written even when the hooked id is empty and nothing else happens.
		orderParameters.addParameter("RESULT_CALLSIGN", callsign, true);
		String id = orderParameters.getHookDataId();
		// Only the SFC branch sets cancel, and only when CANCEL_ALL is "true" (any case); it stops
		// the write-back after the switch.
		boolean cancel = false;

		if(!id.isEmpty()) {
			// get the FLIGHT_CONTRACT
			Optional<IRawData> flight = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.FLIGHT_CONTRACT.name(), id);
			IRawData json = RawDataFactory.create();
			if(flight.isPresent()) {
				json = flight.get();
			}

			// CALLSIGN, FLIGHT_NUM and DATA_TYPE are set on both new and stored contracts, so the
			// callsign sent with the latest order replaces the stored one.
			json.put("CALLSIGN", callsign);
			json.put("FLIGHT_NUM", id);
			json.put("DATA_TYPE", BlackBoardConstants_LIS.DataType.FLIGHT_CONTRACT.name());

			switch (orderTriliteral) {

			// manage OFC Order -> find the FLIGHT_CONTRACT identified by FLIGHT_NUM, If found get it otherwise create an empty one
			case "OFC" -> {

				// Put the values if present
				if(!orderParameters.getSafeString("INTENT_TIME").isEmpty()) {
					json.put("INTENT_TIME", orderParameters.getSafeString("INTENT_TIME"));
				}
			}
			// manage SFC Order -> find the FLIGHT_CONTRACT identified by FLIGHT_NUM, If found get it otherwise create an empty one
			case "SFC" -> {

				// CANCEL_ALL removes the stored contract at once. The later CANCEL_PERIODIC and
				// CANCEL_EVENT blocks may still clear fields on the in-memory object, but that
				// object is not written back.
				if(!orderParameters.getSafeString("CANCEL_ALL").isEmpty()
						&& orderParameters.getSafeString("CANCEL_ALL").equalsIgnoreCase("true")){
					// cancel all would cancel all the contract, so remove the calls
					cancel = true;
					BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.FLIGHT_CONTRACT.name(), id);
				}
				// Clearing means setting each periodic field to an empty string, not removing the
				// key, so the contract keeps these fields with empty values.
				if(!orderParameters.getSafeString("CANCEL_PERIODIC").isEmpty()
						&& orderParameters.getSafeString("CANCEL_PERIODIC").equalsIgnoreCase("true")){
					// cancel PAC resetting all the field related
					json.put("REPORTING_INTERVAL", "");
					json.put("PREDICTED_ROUTE", "");
					json.put("EARTH_REFERENCE", "");
					json.put("AIR_REFERENCE", "");
					json.put("METEOROLOGICAL", "");
					json.put("PROJECTED_INTENT", "");
					json.put("INTENT_TIME", "");
				}
				// Same clearing for the event fields. Periodic and event cancels can both apply in
				// one order, because each flag is checked on its own.
				if(!orderParameters.getSafeString("CANCEL_EVENT").isEmpty()
						&& orderParameters.getSafeString("CANCEL_EVENT").equalsIgnoreCase("true")){
					// cancel EAC resetting all the field related
					json.put("LATERAL_DEVIATION", "");
					json.put("VERTICAL_RATE", "");
					json.put("CHECK_WAYPOINT", "");
					json.put("FLOOR", "");
					json.put("CEILING", "");
				}
			}

			// manage EFC Order -> find the FLIGHT_CONTRACT identified by FLIGHT_NUM, If found get it otherwise create an empty one
			case "EFC" -> {

				// Put the values if present
				if(!orderParameters.getSafeString("LATERAL_DEVIATION").isEmpty()) {
					json.put("LATERAL_DEVIATION", orderParameters.getSafeString("LATERAL_DEVIATION"));
				}
				if(!orderParameters.getSafeString("VERTICAL_RATE").isEmpty()) {
					json.put("VERTICAL_RATE", orderParameters.getSafeString("VERTICAL_RATE"));
				}
				if(!orderParameters.getSafeString("CHECK_WAYPOINT").isEmpty()) {
					json.put("CHECK_WAYPOINT", orderParameters.getSafeString("CHECK_WAYPOINT"));
				}
				if(!orderParameters.getSafeString("FLOOR").isEmpty()) {
					json.put("FLOOR", orderParameters.getSafeString("FLOOR"));
				}
				if(!orderParameters.getSafeString("CEILING").isEmpty()) {
					json.put("CEILING", orderParameters.getSafeString("CEILING"));
				}
			}

			// manage PFC Order -> find the FLIGHT_CONTRACT identified by FLIGHT_NUM, If found get it otherwise create an empty one
			case "PFC" -> {

				// Put the values if present
				if(!orderParameters.getSafeString("REPORTING_INTERVAL").isEmpty()) {
					json.put("REPORTING_INTERVAL", orderParameters.getSafeString("REPORTING_INTERVAL"));
				}
				if(!orderParameters.getSafeString("PREDICTED_ROUTE").isEmpty()) {
					json.put("PREDICTED_ROUTE", orderParameters.getSafeString("PREDICTED_ROUTE"));
				}
				if(!orderParameters.getSafeString("EARTH_REFERENCE").isEmpty()) {
					json.put("EARTH_REFERENCE", orderParameters.getSafeString("EARTH_REFERENCE"));
				}
				if(!orderParameters.getSafeString("AIR_REFERENCE").isEmpty()) {
					json.put("AIR_REFERENCE", orderParameters.getSafeString("AIR_REFERENCE"));
				}
				if(!orderParameters.getSafeString("METEOROLOGICAL").isEmpty()) {
					json.put("METEOROLOGICAL", orderParameters.getSafeString("METEOROLOGICAL"));
				}
				if(!orderParameters.getSafeString("PROJECTED_INTENT").isEmpty()) {
					json.put("PROJECTED_INTENT", orderParameters.getSafeString("PROJECTED_INTENT"));
				}
				if(!orderParameters.getSafeString("INTENT_TIME").isEmpty()) {
					json.put("INTENT_TIME", orderParameters.getSafeString("INTENT_TIME"));
				}
			}

			}

			// The check keeps a contract removed by CANCEL_ALL from being written back.
			if(!cancel) {
				// If not cancelled add it on the BB (a cancelled one was already removed)
				BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.FLIGHT_CONTRACT.name(), id, json);
			}
		}
	}

	/**
	 * Manage the free text window
	 * ORDER_LIS(IC="API_LIS_JV", IDITM="NO_ID", SENDER="API_LIS_RCV", ORDER="FTR(CALLSIGN="AZA1234")")
	 * @param orderParameters
	 */
	private static void updateFreeTextWindow(IOrderParameters orderParameters) {
		//get the parameters
		String callsign = orderParameters.getSafeString("CALLSIGN");
		// The free-text entry is written only for a hooked flight, and RESULT_CALLSIGN is set
		// either way.
		orderParameters.addParameter("RESULT_CALLSIGN", callsign, true);
		String localUid = orderParameters.getHookDataId();

		if(!Strings.isNullOrEmpty(localUid)) {
			// add the data
			IRawData json = RawDataFactory.create();
			json.put("FLIGHT_NUM", localUid);
			json.put("CALLSIGN", callsign);
			// A new object is built each time, so the entry holds only FLIGHT_NUM and CALLSIGN,
			// and any earlier fields under that key are replaced.
			BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.BB_CPDLC_FREETEXT.name(), localUid, json );
		}
	}

	/**
	 * Post order to manage the SCA uplink ack
	 * ORDER_LIS(IC="API_LIS_JV", IDITM="NO_ID", SENDER="API_LIS_RCV", ORDER="ACKSCA(ACK_ID="CPC23")")
	 * @param orderParameters
	 */
	private static void setScaAck(IOrderParameters orderParameters) {
		// The hooked id is used as key and as ACK_ID; only null is skipped.
		String localUid = orderParameters.getHookDataId();
		if (localUid != null) {
			// add the data
			BlackBoardUtility.createData(BlackBoardConstants_LIS.DataType.BB_SCA_ACK.name(), localUid, "ACK_ID",
					localUid);
		}
	}

	/**
	 * Remove OrderMetAis NO_ID from bb_order_metais
	 */
	private static void removeOrderMetAis(){
		// Removes only the NO_ID entry; other keys of that data type are left as they are.
		BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.BB_ORDER_METAIS.name(), "NO_ID");
	}

	/**
	 * ORDER_LIS(IC="API_LIS_JV", IDITM="NO_ID", SENDER="API_LIS_PROTO", ORDER="PROTO_FORCE_UPDATE_DATATYPE(DATATYPE="ADS_AREA", KEY="NO_ID")")
	 * @param orderParameters
	 */
	public static void forceUpdateDatatype(IOrderParameters orderParameters) {
		// An empty KEY falls back to NO_ID, the key most single-instance entries in this file use.
		String datatype = orderParameters.getSafeString("DATATYPE");
		String key = orderParameters.getSafeString("KEY");
		if(key.isEmpty()) {
			key = "NO_ID";
		}
		ManagerBlackboard.forcedUpdate(datatype, key);
	}

	/**
	 * ORDER_LIS(IC="API_LIS_JV", IDITM="NO_ID", SENDER="API_LIS_PROTO", ORDER="PROTO_DELETE_DATATYPE(DATATYPE="ADS_AREA", KEY="NO_ID")")
	 * @param orderParameters
	 */
	public static void deleteDatatype(IOrderParameters orderParameters) {
		String datatype = orderParameters.getSafeString("DATATYPE");
		String key = orderParameters.getSafeString("KEY");
		// KEY given as the literal text FLIGHT_NUM means "use the hooked object id". Any other
		// non-empty KEY is used as given.
		if(key.isEmpty()) {
			key = "NO_ID";
		}else if (key.equals("FLIGHT_NUM")) {
			key = orderParameters.getHookDataId();
		}
		BlackBoardUtility.removeData(datatype, key);
		// Generate force update for flight and track
		forceUpdateFlight(orderParameters);
		forceUpdateTrack(orderParameters);

	}

	/**
	 * ORDER_LIS(IC="API_LIS_JV", IDITM="NO_ID", SENDER="API_LIS_PROTO", ORDER="PROTO_FORCE_DATATYPE(DATATYPE="PROTO_FORCE_FIELD_COLOR", KEY="NO_ID",
	 * FIELD1="ROUTE", VALUE1="C:Red$GL:Lime&#10;C:Cyan$BL:Lime&#10;C:Fuchsia")")
	 * @param orderParameters
	 */
	public static void forceDatatype(IOrderParameters orderParameters) {
		String datatype = orderParameters.getSafeString("DATATYPE");
		String key = orderParameters.getSafeString("KEY");
		if(key.isEmpty()) {
			key = "NO_ID";
		}
		// Create the data
		IRawData rawData = getForceData(orderParameters);
		BlackBoardUtility.addData(datatype, key, rawData);
	}
	
	/**
	 * ORDER_LIS(IC="API_LIS_JV", IDITM="NO_ID", SENDER="API_LIS_PROTO", ORDER="PROTO_FORCE_UPDATE_FLIGHT(FLIGHT_NUM="7527")")
	 * @param orderParameters
	 */
	public static void forceUpdateFlight(IOrderParameters orderParameters) {
		// Only a non-empty hooked id gets a forced update of its FLIGHT_EXTFLIGHT entry. Several
		// PROTO_ handlers call this after storing their overrides.
		String localUid = orderParameters.getHookDataId();
		if (!Strings.isNullOrEmpty(localUid)) {
			ManagerBlackboard.forcedUpdate(BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), localUid);
		}
	}

	/**
	 * ORDER_LIS(IC="API_LIS_JV", IDITM="NO_ID", SENDER="API_LIS_PROTO", ORDER="PROTO_FORCE_UPDATE_TRACK(LBL_TRK=666304)")
	 * @param orderParameters
	 */
	public static void forceUpdateTrack(IOrderParameters orderParameters) {
		// Every "LBL_" is removed from the object id, so "LBL_666304" gives track key "666304". A
		// null id gives an empty key, which skips the update.
		String stn = orderParameters.getObjectId() != null?orderParameters.getObjectId().replace("LBL_", ""):"";
		if (!stn.isEmpty()) {
			ManagerBlackboard.forcedUpdate(BlackBoardConstants_LIS.DataType.TRACK.name(), stn);
		}
	}

	/**
	 * ORDER_LIS(IC="API_LIS_JV", IDITM="NO_ID", SENDER="API_LIS_PROTO", ORDER="PROTO_FORCE_FLIGHT_TEMPLATE(FLIGHT_NUM="7527", TEMPLATE="PROTO")")
	 * @param orderParameters
	 */
	public static void forceFlightTemplate(IOrderParameters orderParameters) {
		String localUid = orderParameters.getHookDataId();
		if (!Strings.isNullOrEmpty(localUid)) {
			HashMap<String, String> data = new HashMap<>();
			data.put("TEMPLATE", orderParameters.getSafeString("TEMPLATE"));
			// Stores the template name, empty if TEMPLATE is missing, then refreshes the flight so
			// the override takes effect.
			BlackBoardUtility.createData(BlackBoardConstants_LIS.DataType.PROTO_FORCE_TEMPLATE.name(), localUid, data);
			forceUpdateFlight(orderParameters);
		}
	}

	/**
	 * ORDER_LIS(IC="API_LIS_JV", IDITM="NO_ID", SENDER="API_LIS_PROTO", ORDER="PROTO_FORCE_FLIGHT_FIELD_COLOR(FLIGHT_NUM="7527", FIELD1="RFL", VALUE1="Lime",
	 * FIELD2="ASR", VALUE2="Fuchsia")")
	 * @param orderParameters
	 */
	public static void forceFlightFieldColor(IOrderParameters orderParameters) {
		String localUid = orderParameters.getHookDataId();
		if (!Strings.isNullOrEmpty(localUid)) {
			// A null result means no FIELDn was given; then nothing is stored and no update is
			// sent.
			IRawData rawData = getForceFlightData(orderParameters);
			if(rawData != null) {
				BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.PROTO_FORCE_FIELD_COLOR.name(), localUid, rawData);
				forceUpdateFlight(orderParameters);
				forceUpdateTrack(orderParameters);
			}
		}
	}

	/**
	 * ORDER_LIS(IC="API_LIS_JV", IDITM="NO_ID", SENDER="API_LIS_PROTO", ORDER="PROTO_FORCE_FLIGHT_ALLFIELDS_COLOR(FLIGHT_NUM="7527", COLOR="Lime")")
	 * @param orderParameters
	 */
	public static void forceFlightAllFieldsColor(IOrderParameters orderParameters) {
		String localUid = orderParameters.getHookDataId();
		if (!Strings.isNullOrEmpty(localUid)) {
			// Unlike the per-field orders, one COLOR value is stored for the whole flight, with no
			// FIELDn pairs.
			IRawData rawData = RawDataFactory.create();
			rawData.put("COLOR", orderParameters.getSafeString("COLOR"));
			BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.PROTO_FORCE_ALLFIELDS_COLOR.name(), localUid, rawData);
			forceUpdateFlight(orderParameters);
			forceUpdateTrack(orderParameters);
		}
	}

	/**
	 * ORDER_LIS(IC="API_LIS_JV", IDITM="NO_ID", SENDER="API_LIS_PROTO", ORDER="PROTO_FORCE_FLIGHT_FIELD_VALUE(FLIGHT_NUM="7527", ACTION="PRE|POST", FORCE_TRACK="TRUE", 
	 * FIELD1="RFL", VALUE1="UO", FIELD2="FTX", VALUE2="C office @ FLUGYUMNE@TESTPROTOV1")")
	 * @param orderParameters
	 */
	public static void forceFlightFieldValue(IOrderParameters orderParameters) {
		String localUid = orderParameters.getHookDataId();
		if (!Strings.isNullOrEmpty(localUid)) {
			IRawData rawData = getForceFlightData(orderParameters);
			if(rawData != null) {
				// FORCE_TRACK defaults to false when missing and is stored with the field list.
				rawData.put("FORCE_TRACK", orderParameters.getBoolean("FORCE_TRACK", false));
				// Only ACTION exactly "PRE" picks the PRE data type. "POST", an empty value or any
				// other text goes to POST.
				if(orderParameters.getSafeString("ACTION").equals("PRE")) {
					BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.PROTO_FORCE_FIELD_VALUE_PRE.name(), localUid, rawData);
				}else {
					BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.PROTO_FORCE_FIELD_VALUE_POST.name(), localUid, rawData);
				}
				// Only the flight gets a forced update here; the track is not refreshed by this
				// order.
				forceUpdateFlight(orderParameters);
			}
		}
	}

	public static void forceXflSkipConsult(IOrderParameters orderParameters) {
		String localUid = orderParameters.getHookDataId();
		if (!Strings.isNullOrEmpty(localUid)) {
			IRawData rawData = getForceFlightData(orderParameters);
			if(rawData != null) {
				// The field list built by getForceFlightData is sent as text, with each double
				// quote turned into a single quote, in a FLIGHT_WIDGET service message that opens
				// the consult panel.
				Object jArray = rawData.get("LIST");
				DataRoot rootData = DataRoot.createMsg();
				HeaderNode serviceNode = rootData.addHeaderOfService("FLIGHT_WIDGET");
				serviceNode.addLine("WIDGET", "XFLSKIPCONSULTPANEL");
				serviceNode.addLine("ACTION", "OPEN");
				var list = jArray != null ? jArray.toString().replace("\"", "'") : "";
				serviceNode.addLine("LIST", list);
				serviceNode.addLine("DISPLAY_TYPE", orderParameters.getSafeString("DISPLAY_TYPE"));
				serviceNode.addLine("LEVEL", orderParameters.getSafeString("LEVEL"));
				// ORDER_FLIGHT_NUM carries the hooked flight id, so the opened panel is linked to
				// the flight that issued the order.
				serviceNode.addLine("ORDER_FLIGHT_NUM", localUid);
				ManagerBlackboard.addJVOutputList(rootData);
			}
		}
	}

	/**
	 * Collects up to ten FIELDn/VALUEn pairs, FIELD1 to FIELD10, into a LIST array of {FIELD,
	 * VALUE} elements. Gaps are allowed: FIELD1 and FIELD3 are both read even when FIELD2 is
	 * empty. A pair with an empty field is skipped, and an empty value is kept.
	 */
	private static IRawData getForceFlightData(IOrderParameters orderParameters) {
		IRawData rawData = RawDataFactory.create();
		IRawDataArray jArray = RawDataFactory.createArray();
		rawData.put("LIST", jArray);
		String field = "";
		String value = "";
		boolean fount = false;
		for(int i = 1; i <= 10; i++) {
			field = orderParameters.getSafeString("FIELD" + i);
			value = orderParameters.getSafeString("VALUE" + i);
			if(!field.isEmpty()) {
				IRawDataElement json = RawDataFactory.createElem();
				json.put("FIELD", field);
				// Each '@' in a value becomes the XML line-feed reference "&#10;", so "A@B" is
				// stored as "A&#10;B". Field names are kept as given.
				json.put("VALUE", value.replace("@", "&#10;"));
				jArray.put(json);
				fount = true;
			}
		}
		// Returns null when no field was found, and callers use that to skip storing and updating.
		// The object is returned only when the list has at least one element.
		return fount?rawData:null;
	}

	/**
	 * Puts each non-empty FIELDn directly as a key with its VALUEn, after the same '@' replacement
	 * as getForceFlightData. It returns an empty object rather than null when no field is given.
	 */
	private static IRawData getForceData(IOrderParameters orderParameters) {
		IRawData rawData = RawDataFactory.create();
		String field = "";
		String value = "";
		for(int i = 1; i <= 10; i++) {
			field = orderParameters.getSafeString("FIELD" + i);
			value = orderParameters.getSafeString("VALUE" + i);
			if(!field.isEmpty()) {
				rawData.put(field, value.replace("@", "&#10;"));
			}
		}
		return rawData;
	}

	/**
	 * Post order to manage the TCAT uplink ack
	 * ORDER_LIS(IC="API_LIS_JV", IDITM="NO_ID", SENDER="API_LIS_RCV", ORDER="ACKTCAT")
	 * @param orderParameters
	 */
	private static void setTCATAck(IOrderParameters orderParameters) {
		// The hooked id is treated as the TCAT sequence id: it is stored as the ack and used to
		// force an update of the matching TCAT_MESSAGE entry.
		String localUid = orderParameters.getHookDataId();
		if (localUid != null) {
			// add the data
			BlackBoardUtility.createData(BlackBoardConstants_LIS.DataType.BB_TCAT_ACK.name(), localUid, "SEQ_ID",
					localUid);
			// refresh the data on the tcat
			ManagerBlackboard.forcedUpdate(BlackBoardConstants_LIS.DataType.TCAT_MESSAGE.name(), localUid);
			// Get the flightNumber
			String flightId = orderParameters.getSafeString("FLIGHT_NUM");
			// Refresh the flight data (to allow refresh the label)
			if(flightId != null && !flightId.isEmpty()) {
				ManagerBlackboard.forcedUpdate(BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), flightId);
			}
		}
	}
}
