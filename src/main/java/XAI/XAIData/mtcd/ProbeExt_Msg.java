/*
 * Decodes one message from a raw byte array and writes it to a raw-data record. init starts a
 * fresh BytePosition at the start of the array and reads two shorts and one unsigned byte. It then
 * hands that same position to the embedded MtcdConflict, so the conflict's fields are read from
 * where the header ends. encodeToRawData writes the header values and then lets the conflict add
 * its own keys to the same record, so init must run first for the output to hold decoded data.
 */
package XAI.XAIData.mtcd;

import XAI.XAIUtilities.Utils;

import com.gifork.commons.data.IRawData;

public class ProbeExt_Msg 
{
    private int actual_message;
    private int total_message;
    private int mark;
    private final MtcdConflict conflict = new MtcdConflict();
    
    private int probeConflictId;

    public int getActual_message() {
        return actual_message;
    }

    public void setActual_message(int actual_message) {
        this.actual_message = actual_message;
    }

    public int getTotal_message() {
        return total_message;
    }

    public void setTotal_message(int total_message) {
        this.total_message = total_message;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public int getProbeConflictId() {
        return probeConflictId;
    }

    public void setProbeConflictId(int probeConflictId) {
        this.probeConflictId = probeConflictId;
    }
    
    public MtcdConflict getConflict() {
        return conflict;
    }
    
     public void init(byte[] data) throws Exception
    {
        Utils.BytePosition pos = new Utils.BytePosition();
        
        actual_message = Utils.getShortFromByte(pos, data);
        total_message = Utils.getShortFromByte(pos, data);
        mark = Utils.getUcharFromByte(pos, data);
        
        // The conflict continues from the advanced position, so the header reads above must stay
        // in this order and count.
        conflict.init(pos, data);
        
        // The id is one less than actual_message: an actual_message of 3 gives probeConflictId 2.
        // Any value set through the setter before init is overwritten here.
        probeConflictId = actual_message - 1;
    }
     
     public void encodeToRawData(IRawData json)
     {
        json.put("PROBE_CONFLICT_ID", probeConflictId);
        json.put("ACTUAL_MESSAGE", actual_message);
        json.put("TOTAL_MESSAGE", total_message);
        json.put("MARK", mark);
        
        conflict.encodeToRawData(json);
     }
    
}
