// Stand-in for the outside USI message class FlightPlanAir: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

import java.util.ArrayList;

public class FlightPlanAir extends UsiMessage {
    private P1 p1; // 1
    private P2 p2; // 2

    public P1 getP1() { return p1 != null ? p1 : new P1(); }
    public P2 getP2() { return p2 != null ? p2 : new P2(); }
    public void setP1(P1 v) { p1 = v; mark(1); }
    public void setP2(P2 v) { p2 = v; mark(2); }

    public static class P1 extends UsiMessage {
        private byte acnr; // 1
        private int adsu; // 2
        private byte[] alv = new byte[0]; // 3
        private int arc; // 4
        private byte[] aty = new byte[0]; // 5
        private Cdpuseflag cdpuseflag; // 6
        private byte cfp; // 7
        private Coorfd coorfd; // 8
        private String cs = ""; // 9
        private int csi; // 10
        private byte[] dep = new byte[0]; // 11
        private byte[] des = new byte[0]; // 12
        private Dev dev; // 13
        private int eobt; // 14
        private int etietd; // 15
        private byte[] ffs = new byte[0]; // 16
        private byte flc; // 17
        private ArrayList<Integer> flitime = new ArrayList<>(); // 18
        private byte[] flstaleg = new byte[0]; // 19
        private byte[] fr = new byte[0]; // 20
        private byte[] gd = new byte[0]; // 21
        private int infofl; // 22
        private byte lrp; // 23
        private int lss; // 24
        private byte[] lsv = new byte[0]; // 25
        private byte[] ltx = new byte[0]; // 26
        private byte[] maf = new byte[0]; // 27
        private byte[] mal = new byte[0]; // 28
        private byte[] nfr = new byte[0]; // 29
        private byte now; // 30
        private int nssr; // 31
        private OldiSectionT oldi; // 32
        private byte oldiCrc; // 33
        private int oldiPel; // 34
        private int oldiSpl; // 35
        private int oldspd; // 36
        private byte own; // 37
        private byte[] plv = new byte[0]; // 38
        private byte pnb; // 39
        private int pob; // 40
        private int pssr; // 41
        private byte[] ptas = new byte[0]; // 42
        private byte[] reg = new byte[0]; // 43
        private byte[] rfl = new byte[0]; // 44
        private byte[] rob = new byte[0]; // 45
        private byte rop; // 46
        private byte[] rwy = new byte[0]; // 47
        private int seltime; // 48
        private byte[] sid = new byte[0]; // 49
        private int slt; // 50
        private Spdsct spdsct; // 51
        private int ssr; // 52
        private byte sta; // 53
        private byte[] star = new byte[0]; // 54
        private int stf; // 55
        private int stn; // 56
        private byte[] stx = new byte[0]; // 57
        private Tac tac; // 58
        private byte tag; // 59
        private byte tam; // 60
        private long taxitime; // 61
        private int tct; // 62
        private int tdr; // 63
        private int timespd; // 64
        private int wcp; // 65

