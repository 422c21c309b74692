package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.DiagnosticAifNotify_Msg;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;

import java.util.Optional;

/**
 * Singleton that publishes an AIF diagnostic notification (callsign and text) as ENV_AIF.
 */
public class DiagnosticAifNotifyElaboration {

	private static final DiagnosticAifNotifyElaboration instance = new DiagnosticAifNotifyElaboration();
	
	/**
	 * Not final, so the test setter can replace it.
	 */
	private DiagnosticAifNotify_Msg msg = new DiagnosticAifNotify_Msg();

	public static DiagnosticAifNotifyElaboration getInstance() {
		return instance;
	}

	public void decodeMsg(CDBMessage cdbMessage) throws Exception {

		decodeMsgCDB(cdbMessage);
		sendData();
	}

	public  void sendData() {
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
		BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_AIF.name(), message);
	}

	/**
	 * Methods for encoding the data inside the "ordermessage" section of the JSON file producted by the Env component.
	 */
	private IRawData encodeToRawData() {
		IRawData json = RawDataFactory.create();
		json.put("CALLSIGN", msg.getCallsign());
		json.put("ORDERRESULT", msg.getText());

		// Getting current time
		Optional<IRawData> bbKsource =BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_TIME.name());
		// TIME is copied from the stored ENV_TIME entry. When no such entry exists, the TIME key
		// is left out.
		if(bbKsource.isPresent()){
			IRawData jsonTime = bbKsource.get();
			json.put("TIME", jsonTime.getSafeString("TIME") );
		}
		return json;
	}

	/**
	 * It sets the private field used in the class with a TestObject necessary for testing proposes
	 * @param msg
	 */
	public void setDiagnosticAifNotifyMsg_Test(DiagnosticAifNotify_Msg msg){
		this.msg= msg;
	}

}
