package XAI.XAIData.flight;
import XAI.XAIUtilities.Utils;
import java.util.ArrayList;
import usi.HDIFlightNotify;
import usi.OldiSectionT;
import usi.SuaCdrT;
import usi.XrqSectionT;

/**
 * Service Class that contains flight data previously calculated.
 */
public class FlightDataCDB {
    /**
     * Starts uncorrelated, which makes getXrqSectorType return DOWNSTREAM and isOldiPelCin false
     * until mts changes.
     */
    private Mts mts = Mts.UNCORRELATE_STATUS;
    private CsDrawing csDrawing = CsDrawing.CS_NULL_VALUE;
    // selects which SSR code is the current one (see getCssr / getFssr)
    private int csi;

    private String pssr = "";
    private String assr = "";
    private String nssr = "";
    private XflDrawing xflDrawing = XflDrawing.XFL_NULL_VALUE;
    private PelDrawing pelDrawing = PelDrawing.PEL_NULL_VALUE;
    private OldiSectionT oldiSection;
    private int oldiTraColor = -1;
    private int oldiRecColor = -1;
    private String oldiTraWarning = "";
    private String oldiRecWarning = "";
    private LineType lto = LineType.OLDI;
    private LineType lti = LineType.OLDI;
    private String coordinationFix = "";
    // point name of a star junction point
    private String starJunctionPoint = "";
    // point name of a sid junction point
    private String sidJunctionPoint = "";
    // 1 if the Flight goes out of the FIR
    private int exitFir = 0;
    // 1 if the Flight enters the FIR
    private int entryFir = 0;

    private short ronIndex = (short) 255;

    private XrqSectionT xrqSection;
    private int anr = 0;
    private boolean isXrqCoordInForce = false;
    private FlightTime selTime = new FlightTime(0, true);
    private String mios = "";
    private String moos = "";
    private String miosWarning = "";
    private String moosWarning = "";
    private int miosColor = -1;
    private int moosColor = -1;

    private String orderName = "";
    private String orderValue = "";
    private SuaCdrT suaCdr;
    private int wcp = 0;
    private int mcp = 0;
    private int phd;
    private int pas;
    private int pfl;
    private String pdc = "";
    private int psfl;
    private short prt = 0;
    private int psr;
    private Boolean cpb = false;

    private final ArrayList<CoordId> oldiCoordInForce = new ArrayList<>();
    private char riif = ' ';
    private String riifExt = "";
    private char riof = ' ';
    private String riofExt = "";
    private int inbRRQLevel;
    private HDIFlightNotify flight;

    public int getOldiTraColor() {
        return oldiTraColor;
    }

    public void setOldiTraColor(int oldiTraColor) {
        this.oldiTraColor = oldiTraColor;
    }

    public int getOldiRecColor() {
        return oldiRecColor;
    }

    public void setOldiRecColor(int oldiRecColor) {
        this.oldiRecColor = oldiRecColor;
    }

    public String getOldiTraWarning() {
        return oldiTraWarning;
    }

    public void setOldiTraWarning(String oldiTraWarning) {
        this.oldiTraWarning = oldiTraWarning;
    }

    public String getOldiRecWarning() {
        return oldiRecWarning;
    }

    public void setOldiRecWarning(String oldiRecWarning) {
        this.oldiRecWarning = oldiRecWarning;
    }

    public void setLtoValue(int value) {
        this.lto = LineType.fromValue(value);
    }

    public LineType getLto() {
        return lto;
    }

    public void setLtiValue(int value) {
        this.lti = LineType.fromValue(value);
    }

    public LineType getLti() {
        return lti;
    }

    public void setCoordinationFix(String value) {
        this.coordinationFix = value;
    }

    public String getCoordinationFix() {
        return coordinationFix;
    }

    public String getOldiEto() {
        // No OLDI section gives ""; otherwise the ETO is formatted by FlightTime.getHHmm.
        if (oldiSection == null) {
            return "";
        }
        FlightTime oldiEto = new FlightTime(oldiSection.getEto(), true);
        return oldiEto.getHHmm();

    }

    public String getValidOldiXfl() {
        // Empty string when there is no section or the level fails Utils.isValidLevel.
        // getValidOldiSpl follows the same rule.
        String validLevel = "";
        if (oldiSection != null) {
            int oldiXfl = oldiSection.getXfl();
            if (Utils.isValidLevel(oldiXfl)) {
                validLevel = String.valueOf(oldiXfl);
            }
        }
        return validLevel;
    }