        public byte getAcnr() { return acnr; }
        public boolean hasAcnr() { return present(1); }
        public int getAdsu() { return adsu; }
        public boolean hasAdsu() { return present(2); }
        public byte[] getAlv() { return alv; }
        public boolean hasAlv() { return present(3); }
        public int getArc() { return arc; }
        public boolean hasArc() { return present(4); }
        public byte[] getAty() { return aty; }
        public boolean hasAty() { return present(5); }
        public Cdpuseflag getCdpuseflag() { return cdpuseflag != null ? cdpuseflag : new Cdpuseflag(); }
        public byte getCfp() { return cfp; }
        public boolean hasCfp() { return present(7); }
        public Coorfd getCoorfd() { return coorfd != null ? coorfd : new Coorfd(); }
        public String getCs() { return cs; }
        public boolean hasCs() { return present(9); }
        public int getCsi() { return csi; }
        public boolean hasCsi() { return present(10); }
        public byte[] getDep() { return dep; }
        public boolean hasDep() { return present(11); }
        public byte[] getDes() { return des; }
        public boolean hasDes() { return present(12); }
        public Dev getDev() { return dev != null ? dev : new Dev(); }
        public int getEobt() { return eobt; }
        public boolean hasEobt() { return present(14); }
        public int getEtietd() { return etietd; }
        public boolean hasEtietd() { return present(15); }
        public byte[] getFfs() { return ffs; }
        public boolean hasFfs() { return present(16); }
        public byte getFlc() { return flc; }
        public boolean hasFlc() { return present(17); }
        public ArrayList<Integer> getFlitime() { return new ArrayList<>(flitime); }
        public byte[] getFlstaleg() { return flstaleg; }
        public boolean hasFlstaleg() { return present(19); }
        public byte[] getFr() { return fr; }
        public boolean hasFr() { return present(20); }
        public byte[] getGd() { return gd; }
        public int getInfofl() { return infofl; }
        public boolean hasInfofl() { return present(22); }
        public byte getLrp() { return lrp; }
        public boolean hasLrp() { return present(23); }
        public int getLss() { return lss; }
        public boolean hasLss() { return present(24); }
        public byte[] getLsv() { return lsv; }
        public boolean hasLsv() { return present(25); }
        public byte[] getLtx() { return ltx; }
        public boolean hasLtx() { return present(26); }
        public byte[] getMaf() { return maf; }
        public boolean hasMaf() { return present(27); }
        public byte[] getMal() { return mal; }
        public boolean hasMal() { return present(28); }
        public byte[] getNfr() { return nfr; }
        public boolean hasNfr() { return present(29); }
        public byte getNow() { return now; }
        public boolean hasNow() { return present(30); }
        public int getNssr() { return nssr; }
        public boolean hasNssr() { return present(31); }
        public OldiSectionT getOldi() { return oldi != null ? oldi : new OldiSectionT(); }
        public boolean hasOldi() { return present(32); }
        public byte getOldiCrc() { return oldiCrc; }
        public boolean hasOldiCrc() { return present(33); }
        public int getOldiPel() { return oldiPel; }
        public boolean hasOldiPel() { return present(34); }
        public int getOldiSpl() { return oldiSpl; }
        public boolean hasOldiSpl() { return present(35); }
        public int getOldspd() { return oldspd; }
        public byte getOwn() { return own; }
        public boolean hasOwn() { return present(37); }
        public byte[] getPlv() { return plv; }
        public boolean hasPlv() { return present(38); }
        public byte getPnb() { return pnb; }
        public boolean hasPnb() { return present(39); }
        public int getPob() { return pob; }
        public boolean hasPob() { return present(40); }
        public int getPssr() { return pssr; }
        public boolean hasPssr() { return present(41); }
        public byte[] getPtas() { return ptas; }
        public boolean hasPtas() { return present(42); }
        public byte[] getReg() { return reg; }
        public boolean hasReg() { return present(43); }
        public byte[] getRfl() { return rfl; }
        public boolean hasRfl() { return present(44); }
        public byte[] getRob() { return rob; }
        public boolean hasRob() { return present(45); }
        public byte getRop() { return rop; }
        public boolean hasRop() { return present(46); }
        public byte[] getRwy() { return rwy; }
        public boolean hasRwy() { return present(47); }
        public int getSeltime() { return seltime; }
        public boolean hasSeltime() { return present(48); }
        public byte[] getSid() { return sid; }
        public boolean hasSid() { return present(49); }
        public int getSlt() { return slt; }
        public boolean hasSlt() { return present(50); }
        public Spdsct getSpdsct() { return spdsct != null ? spdsct : new Spdsct(); }
        public int getSsr() { return ssr; }
        public boolean hasSsr() { return present(52); }
        public byte getSta() { return sta; }
        public boolean hasSta() { return present(53); }
        public byte[] getStar() { return star; }
        public boolean hasStar() { return present(54); }
        public int getStf() { return stf; }
        public boolean hasStf() { return present(55); }
        public int getStn() { return stn; }
        public boolean hasStn() { return present(56); }
        public byte[] getStx() { return stx; }
        public boolean hasStx() { return present(57); }
        public Tac getTac() { return tac != null ? tac : new Tac(); }
        public byte getTag() { return tag; }
        public boolean hasTag() { return present(59); }
        public byte getTam() { return tam; }
        public boolean hasTam() { return present(60); }
        public long getTaxitime() { return taxitime; }
        public int getTct() { return tct; }
        public boolean hasTct() { return present(62); }
        public int getTdr() { return tdr; }
        public boolean hasTdr() { return present(63); }
        public int getTimespd() { return timespd; }
        public boolean hasTimespd() { return present(64); }
        public int getWcp() { return wcp; }
        public boolean hasWcp() { return present(65); }

