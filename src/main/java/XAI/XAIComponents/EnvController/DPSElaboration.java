/*
 * Decodes a CDB payload into one reused DPS_Msg and posts its disable, operative and standby flags
 * and its magnetic correction under ENV_DPS. decodeMsg decodes first, because encodeToRawData
 * reads the decoded message.
 */
package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.DPS_Msg;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;

public class DPSElaboration {

	private static final DPSElaboration instance = new DPSElaboration();
	private final DPS_Msg msg = new DPS_Msg();

	public static DPSElaboration getInstance() {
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
		BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_DPS.name(), message);
	}

	public IRawData encodeToRawData() {

		IRawData json = RawDataFactory.create();

		json.put("DPS_DISABLE", msg.isDisable());
		json.put("DPS_OPERATIVE", msg.isOperative());
		json.put("DPS_STANDBY", msg.isStandby());

		// divide by 100.0 to obtain the f.p. value
		double magneticCorr = msg.getMagnetic_correction() / 100.0;

		// Values from 180 to 360 are shifted into the negative range: a raw 35000 gives 350.0 and
		// then -10.0, a raw 18000 gives -180.0, and a raw 17950 stays 179.5.
		if (magneticCorr>= 180 && magneticCorr<=360){
			magneticCorr = magneticCorr - 360.0;
		}
		json.put("DPS_MAGNETIC_CORRECTION", magneticCorr);

		return json;
	}
}
