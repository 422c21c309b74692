/*
 * Decodes one fixed-layout record from a shared byte buffer and writes it out as six raw data
 * entries: a level, two status bytes and three minimum distances.
 */
package XAI.XAIData.mtcd;

import XAI.XAIUtilities.Utils;

import com.gifork.commons.data.IRawDataElement;

public class AirInvObject {
    
    public short level;
    public short devStatus;
    public short fliStatus;
    public int minDistanceX;
    public int minDistanceY;
    public int minDistanceZ;        
    /**
     * Fields are read in wire order and each read advances pos, so the caller's position ends just
     * past this record, ready for the next one. Reordering these lines would misalign every later
     * field.
     */
    public void init(Utils.BytePosition pos, byte[] data) 
    {
        level 			= Utils.getShortFromByte(pos,data);
        // Status bytes are read unsigned and widened to short, so values from 128 to 255 stay
        // positive.
        devStatus           	= (short)Utils.getUcharFromByte(pos,data);
        fliStatus           	= (short)Utils.getUcharFromByte(pos,data);
        minDistanceX            = Utils.getIntFromByte(pos,data);
        minDistanceY            = Utils.getIntFromByte(pos,data);
        minDistanceZ            = Utils.getIntFromByte(pos,data);
    }
    public void encodeToRawData(IRawDataElement json) 
    {
        json.put("LEVEL", level);
        json.put("DEV_STATUS", devStatus);
        json.put("FLI_STATUS", fliStatus);
        json.put("MIN_DIST_X", minDistanceX);
        json.put("MIN_DIST_Y", minDistanceY);
        json.put("MIN_DIST_Z", minDistanceZ);      
    } 
}
