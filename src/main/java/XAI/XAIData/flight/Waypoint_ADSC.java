/*
 * Advances a shared byte cursor past one waypoint record. The fields come in this order: a
 * lat/long block, single bytes, a five-byte point name, floats and a date-time. Nothing read is
 * kept, so only the order and the size of each read matter.
 */
package XAI.XAIData.flight;

import XAI.XAIUtilities.Utils;

public class Waypoint_ADSC {
    public static final short C_POINT_NAME_LENGTH = 5;
    public void init(Utils.BytePosition pos,byte[] data) throws Exception{
        LatLongPositionStruct latlon = new LatLongPositionStruct();
        latlon.init(pos, data);
        Utils.getUcharFromByte(pos,data);
        Utils.byteArrayToStringUTF8(pos,data,C_POINT_NAME_LENGTH).trim();//pointCode
        Utils.getUcharFromByte(pos,data);
        Utils.getUcharFromByte(pos,data);//pointDescription
        Utils.getFloatFromByte(pos,data);
        Utils.initLocalDateTime(pos,data);
        Utils.getUcharFromByte(pos,data);
        Utils.getUcharFromByte(pos,data);
        Utils.getFloatFromByte(pos,data);
    }
}
