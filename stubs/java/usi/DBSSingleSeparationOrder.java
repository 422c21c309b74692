// Stand-in for the outside USI message class DBSSingleSeparationOrder: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class DBSSingleSeparationOrder extends UsiMessage {
    private String follower = ""; // 1
    private String leader = ""; // 2
    private float separationNM; // 3

    public void setFollower(String v) { follower = v; mark(1); }
    public void setLeader(String v) { leader = v; mark(2); }
    public void setSeparationNM(float v) { separationNM = v; mark(3); }
}
