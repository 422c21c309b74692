package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.MultiSectorPlanner;
import XAI.XAIData.env.MultiSectorPlanner_Msg;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;

import java.util.ArrayList;

public class MultiSectorPlannerElaboration {

	private static final MultiSectorPlannerElaboration instance = new MultiSectorPlannerElaboration();

	private final MultiSectorPlanner_Msg msg = new MultiSectorPlanner_Msg();
	private final MultiSectorPlanner msp = new MultiSectorPlanner();
	private StringBuilder mspTable;

	public static MultiSectorPlannerElaboration getInstance() {
		return instance;
	}

	private MultiSectorPlannerElaboration() {
	}

	public void decodeMsg(final CDBMessage cdbMessage) throws Exception {
		// CALL decodeMsgCDB, IT CALLS msg.init, to gife a value to msg attribute
		decodeMsgCDB(cdbMessage);

		// set MSP
		initMultiSectorPlanner();

		sendData();

	}

	private void sendData() { // SEND DATA
		encodeMsgToBlackboard();
	}

	private void decodeMsgCDB(final CDBMessage cdbMessage) throws Exception {
		// SET msg attribute
		msg.init(cdbMessage.getPayload());
	}

	/**
	 * This reads the suite data held by LogicalConfigElaboration. The logical configuration must
	 * have been decoded first, or every field falls back to its default.
	 */
	public void initMultiSectorPlanner() {
		msp.setMyMSPType(msg.msp_type);
		msp.setSectorCtrl(msg.suite);
		int abs;

		// -->calculate the MspTable content
		mspTable = new StringBuilder();

		// Only the first 8 suites are tabulated, even if num_suite is larger.
		final short MAX_MSP_ABS = 8;

		// for each suite to be controlled
		for (int i = 0; i < msg.num_suite && i < MAX_MSP_ABS; i++) {
			// fill a row of the table with
			// suite name, owp name and up to 4 responsibility sectors
			mspTable.append(LogicalConfigElaboration.getInstance().getSuite(msg.suite[i]));
			mspTable.append(",");
			mspTable.append(LogicalConfigElaboration.getInstance().getOwnPName(msg.suite[i]));
			mspTable.append(",");
			final ArrayList<String> absList = LogicalConfigElaboration.getInstance().getMyResponsibilityList(msg.suite[i]);

			// Each row always has exactly six comma-terminated fields. Responsibility sectors
			// beyond the fourth are dropped, and missing ones stay empty. For suite "S1", OwnP "A"
			// and list [X,Y] the row is "S1,A,X,Y,,,".
			for (abs = 0; abs < 4; abs++) {
				if (absList.size() > abs) {
					mspTable.append(absList.get(abs));
				}
				mspTable.append(",");
			}
		}
		// <--calculated the MspTable content

	}

	private void encodeMsgToBlackboard() { // SEND MSP MESSAGE TO BLACKBOARD
		// UPDATE Blakboard
		IRawData message = encodeToRawData();
		BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_MSP.name(), message);
	}

	public IRawData encodeToRawData() {
		IRawData json = RawDataFactory.create();
		// The builder object itself is stored, not its string. It stays null until
		// initMultiSectorPlanner has run once.
		json.put("MSP_MY_SECTOR", mspTable);
		json.put("MSP_TYPE", msp.getMyMSPType());
		return json;

	}

	public String getMspType() {
		return msp.getMyMSPType();
	}
}
