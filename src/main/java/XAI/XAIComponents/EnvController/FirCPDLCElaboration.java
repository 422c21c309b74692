package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.FirCPDLCConfig_Msg;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;

/**
 * CDB Message #139 and #195
 */

public class FirCPDLCElaboration {
	/**
	 * Set on the first decode, and sendData publishes nothing until then. decodeMsg sets it before
	 * sending, so every publish follows at least one decode.
	 */
	private boolean msgReceived = false;
	private final FirCPDLCConfig_Msg msg = new FirCPDLCConfig_Msg();
	private static final short C_MAX_CPDLC_FREQ_STRLEN = 7;

	private static final FirCPDLCElaboration instance = new FirCPDLCElaboration();

	public static FirCPDLCElaboration getInstance() {
		return instance;
	}

	private FirCPDLCElaboration() {
	}

	public void decodeMsg(CDBMessage cdbMessage,short msgId) throws Exception {

		decodeMsgCDB(cdbMessage,msgId);
		if (!msgReceived){
			msgReceived = true;
		}
		sendData();
	}

	private void sendData() {
		if (!msgReceived) {
			return;
		}
		encodeMsgToBlackboard();
	}

	/**
	 * decode the CDB message to our data structure
	 * @param cdbMessage
	 * @param msgId
	 * @throws Exception
	 */
	private void decodeMsgCDB(CDBMessage cdbMessage,short msgId) throws Exception {
		// Id 139 calls init with true and id 195 with false. Any other id leaves msg unchanged,
		// yet the previous content is still published.
		switch(msgId){
		case 139:
			msg.init(cdbMessage.getPayload(),true);
		break;
		case 195:
			msg.init(cdbMessage.getPayload(),false);
			break;
		}
	}

	private void encodeMsgToBlackboard() {
		IRawData message = encodeToRawData();
		BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_ATSO_COP.name(), message);
	}

	/**
	 * Encodes the FIR CPDLC configuration as a list with one element
	 * per COP of each FIR.
	 */
	public IRawData encodeToRawData() {

		IRawData json = RawDataFactory.create();
		IRawDataArray jFirArray = RawDataFactory.createArray();

		// Counts FIRs that yield at least one COP row and is raised on each FIR's first row. If
		// FIR 0 has no rows and FIR 1 has two, both rows get FIR_TAB_INDEX 1 and AIS_FIR_INDEX 0.
		int aisFirIndex=-1;
		String nullString = "\000"; // String with initializing NULL character

		// Creating ordered list with: CPDLC ATSU name and its corresponding COPs' frequencies
		if (null != msg.getNewFirData() && msg.getNewFirData().length > 0) {

			for (int i = 0; i < msg.getNewFirData().length; i++) {
				int firTabIndex = i;

				if (null != msg.getFirData(i).copData && msg.getFirData(i).copData.length > 0) {

					// The row count follows numFirFreq, so copData must hold at least that many
					// entries.
					for (int j = 0; j < msg.getFirData(i).numFirFreq; j++) {
						IRawDataElement jCopData = RawDataFactory.createElem();

						jCopData.put("FIR_TAB_INDEX", firTabIndex);

						if(j == 0){
							aisFirIndex++;
						}
						// Set the index
						jCopData.put("AIS_FIR_INDEX", aisFirIndex);

						// Set the FIR name
						int indexTerminator = msg.getFirData(i).firId.indexOf(nullString);
						if (indexTerminator != -1 ){
							jCopData.put("ATSU_NAME", msg.getFirData(i).firId.substring(0, indexTerminator));
						}else{
							jCopData.put("ATSU_NAME", msg.getFirData(i).firId);
						}

						// Set whether LP CPDLC is enabled for this FIR
						jCopData.put("LP_CPDLC_ENABLED", msg.getFirData(i).firCapability);

						jCopData.put("SECTOR_ID", msg.getFirData(i).copData[j].copId);
						jCopData.put("SEC_TAB_INDEX", j);

						// Set Lower Flight Level of the COP
						jCopData.put("CPDLC_LOWER_LEVEL", msg.getFirData(i).copData[j].lowerLevel);
						// Set Upper Flight Level of the COP
						jCopData.put("CPDLC_UPPER_LEVEL", msg.getFirData(i).copData[j].upperLevel);

						// A null or empty frequency gives "-". Seven or more characters keep the
						// first 7, trimmed, so "123.456X" gives "123.456". With 1 to 6 characters
						// the whole value is used, trimmed.
						if (null == msg.getFirData(i).copData[j].freqValue
								 || msg.getFirData(i).copData[j].freqValue.isEmpty()) {
								jCopData.put("FREQINUSE", "-");
						} else if (msg.getFirData(i).copData[j].freqValue.length() > C_MAX_CPDLC_FREQ_STRLEN - 1) {
							jCopData.put("FREQINUSE", msg.getFirData(i).copData[j].freqValue.substring(0, C_MAX_CPDLC_FREQ_STRLEN).trim());
						} else {
							jCopData.put("FREQINUSE", msg.getFirData(i).copData[j].freqValue.trim());
						}

						// FREQ833 is always "-".
						jCopData.put("FREQ833", "-");

						jFirArray.put(jCopData);
					}
				}
			}
		}

		json.put("ATSULIST", jFirArray);

		return json;
	}


}
