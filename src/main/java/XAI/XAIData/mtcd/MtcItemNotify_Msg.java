/*
 * Decodes a notify message: init creates a new BytePosition, reads a conflict count short, then
 * hands the rest of the buffer to a single MtcdConflict. Encoding writes only that conflict's
 * fields.
 */
package XAI.XAIData.mtcd;

import XAI.XAIUtilities.Utils;

import com.gifork.commons.data.IRawData;

public class MtcItemNotify_Msg {

    private short num_conflicts;
    private final MtcdConflict conflict;

    public MtcItemNotify_Msg() {
        this.conflict = new MtcdConflict();
    }

    public short getNum_conflicts() {
        return num_conflicts;
    }

    public void setNum_conflicts(short num_conflicts) {
        this.num_conflicts = num_conflicts;
    }

    public MtcdConflict getConflict() {
        return conflict;
    }

    public void init(byte[] data) throws Exception {
        Utils.BytePosition pos = new Utils.BytePosition();

        // The count is stored but does not drive decoding: exactly one conflict is read whatever
        // its value.
        num_conflicts = Utils.getShortFromByte(pos, data);

        conflict.init(pos, data);

    }

    public void encodeToRawData(IRawData json) {
        // num_conflicts is not written to the output.
        conflict.encodeToRawData(json);
    }
}