        public static class Cdpuseflag extends UsiMessage {
            private int lch; // 1
            private int lci; // 2

            public int getLch() { return lch; }
            public boolean hasLch() { return present(1); }
            public int getLci() { return lci; }
            public boolean hasLci() { return present(2); }
        }

        public static class Coorfd extends UsiMessage {
            private byte[] cf = new byte[0]; // 1
            private int ctot; // 2
            private byte eqp; // 3
            private byte eqs; // 4
            private int flags; // 5
            private byte gos; // 6
            private int hdg; // 7
            private int ngs; // 8
            private byte rvsm; // 9
            private int spd; // 10

            public byte[] getCf() { return cf; }
            public boolean hasCf() { return present(1); }
            public int getCtot() { return ctot; }
            public boolean hasCtot() { return present(2); }
            public byte getEqp() { return eqp; }
            public boolean hasEqp() { return present(3); }
            public byte getEqs() { return eqs; }
            public boolean hasEqs() { return present(4); }
            public int getFlags() { return flags; }
            public boolean hasFlags() { return present(5); }
            public byte getGos() { return gos; }
            public boolean hasGos() { return present(6); }
            public int getHdg() { return hdg; }
            public boolean hasHdg() { return present(7); }
            public int getNgs() { return ngs; }
            public boolean hasNgs() { return present(8); }
            public byte getRvsm() { return rvsm; }
            public boolean hasRvsm() { return present(9); }
            public int getSpd() { return spd; }
            public boolean hasSpd() { return present(10); }
        }

        public static class Dev extends UsiMessage {
            private int aaf; // 1
            private int cdf; // 2
            private int hlr; // 3
            private int lgd; // 4
            private int ltd; // 5
            private int pcf; // 6
            private int sdf; // 7
            private int snc; // 8
            private int vdf; // 9

            public int getAaf() { return aaf; }
            public int getCdf() { return cdf; }
            public boolean hasCdf() { return present(2); }
            public int getHlr() { return hlr; }
            public boolean hasHlr() { return present(3); }
            public int getLgd() { return lgd; }
            public boolean hasLgd() { return present(4); }
            public int getLtd() { return ltd; }
            public boolean hasLtd() { return present(5); }
            public int getPcf() { return pcf; }
            public int getSdf() { return sdf; }
            public boolean hasSdf() { return present(7); }
            public int getSnc() { return snc; }
            public int getVdf() { return vdf; }
            public boolean hasVdf() { return present(9); }
        }

        public static class Spdsct extends UsiMessage {
            private int spc; // 1
            private int sps; // 2
            private int sun; // 3

            public int getSpc() { return spc; }
            public boolean hasSpc() { return present(1); }
            public int getSps() { return sps; }
            public int getSun() { return sun; }
            public boolean hasSun() { return present(3); }
        }

        public static class Tac extends UsiMessage {
            private int tacEvent; // 1
            private int tacState; // 2

            public int getTacEvent() { return tacEvent; }
            public boolean hasTacEvent() { return present(1); }
            public int getTacState() { return tacState; }
        }
    }

