// Stand-in for the outside USI message class TCATMessage: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class TCATMessage extends UsiMessage {
    private int sequenceId; // 1
    private String targetFlight = ""; // 2
    private String targetSector = ""; // 3
    private String textMessage = ""; // 4
    private String timeStamp = ""; // 5

    public int getSequenceId() { return sequenceId; }
    public String getTargetFlight() { return targetFlight; }
    public String getTargetSector() { return targetSector; }
    public String getTextMessage() { return textMessage; }
    public String getTimeStamp() { return timeStamp; }
}
