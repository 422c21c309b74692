// Stand-in for the outside USI message class XflPel: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class XflPel extends UsiMessage {
    private byte ens; // 1
    private byte exs; // 2
    private int xflPel; // 3

    public void setEns(byte v) { ens = v; mark(1); }
    public void setExs(byte v) { exs = v; mark(2); }
    public void setXflPel(int v) { xflPel = v; mark(3); }
}