    public static class P2 extends UsiMessage {
        private int abinoroute; // 1
        private Ads ads; // 2
        private byte alarm; // 3
        private AlarmFlagStr am; // 4
        private int apb; // 5
        private int bckssr; // 6
        private int bfr; // 7
        private int bfs; // 8
        private int cmf; // 9
        private CdpFlag1 cdpFlag1; // 10
        private int cfd; // 11
        private int cfldt; // 12
        private Cfologflag cfologflag; // 13
        private int cfr; // 14
        private byte[] cfreq = new byte[0]; // 15
        private int cfs; // 16
        private int cfw; // 17
        private byte[] clearanceLimit = new byte[0]; // 18
        private int cmi; // 19
        private int cmn; // 20
        private byte cmuds; // 21
        private ArrayList<ComplTrajItemT> complTraj = new ArrayList<>(); // 22
        private ArrayList<ComplTrajItemT> complTraj2 = new ArrayList<>(); // 23
        private int conflictId; // 24
        private int cpb; // 25
        private byte cst; // 26
        private byte cxuds; // 27
        private int dcs; // 28
        private int dha; // 29
        private int dsa; // 30
        private int dsg; // 31
        private int dwnSecHdc; // 32
        private int dwnSecSpd; // 33
        private ExtOldiImeSection eime; // 34
        private long entryordertime; // 35
        private ExtOldiOmeSection eome; // 36
        private byte[] epb = new byte[0]; // 37
        private byte eppAck; // 38
        private byte eppChk; // 39
        private long exitordertime; // 40
        private int fplbt; // 41
        private int fpp; // 42
        private FptLkd fptLkd; // 43
        private int froct; // 44
        private int frodt; // 45
        private byte frpt; // 46
        private int geoMarkerDefaultDistance; // 47
        private int geoMarkerUpdateDistance; // 48
        private Hdgsct hdgsct; // 49
        private byte hdm; // 50
        private int hdr; // 51
        private IcaoEquipmentT icaoEquipment; // 52
        private CopInfo inCop; // 53
        private int inbRRQLevel; // 54
        private byte lofoim; // 55
        private byte lofois; // 56
        private byte lofolm; // 57
        private byte lofols; // 58
        private byte lrpt; // 59
        private int lti; // 60
        private int lto; // 61
        private byte marker; // 62
        private int mcp; // 63
        private byte[] mios = new byte[0]; // 64
        private Mnv mnv; // 65
        private byte[] moos = new byte[0]; // 66
        private MsegnsFlagStr msegnsFlagStr; // 67
        private byte naidds; // 68
        private byte naiuds; // 69
        private byte nanoim; // 70
        private byte nanois; // 71
        private byte nanolm; // 72
        private byte nanols; // 73
        private byte[] newSTX = new byte[0]; // 74
        private byte[] nfreq = new byte[0]; // 75
        private int npb; // 76
        private int nsc; // 77
        private int ntc; // 78
        private byte oam; // 79
        private byte oas; // 80
        private int oldhdg; // 81
        private OldiWrnFlags oldiWrnFlags; // 82
        private int oldsun; // 83
        private CopInfo outCop; // 84
        private int outRRQLevel; // 85
        private byte ownpMarker; // 86
        private int pas; // 87
        private byte[] pdc = new byte[0]; // 88
        private byte[] pfir = new byte[0]; // 89
        private int pfl; // 90
        private int phd; // 91
        private PntOldi pntOldiRx; // 92
        private PntOldi pntOldiTx; // 93
        private int prt; // 94
        private int psfl; // 95
        private int psr; // 96
        private int rateClimInd; // 97
        private byte riif; // 98
        private byte riof; // 99
        private byte rmdds; // 100
        private byte rmuds; // 101
        private byte rnp; // 102
        private byte[] robextended = new byte[0]; // 103
        private byte ronIdx; // 104
        private int rsc; // 105
        private byte scdds; // 106
        private int sch; // 107
        private byte scuds; // 108
        private int spare3; // 109
        private byte[] spare6K = new byte[0]; // 110
        private byte sparecxtime; // 111
        private int splbt; // 112
        private int sroct; // 113
        private int srodt; // 114
        private int stripevent; // 115
        private int strt; // 116
        private byte[] sts = new byte[0]; // 117
        private SuaCdrT suaCdr; // 118
        private byte tcuds; // 119
        private long timeHdc; // 120
        private TmoFlags tmoFlags; // 121
        private ArrayList<TrajItemT> trajectory = new ArrayList<>(); // 122
        private ArrayList<TrajItemT> trajectory2 = new ArrayList<>(); // 123
        private int tsat; // 124
        private int vcc; // 125
        private byte vcdds; // 126
        private byte vcuds; // 127
        private XrqSectionT xrq; // 128