    public String getValidOldiSpl() {
        String validLevel = "";
        if (oldiSection != null) {
            int oldiSpl = oldiSection.getSpl();
            if (Utils.isValidLevel(oldiSpl)) {
                validLevel = String.valueOf(oldiSpl);
            }
        }
        return validLevel;
    }

    public String getOldiCrc() {
        // 0 and 255 both mean no value. The byte is taken as one character and filtered by
        // Utils.removeNotValidChar. If only whitespace or nothing remains, a single space is
        // returned, so the result is never empty.
        if (oldiSection == null || oldiSection.getCrc() == 0 || oldiSection.getCrc() == 255) {
            return String.valueOf(' ');
        }
        String oldiS = String.valueOf((char) oldiSection.getCrc());
        String value = Utils.removeNotValidChar(oldiS);
        if (value.trim().length() == 0) {
            value = String.valueOf(' ');
        }

        return value;
    }

    public String getOldiEst() {
        // Same rules as getOldiCrc, applied to the EST byte.
        if (oldiSection == null || oldiSection.getEst() == 0 || oldiSection.getEst() == 255) {
            return String.valueOf(' ');
        }
        String oldiS = String.valueOf((char) oldiSection.getEst());
        String value = Utils.removeNotValidChar(oldiS);
        if (value.trim().length() == 0) {
            value = String.valueOf(' ');
        }

        return value;
    }

    public void setStarJunctionPoint(String pointName) {
        this.starJunctionPoint = pointName;
    }

    public String getStarJunctionPoint() {
        return this.starJunctionPoint;
    }

    public void setSidJunctionPoint(String pointName) {
        this.sidJunctionPoint = pointName;
    }

    public String getSidJunctionPoint() {
        return this.sidJunctionPoint;
    }

    public void setExitFir(int exitFir) {
        this.exitFir = exitFir;
    }

    public int getExitFir() {
        return this.exitFir;
    }

    /**
     * Reads the exit flag from the flight notify, not the exitFir field kept by setExitFir, so the
     * two can disagree. flight must be non-null or this throws NullPointerException, and every
     * check built on iAmLastSector inherits that.
     */
    public Boolean iAmLastSector() {
        return Utils.getUsiValue(flight.getTxHeadHdiNotify().getFplsectorinfo().getFlags().hasExitFir(),
                flight.getTxHeadHdiNotify().getFplsectorinfo().getFlags().getExitFir(),
                FlightDbItem.ABSENT_INT.intValue()) == 1;
    }

    public void setEntryFir(int entryFir) {
        this.entryFir = entryFir;
    }

    public int getEntryFir() {
        return this.entryFir;
    }

    /**
     * True when the entry flag reads 0 or 1, so it differs from iAmFirstSectorOnly, which accepts
     * 1 alone. An absent flag gives FlightDbItem.ABSENT_INT, which counts only if that value is
     * itself 0 or 1. The same lookup runs twice.
     */
    public Boolean iAmFirstSector() {
        return Utils.getUsiValue(flight.getTxHeadHdiNotify().getFplsectorinfo().getFlags().hasEntryFir(),
                flight.getTxHeadHdiNotify().getFplsectorinfo().getFlags().getEntryFir(),
                FlightDbItem.ABSENT_INT.intValue()) == 1 ||
                Utils.getUsiValue(flight.getTxHeadHdiNotify().getFplsectorinfo().getFlags().hasEntryFir(),
                        flight.getTxHeadHdiNotify().getFplsectorinfo().getFlags().getEntryFir(),
                        FlightDbItem.ABSENT_INT.intValue()) == 0;
    }

    public Boolean iAmFirstSectorOnly() {
        return Utils.getUsiValue(flight.getTxHeadHdiNotify().getFplsectorinfo().getFlags().hasEntryFir(),
                flight.getTxHeadHdiNotify().getFplsectorinfo().getFlags().getEntryFir(),
                FlightDbItem.ABSENT_INT.intValue()) == 1;
    }

    // check if the Flight has coordination Xfl over Oldi
    private Boolean isOldiXflCoordInForce() {
        return isOldiXflCout() || isOldiXflCin();
    }

    public Boolean isOldiXflCout() {
        return iAmLastSector() && Utils.isPresentInTable(getOldiTraQuadrupla(), FlightConstants.OLDI_FIR_OUT_COUT_Table);
    }

