/*
 * Decodes a CDB payload into one reused Cp12_Msg, turns its equipment list into per-node server
 * status, name and type, and posts the result to the blackboard under ENV_SERVER_STATUS. decodeMsg
 * must decode before it sends, because the encoder reads the decoded message. getMsg returns that
 * same object, and each call overwrites it. After posting, any equipment entry of type "24" with
 * status STOPPED causes every line in the stored ENV_OLDI_LINE record to be reposted with
 * LINE_STATUS 0.
 */
package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.Cp12_Msg;
import XAI.XAIData.env.Equipment;

import applicationLIS.BlackBoardConstants_LIS;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;

import java.util.Optional;

public class Cp12Elaboration {

	private static final Cp12Elaboration instance = new Cp12Elaboration();
	/**
	 * Filled in place by each decodeMsg call, so it always holds the latest decoded message.
	 */
	private final Cp12_Msg msg = new Cp12_Msg();

	public Cp12_Msg getMsg() {
		return msg;
	}

	public static Cp12Elaboration getInstance() {
		return instance;
	}

	public void decodeMsg(CDBMessage cdbMessage) throws Exception {

		decodeMsgCDB(cdbMessage);
		sendData();
	}

	private void sendData() {
		encodeMsgToBlackboard();
	}

	/**
	 * decode the CDB message to our data structure
	 * 
	 * @param cdbMessage
	 * @throws Exception
	 */
	private void decodeMsgCDB(CDBMessage cdbMessage) throws Exception {
		msg.init(cdbMessage.getPayload());
	}

	private void encodeMsgToBlackboard() {
		IRawData message = encodeToRawData();
		BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_SERVER_STATUS.name(), message);

		// Runs on the record just posted, so it sees the current equipment list.
		updateOLDILINE(message);

	}

	private static void updateOLDILINE(IRawData messageServ) {
		IRawDataArray array = messageServ.getSafeRawDataArray("CP12_EQPMT_LIST");
		String value, type;
		for (IRawDataElement elem : array) {
			value = elem.getSafeString("CP12_STATUS");
			type = elem.getSafeString("CP12_TYPE");
			// A match needs type exactly "24" and status exactly "STOPPED". Each matching element
			// triggers its own repost, so two stopped type-24 nodes post the same update twice.
			if (!type.isEmpty() && !value.isEmpty() && type.equals("24") && value.equals("STOPPED")) {
				setOLDI_LINE_STOPPED();
			}
		}

	}

	private static void setOLDI_LINE_STOPPED() {
		// Works on a clone of the stored record with id "NO_ID". If no such record exists, nothing
		// is posted.
		Optional<IRawData> jsonBlack = BlackBoardUtility
				.getCloneDataOpt(BlackBoardConstants_LIS.DataType.ENV_OLDI_LINE.name(), "NO_ID");
		if (jsonBlack.isPresent()) {
			IRawData jsonLineNew = RawDataFactory.create();
			IRawDataArray jsonArray = jsonBlack.get().getSafeRawDataArray("LINE_ARRAY");
			// An empty LINE_ARRAY posts nothing.
			if (!jsonArray.isEmpty()) {
				IRawDataArray jLineArray = RawDataFactory.createArray();
				for (int i = 0; i < jsonArray.size(); i++) {
					IRawDataElement jEl = RawDataFactory.createElem();
					// Each existing line keeps all its other fields; only LINE_STATUS is
					// overwritten with 0.
					jEl = (IRawDataElement) jsonArray.get(i);
					jEl.put("LINE_STATUS", 0);
					jLineArray.put(jEl);
				}
				jsonLineNew.put("LINE_ARRAY", jLineArray);
				jsonLineNew.put("NUM_LINE", jsonBlack.get().getSafeInt("NUM_LINE"));
				// Posted as an UPDATE that carries the original NUM_LINE.
				jsonLineNew.setOperation(Operation.UPDATE);
				BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_OLDI_LINE.name(), jsonLineNew);
			}

		}
	}

	private IRawData encodeToRawData() {

		IRawData json = RawDataFactory.create();

		IRawDataArray jEqptArray = encodeEquipmentArrayToJson(msg.getEquipment_data());
		// With no encodable equipment, neither key is added and the posted record is empty.
		if (jEqptArray.size() > 0) {
			json.put("CP12_EQPMT_LIST", jEqptArray);
			json.put("CP12_NUM_ITEMS", jEqptArray.size());
		}
		return json;
	}

	private static IRawDataArray encodeEquipmentArrayToJson(Equipment[] equipment_data) {
		IRawDataArray jEqptArray = RawDataFactory.createArray();

		for (Equipment equipmentDatum : equipment_data) {
			IRawDataElement jeqpt = RawDataFactory.createElem();

			encodeEquipmentToJson(jeqpt, equipmentDatum);
			// Equipment whose node type is not listed in SERVER_TYPE leaves the element empty, so
			// it is dropped from the list.
			if (!jeqpt.isEmpty()) {
				jEqptArray.put(jeqpt);
			}
		}
		return jEqptArray;
	}

	/**
	 * Methods for encoding the data inside the "equipment_data" section
	 * of the JSON file producted by the Env component. Depending on the
	 * Node type code, we try to pick up the status of the correponding server
	 * among the servers of the redundant pair.
	 *
	 * @param json
	 *            the Json element that needs to be filled
	 * @param value
	 *            the equipment data to encode
	 */
	private static boolean encodeEquipmentToJson(IRawDataElement json, Equipment value) {
		boolean dueNodi = false;
		String appoString = ConfigurationFile.getProperties("SERVER_TYPE", "1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30");
		// Commas are added at both ends so only whole entries match: ",1,2,24," contains ",24,"
		// but a node type of 4 looks for ",4," and does not match inside 24.
		appoString = "," + appoString + ",";

		if (appoString.contains("," + value.getNode_type() + ",")) {

			String serverState = "UNKNOWN";
			// Both CPs up with master not -1 gives FULL, the only case that returns true. Both up
			// with master -1 stays UNKNOWN. Both down gives STOPPED, and exactly one down gives
			// DEGRADED.
			if (value.isCp1_state() && value.isCp2_state()) {
				if (value.getCp_master() != -1) {
					serverState = "FULL";
					dueNodi = true;
				}
			} else if (!value.isCp1_state() && !value.isCp2_state()) {
				serverState = "STOPPED";
			} else if (!value.isCp1_state() || !value.isCp2_state()) {
				serverState = "DEGRADED";
			}
			// SERVER STATUS

			json.put("CP12_STATUS", serverState);

			// NAME
			// Depending on the server master, the name would be cp1 + 1 or cp2 +
			// 2
			if (value.getCp_master() == 1) {

				// With master 1 and cp1 name "SRV", the name becomes "SRV1". Master -1 uses the
				// cp2 name with no suffix, and any other master value adds no CP12_NAME.
				json.put("CP12_NAME", value.getCp1_name() + "1");
			} else if (value.getCp_master() == 2) {

				json.put("CP12_NAME", value.getCp2_name() + "2");
			} else if (value.getCp_master() == -1) {

				json.put("CP12_NAME", value.getCp2_name());
			}
			// TYPE
			json.put("CP12_TYPE", value.getNode_type());
		}
		return dueNodi;
	}
}
