/*
 * Decodes a CPDLC sector configuration from CDB payloads, names each sector through
 * LogicalConfigElaboration by its position, and publishes a sector list on the blackboard under
 * ENV_MYRESPONSIBILITIES. decodeMsg first fills the single held message, then names the sectors.
 * It then picks the blackboard operation: INSERT for the first message and UPDATE afterwards.
 * encodeToRawData reads that operation. getCPDLCConfig answers per-sector CFS queries from the
 * same message.
 */
package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.CPDLCConfig_Msg;
import XAI.XAIData.env.Sector;

import applicationLIS.BlackBoardConstants_LIS;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;

public class CPDLCConfigElaboration {

    private boolean msgReceived = false;
    private final CPDLCConfig_Msg msg = new CPDLCConfig_Msg();

    private Operation operation = Operation.INSERT;
    /**
     * Maximum length kept for the main and backup frequency strings.
     */
    private static final short C_MAX_CPDLC_FREQ_STRLEN = 7;

    private static final CPDLCConfigElaboration instance = new CPDLCConfigElaboration();

    public static CPDLCConfigElaboration getInstance() {
        return instance;
    }

    public void decodeMsg(CDBMessage cdbMessage) throws Exception {

        decodeMsgCDB(cdbMessage);
        // initCPDLCConfig returns true on every path, so each decoded message is sent.
        boolean toSend = initCPDLCConfig();
        // The operation is chosen before sendData because encodeToRawData stamps it on the
        // outgoing object: the first message is INSERT, every later one UPDATE.
        if (!msgReceived) {
            operation = Operation.INSERT;
            msgReceived = true;
        } else {
            operation = Operation.UPDATE;
        }
        if (toSend) {
            sendData();
        }
    }

    private void sendData() {
        encodeMsgToBlackboard();
    }

    /**
     * Decodifica il payload del messaggio CDB ricevuto.
     *
     * @param cdbMessage CDBMessage
     */
    private void decodeMsgCDB(CDBMessage cdbMessage) throws Exception {

        msg.init(cdbMessage.getPayload());
    }

    /**
     * Inserisce i dati da trasmettere in Blackboard
     */
    private void encodeMsgToBlackboard() {
        IRawData message = encodeToRawData();

        BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_MYRESPONSIBILITIES.name(), message);
    }

    private IRawData encodeToRawData() {
        IRawData json = RawDataFactory.create();
        json.setOperation(operation);

        // Sends the sector count carried by the message as a string; sectors filtered out below
        // are still counted here.
        json.put("CPDLC_NUM_SECTOR", "" + msg.getnSect());

        IRawDataArray jAirpArray = RawDataFactory.createArray();

        for (Sector atsu : msg.getSectors()) {
            // Only sectors with ids from 3 to 255 are listed; for example ids 2 and 256 are
            // skipped.
            if (atsu.getSectorId() < 256 && atsu.getSectorId() > 2) {
                IRawDataElement jAtsu = RawDataFactory.createElem();
                jAtsu.put("ATSU_NAME", atsu.getSectorName());
                jAtsu.put("LP_CPDLC_ENABLED", atsu.isSectCFS());
                jAtsu.put("SECTOR_ID", atsu.getSectorId());

                //probabilmente va riformatata qualche inofrmazione.
                if (!atsu.getSectMainFreq().isEmpty()) {
                    // Keeps at most seven characters: "123.4567" becomes "123.456", while shorter
                    // values pass unchanged; an empty frequency is sent as "-".
                    jAtsu.put("FREQINUSE", atsu.getSectMainFreq().substring(0,
                            Math.min(atsu.getSectMainFreq().length(), C_MAX_CPDLC_FREQ_STRLEN)));
                } else {
                    jAtsu.put("FREQINUSE", "-");
                }

                if (!atsu.getSectBckFreq().isEmpty()) {
                    jAtsu.put("FREQ833", atsu.getSectBckFreq().substring(0,
                            Math.min(atsu.getSectBckFreq().length(), C_MAX_CPDLC_FREQ_STRLEN)));
                } else {
                    jAtsu.put("FREQ833", "-");
                }

                //Valutare format valore in uscita!!!
                jAtsu.put("CPDLC_LOWER_LEVEL", atsu.getSectLowerLevel());
                jAtsu.put("CPDLC_UPPER_LEVEL", atsu.getSectUpperLevel());
                jAirpArray.put(jAtsu);
            }
        }
        json.put("ATSULIST", jAirpArray);
        return json;
    }

    public boolean getCPDLCConfig(short suiteIndex) {
        // False until a message has been received or when suiteIndex is not below the number of
        // sectors; otherwise the sector's CFS flag.
        return msgReceived && suiteIndex < msg.getSectors().length && msg.getSectors()[suiteIndex].isSectCFS();
    }

    public boolean initCPDLCConfig() {
        short index = 0;
        // Names are assigned by array position, so sector 0 takes getSectorName(0); with no
        // sectors array nothing is named.
        if (msg.getSectors() != null) {
            for (Sector sector : msg.getSectors()) {
                sector.setSectorName(LogicalConfigElaboration.getInstance().getSectorName(index));
                index++;
            }
        }
        return true;
    }

    /**
     * Fills the message from raw bytes and marks it received without naming sectors, changing the
     * operation or sending.
     */
    public CPDLCConfig_Msg setCPDLCConfigMsg_Test(byte[] data) throws Exception {
        msg.init(data);
        msgReceived = true;

        return msg;
    }
}
