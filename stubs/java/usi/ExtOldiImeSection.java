// Stand-in for the outside USI message class ExtOldiImeSection: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class ExtOldiImeSection extends UsiMessage {
    private long bpnt; // 1
    private int brti; // 2

    public long getBPNT() { return bpnt; }
    public boolean hasBPNT() { return present(1); }
    public int getBRTI() { return brti; }
}
