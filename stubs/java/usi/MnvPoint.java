// Stand-in for the outside USI message class MnvPoint: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class MnvPoint extends UsiMessage {
    private int angle; // 1
    private LatLong latLong; // 2
    private String pn = ""; // 3
    private char pt; // 4

    public void setAngle(int v) { angle = v; mark(1); }
    public void setLatLong(LatLong v) { latLong = v; mark(2); }
    public void clearLatLong() { latLong = null; unmark(2); }
    public void setPn(String v) { pn = v; mark(3); }
    public void setPt(char v) { pt = v; mark(4); }

    public static class LatLong extends UsiMessage {
        private double lat; // 1
        private double lon; // 2

        public double getLat() { return lat; }
        public void setLat(double v) { lat = v; mark(1); }
        public double getLon() { return lon; }
        public void setLon(double v) { lon = v; mark(2); }
    }
}
