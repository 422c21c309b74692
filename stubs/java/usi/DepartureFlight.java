// Stand-in for the outside USI message class DepartureFlight: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class DepartureFlight extends UsiMessage {
    private int arrDepNumb; // 1
    private String cs = ""; // 2
    private long ctot; // 3
    private int depSeqNumb; // 4
    private long eobt; // 5
    private long eta; // 6
    private int flc; // 7
    private int frozenRwy; // 8
    private int frozenTsat; // 9
    private int frozenTtot; // 10
    private int prio; // 11
    private String rwya = ""; // 12
    private String rwyd = ""; // 13
    private int sds; // 14
    private int seqnumbStatus; // 15
    private long sta; // 16
    private long tobt; // 17
    private long tsat; // 18
    private long ttot; // 19
    private int wtcCaa; // 20

    public int getArrDepNumb() { return arrDepNumb; }
    public boolean hasArrDepNumb() { return present(1); }
    public String getCs() { return cs; }
    public boolean hasCs() { return present(2); }
    public long getCtot() { return ctot; }
    public boolean hasCtot() { return present(3); }
    public int getDepSeqNumb() { return depSeqNumb; }
    public boolean hasDepSeqNumb() { return present(4); }
    public long getEobt() { return eobt; }
    public boolean hasEobt() { return present(5); }
    public long getEta() { return eta; }
    public boolean hasEta() { return present(6); }
    public int getFlc() { return flc; }
    public boolean hasFlc() { return present(7); }
    public int getFrozenRwy() { return frozenRwy; }
    public boolean hasFrozenRwy() { return present(8); }
    public int getFrozenTsat() { return frozenTsat; }
    public boolean hasFrozenTsat() { return present(9); }
    public int getFrozenTtot() { return frozenTtot; }
    public boolean hasFrozenTtot() { return present(10); }
    public int getPrio() { return prio; }
    public boolean hasPrio() { return present(11); }
    public String getRwya() { return rwya; }
    public boolean hasRwya() { return present(12); }
    public String getRwyd() { return rwyd; }
    public boolean hasRwyd() { return present(13); }
    public int getSds() { return sds; }
    public boolean hasSds() { return present(14); }
    public int getSeqnumbStatus() { return seqnumbStatus; }
    public boolean hasSeqnumbStatus() { return present(15); }
    public long getSta() { return sta; }
    public boolean hasSta() { return present(16); }
    public long getTobt() { return tobt; }
    public boolean hasTobt() { return present(17); }
    public long getTsat() { return tsat; }
    public boolean hasTsat() { return present(18); }
    public long getTtot() { return ttot; }
    public boolean hasTtot() { return present(19); }
    public int getWtcCaa() { return wtcCaa; }
    public boolean hasWtcCaa() { return present(20); }
}
