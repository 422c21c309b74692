// Stand-in for the outside USI message class DBSKey: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class DBSKey extends UsiMessage {
    private String arrivalAirport = ""; // 1
    private String runwayId = ""; // 2

    public String getArrivalAirport() { return arrivalAirport; }
    public void setArrivalAirport(String v) { arrivalAirport = v; mark(1); }
    public String getRunwayId() { return runwayId; }
    public void setRunwayId(String v) { runwayId = v; mark(2); }
}
