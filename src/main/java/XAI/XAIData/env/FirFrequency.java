/*
 * Steps the shared position past one FIR frequency record: a string of length 4, a string of
 * length 10 and one unsigned byte.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class FirFrequency {

    public static final short C_FIR_LENGTH = 4;
    public static final short C_FIRFREQU_STRING = 10;

    public void init(Utils.BytePosition chunk, byte[] data) {
        // fields are read only to advance the position
        Utils.byteArrayToStringUTF8(chunk, data, C_FIR_LENGTH);
        Utils.byteArrayToStringUTF8(chunk, data, C_FIRFREQU_STRING);
        Utils.getUcharFromByte(chunk, data);
    }
}
