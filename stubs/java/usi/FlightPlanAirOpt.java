// Stand-in for the outside USI message class FlightPlanAirOpt: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class FlightPlanAirOpt extends UsiMessage {
    private String cs = ""; // 1
    private IcaoEquipReq icaoEquip; // 2

    public String getCs() { return cs; }
    public boolean hasCs() { return present(1); }
    public void setCs(String v) { cs = v; mark(1); }
    public IcaoEquipReq getIcaoEquip() { return icaoEquip != null ? icaoEquip : new IcaoEquipReq(); }
}
