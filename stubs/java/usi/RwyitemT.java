// Stand-in for the outside USI message class RwyitemT: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class RwyitemT extends UsiMessage {
    private String alternativeRwy = ""; // 1
    private long closureTime; // 2
    private int defarr; // 3
    private int defdep; // 4
    private int departureRate; // 5
    private int landingRate; // 6
    private String rwy = ""; // 7
    private int rwysta; // 8

    public void setAlternativeRwy(String v) { alternativeRwy = v; mark(1); }
    public void setClosureTime(long v) { closureTime = v; mark(2); }
    public void setDefarr(int v) { defarr = v; mark(3); }
    public void setDefdep(int v) { defdep = v; mark(4); }
    public void setDepartureRate(int v) { departureRate = v; mark(5); }
    public void setLandingRate(int v) { landingRate = v; mark(6); }
    public String getRwy() { return rwy; }
    public void setRwy(String v) { rwy = v; mark(7); }
    public void setRwysta(int v) { rwysta = v; mark(8); }
}
