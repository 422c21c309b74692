// Stand-in for the outside USI message class AlarmFlagStr: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class AlarmFlagStr extends UsiMessage {
    private int apam; // 1
    private int daiw; // 2
    private int msaw; // 3
    private int ntza; // 4
    private int spare; // 5
    private int stca; // 6

    public int getApam() { return apam; }
    public boolean hasApam() { return present(1); }
    public void setApam(int v) { apam = v; mark(1); }
    public int getDaiw() { return daiw; }
    public boolean hasDaiw() { return present(2); }
    public void setDaiw(int v) { daiw = v; mark(2); }
    public int getMsaw() { return msaw; }
    public boolean hasMsaw() { return present(3); }
    public void setMsaw(int v) { msaw = v; mark(3); }
    public void setNtza(int v) { ntza = v; mark(4); }
    public void setSpare(int v) { spare = v; mark(5); }
    public int getStca() { return stca; }
    public boolean hasStca() { return present(6); }
    public void setStca(int v) { stca = v; mark(6); }
}
