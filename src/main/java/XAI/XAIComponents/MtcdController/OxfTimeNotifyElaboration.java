/*
 * Keeps a running list of per-sector times built from successive CDB messages and publishes the
 * whole list to the blackboard after each one. saveData either replaces the list or merges one
 * sector into it, depending on the item count. encodeToRawData then turns the saved list, not just
 * the latest message, into a count plus an array. The msgReceived flag lets sendData be called
 * from outside to republish, but only after a first message has arrived.
 */
package XAI.XAIComponents.MtcdController;

import DormeMex.CDBMessage;

import XAI.XAIData.mtcd.OxfTime;
import XAI.XAIData.mtcd.OxfTimeNotify_Msg;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;

import java.util.ArrayList;
import java.util.Arrays;

public class OxfTimeNotifyElaboration {

    private static final OxfTimeNotifyElaboration instance = new OxfTimeNotifyElaboration();
    private boolean msgReceived = false;
    private OxfTimeNotify_Msg msg;
    /**
     * Persists across messages; single-item messages update its entries in place rather than
     * rebuilding it.
     */
    private final ArrayList<OxfTime> savedOxfTimeList = new ArrayList<>();
   
    public OxfTimeNotifyElaboration() {
    }

    public static OxfTimeNotifyElaboration getInstance() {
        return instance;
    }
       
    
    public void decodeMsg(CDBMessage cdbMessage) throws Exception {
        
        msg = new OxfTimeNotify_Msg();
        decodeMsgCDB(cdbMessage);
        msgReceived = true;
        saveData();
        sendData();
    }

    private void saveData() {

        // A count of zero empties the list; a count above one replaces it with the first that many
        // array entries. A negative count matches neither branch and leaves the list unchanged.
        if (msg.getNum_item() > 1 || msg.getNum_item() == 0) {
            savedOxfTimeList.clear();
            savedOxfTimeList.addAll(Arrays.asList(msg.getOxfTimeList()).subList(0, msg.getNum_item()));
        } else if (msg.getNum_item() == 1) {
            // A single item merges by sector id: with sectors 5 and 7 saved, an item for 7
            // overwrites its three time fields and the size stays 2, while an item for 9 is
            // appended, making 3.
            boolean found = false;
            for (int i = 0; i < savedOxfTimeList.size() && !found; ++i) {
                if (savedOxfTimeList.get(i).getSector_id() == msg.getOxfTimeList()[0].getSector_id()) {
                    savedOxfTimeList.get(i).setOxf_time(msg.getOxfTimeList()[0].getOxf_time());
                    savedOxfTimeList.get(i).setMin_t_trh_ppd(msg.getOxfTimeList()[0].getMin_t_trh_ppd());
                    savedOxfTimeList.get(i).setMax_t_trh_ppd(msg.getOxfTimeList()[0].getMax_t_trh_ppd());
                    found = true;
                }
            }

            if (!found) {
                savedOxfTimeList.add(msg.getOxfTimeList()[0]);
            }
        }
    }

    public void sendData() {
        if (!msgReceived) {
            return;
        }
        encodeMsgToBCV();
    }

    private void decodeMsgCDB(CDBMessage cdbMessage) throws Exception {
        msg.init(cdbMessage.getPayload());
    }

    private void encodeMsgToBCV() {

        IRawData message = encodeToRawData();
        BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.MTCD_OXF_TIME_NOTIFY.name(), message);

    }

    public IRawData encodeToRawData() {
        IRawData json = RawDataFactory.create();

        // The count is the saved list size, which can exceed the latest message's item count after
        // single-item merges.
        json.put("SECTORS_TIME_NUMBER", savedOxfTimeList.size());
        IRawDataArray jsonArray = RawDataFactory.createArray();
        for (OxfTime oxfTime : savedOxfTimeList) {
            IRawDataElement jsonArrayItem = RawDataFactory.createElem();
            oxfTime.encodeToRawData(jsonArrayItem);
            jsonArray.put(jsonArrayItem);
        }
        json.put("SECTOR_TIME_ITEM", jsonArray);

        return json;

    }
}
