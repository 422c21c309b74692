/*
 * Publishes the inactive-flight list. decodeMsg loads the CDB payload into the single shared
 * message. sendData then clears every FLIGHT_INACTIVE entry and adds one entry per item of the
 * message's INACTIVEINFO_LIST. Because the clear comes first, the blackboard holds only the
 * flights from the latest message.
 */
package XAI.XAIComponents.FlightDataController;

import DormeMex.CDBMessage;

import XAI.XAIData.flight.FlightInactive_Msg;

import applicationLIS.BlackBoardConstants_LIS.DataType;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;

public class FlightInactiveElaboration {

	private boolean msgReceived = false;

	private final FlightInactive_Msg msg = new FlightInactive_Msg();

	private static final FlightInactiveElaboration instance = new FlightInactiveElaboration();

	public static FlightInactiveElaboration getInstance() {
		return instance;
	}

	private FlightInactiveElaboration() {
	}

	public void decodeMsg(CDBMessage cdbMessage) throws Exception {
		decodeMsgCDB(cdbMessage);		
		if (!msgReceived)
			msgReceived = true;
		sendData();
	}

	private void sendData() {
		// delete all the old list
		BlackBoardUtility.removeAllData(DataType.FLIGHT_INACTIVE.name());

		encodeMsgToBlackboard();
	}

	/**
	 * This method parse the IRawData and create the different IRawData in the array
	 */
	private void encodeMsgToBlackboard() {

		IRawData message = encodeToRawData();

		// The message's JSON must hold INACTIVEINFO_LIST as an array, or the cast fails. An empty
		// list leaves FLIGHT_INACTIVE empty after the clear.
		IRawDataArray inactiveList = (IRawDataArray) message.get("INACTIVEINFO_LIST");

		// Adding single FlightId to blackboard
		for (IRawDataElement item : inactiveList) {

			// Each array element is wrapped in its own IRawData, so every flight becomes a
			// separate blackboard entry.
			IRawData sourceItem = RawDataFactory.create(item);
			BlackBoardUtility.addData(DataType.FLIGHT_INACTIVE.name(), sourceItem);
		}
	}

	/**
	 * It create the Inactive Flight list in JSON format
	 */
	public IRawData encodeToRawData() {
		return msg.toJson();
	}

	private void decodeMsgCDB(CDBMessage cdbMessage) throws Exception {
		msg.init(cdbMessage.getPayload());
	}

}
