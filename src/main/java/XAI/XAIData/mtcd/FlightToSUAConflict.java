/*
 * Decodes a conflict object followed by a conflict full object and writes them using the same
 * output keys as the flight-to-flight encoder. Only the first object is looked up on the
 * blackboard for a colour and a flight number. The second object contributes just its name, and
 * its point array is written empty. init must precede encodeToRawData.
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

public class FlightToSUAConflict {

    private final ConflictObject firstObject = new ConflictObject();
    private final ConflictFullObject secondObject = new ConflictFullObject();

    public void init(Utils.BytePosition pos, byte[] data) throws Exception {
        firstObject.init(pos, data);
        secondObject.init(pos, data);
    }

    public void encodeToRawData(IRawData json) {
        // This stays white when the callsign is not found or a lookup throws, and becomes an empty
        // string when the callsign exists but has no extended flight record.
        String ret_color1 ="#FFFFFF"; // default color
        try{
          Optional<IRawData> BB_CALLSIGN_FLIGHT1 = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.BB_CALLSIGN_FLIGHT.name(),
                firstObject.getObjectName().trim());
                if(BB_CALLSIGN_FLIGHT1.isPresent()){
                  Optional<IRawData> jsonEXT_FLIGH1 = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(),BB_CALLSIGN_FLIGHT1.get().getSafeString("FLIGHT_NUM"));
                  ret_color1 = jsonEXT_FLIGH1.isPresent() ? jsonEXT_FLIGH1.get().getSafeString("TEMPLATE_COLOR") : "";
                }      
        }catch(Exception e){
            // The exception is printed and swallowed so that the rest of the record is still
            // written.
            e.printStackTrace();
        }     

        json.put("CS1_COLOR", ret_color1);
        // The second colour is fixed to white because no lookup is made for the second object.
        json.put("CS2_COLOR", "#FFFFFF");

        // These keys reuse the FLIGHT_TO_FLIGHT_ names, so both conflict kinds produce records
        // with the same layout.
        json.put("FLIGHT_TO_FLIGHT_CONFLICT_OBJECT_NAME_1", firstObject.getObjectName());
        json.put("FLIGHT_TO_FLIGHT_CONFLICT_OBJECT_NAME_2", secondObject.getObjectName());
        Map<String, IRawData> selectedList_1 = BlackBoardUtility.getSelectedData(BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), new Pair("CALLSIGN", firstObject.getObjectName()));
        for(Map.Entry<String, IRawData> js : selectedList_1.entrySet()){
          Optional<IRawData> jspon = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), js.getKey());
          // A matched key whose record is missing writes an empty string here; with several
          // matches the last one iterated wins, and with none the key is absent.
          String flight_num_1 = jspon.isPresent() ? jspon.get().getSafeString("FLIGHT_NUM") : "";
          json.put("FLIGHT_TO_FLIGHT_CONFLICT_OBJECT_FLIGHT_NUM_1", flight_num_1);
        }          
        json.put("FLIGHT_TO_FLIGHT_CONFLICT_NUM", "2");
        IRawDataArray jsonArray = RawDataFactory.createArray();
        IRawDataElement jsonArrayItem = RawDataFactory.createElem();
        firstObject.getFirstPoint().encodeToRawData(jsonArrayItem);
        jsonArray.put(jsonArrayItem);
        IRawDataElement jsonArrayItem1 = RawDataFactory.createElem();
        firstObject.getLastPoint().encodeToRawData(jsonArrayItem1);
        jsonArray.put(jsonArrayItem1);
        json.put("FLIGHT_TO_FLIGHT_CONFLICT_POINT_1", jsonArray);
        // POINT_2 is written as an empty array, so the key is present but holds no points.
        IRawDataArray jsonArray1 = RawDataFactory.createArray() ;
        json.put("FLIGHT_TO_FLIGHT_CONFLICT_POINT_2", jsonArray1);

    }
}
