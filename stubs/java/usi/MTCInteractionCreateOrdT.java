// Stand-in for the outside USI message class MTCInteractionCreateOrdT: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class MTCInteractionCreateOrdT extends UsiMessage {
    private String cs = ""; // 1
    private int encounterId1; // 2
    private int encounterId2; // 3
    private byte sop; // 4
    private byte subDes; // 5

    public void setCs(String v) { cs = v; mark(1); }
    public void setEncounterId1(int v) { encounterId1 = v; mark(2); }
    public void setEncounterId2(int v) { encounterId2 = v; mark(3); }
    public void setSop(byte v) { sop = v; mark(4); }
    public void setSubDes(byte v) { subDes = v; mark(5); }
}
