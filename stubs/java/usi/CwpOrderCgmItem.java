// Stand-in for the outside USI message class CwpOrderCgmItem: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class CwpOrderCgmItem extends UsiMessage {
    private byte alarm; // 1
    private String cs = ""; // 2
    private int geoMarkerDefaultDistance; // 3
    private int geoMarkerUpdateDistance; // 4
    private byte marker; // 5
    private byte ownpMarker; // 6

    public void setAlarm(byte v) { alarm = v; mark(1); }
    public void setCs(String v) { cs = v; mark(2); }
    public void setGeoMarkerDefaultDistance(int v) { geoMarkerDefaultDistance = v; mark(3); }
    public void setGeoMarkerUpdateDistance(int v) { geoMarkerUpdateDistance = v; mark(4); }
    public void setMarker(byte v) { marker = v; mark(5); }
    public void setOwnpMarker(byte v) { ownpMarker = v; mark(6); }
}
