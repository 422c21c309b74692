/*
 * Keeps one configuration message, refills it from each CDB payload, and publishes it on the
 * blackboard under ENV_CDBINFO as twelve CDBINFO_* fields. decodeMsg decodes the payload, sets the
 * received flag and sends; sendData publishes only after a message has been received. setMsg_Test
 * replaces the held message and sets the flag without sending.
 */
package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.CDBInfo_Msg;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;

/**
 * Costruisce e invia msg dei dati di configurazione CDBInfo
 */
public class CDBInfoElaboration {

    private static final CDBInfoElaboration instance = new CDBInfoElaboration();
    private boolean msgReceived = false;
    private CDBInfo_Msg msg = new CDBInfo_Msg();

    public static CDBInfoElaboration getInstance() {
        return instance;
    }

    public void decodeMsg(CDBMessage cdbMessage) throws Exception {

        // If init throws, the exception leaves before the flag is set and nothing is published.
        decodeMsgCDB(cdbMessage);

        // Set before sendData so its received check passes; from this path every decoded message
        // is published.
        if (!msgReceived) {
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


    private void decodeMsgCDB(CDBMessage cdbMessage) throws Exception {
        msg.init(cdbMessage.getPayload());
    }


    private void encodeMsgToBlackboard() {
        IRawData message = encodeToRawData();
        BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_CDBINFO.name(), message);
    }


    /**
     * Imposta il messaggio di test e lo segna come ricevuto
     *
     * @param msg_test Messaggio impostato
     */
    public void setMsg_Test(CDBInfo_Msg msg_test) {
        msg = msg_test;
        msgReceived = true;
    }


    /**
     * Encode alla struttura da inviare
     *
     * @return
     */
    public IRawData encodeToRawData() {
        // Builds a new object on every call from whatever msg holds now, so it can also be called
        // without posting anything.
        IRawData json = RawDataFactory.create();
        json.put("CDBINFO_LAN_SEL", msg.getLan_sel());
        json.put("CDBINFO_FREEZE_STATUS", msg.getFreeze_status());
        json.put("CDBINFO_MODALITY", msg.getModality());
        json.put("CDBINFO_SPEED", msg.getSpeed_sim());
        json.put("CDBINFO_SIM_STATUS", msg.getSim_status());
        json.put("CDBINFO_FDP_TYPE", msg.getFdp_type());
        json.put("CDBINFO_MOD_INTEGRATA", msg.getMod_integrata());
        json.put("CDBINFO_CRAV_TORRE", msg.getCrav_torre());
        json.put("CDBINFO_COO_FIR_FLAG", msg.getCoo_fir_flag());
        json.put("CDBINFO_NMAX_FLI", msg.getNmax_fli());
        json.put("CDBINFO_NMAX_TRACK", msg.getNmax_track());
        json.put("CDBINFO_ADS_SPV", msg.getAds_spv());
        return json;
    }
}
