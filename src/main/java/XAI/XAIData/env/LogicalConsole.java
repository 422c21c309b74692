/*
 * Reads one logical console entry, keeping the name of length 3 and the second short after it. It
 * then steps over three more shorts, one unsigned byte and a string of length 19.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class LogicalConsole {

    public LogicalConsole() {
    }
    public static final short C_CLTH_NAME_LENGHT = 3;

    private String ClThN;
    private short ClFunc;

    
    public String getClThN() {
        return ClThN;
    }

    public void setClThN(String _ClThN) {
        ClThN = _ClThN;
    }

    public short getClFunc() {
        return ClFunc;
    }

    public void setClFunc(short _ClFunc) {
        ClFunc = _ClFunc;
    }

    public void init(Utils.BytePosition chunk, byte[] data) {
        ClThN = Utils.byteArrayToStringUTF8(chunk, data, C_CLTH_NAME_LENGHT);
        // Discarded, but it must be read so that ClFunc comes from the short that follows.
        Utils.getShortFromByte(chunk, data);
        ClFunc = Utils.getShortFromByte(chunk, data);
        // remaining fields are read only to advance the position
        Utils.getShortFromByte(chunk, data);
        Utils.getShortFromByte(chunk, data);
        Utils.getShortFromByte(chunk, data);
        Utils.getUcharFromByte(chunk, data);
        Utils.byteArrayToStringUTF8(chunk, data, 19);
    }
}
