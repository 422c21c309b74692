/*
 * Turns a decoded function-filter notification into a blackboard record and publishes it under
 * ENV_FUNCTIONFILTERNOTIFY. decodeMsg fills the one shared message object from the CDB payload,
 * then sendData builds the JSON from it and adds it to the blackboard. Each filter entry in the
 * record becomes one list element, but its fields are filled only when the filter's function id
 * appears in the configured APPLICATION_TYPE list.
 */
package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.Filter;
import XAI.XAIData.env.FunctionFilterNotify_Msg;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;
import com.leonardo.infrastructure.Strings;

public class FunctionFilterNotifyElaboration {
    private static final FunctionFilterNotifyElaboration instance = new FunctionFilterNotifyElaboration();

    /**
     * Starts false and is set by the first successful decodeMsg or by setMsg_Test. If msg.init
     * throws, the exception leaves decodeMsg before the flag is set and nothing is published.
     */
    private boolean msgReceived = false;
    private FunctionFilterNotify_Msg msg = new FunctionFilterNotify_Msg();

    public static FunctionFilterNotifyElaboration getInstance() {
        return instance;
    }

    /**
     * Decode, mark received, publish. Because the flag is set before sendData, every call whose
     * decode succeeds publishes a fresh record built from the newly overwritten msg.
     */
    public void decodeMsg(CDBMessage cdbMessage) throws Exception {
        decodeMsgCDB(cdbMessage);
        if (msgReceived == false) {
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
        BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_FUNCTIONFILTERNOTIFY.name(), message);
    }

    /**
     * Swaps in a prepared message and marks it received, so the encoding path can run without a
     * CDB payload.
     */
    public void setMsg_Test(FunctionFilterNotify_Msg msg_test) {
        msg = msg_test;
        msgReceived = true;
    }

    //CDB -> JSON
    private IRawData encodeToRawData() {
        // The NUMITEM value and the loop bound both come from getNum_of_items, so the list always
        // has that many elements, including empty ones for filtered-out ids.
        IRawData json = RawDataFactory.create();
        json.put("FUNCTIONFILTER_NOTIFY_NUMITEM", msg.getNum_of_items());

        IRawDataArray jFilterArray = RawDataFactory.createArray();
        for (int i = 0; i < msg.getNum_of_items(); i++) {
            IRawDataElement jFilter = RawDataFactory.createElem();
            encodeFilterToJson(jFilter, msg.getFilter_data(i));
            jFilterArray.put(jFilter);
        }
        json.put("FUNCTIONFILTER_NOTIFY_LIST", jFilterArray);
        return json;
    }

    private static void encodeFilterToJson(IRawDataElement jFilter, Filter filter) {
        // The property is read again for every filter. It defaults to ids 1 to 8, so ids 9 to 12
        // are dropped unless they are configured.
        String appoString = ConfigurationFile.getProperties("APPLICATION_TYPE", "1,2,3,4,5,6,7,8");
        // Wrapping the list and the id in commas makes the match exact. For example, the list "11"
        // becomes ",11,", and ",1," is not found in it, so id 1 does not match id 11.
        appoString = Strings.concat(",", appoString, ",");
        // When the id is absent, jFilter stays empty but is still appended to the array by the
        // caller.
        if (appoString.contains(Strings.concat(",", String.valueOf(filter.getFunction_id()), ","))) {
            jFilter.put("FUNCTIONFILTER_NOTIFY_FUNCTIONID", filter.getFunction_id());
            jFilter.put("FUNCTIONFILTER_NOTIFY_FUNCTIONNAME", encodeFunctionIdToFunctionName(filter.getFunction_id()));

            jFilter.put("FUNCTIONFILTER_BUZZGLOBAL_DISABLED", filter.isGlobalBuzzDisabled());
            jFilter.put("FUNCTIONFILTER_BUZZSUITE_DISABLED", filter.isSuiteBuzzDisabled());
            jFilter.put("FUNCTIONFILTER_BUZZLOCAL_DISABLED", filter.isLocalBuzzDisabled());
            jFilter.put("FUNCTIONFILTER_BUZZLOCALSUP_DISABLED", filter.isLocalsupBuzzDisabled());

            jFilter.put("FUNCTIONFILTER_FUNCTIONGLOBAL_DISABLED", filter.isGlobalFuncDisabled());
            jFilter.put("FUNCTIONFILTER_FUNCTIONSUITE_DISABLED", filter.isSuiteFuncDisabled());
            jFilter.put("FUNCTIONFILTER_FUNCTIONLOCALSUP_DISABLED", filter.isLocalsupFuncDisabled());
            jFilter.put("FUNCTIONFILTER_FUNCTIONLOCAL_DISABLED", filter.isLocalFuncDisabled());
        }
    }

    /**
     * Ids 1 to 12 map to fixed names. Any other value gives an empty string.
     */
    private static String encodeFunctionIdToFunctionName(short functionId) {
        if (functionId == 1) {
            return "MTCD";
        }
        if (functionId == 2) {
            return "CLAM";
        }
        if (functionId == 3) {
            return "RAM";
        }
        if (functionId == 4) {
            return "APAM";
        }
        if (functionId == 5) {
            return "STCA";
        }
        if (functionId == 6) {
            return "MSAW";
        }
        if (functionId == 7) {
            return "APW";
        }
        if (functionId == 8) {
            return "NTZ";
        }
        if (functionId == 9) {
            return "TTT";
        }
        if (functionId == 10) {
            return "TSV";
        }
        if (functionId == 11) {
            return "TTS";
        }
        if (functionId == 12) {
            return "TMM";
        }
        return "";
    }

}