        public int getAbinoroute() { return abinoroute; }
        public boolean hasAbinoroute() { return present(1); }
        public Ads getAds() { return ads != null ? ads : new Ads(); }
        public byte getAlarm() { return alarm; }
        public boolean hasAlarm() { return present(3); }
        public AlarmFlagStr getAm() { return am != null ? am : new AlarmFlagStr(); }
        public boolean hasAm() { return present(4); }
        public int getApb() { return apb; }
        public boolean hasApb() { return present(5); }
        public int getBckssr() { return bckssr; }
        public boolean hasBckssr() { return present(6); }
        public int getBfr() { return bfr; }
        public boolean hasBfr() { return present(7); }
        public int getBfs() { return bfs; }
        public boolean hasBfs() { return present(8); }
        public int getCMF() { return cmf; }
        public boolean hasCMF() { return present(9); }
        public CdpFlag1 getCdpFlag1() { return cdpFlag1 != null ? cdpFlag1 : new CdpFlag1(); }
        public int getCfd() { return cfd; }
        public boolean hasCfd() { return present(11); }
        public int getCfldt() { return cfldt; }
        public Cfologflag getCfologflag() { return cfologflag != null ? cfologflag : new Cfologflag(); }
        public int getCfr() { return cfr; }
        public boolean hasCfr() { return present(14); }
        public byte[] getCfreq() { return cfreq; }
        public boolean hasCfreq() { return present(15); }
        public int getCfs() { return cfs; }
        public boolean hasCfs() { return present(16); }
        public int getCfw() { return cfw; }
        public byte[] getClearanceLimit() { return clearanceLimit; }
        public boolean hasClearanceLimit() { return present(18); }
        public int getCmi() { return cmi; }
        public int getCmn() { return cmn; }
        public boolean hasCmn() { return present(20); }
        public byte getCmuds() { return cmuds; }
        public boolean hasCmuds() { return present(21); }
        public ArrayList<ComplTrajItemT> getComplTraj() { return new ArrayList<>(complTraj); }
        public ArrayList<ComplTrajItemT> getComplTraj2() { return new ArrayList<>(complTraj2); }
        public int getConflictId() { return conflictId; }
        public boolean hasConflictId() { return present(24); }
        public int getCpb() { return cpb; }
        public boolean hasCpb() { return present(25); }
        public byte getCst() { return cst; }
        public boolean hasCst() { return present(26); }
        public byte getCxuds() { return cxuds; }
        public boolean hasCxuds() { return present(27); }
        public int getDcs() { return dcs; }
        public int getDha() { return dha; }
        public boolean hasDha() { return present(29); }
        public int getDsa() { return dsa; }
        public int getDsg() { return dsg; }
        public int getDwnSecHdc() { return dwnSecHdc; }
        public int getDwnSecSpd() { return dwnSecSpd; }
        public ExtOldiImeSection getEime() { return eime != null ? eime : new ExtOldiImeSection(); }
        public boolean hasEime() { return present(34); }
        public long getEntryordertime() { return entryordertime; }
        public ExtOldiOmeSection getEome() { return eome != null ? eome : new ExtOldiOmeSection(); }
        public boolean hasEome() { return present(36); }
        public byte[] getEpb() { return epb; }
        public boolean hasEpb() { return present(37); }
        public byte getEppAck() { return eppAck; }
        public boolean hasEppAck() { return present(38); }
        public byte getEppChk() { return eppChk; }
        public boolean hasEppChk() { return present(39); }
        public long getExitordertime() { return exitordertime; }
        public int getFplbt() { return fplbt; }
        public int getFpp() { return fpp; }
        public boolean hasFpp() { return present(42); }
        public FptLkd getFptLkd() { return fptLkd != null ? fptLkd : new FptLkd(); }
        public int getFroct() { return froct; }
        public int getFrodt() { return frodt; }
        public byte getFrpt() { return frpt; }
        public boolean hasFrpt() { return present(46); }
        public int getGeoMarkerDefaultDistance() { return geoMarkerDefaultDistance; }
        public boolean hasGeoMarkerDefaultDistance() { return present(47); }
        public int getGeoMarkerUpdateDistance() { return geoMarkerUpdateDistance; }
        public boolean hasGeoMarkerUpdateDistance() { return present(48); }
        public Hdgsct getHdgsct() { return hdgsct != null ? hdgsct : new Hdgsct(); }
        public byte getHdm() { return hdm; }
        public boolean hasHdm() { return present(50); }
        public int getHdr() { return hdr; }
        public boolean hasHdr() { return present(51); }
        public IcaoEquipmentT getIcaoEquipment() { return icaoEquipment != null ? icaoEquipment : new IcaoEquipmentT(); }
        public boolean hasIcaoEquipment() { return present(52); }
        public CopInfo getInCop() { return inCop != null ? inCop : new CopInfo(); }
        public boolean hasInCop() { return present(53); }
        public int getInbRRQLevel() { return inbRRQLevel; }
        public boolean hasInbRRQLevel() { return present(54); }
        public byte getLofoim() { return lofoim; }
        public boolean hasLofoim() { return present(55); }
        public byte getLofois() { return lofois; }
        public boolean hasLofois() { return present(56); }
        public byte getLofolm() { return lofolm; }
        public boolean hasLofolm() { return present(57); }
        public byte getLofols() { return lofols; }
        public boolean hasLofols() { return present(58); }
        public byte getLrpt() { return lrpt; }
        public boolean hasLrpt() { return present(59); }
        public int getLti() { return lti; }
        public boolean hasLti() { return present(60); }
        public int getLto() { return lto; }
        public boolean hasLto() { return present(61); }
        public byte getMarker() { return marker; }
        public boolean hasMarker() { return present(62); }
        public int getMcp() { return mcp; }
        public boolean hasMcp() { return present(63); }
        public byte[] getMios() { return mios; }
        public boolean hasMios() { return present(64); }
        public Mnv getMnv() { return mnv != null ? mnv : new Mnv(); }
        public byte[] getMoos() { return moos; }
        public boolean hasMoos() { return present(66); }
        public MsegnsFlagStr getMsegnsFlagStr() { return msegnsFlagStr != null ? msegnsFlagStr : new MsegnsFlagStr(); }
        public byte getNaidds() { return naidds; }
        public boolean hasNaidds() { return present(68); }
        public byte getNaiuds() { return naiuds; }
        public boolean hasNaiuds() { return present(69); }
        public byte getNanoim() { return nanoim; }
        public boolean hasNanoim() { return present(70); }
        public byte getNanois() { return nanois; }
        public boolean hasNanois() { return present(71); }
        public byte getNanolm() { return nanolm; }
        public boolean hasNanolm() { return present(72); }
        public byte getNanols() { return nanols; }
        public boolean hasNanols() { return present(73); }
        public byte[] getNewSTX() { return newSTX; }
        public boolean hasNewSTX() { return present(74); }
        public byte[] getNfreq() { return nfreq; }
        public boolean hasNfreq() { return present(75); }
        public int getNpb() { return npb; }
        public boolean hasNpb() { return present(76); }
        public int getNsc() { return nsc; }
        public boolean hasNsc() { return present(77); }
        public int getNtc() { return ntc; }
        public boolean hasNtc() { return present(78); }
        public byte getOam() { return oam; }
        public boolean hasOam() { return present(79); }
        public byte getOas() { return oas; }
        public boolean hasOas() { return present(80); }
        public int getOldhdg() { return oldhdg; }
        public OldiWrnFlags getOldiWrnFlags() { return oldiWrnFlags != null ? oldiWrnFlags : new OldiWrnFlags(); }
        public int getOldsun() { return oldsun; }
        public CopInfo getOutCop() { return outCop != null ? outCop : new CopInfo(); }
        public boolean hasOutCop() { return present(84); }
        public int getOutRRQLevel() { return outRRQLevel; }
        public boolean hasOutRRQLevel() { return present(85); }
        public byte getOwnpMarker() { return ownpMarker; }
        public boolean hasOwnpMarker() { return present(86); }
        public int getPas() { return pas; }
        public boolean hasPas() { return present(87); }
        public byte[] getPdc() { return pdc; }
        public boolean hasPdc() { return present(88); }
        public byte[] getPfir() { return pfir; }
        public int getPfl() { return pfl; }
        public boolean hasPfl() { return present(90); }
        public int getPhd() { return phd; }
        public boolean hasPhd() { return present(91); }
        public PntOldi getPntOldiRx() { return pntOldiRx != null ? pntOldiRx : new PntOldi(); }
        public PntOldi getPntOldiTx() { return pntOldiTx != null ? pntOldiTx : new PntOldi(); }
        public int getPrt() { return prt; }
        public boolean hasPrt() { return present(94); }
        public int getPsfl() { return psfl; }
        public boolean hasPsfl() { return present(95); }
        public int getPsr() { return psr; }
        public boolean hasPsr() { return present(96); }
        public int getRateClimInd() { return rateClimInd; }
        public boolean hasRateClimInd() { return present(97); }
        public byte getRiif() { return riif; }
        public boolean hasRiif() { return present(98); }
        public byte getRiof() { return riof; }
        public boolean hasRiof() { return present(99); }
        public byte getRmdds() { return rmdds; }
        public boolean hasRmdds() { return present(100); }
        public byte getRmuds() { return rmuds; }
        public boolean hasRmuds() { return present(101); }
        public byte getRnp() { return rnp; }
        public boolean hasRnp() { return present(102); }
        public byte[] getRobextended() { return robextended; }
        public boolean hasRobextended() { return present(103); }
        public byte getRonIdx() { return ronIdx; }
        public boolean hasRonIdx() { return present(104); }
        public int getRsc() { return rsc; }
        public boolean hasRsc() { return present(105); }
        public byte getScdds() { return scdds; }
        public boolean hasScdds() { return present(106); }
        public int getSch() { return sch; }
        public boolean hasSch() { return present(107); }
        public byte getScuds() { return scuds; }
        public boolean hasScuds() { return present(108); }
        public int getSpare3() { return spare3; }
        public boolean hasSpare3() { return present(109); }
        public byte[] getSpare6K() { return spare6K; }
        public boolean hasSpare6K() { return present(110); }
        public byte getSparecxtime() { return sparecxtime; }
        public boolean hasSparecxtime() { return present(111); }
        public int getSplbt() { return splbt; }
        public int getSroct() { return sroct; }
        public int getSrodt() { return srodt; }
        public int getStripevent() { return stripevent; }
        public boolean hasStripevent() { return present(115); }
        public int getStrt() { return strt; }
        public boolean hasStrt() { return present(116); }
        public byte[] getSts() { return sts; }
        public boolean hasSts() { return present(117); }
        public SuaCdrT getSuaCdr() { return suaCdr != null ? suaCdr : new SuaCdrT(); }
        public boolean hasSuaCdr() { return present(118); }
        public byte getTcuds() { return tcuds; }
        public boolean hasTcuds() { return present(119); }
        public long getTimeHdc() { return timeHdc; }
        public TmoFlags getTmoFlags() { return tmoFlags != null ? tmoFlags : new TmoFlags(); }
        public ArrayList<TrajItemT> getTrajectory() { return new ArrayList<>(trajectory); }
        public ArrayList<TrajItemT> getTrajectory2() { return new ArrayList<>(trajectory2); }
        public int getTsat() { return tsat; }
        public boolean hasTsat() { return present(124); }
        public int getVcc() { return vcc; }
        public boolean hasVcc() { return present(125); }
        public byte getVcdds() { return vcdds; }
        public boolean hasVcdds() { return present(126); }
        public byte getVcuds() { return vcuds; }
        public boolean hasVcuds() { return present(127); }
        public XrqSectionT getXrq() { return xrq != null ? xrq : new XrqSectionT(); }
        public boolean hasXrq() { return present(128); }

