/*
 * Holds one timestamp read from a shared position in the order day, month, year, hour, minutes,
 * seconds. Every field is one unsigned byte except year, which is read as a short.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class LogTime {

    public short day;
    public short month;
    public short year;
    public short hour;
    public short minutes;
    public short seconds;

    public void init(Utils.BytePosition chunk, byte[] data) {
        day = (short) Utils.getUcharFromByte(chunk, data);
        month = (short) Utils.getUcharFromByte(chunk, data);
        year = Utils.getShortFromByte(chunk, data);
        hour = (short) Utils.getUcharFromByte(chunk, data);
        minutes = (short) Utils.getUcharFromByte(chunk, data);
        seconds = (short) Utils.getUcharFromByte(chunk, data);

    }
}
