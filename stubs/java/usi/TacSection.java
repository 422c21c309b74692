// Stand-in for the outside USI message class TacSection: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class TacSection extends UsiMessage {
    private byte event; // 1
    private byte state; // 2

    public void setEvent(byte v) { event = v; mark(1); }
    public void setState(byte v) { state = v; mark(2); }
}
