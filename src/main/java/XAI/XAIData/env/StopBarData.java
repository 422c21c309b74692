/*
 * Decodes one stop bar record from the shared cursor: an identifier of VSB_ID_SIZE width, then
 * four single-byte fields for owner sector, current status, manual status and guidance enabling,
 * then eight floats. The floats go into locals and are not stored. Only vsbId and manualStatus are
 * reachable through accessors.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils.BytePosition;

import static XAI.XAIUtilities.Utils.byteArrayToStringUTF8;
import static XAI.XAIUtilities.Utils.getFloatFromByte;
import static XAI.XAIUtilities.Utils.getUcharFromByte;

public class StopBarData {

    public static final short VSB_ID_SIZE=5;
    private String vsbId;
    short  ownerSectorId;
    short  currentStatus;
    short  manualStatus;
    short  guidanceEnabling;


    public String getVsbId() {
        return this.vsbId;
    }

    public void setVsbId(String vsbId) {
        this.vsbId = vsbId;
    }

    public void init(BytePosition pos, byte[] data) {


        this.vsbId = byteArrayToStringUTF8(pos, data, VSB_ID_SIZE);
        this.ownerSectorId = getUcharFromByte(pos, data);
        this.currentStatus = getUcharFromByte(pos, data);
        this.manualStatus = getUcharFromByte(pos, data);
        this.guidanceEnabling = getUcharFromByte(pos, data);

        // Three groups of floats follow, and the last group has only two values. All eight must be
        // consumed so that the next record in StopBar_Msg starts at the right place.
        float x1 = getFloatFromByte(pos,data);
        float y1 = getFloatFromByte(pos,data);
        float z1 = getFloatFromByte(pos,data);

        float x2 = getFloatFromByte(pos,data);
        float y2 = getFloatFromByte(pos,data);
        float z2 = getFloatFromByte(pos,data);

        float x3 = getFloatFromByte(pos,data);
        float y3 = getFloatFromByte(pos,data);
    }

    public short getManualStatus() {
        return this.manualStatus;
    }

    public void setManualStatus(short manualStatus) {
        this.manualStatus = manualStatus;
    }

}
