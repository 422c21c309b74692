// Stand-in for the outside USI message class RpasInfo: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class RpasInfo extends UsiMessage {
    private String rpasInstruction = ""; // 1
    private String rpasMissionType = ""; // 2
    private String rpasPayload = ""; // 3
    private String rpasPilotContactNumber = ""; // 4
    private String rpasPilotIdentifier = ""; // 5
    private String rpasProcedure = ""; // 6

    public String getRpasInstruction() { return rpasInstruction; }
    public void setRpasInstruction(String v) { rpasInstruction = v; mark(1); }
    public String getRpasMissionType() { return rpasMissionType; }
    public void setRpasMissionType(String v) { rpasMissionType = v; mark(2); }
    public String getRpasPayload() { return rpasPayload; }
    public void setRpasPayload(String v) { rpasPayload = v; mark(3); }
    public String getRpasPilotContactNumber() { return rpasPilotContactNumber; }
    public void setRpasPilotContactNumber(String v) { rpasPilotContactNumber = v; mark(4); }
    public String getRpasPilotIdentifier() { return rpasPilotIdentifier; }
    public void setRpasPilotIdentifier(String v) { rpasPilotIdentifier = v; mark(5); }
    public String getRpasProcedure() { return rpasProcedure; }
    public void setRpasProcedure(String v) { rpasProcedure = v; mark(6); }
}
