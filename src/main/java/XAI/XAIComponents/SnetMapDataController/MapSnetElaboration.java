/*
 * Turns safety-net map XML messages into blackboard records, tagging each by its source database
 * and giving it a UID of database name, "_" and key. Descriptor messages are stored in
 * SNET_MAP_LIST, taking their shape from any APW_MAP record with the same UID; other messages are
 * stored in APW_MAP and also copy their shape into the cached descriptor. Local visibility comes
 * from the message's own status, or for non-descriptors from the cached descriptor's status, and
 * is kept only for daiwdb and suadb.
 */
package XAI.XAIComponents.SnetMapDataController;

import XAI.XAIUtilities.UtilityMap.MapSnetXMLUtility;
import XAI.XAIUtilities.UtilityMap.MapSnetXmlMessage;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.blackboard.ManagerBlackboard;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.Strings;
import com.leonardo.infrastructure.log.ILogger;

import java.util.Optional;

public class MapSnetElaboration {

	private static final ILogger logger = LoggerFactory.CreateLogger(MapSnetElaboration.class);

	/**
	 * Holder idiom: the instance is built on the first getInstance call, with thread safety from
	 * class initialisation.
	 */
	private static class SingletonLoader {
		private static final MapSnetElaboration instance = new MapSnetElaboration();
	}

	public static MapSnetElaboration getInstance() {
		return SingletonLoader.instance;
	}

	private MapSnetElaboration() {
	}

	private static void encodeMsgToBCV(boolean isDescriptor, IRawData JsonMsg) {

		String dataType = isDescriptor ? 
				BlackBoardConstants_LIS.DataType.SNET_MAP_LIST.name() : 
				BlackBoardConstants_LIS.DataType.APW_MAP.name();
		BlackBoardUtility.addData(dataType, JsonMsg);
	}

	/**
	 * converts a geographic coordinate like 38:11.78N to 38 11 78 N
	 * 
	 * @param value
	 * @return the space separated coordinate, or an empty string
	 */
	private static String patchCenterCoordinate(String value) {
		// Example "38:11.78N": separators become spaces giving "38 11 78N", the hemisphere letter
		// is split off as "38 11 78 N", and repeated spaces collapse.
		if (Strings.hasRelevantChars(value)) {
			String geoCoordinate = value;
			geoCoordinate = geoCoordinate.replace(":", " ").replace(".", " ");
			geoCoordinate = geoCoordinate
					.replace("N", " N")
					.replace("S", " S")
					.replace("E", " E")
					.replace("W", " W");
			geoCoordinate = geoCoordinate.replace("\t", " ");
			while (geoCoordinate.contains("  ")) {
				geoCoordinate = geoCoordinate.replace("  ", " ");
			}
			return geoCoordinate.trim();
		}
		return "";
	}

	public void elaborateMsg(MapSnetXmlMessage msgIn) {
		
		String snetXml = msgIn.getFullXML();
		// Only input whose first character is "<" is parsed; other messages are silently dropped.
		if (Strings.hasRelevantChars(snetXml) && snetXml.startsWith("<")) {
		
			IRawData jsonToBCV = MapSnetXMLUtility.formatGeoXmlToJson(snetXml, false);
			jsonToBCV.put("DBNAME", msgIn.getDbName());

			String dbName = msgIn.getDbName();
			switch (dbName) {
			
				case "daiwdb":
				case "suadb":
					
					// For daiwdb and suadb a type of "8" or one containing "UTM" marks the record
					// as UTM, anything else as plain APW/SUA.
					if( jsonToBCV.getSafeString("type").equals("8") || 
						jsonToBCV.getSafeString("type").contains("UTM")) {
						jsonToBCV.put("ISUTMAPWSUA", true);
						
					} else {
						jsonToBCV.put("ISAPWSUA", true);
					}						
					
					break;
					
				case "utmsuadb":
					
					jsonToBCV.put("ISUTMAPWSUA", true);
					break;
				
				case "stcadb":
					
					jsonToBCV.put("ISSTCA", true);
					break;
					
				case "msawdb":

					jsonToBCV.put("ISMSAW", true);
					break;
					
				default:
					break;
			}
			
			jsonToBCV.put("TIME_MILLIS_MAP", String.valueOf(System.currentTimeMillis()));
			jsonToBCV.put("KEY_ID", msgIn.getKeyId());
			// UID must be set before the lookups below, which key both SNET_MAP_LIST and APW_MAP
			// by it.
			jsonToBCV.put("UID", Strings.concat(msgIn.getDbName(), "_", msgIn.getKeyId()));

			Optional<IRawData> mapDescr;
			boolean localVisibility = jsonToBCV.getSafeString("status").equals("ON");

			// Updates carry their own status, but the cached descriptor's status wins whenever
			// that descriptor exists.
			if (!msgIn.isDescr()) {//if is an update we search for the cached descriptor for get
									// the "status"

				mapDescr = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.SNET_MAP_LIST.name(),
						jsonToBCV.getSafeString("UID"));
				if (mapDescr.isPresent()) {
					localVisibility = mapDescr.get().getSafeString("status").equals("ON");
				}
			}

			if (dbName.equals("daiwdb") || dbName.equals("suadb")) {
				
				jsonToBCV.put("LOCAL_VISIBILITY", localVisibility);
				
			} else {
				jsonToBCV.put("LOCAL_VISIBILITY", false);
				
			}

			if (msgIn.isDescr()) {
				
				Optional<IRawData> apwMap = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.APW_MAP.name(),
						jsonToBCV.getSafeString("UID"));
				
				if (apwMap.isPresent()) {
					jsonToBCV.put("shape", apwMap.get().getSafeString("shape"));
				} else {
					jsonToBCV.put("shape", "");
				}

			} else {
			
				// Patches the shape into the existing descriptor and forces a blackboard update,
				// so descriptor readers see the new geometry without the descriptor message being
				// resent.
				BlackBoardUtility.updateData(BlackBoardConstants_LIS.DataType.SNET_MAP_LIST.name(),
												jsonToBCV.getSafeString("UID"),
												"shape",
												jsonToBCV.getSafeString("shape"));
				
				ManagerBlackboard.forcedUpdate(BlackBoardConstants_LIS.DataType.SNET_MAP_LIST.name(),
						jsonToBCV.getSafeString("UID"));
			}

			encodeMsgToBCV(msgIn.isDescr(), jsonToBCV);
		}
	}
}
