// Stand-in for the outside USI message class MTCModifyOxfOrderT: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class MTCModifyOxfOrderT extends UsiMessage {
    private short sectorID; // 1
    private short tte; // 2

    public void setSectorID(short v) { sectorID = v; mark(1); }
    public void setTTE(short v) { tte = v; mark(2); }
}
