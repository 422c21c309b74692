// Stand-in for the outside USI message class OrderDepartureFlight: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class OrderDepartureFlight extends UsiMessage {
    private String cs = ""; // 1
    private int depSeqNumb; // 2
    private String freeText = ""; // 3
    private byte frozenTsat; // 4
    private byte frozenTtot; // 5
    private int sds; // 6
    private int tsat; // 7
    private int ttot; // 8

    public void setCs(String v) { cs = v; mark(1); }
    public void setDepSeqNumb(int v) { depSeqNumb = v; mark(2); }
    public void setFreeText(String v) { freeText = v; mark(3); }
    public void setFrozenTsat(byte v) { frozenTsat = v; mark(4); }
    public void setFrozenTtot(byte v) { frozenTtot = v; mark(5); }
    public void setSds(int v) { sds = v; mark(6); }
    public void setTsat(int v) { tsat = v; mark(7); }
    public void setTtot(int v) { ttot = v; mark(8); }
}
