// Stand-in for the outside USI message class MTCSetWarningAckOrderT: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class MTCSetWarningAckOrderT extends UsiMessage {
    private int ackWarningMask; // 1
    private short conflictID; // 2
    private short sectorID; // 3

    public void setAckWarningMask(int v) { ackWarningMask = v; mark(1); }
    public void setConflictID(short v) { conflictID = v; mark(2); }
    public void setSectorID(short v) { sectorID = v; mark(3); }
}
