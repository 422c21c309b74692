/*
 * Keeps the most recently decoded logical configuration in one shared instance and answers
 * per-suite lookups over it. decodeMsg first fills msg from the CDB payload, then encodes every
 * suite into a sector table and adds it to the Blackboard under ENV_SECTOR_TABLE. The getters read
 * whatever msg holds when they are called, so before the first decode they see a freshly
 * constructed LogicalConfig_Msg. MultiSectorPlannerElaboration calls getSuite, getOwnPName and
 * getMyResponsibilityList on this instance while building its table, so those results depend on a
 * logical configuration having been decoded first.
 */
package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.LogicalConfig_Msg;
import XAI.XAIData.env.LogicalSuite;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

import java.util.ArrayList;

public class LogicalConfigElaboration {

	private static final ILogger logger = LoggerFactory.CreateLogger(LogicalConfigElaboration.class);
	private static final LogicalConfigElaboration instance = new LogicalConfigElaboration();

	/**
	 * Each decode calls init on this same object; setMsg_Test replaces it outright.
	 */
	private LogicalConfig_Msg msg = new LogicalConfig_Msg();

	public static LogicalConfigElaboration getInstance() {
		return instance;
	}

	private LogicalConfigElaboration() {
	}

	/**
	 * Decoding comes before sending so the Blackboard gets the new content; if init throws,
	 * nothing is sent and the exception reaches the caller.
	 */
	public void decodeMsg(final CDBMessage cdbMessage) throws Exception {
		decodeMsgCDB(cdbMessage);

		sendData();
	}

	private void sendData() {																// write on blackboard received message LogicalConfig_MsgBody
		encodeMsgToBlackboard();
	}

	public void setMsg_Test(final LogicalConfig_Msg _msg) {
		msg = _msg;
	}

	private void decodeMsgCDB(final CDBMessage cdbMessage) throws Exception {
		final String loggerCaller = "decodeMsgCDB()";
		msg.init(cdbMessage.getPayload());
		logger.logDebug(loggerCaller, msg.toString());
	}

	/**
	 * Returns the ClThN of console own_lc_ind in suite suiteInd, or "" when the suite array or
	 * console array is null or the console index is past the end. Any other failure, such as a
	 * suiteInd outside the array or a negative own_lc_ind, is caught and logged with the suite
	 * index, and "" is returned.
	 */
	public String getMyLP(final int suiteInd, final int own_lc_ind) {
		final String loggerCaller = "getMyLP()";
		String data = "";
		try {
			if (msg.getLogicalSuiteBody() != null &&
					msg.getLogicalSuiteBody()[suiteInd].getLogicalConsoleBody() != null &&
					own_lc_ind < msg.getLogicalSuiteBody()[suiteInd].getLogicalConsoleBody().length) {
				data = msg.getLogicalSuiteBody()[suiteInd].getLogicalConsoleBody()[own_lc_ind].getClThN();
			}
		} catch (final Exception e) {                                                    // evito la NullPointerException
			logger.logError(loggerCaller, "Suite Idx: " + suiteInd);
		}
		return data;
	}

	/**
	 * Same guards as getMyLP but without the catch, so a suiteInd outside the array or a negative
	 * own_lc_ind throws to the caller; otherwise unmatched cases return 0.
	 */
	public Short getClFunc(final int suiteInd, final int own_lc_ind) {
		short data = 0;
		if (msg.getLogicalSuiteBody() != null && msg.getLogicalSuiteBody()[suiteInd].getLogicalConsoleBody() != null &&
				own_lc_ind < msg.getLogicalSuiteBody()[suiteInd].getLogicalConsoleBody().length) {
			data = msg.getLogicalSuiteBody()[suiteInd].getLogicalConsoleBody()[own_lc_ind].getClFunc();
		}
		return data;
	}

	/**
	 * Returns -1 only when the suite array or the chosen element is null; a suiteInd outside the
	 * array throws.
	 */
	public int getDefComResp(final int suiteInd) {
		int data = -1;
		if (msg.getLogicalSuiteBody() != null && msg.getLogicalSuiteBody()[suiteInd] != null) {
			data = msg.getLogicalSuiteBody()[suiteInd].getAbsSec();
		}
		return data;
	}

	public int getFamily(final int suiteInd) {
		int data = -1;
		if (msg.getLogicalSuiteBody() != null && msg.getLogicalSuiteBody()[suiteInd] != null) {
			data = msg.getLogicalSuiteBody()[suiteInd].getSecFam();
		}
		return data;
	}

	public String getSuite(final int suiteInd) {
		String data = "";
		if (msg.getLogicalSuiteBody() != null && msg.getLogicalSuiteBody()[suiteInd] != null) {
			data = msg.getLogicalSuiteBody()[suiteInd].getDstN();
		}
		return data;
	}

