// Stand-in for the outside USI message class OldiSection: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class OldiSection extends UsiMessage {
    private byte crc; // 1
    private byte est; // 2
    private int eto; // 3
    private int spl; // 4
    private int xfl; // 5

    public void setCrc(byte v) { crc = v; mark(1); }
    public void setEst(byte v) { est = v; mark(2); }
    public void setEto(int v) { eto = v; mark(3); }
    public void setSpl(int v) { spl = v; mark(4); }
    public void setXfl(int v) { xfl = v; mark(5); }
}
