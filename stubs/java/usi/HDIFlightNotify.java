// Stand-in for the outside USI message class HDIFlightNotify: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

import java.util.ArrayList;

public class HDIFlightNotify extends UsiMessage {
    private Gr gr; // 1
    private HdiItemLand hdiItemLand; // 2
    private FlightPlanAir.P1 p1; // 3
    private FlightPlanAir.P2 p2; // 4
    private int pntPosX; // 5
    private int pntPosY; // 6
    private byte[] pointIndex = new byte[0]; // 7
    private int pointIndexMaxSize; // 8
    private RpasInfo rpasInfo; // 9
    private byte[] rsp = new byte[0]; // 10
    private FlightPlanStripInfo stripInfo; // 11
    private ArrayList<TrajItemT> tacticalTrajectory = new ArrayList<>(); // 12
    private byte tfr; // 13
    private byte tfs; // 14
    private ArrayList<TrajItemT> traj = new ArrayList<>(); // 15
    private TxHeadHdiNotify txHeadHdiNotify; // 16
    private int wrc; // 17
    private int wrn; // 18
    private int wrs; // 19

    public Gr getGr() { return gr != null ? gr : new Gr(); }
    public boolean hasGr() { return present(1); }
    public HdiItemLand getHdiItemLand() { return hdiItemLand != null ? hdiItemLand : new HdiItemLand(); }
    public boolean hasHdiItemLand() { return present(2); }
    public FlightPlanAir.P1 getP1() { return p1 != null ? p1 : new FlightPlanAir.P1(); }
    public boolean hasP1() { return present(3); }
    public FlightPlanAir.P2 getP2() { return p2 != null ? p2 : new FlightPlanAir.P2(); }
    public boolean hasP2() { return present(4); }
    public int getPntPosX() { return pntPosX; }
    public boolean hasPntPosX() { return present(5); }
    public int getPntPosY() { return pntPosY; }
    public boolean hasPntPosY() { return present(6); }
    public byte[] getPointIndex() { return pointIndex; }
    public boolean hasPointIndex() { return present(7); }
    public int getPointIndexMaxSize() { return pointIndexMaxSize; }
    public RpasInfo getRpasInfo() { return rpasInfo != null ? rpasInfo : new RpasInfo(); }
    public boolean hasRpasInfo() { return present(9); }
    public byte[] getRsp() { return rsp; }
    public boolean hasRsp() { return present(10); }
    public FlightPlanStripInfo getStripInfo() { return stripInfo != null ? stripInfo : new FlightPlanStripInfo(); }
    public boolean hasStripInfo() { return present(11); }
    public ArrayList<TrajItemT> getTacticalTrajectory() { return new ArrayList<>(tacticalTrajectory); }
    public byte getTfr() { return tfr; }
    public boolean hasTfr() { return present(13); }
    public byte getTfs() { return tfs; }
    public boolean hasTfs() { return present(14); }
    public ArrayList<TrajItemT> getTraj() { return new ArrayList<>(traj); }
    public TxHeadHdiNotify getTxHeadHdiNotify() { return txHeadHdiNotify != null ? txHeadHdiNotify : new TxHeadHdiNotify(); }
    public int getWrc() { return wrc; }
    public boolean hasWrc() { return present(17); }
    public int getWrn() { return wrn; }
    public boolean hasWrn() { return present(18); }
    public int getWrs() { return wrs; }
    public boolean hasWrs() { return present(19); }

    public static class Gr extends UsiMessage {
        private int nelements; // 1
        private ArrayList<RouteElement> routeElements = new ArrayList<>(); // 2
        private String taxilimit = ""; // 3
        private String taxitime = ""; // 4

        public int getNelements() { return nelements; }
        public ArrayList<RouteElement> getRouteElements() { return new ArrayList<>(routeElements); }
        public String getTaxilimit() { return taxilimit; }
        public boolean hasTaxilimit() { return present(3); }
        public String getTaxitime() { return taxitime; }
        public boolean hasTaxitime() { return present(4); }
    }

    public static class HdiItemLand extends UsiMessage {
        private int clt; // 1
        private int ctt; // 2
        private Flg2 flg2; // 3
        private int gas; // 4
        private int gno; // 5
        private int gow; // 6
        private byte[] hpr = new byte[0]; // 7
        private byte[] pkba = new byte[0]; // 8
        private byte[] pkbd = new byte[0]; // 9
        private byte[] route = new byte[0]; // 10
        private int tct; // 11
        private int tobt; // 12

        public int getClt() { return clt; }
        public boolean hasClt() { return present(1); }
        public int getCtt() { return ctt; }
        public boolean hasCtt() { return present(2); }
        public Flg2 getFlg2() { return flg2 != null ? flg2 : new Flg2(); }
        public boolean hasFlg2() { return present(3); }
        public int getGas() { return gas; }
        public boolean hasGas() { return present(4); }
        public int getGno() { return gno; }
        public boolean hasGno() { return present(5); }
        public int getGow() { return gow; }
        public boolean hasGow() { return present(6); }
        public byte[] getHpr() { return hpr; }
        public boolean hasHpr() { return present(7); }
        public byte[] getPkba() { return pkba; }
        public boolean hasPkba() { return present(8); }
        public byte[] getPkbd() { return pkbd; }
        public boolean hasPkbd() { return present(9); }
        public byte[] getRoute() { return route; }
        public boolean hasRoute() { return present(10); }
        public int getTct() { return tct; }
        public boolean hasTct() { return present(11); }
        public int getTobt() { return tobt; }
        public boolean hasTobt() { return present(12); }

