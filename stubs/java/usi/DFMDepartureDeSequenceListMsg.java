// Stand-in for the outside USI message class DFMDepartureDeSequenceListMsg: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

import java.util.ArrayList;

public class DFMDepartureDeSequenceListMsg extends UsiMessage {
    private String airport = ""; // 1
    private ArrayList<DeSeqDepartureFlight> flightSequence = new ArrayList<>(); // 2
    private int nelements; // 3
    private String rwyId = ""; // 4
    private int seqId; // 5

    public String getAirport() { return airport; }
    public boolean hasAirport() { return present(1); }
    public ArrayList<DeSeqDepartureFlight> getFlightSequence() { return new ArrayList<>(flightSequence); }
    public int getNelements() { return nelements; }
    public boolean hasNelements() { return present(3); }
    public String getRwyId() { return rwyId; }
    public boolean hasRwyId() { return present(4); }
    public int getSeqId() { return seqId; }
    public boolean hasSeqId() { return present(5); }
}
