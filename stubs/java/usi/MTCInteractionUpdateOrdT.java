// Stand-in for the outside USI message class MTCInteractionUpdateOrdT: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class MTCInteractionUpdateOrdT extends UsiMessage {
    private String cs = ""; // 1
    private int encounterId; // 2
    private int interactionId; // 3
    private int interactionId2; // 4
    private byte sop; // 5
    private byte subDes; // 6

    public void setCs(String v) { cs = v; mark(1); }
    public void setEncounterId(int v) { encounterId = v; mark(2); }
    public void setInteractionId(int v) { interactionId = v; mark(3); }
    public void setInteractionId2(int v) { interactionId2 = v; mark(4); }
    public void setSop(byte v) { sop = v; mark(5); }
    public void setSubDes(byte v) { subDes = v; mark(6); }
}