    public Boolean isOldiXflCin() {
        return iAmLastSector() && Utils.isPresentInTable(getOldiTraQuadrupla(), FlightConstants.OLDI_FIR_OUT_CIN_Table);
    }

    // check if the Flight has coordination Pel over Oldi
    private Boolean isOldiPelCoordInForce() {
        return isOldiPelCout() || isOldiPelCin();
    }

    public Boolean isOldiPelCout() {
        return getEntryFir() == 1 && Utils.isPresentInTable(getOldiRecQuadrupla(), FlightConstants.OLDI_FIR_IN_COUT_Table);
    }

    public Boolean isOldiPelCin() {
        // Besides the entry and table checks, Cin also requires mts to be AIS_STATUS,
        // HAND_REC_STATUS or TENTATIVE_STATUS. The initial UNCORRELATE_STATUS never qualifies.
        return getEntryFir() == 1 && Utils.isPresentInTable(getOldiRecQuadrupla(), FlightConstants.OLDI_FIR_IN_CIN_Table)
                && (mts == Mts.AIS_STATUS || mts == Mts.HAND_REC_STATUS || mts == Mts.TENTATIVE_STATUS);
    }

    public Drawing getBcvXflDrawing() {
        switch (xflDrawing) {
            case XFL_NOTACK_CASE:
            case XFL_PHONE_PROPOSED_CASE:
                return Drawing.PROPOSED;
            case XFL_MODIFY_CASE:
            case XFL_OLDI_MODIFY_CASE:
                return Drawing.MODIFY;
            case XFL_LAM_NOTACK_CASE:
            case XFL_ALERT_CASE:
            case XFL_ALERT_TO_PHONE_CASE:
                return Drawing.ALERT;
            case XFL_ALLTOSEND_CASE:
            case XFL_NON_OLDI_WARNING_CASE:
                return Drawing.WARNING;
            case XFL_READYLAM_CASE:
                // Only getCooRem() == 11 draws an alert; 6 and every other value fall back to
                // DEFAULT.
                int drawXFL = getCooRem();
                if (drawXFL == 6) {
                    return Drawing.DEFAULT;
                } else if (drawXFL == 11) {
                    return Drawing.ALERT;
                } else {
                    return Drawing.DEFAULT;
                }
            default:
                return Drawing.DEFAULT;
        }
    }

    /**
     * Unlike the XFL mapping, both modify cases draw as PROPOSED and NOTACK draws as MODIFY.
     */
    public Drawing getBcvPelDrawing() {
        switch (pelDrawing) {
            case PEL_MODIFY_CASE:
            case PEL_OLDI_MODIFY_CASE:
                return Drawing.PROPOSED;
            case PEL_NOTACK_CASE:
                return Drawing.MODIFY;
            case PEL_LAM_NOACK_CASE:
                return Drawing.ALERT;
            case PEL_NON_OLDI_WARNING_CASE:
                return Drawing.WARNING;
            default:
                return Drawing.DEFAULT;
        }
    }

    public void setXrqSection(XrqSectionT value) {
        this.xrqSection = value;
    }

    public String getXrqLev1() {
        // A level of 65535 is treated as unset and yields "", just like a missing section. The
        // other three level getters follow the same rule.
        if (xrqSection == null || xrqSection.getLev1() == 65535) {
            return "";
        }
        return String.valueOf(xrqSection.getLev1());
    }

    public String getXrqOldLev1() {
        if (xrqSection == null || xrqSection.getOldLev1() == 65535) {
            return "";
        }
        return String.valueOf(xrqSection.getOldLev1());
    }

    public String getXrqLev2() {
        if (xrqSection == null || xrqSection.getLev2() == 65535) {
            return "";
        }
        return String.valueOf(xrqSection.getLev2());
    }

    public String getXrqOldLev2() {
        if (xrqSection == null || xrqSection.getOldLev2() == 65535) {
            return "";
        }
        return String.valueOf(xrqSection.getOldLev2());
    }

    public String getXrqPn1() {
        if (xrqSection == null || xrqSection.getPn1() == null) {
            return "";
        }
        return xrqSection.getPn1().trim();
    }

    public String getXrqPn2() {
        if (xrqSection == null || xrqSection.getPn2() == null) {
            return "";
        }
        return xrqSection.getPn2().trim();
    }

    public Integer getXrqTime() {
        // No section gives 0 here but -1 from getXrqXus and getXrqXds, so callers must test each
        // getter's own sentinel.
        if (xrqSection == null) {
            return 0;
        }
        return xrqSection.getXrqTime();
    }

