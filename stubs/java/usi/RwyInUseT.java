// Stand-in for the outside USI message class RwyInUseT: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

import java.util.ArrayList;

public class RwyInUseT extends UsiMessage {
    private String airp = ""; // 1
    private byte airparrrate; // 2
    private byte airpcat; // 3
    private byte airpdeprate; // 4
    private int airpldx; // 5
    private byte airpmixrate; // 6
    private int nrwyitem; // 7
    private ArrayList<RwyitemT> rwy = new ArrayList<>(); // 8

    public void setAirp(String v) { airp = v; mark(1); }
    public void setAirparrrate(byte v) { airparrrate = v; mark(2); }
    public void setAirpcat(byte v) { airpcat = v; mark(3); }
    public void setAirpdeprate(byte v) { airpdeprate = v; mark(4); }
    public void setAirpldx(int v) { airpldx = v; mark(5); }
    public void setAirpmixrate(byte v) { airpmixrate = v; mark(6); }
    public void setNrwyitem(int v) { nrwyitem = v; mark(7); }
    public void setRwy(ArrayList<RwyitemT> v) { rwy = new ArrayList<>(v); }
}
