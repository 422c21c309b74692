// Stand-in for the outside USI message class CwpOrderFlight: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

import java.util.ArrayList;

public class CwpOrderFlight extends UsiMessage {
    private char action; // 1
    private int adsu; // 2
    private String alv = ""; // 3
    private AlarmFlagStr am; // 4
    private byte amm; // 5
    private int arc; // 6
    private int assr; // 7
    private String aty = ""; // 8
    private String cf = ""; // 9
    private String cfreq = ""; // 10
    private byte clr; // 11
    private XflPel coord; // 12
    private byte coordAction; // 13
    private byte coordType; // 14
    private String cs = ""; // 15
    private int ctcFirIdx; // 16
    private int ctcSectIdx; // 17
    private int cuTime; // 18
    private int deicingTime; // 19
    private String dep = ""; // 20
    private String des = ""; // 21
    private int elti; // 22
    private String epb = ""; // 23
    private byte eqp; // 24
    private byte eqs; // 25
    private int eta; // 26
    private String etfDateTime = ""; // 27
    private int etietd; // 28
    private int etl; // 29
    private String etlDateTime = ""; // 30
    private String extendedRob = ""; // 31
    private byte fcf; // 32
    private byte fck; // 33
    private String fixtime = ""; // 34
    private String fr = ""; // 35
    private byte gns; // 36
    private byte hdm; // 37
    private IcaoEquipReq icaoEquip; // 38
    private String inbFir = ""; // 39
    private int inbRRQLevel; // 40
    private byte lch; // 41
    private byte lci; // 42
    private int ldva; // 43
    private String logicalConsole = ""; // 44
    private String lsv = ""; // 45
    private String ltx = ""; // 46
    private String maf = ""; // 47
    private String mal = ""; // 48
    private byte mds; // 49
    private byte nav; // 50
    private byte[] newSTX = new byte[0]; // 51
    private String nfr = ""; // 52
    private byte npb; // 53
    private byte nsc; // 54
    private int nssr; // 55
    private byte ntc; // 56
    private int obt; // 57
    private OldiSection oldi; // 58
    private byte oldiCrc; // 59
    private int oldiPel; // 60
    private int oldiSpl; // 61
    private char ordType; // 62
    private String outFir = ""; // 63
    private int outRRQLevel; // 64
    private String outr = ""; // 65
    private int pas; // 66
    private byte passiveFlightType; // 67
    private String path = ""; // 68
    private String pdc = ""; // 69
    private int pfl; // 70
    private int phd; // 71
    private String plv = ""; // 72
    private byte pnv; // 73
    private int pob; // 74
    private TrajPoint point; // 75
    private byte por; // 76
    private int prt; // 77
    private int psfl; // 78
    private int psr; // 79
    private int pssr; // 80
    private String ptas = ""; // 81
    private byte rateCancellationFlag; // 82
    private byte rateClimInd; // 83
    private String reg = ""; // 84
    private byte riif; // 85
    private byte riof; // 86
    private byte rnp; // 87
    private String rob = ""; // 88
    private byte rop; // 89
    private byte rost; // 90
    private RpasInfo rpasInfo; // 91
    private int rsc; // 92
    private byte rvsm; // 93
    private String rwyName = ""; // 94
    private byte rwya; // 95
    private byte rwyd; // 96
    private byte saf; // 97
    private String sectRx = ""; // 98
    private ItemSfl sfl; // 99
    private String sid = ""; // 100
    private byte spc; // 101
    private int spd; // 102
    private byte sps; // 103
    private byte srd; // 104
    private byte sru; // 105
    private String star = ""; // 106
    private int stn; // 107
    private FlightPlanStripInfo stripInfo; // 108
    private byte stripType; // 109
    private int strt; // 110
    private String stx = ""; // 111
    private byte sun; // 112
    private TacSection tac; // 113
    private byte tag; // 114
    private byte tam; // 115
    private ArrayList<TrajPoint> traj = new ArrayList<>(); // 116
    private byte xflpelsts; // 117