	/**
	 * suiteInd is matched against each suite's AbsSec, not used as an index. With AbsSec values 2,
	 * 0, 2 and suiteInd 2, the SecN of the first and third suites are joined as "A,C"; i counts
	 * matches so the comma goes before the second and later names.
	 */
	public String getMyResponsibilityListString(final int suiteInd) {
		final StringBuilder returnReponsibilityList = new StringBuilder();
		int i = 0;

		if (msg.getLogicalSuiteBody() != null) {
			for (final LogicalSuite logicalConsole : msg.getLogicalSuiteBody()) {
				if (logicalConsole.getAbsSec() == suiteInd) {
					i++;
					// su stessa sequenza di DstAb
					if (i > 1) {
						returnReponsibilityList.append(",");
					}
					returnReponsibilityList.append(logicalConsole.getSecN());
				}
			}

		}

		return returnReponsibilityList.toString();

	}

	/**
	 * List form of getMyResponsibilityListString: same AbsSec match, same order, empty when
	 * nothing matches or the array is null.
	 */
	public ArrayList<String> getMyResponsibilityList(final int suiteInd) {
		final ArrayList<String> returnReponsibilityList = new ArrayList<>();

		if (msg.getLogicalSuiteBody() != null) {
			for (final LogicalSuite logicalConsole : msg.getLogicalSuiteBody()) {
				if (logicalConsole.getAbsSec() == suiteInd) {
					returnReponsibilityList.add(logicalConsole.getSecN());
				}
			}

		}

		return returnReponsibilityList;
	}

	/**
	 * After collecting the Ownp of every suite whose AbsSec equals suiteInd, it also appends the
	 * Ownp of the suite at index suiteInd. If that suite's own AbsSec equals suiteInd, its Ownp
	 * appears twice.
	 */
	public ArrayList<Short> getMyResponsibilityListByIndex(final int suiteInd) {
		final ArrayList<Short> returnReponsibilityList = new ArrayList<>();

		if (msg.getLogicalSuiteBody() != null) {
			for (final LogicalSuite logicalConsole : msg.getLogicalSuiteBody()) {
				if (logicalConsole.getAbsSec() == suiteInd) {
					returnReponsibilityList.add(logicalConsole.getOwnp());
				}
			}
			returnReponsibilityList.add(msg.getLogicalSuiteBody()[suiteInd].getOwnp());
		}

		return returnReponsibilityList;
	}

	// indica il sector attivo per la suite ontrollata dalla determinata workpos
	public Short getOwnP(final int suiteInd) {
		short ownP = 0;
		if (msg.getLogicalSuiteBody() != null && msg.getLogicalSuiteBody()[suiteInd] != null) {
			ownP = msg.getLogicalSuiteBody()[suiteInd].getOwnp();
		}
		return ownP;

	}

	/**
	 * Returns "NA" when the array or element is null; it reads the same SecN field as
	 * getSectorName.
	 */
	public String getOwnPName(final int suiteInd) {
		String ownPName = "NA";
		if (msg.getLogicalSuiteBody() != null && msg.getLogicalSuiteBody()[suiteInd] != null) {
			ownPName = msg.getLogicalSuiteBody()[suiteInd].getSecN();
		}
		return ownPName;
	}

	public Short getMySectorType(final int suiteInd) {
		short data = 0;
		if (msg.getLogicalSuiteBody() != null && msg.getLogicalSuiteBody()[suiteInd] != null) {
			data = msg.getLogicalSuiteBody()[suiteInd].getSecType();
		}
		return data;
	}

	public String getSectorName(final int suiteInd) {
		String sectorName = "NA";
		if (msg.getLogicalSuiteBody() != null && msg.getLogicalSuiteBody()[suiteInd] != null) {
			sectorName = msg.getLogicalSuiteBody()[suiteInd].getSecN();
		}
		return sectorName;
	}

	private void encodeMsgToBlackboard() {
		// send Sector Table to Blackboard
		IRawData message = encodeToRawData();
		BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_SECTOR_TABLE.name(), message);
	}

	/**
	 * NUM_OF_SECTORS comes from the DstabNum field, not from the array length. SECTOR_TABLE is
	 * added only when the suite array is non-null, with one element per suite in array order, so
	 * readers must handle the key being absent.
	 */
	public IRawData encodeToRawData() {
		IRawData json = RawDataFactory.create();
		json.put("NUM_OF_SECTORS", msg.getDstabNum());
		IRawDataArray jArray = RawDataFactory.createArray();
		if (msg.getLogicalSuiteBody() != null) {
			for (final LogicalSuite suite : msg.getLogicalSuiteBody()) {
				IRawDataElement jsector;
				jsector = RawDataFactory.createElem();
				jsector.put("SECTOR_ID", suite.getOwnp());
				jsector.put("SECTOR_NAME", suite.getSecN());
				jsector.put("SECTOR_FAMILY", suite.getSecFam());
				jArray.put(jsector);
			}
			json.put("SECTOR_TABLE", jArray);
		}
		return json;
	}

}
