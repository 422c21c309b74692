/*
 * Decodes two consecutive conflict objects from one buffer and writes them as a flight-to-flight
 * conflict into a raw-data record. encodeToRawData looks up each object's name on the blackboard
 * to get a template colour and a flight number. It then adds each object's first and last points
 * as a two-element array. init must run first, because encoding reads the names and points that
 * the objects decoded.
 */
package XAI.XAIData.mtcd;

import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;
import com.leonardo.infrastructure.Pair;

import java.util.Map;
import java.util.Optional;

public class FlightToFlightConflict {

    /**
     * The decode order fixes the output roles: firstObject supplies every "_1" and CS1 value, and
     * secondObject supplies every "_2" and CS2 value.
     */
    private final ConflictObject firstObject = new ConflictObject();
    private final ConflictObject secondObject = new ConflictObject();

    /**
     * Both objects read from the shared pos back to back, so secondObject starts where firstObject
     * ends, and swapping these calls would swap the roles.
     */
    public void init(Utils.BytePosition pos, byte[] data) throws Exception {
        firstObject.init(pos, data);
        secondObject.init(pos, data);
    }

    public void encodeToRawData(IRawData json) {
        // A colour stays white if no callsign record is found or if a lookup throws, but a
        // callsign found without an extended flight record yields an empty string instead.
        String ret_color1 ="#FFFFFF";
        String ret_color2 ="#FFFFFF"; // default color
        try{
          // Lookup chain: trimmed object name, then the BB_CALLSIGN_FLIGHT record, then its
          // FLIGHT_NUM, then the FLIGHT_EXTFLIGHT record, then TEMPLATE_COLOR.
          Optional<IRawData> BB_CALLSIGN_FLIGHT1 = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.BB_CALLSIGN_FLIGHT.name(),
                firstObject.getObjectName().trim());
          Optional<IRawData> BB_CALLSIGN_FLIGHT2 = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.BB_CALLSIGN_FLIGHT.name(),
                secondObject.getObjectName().trim());
                if(BB_CALLSIGN_FLIGHT1.isPresent()){
                  Optional<IRawData> jsonEXT_FLIGH1 = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(),BB_CALLSIGN_FLIGHT1.get().getSafeString("FLIGHT_NUM"));
                  ret_color1 = jsonEXT_FLIGH1.isPresent() ? jsonEXT_FLIGH1.get().getSafeString("TEMPLATE_COLOR") : "";
                }  
                if(BB_CALLSIGN_FLIGHT2.isPresent()){
                  Optional<IRawData> jsonEXT_FLIGH2 = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(),BB_CALLSIGN_FLIGHT2.get().getSafeString("FLIGHT_NUM"));
                  ret_color2 = jsonEXT_FLIGH2.isPresent() ? jsonEXT_FLIGH2.get().getSafeString("TEMPLATE_COLOR") : "";
                }      
        }catch(Exception e){
            // Any lookup exception is printed and swallowed, so encoding continues with whatever
            // colours were set before the failure.
            e.printStackTrace();
        }     

        json.put("CS1_COLOR", ret_color1);
        json.put("CS2_COLOR", ret_color2);        
        json.put("FLIGHT_TO_FLIGHT_CONFLICT_OBJECT_NAME_2", secondObject.getObjectName());
        // Selects extended flights whose CALLSIGN equals the untrimmed name; each match overwrites
        // the flight number key, so the last entry iterated wins, and with no match the key is not
        // written.
        Map<String, IRawData> selectedList_2 = BlackBoardUtility.getSelectedData(BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), new Pair("CALLSIGN", secondObject.getObjectName()));
        for(Map.Entry<String, IRawData> js : selectedList_2.entrySet()){
          Optional<IRawData> jspon = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), js.getKey());
          jspon.ifPresent(jso -> {
              String flight_num_2 = jso.getSafeString("FLIGHT_NUM");  
              json.put("FLIGHT_TO_FLIGHT_CONFLICT_OBJECT_FLIGHT_NUM_2", flight_num_2);
          });
        }          
        json.put("FLIGHT_TO_FLIGHT_CONFLICT_OBJECT_NAME_1", firstObject.getObjectName());

        Map<String, IRawData> selectedList_1 = BlackBoardUtility.getSelectedData(BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), new Pair("CALLSIGN", firstObject.getObjectName()));
        for(Map.Entry<String, IRawData> js : selectedList_1.entrySet()){
          Optional<IRawData> jspon = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), js.getKey());
          jspon.ifPresent(jso -> {
              String flight_num_1 = jso.getSafeString("FLIGHT_NUM");
              json.put("FLIGHT_TO_FLIGHT_CONFLICT_OBJECT_FLIGHT_NUM_1", flight_num_1);
          });   
        }          

        // The count is always the string "2", whatever was decoded.
        json.put("FLIGHT_TO_FLIGHT_CONFLICT_NUM", "2");
        // Each object's array holds its first point, then its last point, in that order.
        IRawDataArray jsonArray = RawDataFactory.createArray();
        IRawDataElement jsonArrayItem = RawDataFactory.createElem();
        firstObject.getFirstPoint().encodeToRawData(jsonArrayItem);
        jsonArray.put(jsonArrayItem);
        IRawDataElement jsonArrayItem1 = RawDataFactory.createElem();
        firstObject.getLastPoint().encodeToRawData(jsonArrayItem1);
        jsonArray.put(jsonArrayItem1);
        json.put("FLIGHT_TO_FLIGHT_CONFLICT_POINT_1", jsonArray);
        IRawDataArray jsonArray1 = RawDataFactory.createArray() ;
        IRawData jsonArrayItem2 = RawDataFactory.create() ;
        secondObject.getFirstPoint().encodeToRawData(jsonArrayItem2);
        jsonArray1.put(jsonArrayItem2);
        IRawData jsonArrayItem3 = RawDataFactory.create();
        secondObject.getLastPoint().encodeToRawData(jsonArrayItem3);
        jsonArray1.put(jsonArrayItem3);
        json.put("FLIGHT_TO_FLIGHT_CONFLICT_POINT_2", jsonArray1);

    }
}