    public void setAction(char v) { action = v; mark(1); }
    public void setAdsu(int v) { adsu = v; mark(2); }
    public void setAlv(String v) { alv = v; mark(3); }
    public void setAm(AlarmFlagStr v) { am = v; mark(4); }
    public void setAmm(byte v) { amm = v; mark(5); }
    public void setArc(int v) { arc = v; mark(6); }
    public void setAssr(int v) { assr = v; mark(7); }
    public void setAty(String v) { aty = v; mark(8); }
    public void setCf(String v) { cf = v; mark(9); }
    public void setCfreq(String v) { cfreq = v; mark(10); }
    public void setClr(byte v) { clr = v; mark(11); }
    public void setCoord(XflPel v) { coord = v; mark(12); }
    public void setCoordAction(byte v) { coordAction = v; mark(13); }
    public void setCoordType(byte v) { coordType = v; mark(14); }
    public String getCs() { return cs; }
    public void setCs(String v) { cs = v; mark(15); }
    public void setCtcFirIdx(int v) { ctcFirIdx = v; mark(16); }
    public void setCtcSectIdx(int v) { ctcSectIdx = v; mark(17); }
    public void setCuTime(int v) { cuTime = v; mark(18); }
    public void setDeicingTime(int v) { deicingTime = v; mark(19); }
    public void setDep(String v) { dep = v; mark(20); }
    public void setDes(String v) { des = v; mark(21); }
    public void setElti(int v) { elti = v; mark(22); }
    public void setEpb(String v) { epb = v; mark(23); }
    public void setEqp(byte v) { eqp = v; mark(24); }
    public void setEqs(byte v) { eqs = v; mark(25); }
    public void setEta(int v) { eta = v; mark(26); }
    public void setEtfDateTime(String v) { etfDateTime = v; mark(27); }
    public void setEtietd(int v) { etietd = v; mark(28); }
    public void setEtl(int v) { etl = v; mark(29); }
    public void setEtlDateTime(String v) { etlDateTime = v; mark(30); }
    public void setExtendedRob(String v) { extendedRob = v; mark(31); }
    public void setFcf(byte v) { fcf = v; mark(32); }
    public void setFck(byte v) { fck = v; mark(33); }
    public void setFixtime(String v) { fixtime = v; mark(34); }
    public void setFr(String v) { fr = v; mark(35); }
    public void setGns(byte v) { gns = v; mark(36); }
    public void setHdm(byte v) { hdm = v; mark(37); }
    public void setIcaoEquip(IcaoEquipReq v) { icaoEquip = v; mark(38); }
    public void setInbFir(String v) { inbFir = v; mark(39); }
    public void setInbRRQLevel(int v) { inbRRQLevel = v; mark(40); }
    public void setLch(byte v) { lch = v; mark(41); }
    public void setLci(byte v) { lci = v; mark(42); }
    public void setLdva(int v) { ldva = v; mark(43); }
    public void setLogicalConsole(String v) { logicalConsole = v; mark(44); }
    public void setLsv(String v) { lsv = v; mark(45); }
    public void setLtx(String v) { ltx = v; mark(46); }
    public void setMaf(String v) { maf = v; mark(47); }
    public void setMal(String v) { mal = v; mark(48); }
    public void setMds(byte v) { mds = v; mark(49); }
    public void setNav(byte v) { nav = v; mark(50); }
    public void setNewSTX(byte[] v) { newSTX = v; mark(51); }
    public void setNfr(String v) { nfr = v; mark(52); }
    public void setNpb(byte v) { npb = v; mark(53); }
    public void setNsc(byte v) { nsc = v; mark(54); }
    public void setNssr(int v) { nssr = v; mark(55); }
    public void setNtc(byte v) { ntc = v; mark(56); }
    public void setObt(int v) { obt = v; mark(57); }
    public OldiSection getOldi() { return oldi != null ? oldi : new OldiSection(); }
    public void setOldi(OldiSection v) { oldi = v; mark(58); }
    public void setOldiCrc(byte v) { oldiCrc = v; mark(59); }
    public void setOldiPel(int v) { oldiPel = v; mark(60); }
    public void setOldiSpl(int v) { oldiSpl = v; mark(61); }
    public void setOrdType(char v) { ordType = v; mark(62); }
    public void setOutFir(String v) { outFir = v; mark(63); }
    public void setOutRRQLevel(int v) { outRRQLevel = v; mark(64); }
    public void setOutr(String v) { outr = v; mark(65); }
    public void setPas(int v) { pas = v; mark(66); }
    public void setPassiveFlightType(byte v) { passiveFlightType = v; mark(67); }
    public void setPath(String v) { path = v; mark(68); }
    public void setPdc(String v) { pdc = v; mark(69); }
    public void setPfl(int v) { pfl = v; mark(70); }
    public void setPhd(int v) { phd = v; mark(71); }
    public void setPlv(String v) { plv = v; mark(72); }
    public void setPnv(byte v) { pnv = v; mark(73); }
    public void setPob(int v) { pob = v; mark(74); }
    public TrajPoint getPoint() { return point != null ? point : new TrajPoint(); }
    public void setPoint(TrajPoint v) { point = v; mark(75); }
    public void setPor(byte v) { por = v; mark(76); }
    public void setPrt(int v) { prt = v; mark(77); }
    public void setPsfl(int v) { psfl = v; mark(78); }
    public void setPsr(int v) { psr = v; mark(79); }
    public void setPssr(int v) { pssr = v; mark(80); }
    public void setPtas(String v) { ptas = v; mark(81); }
    public void setRateCancellationFlag(byte v) { rateCancellationFlag = v; mark(82); }
    public void setRateClimInd(byte v) { rateClimInd = v; mark(83); }
    public void setReg(String v) { reg = v; mark(84); }
    public void setRiif(byte v) { riif = v; mark(85); }
    public void setRiof(byte v) { riof = v; mark(86); }
    public void setRnp(byte v) { rnp = v; mark(87); }
    public void setRob(String v) { rob = v; mark(88); }
    public void setRop(byte v) { rop = v; mark(89); }
    public void setRost(byte v) { rost = v; mark(90); }
    public void setRpasInfo(RpasInfo v) { rpasInfo = v; mark(91); }
    public void setRsc(int v) { rsc = v; mark(92); }
    public void setRvsm(byte v) { rvsm = v; mark(93); }
    public void setRwyName(String v) { rwyName = v; mark(94); }
    public void setRwya(byte v) { rwya = v; mark(95); }
    public void setRwyd(byte v) { rwyd = v; mark(96); }
    public void setSaf(byte v) { saf = v; mark(97); }
    public void setSectRx(String v) { sectRx = v; mark(98); }
    public void setSfl(ItemSfl v) { sfl = v; mark(99); }
    public void setSid(String v) { sid = v; mark(100); }
    public void setSpc(byte v) { spc = v; mark(101); }
    public void setSpd(int v) { spd = v; mark(102); }
    public void setSps(byte v) { sps = v; mark(103); }
    public void setSrd(byte v) { srd = v; mark(104); }
    public void setSru(byte v) { sru = v; mark(105); }
    public void setStar(String v) { star = v; mark(106); }
    public void setStn(int v) { stn = v; mark(107); }
    public void setStripInfo(FlightPlanStripInfo v) { stripInfo = v; mark(108); }
    public void setStripType(byte v) { stripType = v; mark(109); }
    public void setStrt(int v) { strt = v; mark(110); }
    public void setStx(String v) { stx = v; mark(111); }
    public void setSun(byte v) { sun = v; mark(112); }
    public void setTac(TacSection v) { tac = v; mark(113); }
    public void setTag(byte v) { tag = v; mark(114); }
    public void setTam(byte v) { tam = v; mark(115); }
    public void setTraj(ArrayList<TrajPoint> v) { traj = new ArrayList<>(v); }
    public void setXflpelsts(byte v) { xflpelsts = v; mark(117); }
}
