// Stand-in for the outside USI message class MTCSetOxfFlagOrderT: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class MTCSetOxfFlagOrderT extends UsiMessage {
    private short conflictID; // 1
    private short sectorID; // 2

    public void setConflictID(short v) { conflictID = v; mark(1); }
    public void setSectorID(short v) { sectorID = v; mark(2); }
}
