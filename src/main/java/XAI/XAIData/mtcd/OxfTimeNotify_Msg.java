/*
 * Decodes a message made of an entry count followed by that many OxfTime entries.
 */
package XAI.XAIData.mtcd;

import XAI.XAIUtilities.Utils;

public class OxfTimeNotify_Msg {
    private short num_item;
    private OxfTime[] oxfTimeList;

    public OxfTimeNotify_Msg() {
    }

    public short getNum_item() {
        return num_item;
    }

    public void setNum_item(short num_item) {
        this.num_item = num_item;
    }

    public OxfTime[] getOxfTimeList() {
        return oxfTimeList;
    }

    public void setOxfTimeList(OxfTime[] oxfTimeList) {
        this.oxfTimeList = oxfTimeList;
    }

    /**
     * Uses a fresh cursor, so data must begin with the count. A count of zero or below leaves
     * oxfTimeList unchanged, which is null on a new object.
     */
    public void init(byte[] data) throws Exception{
        Utils.BytePosition pos = new Utils.BytePosition();
        this.num_item = Utils.getShortFromByte(pos,data);
        if(this.num_item > 0){
            oxfTimeList = new OxfTime[num_item];
            for(int i=0; i<num_item;i++ )
            {
                OxfTime tmp = new OxfTime();
                tmp.init(pos,data);
                oxfTimeList[i] = tmp;
            }
        }
    }

}
