// Stand-in for the outside USI message class DeSeqDepartureFlight: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class DeSeqDepartureFlight extends UsiMessage {
    private String cs = ""; // 1

    public String getCs() { return cs; }
    public boolean hasCs() { return present(1); }
}
