// Stand-in for the outside USI message class MTCNewEncounterOrderT: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class MTCNewEncounterOrderT extends UsiMessage {
    private String flightID1 = ""; // 1
    private String flightID2 = ""; // 2
    private short sectorID; // 3

    public void setFlightID1(String v) { flightID1 = v; mark(1); }
    public void setFlightID2(String v) { flightID2 = v; mark(2); }
    public void setSectorID(short v) { sectorID = v; mark(3); }
}
