// Stand-in for the outside USI message class CwpFlightDataRsp: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class CwpFlightDataRsp extends UsiMessage {
    private FlightPlanAirOpt flightItem; // 1
    private int flightRecNum; // 2

    public FlightPlanAirOpt getFlightItem() { return flightItem != null ? flightItem : new FlightPlanAirOpt(); }
    public int getFlightRecNum() { return flightRecNum; }
    public void setFlightItem(FlightPlanAirOpt v) { flightItem = v; mark(1); }
    public void setFlightRecNum(int v) { flightRecNum = v; mark(2); }
}
