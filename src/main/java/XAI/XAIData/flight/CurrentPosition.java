/*
 * Decodes a reported position from the shared byte position: a latitude/longitude block, altitude
 * validity and type bytes, a float altitude and a date-time. The reads must stay in this order,
 * since each one starts where the previous one left the position.
 */
package XAI.XAIData.flight;

import XAI.XAIUtilities.Utils;

import com.gifork.commons.coordinate.LatLon;

import java.time.LocalDateTime;

public class CurrentPosition {
    private LatLon latlonPosition;
    private short altitudeValidity;
    private short altitudeType;
    private float altitude;
    private LocalDateTime daytime;

    public LatLon getLatlonPosition() {
        return latlonPosition;
    }

    public void setLatlonPosition(LatLon latlonPosition) {
        this.latlonPosition = latlonPosition;
    }

    public short getAltitudeValidity() {
        return altitudeValidity;
    }

    public void setAltitudeValidity(short altitudeValidity) {
        this.altitudeValidity = altitudeValidity;
    }

    public short getAltitudeType() {
        return altitudeType;
    }

    public void setAltitudeType(short altitudeType) {
        this.altitudeType = altitudeType;
    }

    public float getAltitude() {
        return altitude;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }

    public LocalDateTime getDaytime() {
        return daytime;
    }

    public void setDaytime(LocalDateTime daytime) {
        this.daytime = daytime;
    }

    public void init (Utils.BytePosition pos, byte data[]) throws Exception
    {
        // A temporary struct does the coordinate decoding; only its resulting LatLon is kept.
        LatLongPositionStruct latlon = new LatLongPositionStruct();

        latlon.init(pos, data);
        this.latlonPosition = latlon.getLatLonPosition();
        // Validity and type are single unsigned bytes widened to short, so their full 0 to 255
        // range stays positive.
        this.altitudeValidity = (short) Utils.getUcharFromByte(pos, data);
        this.altitudeType = (short) Utils.getUcharFromByte(pos, data);
        this.altitude = Utils.getFloatFromByte(pos, data);
        this.daytime = Utils.initLocalDateTime(pos, data);
    }
}
