/*
 * Reads a segment-list message: a signed short count, capped at 1000, followed by that many
 * SegmentData records read one after another from the shared position.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class GDN_Msg {
    public static final short C_MAX_NUMBER_SEGMENT = 1000;

    private short numOfSegment;
    private SegmentData[] newSegmentData;


    public short getNumOfSegment() {
        return numOfSegment;
    }

    public void setNumOfSegment(short numOfSegment) {
        this.numOfSegment = numOfSegment;
    }

    public SegmentData[] getNewSegmentData() {
        return newSegmentData;
    }

    public void setNewSegmentData(SegmentData[] newSegmentData) {
        this.newSegmentData = newSegmentData;
    }

    public void init(byte[] data) throws Exception{
        Utils.BytePosition chunk = new Utils.BytePosition();

        this.numOfSegment = Utils.getShortFromByte(chunk, data);

        if(this.numOfSegment > C_MAX_NUMBER_SEGMENT){
            this.numOfSegment = C_MAX_NUMBER_SEGMENT;
        }

        if( this.numOfSegment > 0 ){
            this.newSegmentData = new SegmentData[this.numOfSegment];
            for(int i = 0; i < this.numOfSegment; i++){
                SegmentData value = new SegmentData();
                value.init(chunk, data);
                this.newSegmentData[i] = value;
            }
        } else {
            // A zero or negative count is stored as 0 and no records are read; newSegmentData
            // keeps its earlier value, which is null on a fresh object.
            numOfSegment = 0;
        }
    }
}
