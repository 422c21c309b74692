/*
 * Decodes one trajectory point from a binary buffer. It scales x and y, converts them to latitude
 * and longitude, and writes all values as key/value fields.
 */
package XAI.XAIData.mtcd;

import XAI.XAIUtilities.Utils;

import com.gifork.commons.coordinate.ConversionFunction;
import com.gifork.commons.coordinate.LatLon;
import com.gifork.commons.coordinate.WorldPointNM;
import com.gifork.commons.data.IRawDataElement;

public class PointNew {
    /**
     * Keeps the low seven bits of the sop byte, so 0x85 gives 5.
     */
    public static final short SOP_MASK = 0x007F;
    private String pointType;
    private short sop;
    private double x;
    private double y;
    private int z;
    private short trjIndex;

    public String getPointType() {
        return pointType;
    }

    public void setPointType(String pointType) {
        this.pointType = pointType;
    }

    public short getSop() {
        return sop;
    }

    public void setSop(short sop) {
        this.sop = sop;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public int getZ() {
        return z;
    }

    public void setZ(int z) {
        this.z = z;
    }

    public short getTrjIndex() {
        return trjIndex;
    }

    public void setTrjIndex(short trjIndex) {
        this.trjIndex = trjIndex;
    }

    public LatLon getPointLL() {
        return pointLL;
    }

    public void setPointLL(LatLon pointLL) {
        this.pointLL = pointLL;
    }

    /**
     * Stays at 0,0 until init replaces it with the converted position.
     */
    private LatLon pointLL = new LatLon(0.0d,0.0d);

    /**
     * Reads the point type, sop byte, x, y, z and trajectory index in that order through the
     * shared pos. The point type is a one-byte string with surrounding whitespace trimmed.
     */
    public void init(Utils.BytePosition pos, byte[] data) {
        this.pointType = Utils.byteArrayToStringUTF8(pos, data,1).trim();
        short app = (short) Utils.getUcharFromByte(pos, data);
        this.sop = (short) (app & PointNew.SOP_MASK);
        // x and y arrive as integers counting sixteenths and are divided by 16 in floating point,
        // so 80 gives 5.0 and 88 gives 5.5; z is kept raw.
        this.x = (double) Utils.getIntFromByte(pos, data) / 16;
        this.y = (double) Utils.getIntFromByte(pos, data) / 16;
        this.z = Utils.getIntFromByte(pos, data) ;
        this.trjIndex = (short) Utils.getUcharFromByte(pos, data);

        // The conversion runs after x and y are scaled, so LAT and LON follow the scaled values.
        WorldPointNM pointXY = new WorldPointNM(this.x,this.y);
        this.pointLL = ConversionFunction.XYToLL(pointXY);
    }

    public void encodeToRawData(IRawDataElement json) {
        json.put("POINT_TYPE",pointType);
        json.put("SOP",sop);
        json.put("X",x);
        json.put("Y",y);
        json.put("Z",z);
        json.put("TRJ_ID",trjIndex);
        json.put("LAT",pointLL.getLatitude());
        json.put("LON",pointLL.getLongitude());
        // Latitude and longitude are written a second time, with the same values, under the
        // _legacy keys.
        json.put("LAT_legacy",pointLL.getLatitude());
        json.put("LON_legacy",pointLL.getLongitude());
    }
}
