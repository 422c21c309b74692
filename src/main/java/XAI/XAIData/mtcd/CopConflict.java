/*
 * Reads a trimmed name of width 6 from a shared buffer, advancing pos past it, and writes it out
 * as COP_NAME.
 */
package XAI.XAIData.mtcd;

import XAI.XAIUtilities.Utils;

import com.gifork.commons.data.IRawData;

public class CopConflict {
    
    private String copName = "";
    public void init(Utils.BytePosition pos, byte[] data) 
    {
        copName = Utils.byteArrayToStringUTF8(pos,data,6).trim();
    }
        
    public void encodeToRawData(IRawData json) 
    {
        json.put("COP_NAME", copName);
    }
}
