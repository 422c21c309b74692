/*
 * Decodes a conspicuity code table from CDB payloads and publishes it on the blackboard under
 * ENV_CONSPICUITY_TABLE every time a message arrives. The output holds the item count and a list
 * in which each element carries one key, CONSPICUITY_ followed by the item's index, with that
 * item's code.
 */
package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.Conspicuity_Table;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;

/**
 * Classe Singleton non Thread-Safe per non trattare classe multitread.
 * <p>
 */
public class ConspicuityElaboration {

    /**
     * Singleton action
     */
    private static final ConspicuityElaboration instance = new ConspicuityElaboration();


    /**
     * The same table object is refilled by each payload, so encoding always reflects the latest
     * message.
     */
    final Conspicuity_Table msg_Consp_Table = new Conspicuity_Table();

    public static ConspicuityElaboration getInstance() {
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
     * Decodifica il payload del messaggio CDB ricevuto.
     *
     * @param cdbMessage CDBMessage
     */
    private void decodeMsgCDB(CDBMessage cdbMessage) throws Exception {

        msg_Consp_Table.init(cdbMessage.getPayload());
    }


    private void encodeMsgToBlackboard() {
        IRawData message = encodeToRawData();
        BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_CONSPICUITY_TABLE.name(), message);
    }

    private IRawData encodeToRawData() {
        IRawData json = RawDataFactory.create();

        json.put("NUM_CONSPICUITY", msg_Consp_Table.getNumItem());
        IRawDataArray jTableArray = RawDataFactory.createArray();
        // Loops over the item count the table reports, building one list element per item in index
        // order.
        for (int i = 0; i < msg_Consp_Table.getNumItem(); i++) {
            IRawDataElement jTable = RawDataFactory.createElem();
            encodeTableConspicuty(i, jTable, msg_Consp_Table.getItem_CONSP_CODE(i));
            jTableArray.put(jTable);
        }

        json.put("CONSPICUITY_LIST", jTableArray);
        return json;
    }

    private static void encodeTableConspicuty(int id, IRawDataElement jtbale, Conspicuity_Table.Conspicuity_Code conspCode) {

        // The index is part of the key, so the third item is written as CONSPICUITY_2.
        jtbale.put("CONSPICUITY_" + id, conspCode.getConsp_Code());
    }
}