        public static class Ads extends UsiMessage {
            private byte acs; // 1
            private byte cca; // 2
            private byte ccs; // 3
            private int mce; // 4
            private byte nda; // 5

            public byte getAcs() { return acs; }
            public boolean hasAcs() { return present(1); }
            public byte getCca() { return cca; }
            public boolean hasCca() { return present(2); }
            public byte getCcs() { return ccs; }
            public boolean hasCcs() { return present(3); }
            public int getMce() { return mce; }
            public boolean hasMce() { return present(4); }
            public byte getNda() { return nda; }
            public boolean hasNda() { return present(5); }
        }

        public static class CdpFlag1 extends UsiMessage {
            private int acf; // 1
            private int irf; // 2
            private int mds; // 3
            private int pnv; // 4
            private int sia; // 5
            private int smt; // 6

            public int getAcf() { return acf; }
            public boolean hasAcf() { return present(1); }
            public int getIrf() { return irf; }
            public boolean hasIrf() { return present(2); }
            public int getMds() { return mds; }
            public boolean hasMds() { return present(3); }
            public int getPnv() { return pnv; }
            public boolean hasPnv() { return present(4); }
            public int getSia() { return sia; }
            public boolean hasSia() { return present(5); }
            public int getSmt() { return smt; }
            public boolean hasSmt() { return present(6); }
        }

