/*
 * Advances the shared position past one circle record, a width-8 name and three integers, without
 * storing any of them.
 */
package XAI.XAIData.mtcd;

import XAI.XAIUtilities.Utils;

public class ConflictCircleObject {
    public void init(Utils.BytePosition pos, byte[] data) 
    {
        Utils.byteArrayToStringUTF8(pos,data,8).trim();
        
        Utils.getIntFromByte(pos,data);
        Utils.getIntFromByte(pos,data);
        
        Utils.getIntFromByte(pos,data);   
    }
}
