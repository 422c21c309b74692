/*
 * Advances pos past an exchange point record (two unsigned bytes, then three ints) without keeping
 * any of the values.
 */
package XAI.XAIData.mtcd;

import XAI.XAIUtilities.Utils;

public class ExchgPoint {
    public void init(Utils.BytePosition pos, byte[] data) {
        Utils.getUcharFromByte(pos, data);
        Utils.getUcharFromByte(pos, data);
        Utils.getIntFromByte(pos, data);
        Utils.getIntFromByte(pos, data);
        Utils.getIntFromByte(pos, data);
    }
}
