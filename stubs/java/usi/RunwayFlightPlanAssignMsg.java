// Stand-in for the outside USI message class RunwayFlightPlanAssignMsg: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class RunwayFlightPlanAssignMsg extends UsiMessage {
    private String cs = ""; // 1
    private String rwy = ""; // 2
    private char type; // 3

    public void setCs(String v) { cs = v; mark(1); }
    public void setRwy(String v) { rwy = v; mark(2); }
    public void setType(char v) { type = v; mark(3); }
}