        public static class Flg2 extends UsiMessage {
            private int cl; // 1
            private int lg; // 2
            private int lw; // 3
            private int to; // 4

            public int getCl() { return cl; }
            public boolean hasCl() { return present(1); }
            public int getLg() { return lg; }
            public boolean hasLg() { return present(2); }
            public int getLw() { return lw; }
            public boolean hasLw() { return present(3); }
            public int getTo() { return to; }
            public boolean hasTo() { return present(4); }
        }
    }

    public static class TxHeadHdiNotify extends UsiMessage {
        private CoordInfo coordInfo; // 1
        private DrawingArea drawingArea; // 2
        private int entoldlev; // 3
        private int entpart; // 4
        private long enttime; // 5
        private int extoldlev; // 6
        private int extpart; // 7
        private long exttime; // 8
        private Fplsectorinfo fplsectorinfo; // 9
        private int pelLevel; // 10
        private int spareAckAlarm; // 11
        private int spareArmTimerAlarm; // 12
        private int ude; // 13
        private int udx; // 14
        private byte vawFlag; // 15
        private int xflLevel; // 16

        public CoordInfo getCoordInfo() { return coordInfo != null ? coordInfo : new CoordInfo(); }
        public DrawingArea getDrawingArea() { return drawingArea != null ? drawingArea : new DrawingArea(); }
        public int getEntoldlev() { return entoldlev; }
        public int getEntpart() { return entpart; }
        public long getEnttime() { return enttime; }
        public int getExtoldlev() { return extoldlev; }
        public int getExtpart() { return extpart; }
        public long getExttime() { return exttime; }
        public Fplsectorinfo getFplsectorinfo() { return fplsectorinfo != null ? fplsectorinfo : new Fplsectorinfo(); }
        public int getPelLevel() { return pelLevel; }
        public boolean hasPelLevel() { return present(10); }
        public int getSpareAckAlarm() { return spareAckAlarm; }
        public boolean hasSpareAckAlarm() { return present(11); }
        public int getSpareArmTimerAlarm() { return spareArmTimerAlarm; }
        public boolean hasSpareArmTimerAlarm() { return present(12); }
        public int getUde() { return ude; }
        public int getUdx() { return udx; }
        public byte getVawFlag() { return vawFlag; }
        public boolean hasVawFlag() { return present(15); }
        public int getXflLevel() { return xflLevel; }
        public boolean hasXflLevel() { return present(16); }

        public static class CoordInfo extends UsiMessage {
            private ArrayList<CoordInfoItemT> coordItem = new ArrayList<>(); // 1
            private SectSt sectSt; // 2

            public ArrayList<CoordInfoItemT> getCoordItem() { return new ArrayList<>(coordItem); }
            public SectSt getSectSt() { return sectSt != null ? sectSt : new SectSt(); }

            public static class SectSt extends UsiMessage {
                private int mts; // 1
                private byte nts; // 2
                private int pof; // 3

                public int getMts() { return mts; }
                public boolean hasMts() { return present(1); }
                public byte getNts() { return nts; }
                public boolean hasNts() { return present(2); }
                public int getPof() { return pof; }
                public boolean hasPof() { return present(3); }
            }
        }

        public static class DrawingArea extends UsiMessage {
            private byte callSignDrow; // 1
            private byte cooDrow; // 2
            private int flightDirection; // 3
            private byte pelDrow; // 4
            private byte xflDrow; // 5

            public byte getCallSignDrow() { return callSignDrow; }
            public boolean hasCallSignDrow() { return present(1); }
            public byte getCooDrow() { return cooDrow; }
            public boolean hasCooDrow() { return present(2); }
            public int getFlightDirection() { return flightDirection; }
            public boolean hasFlightDirection() { return present(3); }
            public byte getPelDrow() { return pelDrow; }
            public boolean hasPelDrow() { return present(4); }
            public byte getXflDrow() { return xflDrow; }
            public boolean hasXflDrow() { return present(5); }
        }

        public static class Fplsectorinfo extends UsiMessage {
            private int atcFunc; // 1
            private int flRules; // 2
            private int flStatus; // 3
            private Flags flags; // 4
            private int fplStatus; // 5
            private int position; // 6
            private int sector; // 7

            public int getAtcFunc() { return atcFunc; }
            public int getFlRules() { return flRules; }
            public int getFlStatus() { return flStatus; }
            public Flags getFlags() { return flags != null ? flags : new Flags(); }
            public int getFplStatus() { return fplStatus; }
            public int getPosition() { return position; }
            public int getSector() { return sector; }

            public static class Flags extends UsiMessage {
                private int entryFir; // 1
                private int exitFir; // 2

                public int getEntryFir() { return entryFir; }
                public boolean hasEntryFir() { return present(1); }
                public int getExitFir() { return exitFir; }
                public boolean hasExitFir() { return present(2); }
            }
        }
    }
}