    public int getXrqXus() {
        if (xrqSection == null) {
            return -1;
        }
        return xrqSection.getXus();
    }

    public int getXrqXds() {
        if (xrqSection == null) {
            return -1;
        }
        return xrqSection.getXds();
    }

    public XrqStatus getXrqStatus() {
        if (xrqSection == null) {
            return XrqStatus.NULL;
        }

        return XrqStatus.fromValue(xrqSection.getStatus());
    }

    public String getXrqMsgType() {
        if (xrqSection == null) {
            return "";
        }
        return String.valueOf(xrqSection.getMsgType());
    }

    public Integer getXrqMaskUds() {
        if (xrqSection == null) {
            return SectorType.NO_SECTOR_RULE.value();
        }
        return xrqSection.getMaskUds();
    }

    public SectorType getXrqSectorType() {

        // UPSTREAM only for CONTROLLED or AIS status, or for TENTATIVE with CS_COF_NOT_RECEIVED.
        // Every other state, including the initial UNCORRELATE_STATUS, is DOWNSTREAM.
        if ((mts == Mts.CONTROLLED_STATUS)
                || (mts == Mts.AIS_STATUS)
                || (mts == Mts.TENTATIVE_STATUS && csDrawing == CsDrawing.CS_COF_NOT_RECEIVED)) {
            return SectorType.UPSTREAM;
        }
        return SectorType.DOWNSTREAM;
    }

    public void setXrqCoordInForce(boolean value) {
        this.isXrqCoordInForce = value;
    }

    public boolean isXrqCoordInForce() {
        return isXrqCoordInForce;
    }

    /**
     * With coordination in force the mask comes from the XRQ section, or NO_SECTOR_RULE if there
     * is none; otherwise it is derived from getXrqSectorType.
     */
    public Integer getXrqCoordMaskUds() {
        Integer xrqMaskUds;
        if (isXrqCoordInForce()) {
            xrqMaskUds = getXrqMaskUds();
        } else {
            xrqMaskUds = getXrqSectorType().value();
        }
        return xrqMaskUds;
    }

    public boolean isOldiModality() {
        if (xrqSection == null) {
            return false;
        }
        // Tests bit 1 of the spare mask: spare 2 or 3 gives true, 1 or 4 gives false.
        int spare = xrqSection.getMaskSpare();
        return (spare & 2) != 0;
    }

    // check if the Flight has coordination Xrq over Oldi
    private Boolean isOldiXrqCoordInForce() {
        return isOldiXrqCout() || isOldiXrqCin();
    }

    /**
     * False whenever OLDI modality is off. Each direction checks both strings: Cout pairs an XRQ
     * table for moos with an XAP table for mios, and isOldiXrqCin does the reverse.
     */
    public Boolean isOldiXrqCout() {
        if (isOldiModality()) {
            return Utils.isPresentInTable(getMoos(), FlightConstants.OLDI_FIR_OUT_XRQ_COUT_Table) ||
                    Utils.isPresentInTable(getMios(), FlightConstants.OLDI_FIR_IN_XAP_COUT_Table);
        }
        return false;
    }

    public Boolean isOldiXrqCin() {
        if (isOldiModality()) {
            return Utils.isPresentInTable(getMios(), FlightConstants.OLDI_FIR_IN_XRQ_CIN_Table) ||
                    Utils.isPresentInTable(getMoos(), FlightConstants.OLDI_FIR_OUT_XAP_CIN_Table);
        }
        return false;
    }

    public String getMios() {
        return mios;
    }

    public void setMios(String mios) {
        this.mios = mios;
    }

    public String getMoos() {
        return moos;
    }

    public void setMoos(String moos) {
        this.moos = moos;
    }

    public String getMiosWarning() {
        return miosWarning;
    }

    public void setMiosWarning(String miosWarning) {
        this.miosWarning = miosWarning;
    }

    public String getMoosWarning() {
        return moosWarning;
    }

    public void setMoosWarning(String moosWarning) {
        this.moosWarning = moosWarning;
    }

    public int getMiosColor() {
        return miosColor;
    }

    public void setMiosColor(int miosColor) {
        this.miosColor = miosColor;
    }

    public int getMoosColor() {
        return moosColor;
    }

    public void setMoosColor(int moosColor) {
        this.moosColor = moosColor;
    }


    public void setAbiNoRoute(int value) {
        this.anr = value;
    }

