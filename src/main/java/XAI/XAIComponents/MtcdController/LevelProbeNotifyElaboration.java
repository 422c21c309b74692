/*
 * Decodes a probe conflict message from a CDB payload and mirrors it onto the blackboard. Insert
 * and update messages store the encoded conflict under the probe item notify type, and delete
 * messages remove it by conflict id. It then sets a conflict colour on the flight probe records of
 * both flights in the conflict, or clears that colour on delete. The shared msg field carries the
 * last decoded message from decodeMsg into every later step.
 */
package XAI.XAIComponents.MtcdController;

import DormeMex.CDBMessage;

import XAI.XAIData.mtcd.ProbeExt_Msg;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.blackboard.ManagerBlackboard;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;

import java.util.Optional;

public class LevelProbeNotifyElaboration {

    private static final LevelProbeNotifyElaboration instance = new LevelProbeNotifyElaboration();
    /**
     * Replaced on each decodeMsg call; the encode and flight probe steps read its ord type, so
     * they need a decode to have happened first.
     */
    private ProbeExt_Msg msg;

    public LevelProbeNotifyElaboration() {
    }

    public static LevelProbeNotifyElaboration getInstance() {
        return instance;
    }

    /**
     * A message whose total count is zero or less is still decoded and returned, but it publishes
     * nothing and leaves flight probe colours untouched.
     */
    public ProbeExt_Msg decodeMsg(CDBMessage cdbMessage) throws Exception {
        msg = new ProbeExt_Msg();
        decodeMsgCDB(cdbMessage);
        if (msg.getTotal_message() > 0) {
            sendData();
        }
        return msg;
    }

    private void sendData() {
        encodeMsgToBCV();
    }

    private void decodeMsgCDB(CDBMessage cdbMessage) throws Exception {
        msg.init(cdbMessage.getPayload());
    }

    private void encodeMsgToBCV() {
        encodeToRawData();
    }

    private void encodeToRawData() {
        IRawData json = RawDataFactory.create();
        msg.encodeToRawData(json);

        // For an ord type other than these three, neither branch runs, yet the flight probe step
        // below still runs with an empty colour.
        switch (msg.getConflict().getOrdType()) {
            case MTCD_MSG_INSERT, MTCD_MSG_UPDATE -> {
                BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.MTCD_PROBE_ITEM_NOTIFY.name(), json);
            }
            case MTCD_MSG_DELETE -> {
                // The blackboard key is the conflict id as text, so conflict id 42 removes the
                // entry keyed "42".
                BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.MTCD_PROBE_ITEM_NOTIFY.name(), "" + msg.getConflict().getConflictId());

            }
        }
        // Runs for every ord type, so deletes also reach the flight probes and reset their colour.
        sendFlightProbeMessageFromXai(json);
    }
    
    public static void sendDiagnosticMessageFromOtherXAI(IRawData encodeDiagnosticMsgToJson){
       
        BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.MTCD_DIAG_NOTIFY.name(), encodeDiagnosticMsgToJson);
    }
    
    public void sendFlightProbeMessageFromXai(IRawData json){
        
        String callsign = json.getSafeString("FLIGHT_TO_FLIGHT_CONFLICT_OBJECT_NAME_1");
        String callsign2 = json.getSafeString("FLIGHT_TO_FLIGHT_CONFLICT_OBJECT_NAME_2");
        
        // Stays empty for delete and for any unmatched type, which writes an empty COLOR_CONFLICT
        // onto the probe record.
        String color = "";
        switch (msg.getConflict().getOrdType()) {
            case MTCD_MSG_INSERT, MTCD_MSG_UPDATE -> {    
                color = "#FFA500";
            }
            case MTCD_MSG_DELETE -> {  
                color = "";
            }
        }
        
        //COLLEGAMENTO ALL'ENTE 1
        if(callsign != null && !callsign.isEmpty()){
            // Resolves the callsign to its flight record, then the flight number to a probe record
            // keyed by that number plus "_PROBE", so flight number 123 maps to "123_PROBE"; a
            // missing flight or probe record skips the update without error.
            Optional<IRawData> jsonFlight = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.BB_CALLSIGN_FLIGHT.name(), callsign);
            if(jsonFlight.isPresent()){
                String flightNum = jsonFlight.get().getSafeString("FLIGHT_NUM"); 
                String idProbe = flightNum + "_PROBE";
                Optional<IRawData> jsonProbe = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.FLIGHT_PROBE.name(), idProbe);
                if(jsonProbe.isPresent()){
                    BlackBoardUtility.updateData(BlackBoardConstants_LIS.DataType.FLIGHT_PROBE.name(), idProbe, "COLOR_CONFLICT", color);
                    ManagerBlackboard.forcedUpdate(BlackBoardConstants_LIS.DataType.FLIGHT_PROBE.name(), idProbe);
                }
            }     
        }
        
        //COLLEGAMENTO ALL'ENTE 2
        if(callsign2 != null && !callsign2.isEmpty()){
            Optional<IRawData> jsonFlight = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.BB_CALLSIGN_FLIGHT.name(), callsign2);
            if(jsonFlight.isPresent()){
                String flightNum = jsonFlight.get().getSafeString("FLIGHT_NUM"); 
                String idProbe = flightNum + "_PROBE";
                Optional<IRawData> jsonProbe = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.FLIGHT_PROBE.name(), idProbe);
                if(jsonProbe.isPresent()){
                    BlackBoardUtility.updateData(BlackBoardConstants_LIS.DataType.FLIGHT_PROBE.name(), idProbe, "COLOR_CONFLICT", color);
                    ManagerBlackboard.forcedUpdate(BlackBoardConstants_LIS.DataType.FLIGHT_PROBE.name(), idProbe);
                } 
        }
    }    
    }      
}
