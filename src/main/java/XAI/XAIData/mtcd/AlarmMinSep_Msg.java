/*
 * Decodes a minimum separation alarm between two flights, each with a call sign and an X/Y
 * position, plus their distance. It re-emits the alarm as raw data with a two-element point array.
 */
package XAI.XAIData.mtcd;

import XAI.XAIUtilities.Utils;

import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;

public class AlarmMinSep_Msg {
    public         String	call_sign_1; 
    public         int     	x1; 
    public         int     	y1; 
    public         String	call_sign_2; 
    public         int     	x2; 
    public         int     	y2; 
    public         int     	distance;
        
    public void init(byte[] data) 
    {
	// Unlike the section decoders, this method starts its own position rather than taking a shared
	// one, so data must begin with this message.
	Utils.BytePosition pos = new Utils.BytePosition();
	// Call signs occupy fixed fields of width 8 and are trimmed, so padding does not reach the
	// output.
	call_sign_1 		= Utils.byteArrayToStringUTF8(pos,data,8).trim();
	x1			= Utils.getIntFromByte(pos,data);
	y1			= Utils.getIntFromByte(pos,data);
        call_sign_2 		= Utils.byteArrayToStringUTF8(pos,data,8).trim();
	x2			= Utils.getIntFromByte(pos,data);
	y2			= Utils.getIntFromByte(pos,data);        
        distance                = Utils.getIntFromByte(pos,data);
    }
    public void encodeToRawData(IRawData json) 
    {
        // The count is the literal string "2", not a number. It matches the two point elements
        // that are always built below.
        json.put("ALARM_MIN_SEP_NUM", "2");
        IRawDataArray jsonArray = RawDataFactory.createArray();
        IRawDataElement jsonArrayItem = RawDataFactory.createElem();
        jsonArrayItem.put("CALLSIGN", call_sign_1);          
        jsonArrayItem.put("X", x1);
        jsonArrayItem.put("Y", y1);
        jsonArray.put(jsonArrayItem);

        jsonArrayItem = RawDataFactory.createElem();
        jsonArrayItem.put("CALLSIGN", call_sign_2);          
        jsonArrayItem.put("X", x2);
        jsonArrayItem.put("Y", y2);
        jsonArray.put(jsonArrayItem);
        json.put("ALARM_MIN_SEP_POINTS", jsonArray);
        json.put("DISTANCE", distance);
    }       
}
