/*
 * Decodes a list of stop bars: a count at the start of the buffer, then that many StopBarData
 * records read in sequence from one cursor.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils.BytePosition;

import static XAI.XAIUtilities.Utils.getShortFromByte;

public class StopBar_Msg {

    private  short numOfStopBar;
    private StopBarData[] stopBarData;

    public short getNumOfStopBar() {
        return this.numOfStopBar;
    }

    public void setNumOfStopBar(short numOfStopBar) {
        this.numOfStopBar = numOfStopBar;
    }

    public StopBarData[] getStopBarData() {
        return this.stopBarData;
    }

    public void setStopBarData(StopBarData[] stopBarData) {
        this.stopBarData = stopBarData;
    }

    public void init(byte[] data) throws Exception {


        BytePosition pos = new BytePosition();

        this.numOfStopBar = getShortFromByte(pos,data);



        // A zero or negative count is reset to 0, and stopBarData stays null. For example, -1
        // becomes 0, so callers should check the count before reading the array.
        if ((this.numOfStopBar > 0)) {
            this.stopBarData = new StopBarData[numOfStopBar];
            for (int i = 0; i < numOfStopBar; i++) {
                StopBarData value = new StopBarData();
                value.init(pos, data);
                this.stopBarData[i] = value;
            }
        } else {
            this.numOfStopBar = 0;
        }
    }
}
