// Stand-in for the outside USI message class MTCModifyTTAOrderT: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class MTCModifyTTAOrderT extends UsiMessage {
    private short conflictID; // 1
    private MTCTTAParamT newTTA; // 2
    private short sectorID; // 3

    public void setConflictID(short v) { conflictID = v; mark(1); }
    public void setNewTTA(MTCTTAParamT v) { newTTA = v; mark(2); }
    public void setSectorID(short v) { sectorID = v; mark(3); }
}