    public int getAbiNoRoute() {
        return anr;
    }

    public Boolean isAbiNoRoute() {
        // Only the value 1 counts; any other value stored by setAbiNoRoute reads as false.
        return anr == 1;
    }

    public FlightTime getSelTime() {
        return selTime;
    }

    public void setSelTime(int value) {
        // Replaces the FlightTime object, so references obtained earlier from getSelTime keep the
        // old time.
        this.selTime = new FlightTime(value, true);
    }

    public String getCssr() {
        // Worked example: csi 2 makes assr current and nssr following (getFssr), while csi 3 makes
        // nssr current with no following code. Any csi outside 1..3, including the initial 0,
        // gives "".
        switch (csi) {
            case 1:
                return pssr;
            case 2:
                return assr;
            case 3:
                return nssr;
            default:
                return "";
        }
    }

    public String getFssr() {
        switch (csi) {
            case 1:
                return assr;
            case 2:
                return nssr;
            default:
                return "";
        }
    }

    public void setSuaCdr(SuaCdrT suaCdr) {
        this.suaCdr = suaCdr;
    }

    public SuaCdrT getSuaCdr() {
        return suaCdr;
    }

    public String getViolSuaName() {
        if (suaCdr == null || suaCdr.getViolSuaName() == null) {
            return "";
        }
        String suaStr = Utils.byteArrayToStringUTF8(suaCdr.getViolSuaName()).trim();

        // A name of "0" after trimming is treated as no name and yields "".
        if (suaStr.equals("0")) {
            return "";
        }
        return suaStr;
    }

    public int getSuaType() {
        // -1 when no SUA data is set.
        if (suaCdr == null) {
            return -1;
        }
        return suaCdr.getSuaType();
    }

    public short getRonIndex() {
        return ronIndex;
    }

    public void setRonIndex(short ronIndex) {
        this.ronIndex = ronIndex;
    }

    public String getOrderName() {
        return this.orderName;
    }

    public void setOrderName(String string) {
        this.orderName = string;
    }

    public String getOrderValue() {
        return this.orderValue;
    }

    public void setOrderValue(String string) {
        this.orderValue = string;
    }

    public void setWcp(int value) {
        this.wcp = value;
    }

    public int getWcp() {
        return wcp;
    }

    public void setMcp(int value) {
        this.mcp = value;
    }

    public int getMcp() {
        return mcp;
    }

    public String getXflAlert() {
        // "COO" only when this is the last sector and the XFL drawing is XFL_ALERT_CASE; otherwise
        // "".
        if (iAmLastSector() && xflDrawing == XflDrawing.XFL_ALERT_CASE) {
            return "COO";
        }
        return "";
    }

    public int getPhd() {
        return phd;
    }

    public void setPhd(int phd) {
        this.phd = phd;
    }

    public int getPas() {
        return pas;
    }

    public void setPas(int pas) {
        this.pas = pas;
    }

    public int getPfl() {
        return pfl;
    }

    public void setPfl(int pfl) {
        this.pfl = pfl;
    }

    public String getPdc() {
        return pdc;
    }

    public void setPdc(String pdc) {
        // null is stored as "" and any value is trimmed, so getPdc never returns null.
        if(pdc==null) {
            pdc="";
        }
        this.pdc = pdc.trim();
    }

    public int getPsfl() {
        return psfl;
    }

    public void setPsfl(int psfl) {
        this.psfl = psfl;
    }

    public short getPrt() {
        return prt;
    }

    public void setPrt(short prt) {
        this.prt = prt;
    }

    public int getPsr() {
        return psr;
    }

    public void setPsr(int psr) {
        this.psr = psr;
    }

    public Boolean getCpb() {
        return cpb;
    }

    public void setCpb(Boolean value) {
        this.cpb = value;
    }

    /**
     * Returns the live list, not a copy, so its contents change on every checkOldiCoordInForce
     * call.
     */
    public ArrayList<CoordId> getOldiCoordInForce() {
        return oldiCoordInForce;
    }

