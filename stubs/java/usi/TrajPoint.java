// Stand-in for the outside USI message class TrajPoint: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class TrajPoint extends UsiMessage {
    private int eto; // 1
    private byte flags; // 2
    private byte[] pn = new byte[0]; // 3
    private byte pt; // 4
    private int x; // 5
    private int xlv; // 6
    private int y; // 7

    public void setEto(int v) { eto = v; mark(1); }
    public void setFlags(byte v) { flags = v; mark(2); }
    public void setPn(byte[] v) { pn = v; mark(3); }
    public void setPt(byte v) { pt = v; mark(4); }
    public void setX(int v) { x = v; mark(5); }
    public void setXlv(int v) { xlv = v; mark(6); }
    public void setY(int v) { y = v; mark(7); }
}
