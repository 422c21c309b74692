// Stand-in for the outside USI message class DBSSequenceItem: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class DBSSequenceItem extends UsiMessage {
    private float deltaDistanceNM; // 1
    private float distanceNM; // 2
    private float distanceToRwy; // 3
    private String follower = ""; // 4
    private int id; // 5
    private double latitude; // 6
    private String leader = ""; // 7
    private double longitude; // 8
    private float minSeparationNM; // 9
    private int status; // 10
    private int timeDistanceSEC; // 11

    public float getDeltaDistanceNM() { return deltaDistanceNM; }
    public float getDistanceNM() { return distanceNM; }
    public float getDistanceToRwy() { return distanceToRwy; }
    public String getFollower() { return follower; }
    public int getId() { return id; }
    public double getLatitude() { return latitude; }
    public String getLeader() { return leader; }
    public double getLongitude() { return longitude; }
    public float getMinSeparationNM() { return minSeparationNM; }
    public int getStatus() { return status; }
    public int getTimeDistanceSEC() { return timeDistanceSEC; }
}