    // this method check if there is one or more Oldi Coordination in force;
    // field oldiCoordInForce is filled on check.
    // return true if there is at least an Oldi Coordination in force
    public boolean checkOldiCoordInForce() {
        // Cleared first so IDs from an earlier check never linger. IDs are appended in a fixed
        // order (XFL, PEL, XRQ, RTI, TIP, RRQ), at most one each. Checks on the transfer quadrupla
        // depend on iAmLastSector, while those on the receive quadrupla depend on the entryFir
        // field.
        oldiCoordInForce.clear();
        if (isOldiXflCoordInForce()) {
            oldiCoordInForce.add(CoordId.OLDI_XFL_COORD_ID);
        }
        if (isOldiPelCoordInForce()) {
            oldiCoordInForce.add(CoordId.OLDI_PEL_COORD_ID);
        }
        if (isOldiXrqCoordInForce()) {
            oldiCoordInForce.add(CoordId.XRQ_COORD_ID);
        }
        if (isOldiRtiCoordInForce()) {
            oldiCoordInForce.add(CoordId.OLDI_RTI_COORD_ID);
        }
        if (isOldiTipCoordInForce()) {
            oldiCoordInForce.add(CoordId.OLDI_TIP_COORD_ID);
        }
        if (isOldiRrqCoordInForce()) {
            oldiCoordInForce.add(CoordId.OLDI_RRQ_COORD_ID);
        }

        return !oldiCoordInForce.isEmpty();
    }

    // check if the Flight has coordination Rti over Oldi
    private Boolean isOldiRtiCoordInForce() {
        return isOldiRtiCout() || isOldiRtiCin();
    }

    public Boolean isOldiRtiCout() {
        return getEntryFir() == 1 && Utils.isPresentInTable(getOldiRecQuadrupla(), FlightConstants.OLDI_FIR_IN_RTI_COUT_Table);
    }

    public Boolean isOldiRtiCin() {
        return iAmLastSector() && Utils.isPresentInTable(getOldiTraQuadrupla(), FlightConstants.OLDI_FIR_OUT_RTI_CIN_Table);
    }

    // check if the Flight has coordination Tip over Oldi
    private Boolean isOldiTipCoordInForce() {
        return isOldiTipCout() || isOldiTipCin();
    }

    public Boolean isOldiTipCout() {
        return iAmLastSector() && Utils.isPresentInTable(getOldiTraQuadrupla(), FlightConstants.OLDI_FIR_OUT_TIP_COUT_Table);
    }

    public Boolean isOldiTipCin() {
        return getEntryFir() == 1 && Utils.isPresentInTable(getOldiRecQuadrupla(), FlightConstants.OLDI_FIR_IN_TIP_CIN_Table);
    }

    // check if the Flight has coordination Rrq over Oldi
    private Boolean isOldiRrqCoordInForce() {
        return isOldiRrqCout() || isOldiRrqCin();
    }

    public Boolean isOldiRrqCout() {
        return getEntryFir() == 1 && Utils.isPresentInTable(getOldiRecQuadrupla(), FlightConstants.OLDI_FIR_IN_RRQ_COUT_Table);
    }

    public Boolean isOldiRrqCin() {
        return iAmLastSector() && Utils.isPresentInTable(getOldiTraQuadrupla(), FlightConstants.OLDI_FIR_OUT_RRQ_CIN_Table);
    }

    public char getRiif() {
        return riif;
    }

    public String getRiifExt() {
        return riifExt;
    }

    public void setRiif(char riif) {
        // Resets first so an unknown character leaves ' ' and "" rather than the previous value.
        // The first table entry starting with riif wins, and its whole text becomes riifExt. Table
        // entries must be non-empty or charAt(0) throws.
        this.riif = ' ';
        this.riifExt = "";
        int relIndTableSize = FlightDefaultDBConstants.relIndTable.length;
        boolean found = false;
        for (int i = 0; i < relIndTableSize && !found; i++) {
            if (FlightDefaultDBConstants.relIndTable[i].charAt(0) == riif) {
                this.riifExt = FlightDefaultDBConstants.relIndTable[i];
                this.riif = riif;
                found = true;
            }
        }
    }

    public char getRiof() {
        return riof;
    }

    public String getRiofExt() {
        return riofExt;
    }

    public void setRiof(char riof) {
        // Same lookup and reset rules as setRiif, kept separately for riof.
        this.riof = ' ';
        this.riofExt = "";
        int relIndTableSize = FlightDefaultDBConstants.relIndTable.length;
        boolean found = false;
        for (int i = 0; i < relIndTableSize && !found; i++) {
            if (FlightDefaultDBConstants.relIndTable[i].charAt(0) == riof) {
                this.riofExt = FlightDefaultDBConstants.relIndTable[i];
                this.riof = riof;
                found = true;
            }
        }
    }

    public int getInbRRQLevel() {
        return inbRRQLevel;
    }
}