        public static class Cfologflag extends UsiMessage {
            private int amm; // 1
            private int logontype; // 2
            private int tcas; // 3

            public int getAmm() { return amm; }
            public boolean hasAmm() { return present(1); }
            public int getLogontype() { return logontype; }
            public boolean hasLogontype() { return present(2); }
            public int getTcas() { return tcas; }
            public boolean hasTcas() { return present(3); }
        }

        public static class CopInfo extends UsiMessage {
            private byte[] name = new byte[0]; // 1
            private int range; // 2
            private int type; // 3

            public byte[] getName() { return name; }
            public boolean hasName() { return present(1); }
            public int getRange() { return range; }
            public boolean hasRange() { return present(2); }
            public int getType() { return type; }
        }

        public static class FptLkd extends UsiMessage {
            private int sef; // 1
            private int spx; // 2
            private int spy; // 3

            public int getSef() { return sef; }
            public int getSpx() { return spx; }
            public int getSpy() { return spy; }
        }

        public static class Hdgsct extends UsiMessage {
            private int hds; // 1

            public int getHds() { return hds; }
        }

        public static class Mnv extends UsiMessage {
            private byte dctdown; // 1
            private byte dctstatus; // 2
            private byte dctup; // 3
            private String dpn = ""; // 4
            private int hdg; // 5
            private int maskUds; // 6
            private byte mvt; // 7
            private String olddpn = ""; // 8
            private int time; // 9

