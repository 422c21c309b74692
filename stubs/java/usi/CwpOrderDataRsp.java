// Stand-in for the outside USI message class CwpOrderDataRsp: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class CwpOrderDataRsp extends UsiMessage {
    private FlightPlanAir flightItem; // 1
    private int flightRecNum; // 2
    private RpasInfo rpasInfo; // 3

    public FlightPlanAir getFlightItem() { return flightItem != null ? flightItem : new FlightPlanAir(); }
    public int getFlightRecNum() { return flightRecNum; }
    public void setFlightItem(FlightPlanAir v) { flightItem = v; mark(1); }
    public void setFlightRecNum(int v) { flightRecNum = v; mark(2); }
    public RpasInfo getRpasInfo() { return rpasInfo != null ? rpasInfo : new RpasInfo(); }
    public boolean hasRpasInfo() { return present(3); }
}
