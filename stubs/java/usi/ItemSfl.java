// Stand-in for the outside USI message class ItemSfl: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class ItemSfl extends UsiMessage {
    private byte sap; // 1

    public void setSap(byte v) { sap = v; mark(1); }
}