            public byte getDctdown() { return dctdown; }
            public boolean hasDctdown() { return present(1); }
            public byte getDctstatus() { return dctstatus; }
            public boolean hasDctstatus() { return present(2); }
            public byte getDctup() { return dctup; }
            public boolean hasDctup() { return present(3); }
            public String getDpn() { return dpn; }
            public boolean hasDpn() { return present(4); }
            public int getHdg() { return hdg; }
            public boolean hasHdg() { return present(5); }
            public int getMaskUds() { return maskUds; }
            public byte getMvt() { return mvt; }
            public boolean hasMvt() { return present(7); }
            public String getOlddpn() { return olddpn; }
            public boolean hasOlddpn() { return present(8); }
            public int getTime() { return time; }
            public boolean hasTime() { return present(9); }
        }

        public static class MsegnsFlagStr extends UsiMessage {
            private int gns; // 1
            private int mes; // 2
            private int mse; // 3

            public int getGns() { return gns; }
            public boolean hasGns() { return present(1); }
            public int getMes() { return mes; }
            public boolean hasMes() { return present(2); }
            public int getMse() { return mse; }
            public boolean hasMse() { return present(3); }
        }

        public static class OldiWrnFlags extends UsiMessage {
            private int ewf; // 1
            private int isf; // 2
            private int iwf; // 3
            private int osf; // 4
            private int owf; // 5
            private int plf; // 6
            private int xlf; // 7
            private int xwf; // 8

            public int getEwf() { return ewf; }
            public boolean hasEwf() { return present(1); }
            public int getIsf() { return isf; }
            public boolean hasIsf() { return present(2); }
            public int getIwf() { return iwf; }
            public boolean hasIwf() { return present(3); }
            public int getOsf() { return osf; }
            public boolean hasOsf() { return present(4); }
            public int getOwf() { return owf; }
            public boolean hasOwf() { return present(5); }
            public int getPlf() { return plf; }
            public boolean hasPlf() { return present(6); }
            public int getXlf() { return xlf; }
            public boolean hasXlf() { return present(7); }
            public int getXwf() { return xwf; }
            public boolean hasXwf() { return present(8); }
        }

        public static class PntOldi extends UsiMessage {
            private int idSect; // 1
            private int nStatus; // 2

            public int getIdSect() { return idSect; }
            public int getNStatus() { return nStatus; }
        }

        public static class TmoFlags extends UsiMessage {
            private int cts; // 1
            private int saf; // 2

            public int getCts() { return cts; }
            public boolean hasCts() { return present(1); }
            public int getSaf() { return saf; }
            public boolean hasSaf() { return present(2); }
        }
    }
}
