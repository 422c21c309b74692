// Stand-in for the outside USI message class MTCInteractionChgSectParOrdT: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class MTCInteractionChgSectParOrdT extends UsiMessage {
    private int interactionId; // 1
    private byte sop; // 2
    private byte subDes; // 3
    private MTCTTAParamT tta; // 4

    public void setInteractionId(int v) { interactionId = v; mark(1); }
    public void setSop(byte v) { sop = v; mark(2); }
    public void setSubDes(byte v) { subDes = v; mark(3); }
    public void setTta(MTCTTAParamT v) { tta = v; mark(4); }
}
