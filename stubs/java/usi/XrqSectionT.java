// Stand-in for the outside USI message class XrqSectionT: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class XrqSectionT extends UsiMessage {
    private int lev1; // 1
    private int lev2; // 2
    private int maskSpare; // 3
    private int maskUds; // 4
    private int msgType; // 5
    private int oldLev1; // 6
    private int oldLev2; // 7
    private String pn1 = ""; // 8
    private String pn2 = ""; // 9
    private int status; // 10
    private int xds; // 11
    private int xrqTime; // 12
    private int xus; // 13

    public int getLev1() { return lev1; }
    public int getLev2() { return lev2; }
    public int getMaskSpare() { return maskSpare; }
    public int getMaskUds() { return maskUds; }
    public int getMsgType() { return msgType; }
    public int getOldLev1() { return oldLev1; }
    public int getOldLev2() { return oldLev2; }
    public String getPn1() { return pn1; }
    public String getPn2() { return pn2; }
    public int getStatus() { return status; }
    public int getXds() { return xds; }
    public int getXrqTime() { return xrqTime; }
    public int getXus() { return xus; }
}
