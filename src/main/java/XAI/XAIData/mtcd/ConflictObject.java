/*
 * Decodes a name and then two PointNew endpoints, in that order, from a shared buffer.
 */
package XAI.XAIData.mtcd;

import XAI.XAIUtilities.Utils;

public class ConflictObject {
    
    private String              objectName = "";
    public String getObjectName() {
        return objectName;
    }
    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }
    public PointNew getFirstPoint() {
        return firstPoint;
    }
    public PointNew getLastPoint() {
        return lastPoint;
    }
    /**
     * Both points are final and filled in place by init, so references returned by getFirstPoint
     * and getLastPoint show the values from the latest init.
     */
    private final PointNew      firstPoint = new PointNew();

    private final PointNew      lastPoint = new PointNew();
    
    public void init(Utils.BytePosition pos, byte[] data) throws Exception 
    {
        objectName           = Utils.byteArrayToStringUTF8(pos,data,8).trim();        
        firstPoint.init(pos, data);
        lastPoint.init(pos, data);         
    }
}
