// Stand-in for the outside USI message class CwpOrderAmgItem: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class CwpOrderAmgItem extends UsiMessage {
    private char action1; // 1
    private String cs = ""; // 2
    private short data; // 3
    private String forcedSta = ""; // 4
    private int ratio; // 5
    private String seqFli = ""; // 6
    private byte seqId; // 7

    public void setAction1(char v) { action1 = v; mark(1); }
    public void setCs(String v) { cs = v; mark(2); }
    public void setData(short v) { data = v; mark(3); }
    public void setForcedSta(String v) { forcedSta = v; mark(4); }
    public void setRatio(int v) { ratio = v; mark(5); }
    public void setSeqFli(String v) { seqFli = v; mark(6); }
    public void setSeqId(byte v) { seqId = v; mark(7); }
}
