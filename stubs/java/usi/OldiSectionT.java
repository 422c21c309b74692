// Stand-in for the outside USI message class OldiSectionT: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class OldiSectionT extends UsiMessage {
    private int crc; // 1
    private int est; // 2
    private int eto; // 3
    private byte oim; // 4
    private byte ois; // 5
    private byte olm; // 6
    private byte ols; // 7
    private int spl; // 8
    private byte stm; // 9
    private byte sts; // 10
    private int xfl; // 11

    public int getCrc() { return crc; }
    public int getEst() { return est; }
    public int getEto() { return eto; }
    public byte getOim() { return oim; }
    public byte getOis() { return ois; }
    public byte getOlm() { return olm; }
    public byte getOls() { return ols; }
    public int getSpl() { return spl; }
    public byte getStm() { return stm; }
    public byte getSts() { return sts; }
    public int getXfl() { return xfl; }
}
