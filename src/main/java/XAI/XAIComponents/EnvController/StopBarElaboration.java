package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.StopBarData;
import XAI.XAIData.env.StopBar_Msg;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;

/**
 * Publishes stop-bar states as ENV_STOPBAR, rebuilt from the latest message each time.
 */
public class StopBarElaboration
{
	/* Singleton management */
	private static final StopBarElaboration instance = new StopBarElaboration();
	public static StopBarElaboration getInstance() { return instance; }

	/* CDB Message Management */
	private boolean msgReceived = false;
	private StopBar_Msg msg = new StopBar_Msg();

	public StopBarElaboration()
	{
		super();
	}

	public void decodeMsg(CDBMessage cdbMessage) throws Exception
	{
		decodeMsgCDB(cdbMessage);
		if (!msgReceived) msgReceived = true;
		sendData();
	}

	private void sendData()
	{
		// Publishing starts only after the first decode or after setMsg_Test.
		if (!msgReceived) return;
		encodeMsgToBlackboard();
	}

	private void decodeMsgCDB(CDBMessage cdbMessage) throws Exception
	{
		msg.init(cdbMessage.getPayload());
	}

	private void encodeMsgToBlackboard()
	{
		IRawData message = encodeToRawData();
		BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_STOPBAR.name(), message);
	}

	/* Test headless methods */
	public void setMsg_Test(StopBar_Msg msg)
	{
		this.msg = msg;
		this.msgReceived = true;
	}

	// encode to raw data
	public IRawData encodeToRawData()
	{
		IRawData json = RawDataFactory.create();
		// NUM_STOPBAR comes from the message's own count and is not checked against the list size.
		json.put("NUM_STOPBAR", this.msg.getNumOfStopBar());
		IRawDataArray jStopBarArray = RawDataFactory.createArray();

		// A null stop bar array still yields an empty STOPBAR_LIST, so the key is always present.
		if(this.msg.getStopBarData() != null)
		{
			for(StopBarData stopBar : this.msg.getStopBarData())
			{
				IRawDataElement jStopBar = RawDataFactory.createElem();
				// The stop bar id is trimmed before it is used as ID_STOPBAR.
				jStopBar.put("ID_STOPBAR", stopBar.getVsbId().trim());
				jStopBar.put("STATUS", stopBar.getManualStatus());

				jStopBarArray.put(jStopBar);
			}
		}
		json.put("STOPBAR_LIST",jStopBarArray);
		return json;
	}
}
