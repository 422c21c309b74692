/*
 * Decodes a named conflict object followed by exactly 32 ExchgPoint records from a shared buffer,
 * filling the fixed array with freshly built points.
 */
package XAI.XAIData.mtcd;

import XAI.XAIUtilities.Utils;

public class ConflictFullObject {
    
    private String                      objectName = "";
    public String getObjectName() {
        return objectName;
    }
    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }
    
    public final ExchgPoint[]           points = new ExchgPoint[32];
    
    public void init(Utils.BytePosition pos, byte[] data) throws Exception 
    {
        objectName              = Utils.byteArrayToStringUTF8(pos,data,8).trim();
        
        // One unsigned byte after the name is read only to advance pos; its value is discarded.
        Utils.getUcharFromByte(pos,data);
        
        for (int i=0; i<32; i++)
        {		
            ExchgPoint tmp = new ExchgPoint();
            tmp.init(pos, data);
            points[i] = tmp;
        }         
    }
}
