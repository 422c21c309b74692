// Stand-in for the outside USI message class TrajItemT: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class TrajItemT extends UsiMessage {
    private int eto; // 1
    private int flags; // 2
    private byte[] pn = new byte[0]; // 3
    private byte pt; // 4
    private byte sop; // 5
    private int tas; // 6
    private int x; // 7
    private int xlv; // 8
    private int y; // 9

    public int getEto() { return eto; }
    public boolean hasEto() { return present(1); }
    public int getFlags() { return flags; }
    public byte[] getPn() { return pn; }
    public boolean hasPn() { return present(3); }
    public byte getPt() { return pt; }
    public boolean hasPt() { return present(4); }
    public byte getSop() { return sop; }
    public boolean hasSop() { return present(5); }
    public int getTas() { return tas; }
    public int getX() { return x; }
    public int getXlv() { return xlv; }
    public boolean hasXlv() { return present(8); }
    public int getY() { return y; }
}
