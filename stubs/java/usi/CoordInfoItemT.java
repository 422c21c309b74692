// Stand-in for the outside USI message class CoordInfoItemT: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class CoordInfoItemT extends UsiMessage {
    private int coordId; // 1
    private byte coordRmnd; // 2
    private int pwn; // 3
    private int rmndDrw; // 4
    private int sendrecSect; // 5
    private int xwn; // 6

    public int getCoordId() { return coordId; }
    public byte getCoordRmnd() { return coordRmnd; }
    public boolean hasCoordRmnd() { return present(2); }
    public int getPwn() { return pwn; }
    public int getRmndDrw() { return rmndDrw; }
    public int getSendrecSect() { return sendrecSect; }
    public int getXwn() { return xwn; }
}
