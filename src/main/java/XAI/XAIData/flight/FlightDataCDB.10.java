package XAI.XAIData.flight;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.coordinate.LatLon;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDateTime;
import java.util.Locale;
import java.util.Optional;
import java.util.Set;
import usi.FlightPlanStripInfo;

/**
 * Per-flight data holder. It also picks ESB and strip templates by matching the flight against
 * rule sets read from the blackboard.
 */
public class FlightDataCDB {
    
    /**
     * Locale.US keeps '.' as the decimal separator whatever the default locale is, so a "lat,lon"
     * pair joined with ',' stays parseable. The pattern has no grouping and drops trailing zeros:
     * 41.80 formats as "41.8", 12.0 as "12", with at most 16 fractional digits.
     */
    final DecimalFormat df = new DecimalFormat("#.################", new DecimalFormatSymbols(Locale.US));
    
    private String dynamicCopOut = "";
    
    private String dynamicCopIn = "";
        
    private int oldiWarnXWF = 0;
        
    private int oldiWarnOWF = 0;
    
    private int oldiWarnXLF = 0;
    
    private int oldiWarnEWF =0;
    
    private int oldiWarnIWF = 0;
    
    private int oldiWarnPLF = 0;
    
    private int oldiWarnOSF = 0;
    
    private int oldiWarnISF = 0;
    
    private int CFPIndex = 0;

    /**
     * -1 means no strip event yet; checkStripTemplate posts a strip only while this is 0.
     */
    private int stripEvent = -1;
    
    private boolean isCoordTimer = false;
    
    private int peopleOnBoard = 0;

    private String indexIfix = "";

    private int flightRecNum;

    private String holdingFix;
    
    private LatLon pntLatLon = null;
    
    private int trajectoryPointNumber = 0;
    
    private int trajectoryTactPointNumber = 0;
    
    /**
     * Fixed capacity: trajectoryPointNumber must never exceed 300, or the scans below index past
     * the array.
     */
    private final FlightPoint[] point = new FlightPoint[300];
    
    /**
     * Fixed capacity of 20; setTactTrjPoint indexes it directly.
     */
    private final FlightTactTrjPoint[] pointTactTrj = new FlightTactTrjPoint[20];
    
    private int mce = 0;
    
    private boolean nsc = false;
    
    private String newFreeText;
    
    private int pwror = 0;
    
    private int pwvor = 0;
    
    private FlightPlanStripInfo fplStripInfo = null;
    
    private boolean isFplStripPresent = false;
    
    private int startUpRequestTime;
    
    private boolean isFlagRNP = false;

    private boolean isFlagRCP = false;

    private boolean isFlagRSP = false;

    private String valueRSP = "";
    
    private short stripType = 0;
    
    private int nAiuds = 0;
    
    private int nAidds = 0;
	
    private boolean isIOATList;
    
    private String MCP_Code = "";  
    
    private int SCH_CCMAS = 0;
    
    private boolean isTransitList = false;   
    
    private boolean isNoTransitList = false;
    
    private String FSTFix = "";
    
    private String FSTIndexFix = "";
    
    private String FSTETOFix = "";
    
    private String SNDFix = "";
    
    private String SNDIndexFix = "";
    
    private String SNDETOFix = "";
        
    private boolean starVis;
    
    private boolean ascl;
    
    private boolean flag_DCL;
    
    private boolean flagDepBv4bitfields = false;

    private boolean isDepartureListPendingBulgaria;
    
    private boolean isDepartureListBulgaria;
    
    private int deicingTime = 0;
    
    private short bitFieldUpdateBV4;
    
    private boolean isArrivalListBulgaria;
    
    private boolean isLandingListBulgaria;

    private boolean asapFlag = false;
    
    private int tgo = 0;
   
    private String txFDir = "";
    
    private int bfs = 0;
    private int bfr = 0;
    
    private int cfr = 0;
    private int cfs = 0;
    
    private byte tfs = 0;
    private byte tfr = 0;
    
    private boolean hasPnt = false;
    
    private int cfd = 0;
    
    // set ESB template (the template is chosen by appropriate rules)
    public static void setEsbTemplate(IRawData flight) {
        // Both outputs default to "". A rule set that is present but has no matching rule still
        // writes "" over any earlier value.
        String template = "";
        String styleRect = "";
        //round
        Optional<IRawData> jsonCheckRules = BlackBoardUtility.getDataOpt(
                BlackBoardConstants_LIS.DataType.PRELOADED_CHECK_TEMPLATE.name(),
                "CHECK_TEMPLATE_ESB");
        
        // With no ESB rule set on the blackboard, ESB_TYPE is left untouched rather than cleared.
        if(jsonCheckRules.isPresent()){
        
                IRawDataArray templateTypeArray = jsonCheckRules.get().getSafeRawDataArray("ESB");
                // Rules are tried in array order and the first full match wins, so rule order is
                // priority.
                for (IRawDataElement array_element : templateTypeArray) {
                    boolean check = checkValues(flight, array_element.getSafeElement("CHECK_FIELD"));
                    
                    IRawDataArray elem_other_array = array_element.getSafeRawDataArray("CHECK_FIELD_OTHER");
                    // Every extra check names another blackboard data type. All of them must match
                    // for the rule to apply.
                    if (elem_other_array.size() > 0) {
                        for (IRawDataElement ele : elem_other_array) {
                            String dataType = ele.getSafeString("BB_TYPE");
                            Optional<IRawData> jsonOther = BlackBoardUtility.getDataOpt(dataType);
                            if (jsonOther.isPresent()) {
                                // The && short-circuits: once check is false, the remaining data
                                // types are no longer compared, only required to exist.
                                check = (check && checkValues(jsonOther.get(), ele.getSafeElement("CHECK_FIELD")));
                            }
                            else {
                                // A missing referenced data type fails the whole rule; the
                                // remaining extra checks are skipped.
                                check = false;
                                break;
                            }
                        }
                    }
                    if (check) {
                        template = array_element.getSafeString("TEMPLATE");
                        break;
                    }
                }
                flight.put("ESB_TYPE", template);
            }
        
        //rect
        Optional<IRawData> jsonCheckRulesRect = BlackBoardUtility.getDataOpt(
                BlackBoardConstants_LIS.DataType.PRELOADED_CHECK_TEMPLATE.name(),
                "CHECK_TEMPLATE_ESB_RECT");
        
        // The rect style uses a separate rule set with only CHECK_FIELD, no cross-type checks. It
        // is evaluated even when the first rule set is absent.
        if(jsonCheckRulesRect.isPresent()){
        
                IRawDataArray templateTypeArray = jsonCheckRulesRect.get().getSafeRawDataArray("ESB");
                for (IRawDataElement array_element : templateTypeArray) {
                    boolean check = checkValues(flight, array_element.getSafeElement("CHECK_FIELD"));
                    
                    if (check) {
                        styleRect = array_element.getSafeString("STYLE");
                        break;
                    }
                }
                flight.put("ESB_STYLE_RECT", styleRect);
            }
        }
    
    
    /**
     * Posts at most one strip request to BB_STRIP per call, and only while stripEvent is 0. The
     * first rule whose conditions all hold supplies the layout.
     */
    public void checkStripTemplate(IRawData flight, IRawData oldFlight) {
        boolean check = false;
        // Built up front but filled and posted only on a match. A non-matching call leaves check
        // false after the loop.
        IRawData json = RawDataFactory.create();
        json.setOperation(Operation.INSERT);
        Optional<IRawData> jsonCheckRules = BlackBoardUtility.getDataOpt(
                    BlackBoardConstants_LIS.DataType.PRELOADED_CHECK_TEMPLATE.name(),
                    "CHECK_TEMPLATE_STRIP");
        if (stripEvent == 0) {
            if(jsonCheckRules.isPresent()) {
            IRawDataArray templateTypeArray = jsonCheckRules.get().getSafeRawDataArray("STRIP");
                for (IRawDataElement array_element : templateTypeArray) {
                    // A rule fires only if a CHECK_FIELD key changed since oldFlight and automatic
                    // strip print is enabled. An empty oldFlight (first sight of the flight) skips
                    // the checkValuesStrip test.
                    check = checkVariation(flight,oldFlight,array_element.getSafeElement("CHECK_FIELD")) 
                            && (oldFlight.isEmpty() || 
                                checkValuesStrip(oldFlight,flight, array_element.getSafeElement("CHECK_FIELD")))
                                    && checkEnabledAutomaticStripPrint(flight);
                    if (check) {
                        String layout = array_element.getSafeString("LAYOUT");
                        json.put("FLIGHT_NUM", flightRecNum);
                        json.put("LAYOUT", layout);
                        json.put("TIMESTAMP", LocalDateTime.now());
                        break;
                    }
                }
            }
        }
        if (check) {
            BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.BB_STRIP.name(), json);
        }
    }
    
    
    
    /**
     * Only the key names of safeElement are used, not its values. Returns true on the first key
     * whose string value differs between the two flights. An element with no keys never reports a
     * change.
     */
    private static boolean checkVariation(
        IRawData flight,
        IRawData oldFlight,
        IRawDataElement safeElement) {
        
        Set<String> keys = safeElement.getKeys();
        for (String key : keys) {
            
            if (!flight.getSafeString(key).equals(oldFlight.getSafeString(key))) {
                return true;
            }
        }
        
        return false;
        
    }
    
    public int getMce() {
        return mce;
    }
    
    public void setMce(int mce){
        this.mce = mce;
    }
    
    public String getDynamicCopOut(){
        return this.dynamicCopOut;
    }
    
    public void setDynamicCopOut(String dynamicCopOut) {
        // Trailing spaces and zeroes are trimmed before invalid characters are removed, so the
        // second step sees the trimmed text.
        this.dynamicCopOut = Utils.removeNotValidChar(Utils.trimSpaceAndZeroesEndString(dynamicCopOut));
    }
   
    public String getDynamicCopIn() {
        return this.dynamicCopIn;
    }
    
    /**
     * Stored as given, without the cleanup applied to the COP out value.
     */
    public void setDynamicCopIN(String dynamicCopIn) {
        this.dynamicCopIn = dynamicCopIn;
    }
    
    public int getOldiWarnXWF(){
        return oldiWarnXWF;
    }
    
    public void setOldiWarnXWF(int xWF){
        this.oldiWarnXWF = xWF;
    }
    
    public int getOldiWarnOWF(){
        return oldiWarnOWF;
    }
    
    public void setOldiWarnOWF(int oWF){
        this.oldiWarnOWF = oWF;
    }
    
    public int getOldiWarnXLF(){
        return oldiWarnXLF;
    }
    
    public void setOldiWarnXLF(int xLF){
        this.oldiWarnXLF = xLF;
    }
    
    public int getOldiWarnIWF(){
        return oldiWarnIWF;
    }
    
    public void setOldiWarnIWF(int iWF){
        this.oldiWarnIWF = iWF;
    }
    
    public int getOldiWarnEWF(){
        return oldiWarnEWF;
    }
    
    public void setOldiWarnEWF(int eWF){
        this.oldiWarnEWF = eWF;
    }
    
    public int getOldiWarnPLF(){
        return oldiWarnPLF;
    }
    
    public void setOldiWarnPLF(int pLF){
        this.oldiWarnPLF = pLF;
    }
    
    public int getOldiWarnOSF() {
        return oldiWarnOSF;
    }

    public void setOldiWarnOSF(int oldiWarnOSF) {
        this.oldiWarnOSF = oldiWarnOSF;
    }

    public int getOldiWarnISF() {
        return oldiWarnISF;
    }

    public void setOldiWarnISF(int oldiWarnISF) {
        this.oldiWarnISF = oldiWarnISF;
    }

    public boolean isCoordTimer() {
        return isCoordTimer;
    }

    public void setCoordTimer(boolean isCoordTimer) {
        this.isCoordTimer = isCoordTimer;
    }
    
    public int getCFPIndex(){
        return CFPIndex;
    }
    
    public void setCFPIndex(int cFPIndex){
        this.CFPIndex = cFPIndex;
    }
    
    
    /**
     * Any searchType other than "COP_IN" searches for COP_OUT. Returns the ETO of the first
     * matching point, converted from minutes by Utils.convertMinutesToHMString, or "" when no
     * point matches. Null slots below trajectoryPointNumber are skipped.
     */
    private String getReturnEtoCopInCopOut(String searchType) {
        String retValue = "";

        for (int i = 0; i < trajectoryPointNumber; i++) {
            if (point[i] != null) {
                if (searchType.equals("COP_IN")) {
                    if (point[i].getSpecialPointType() == SpecialPointType.COP_INB) {
                        retValue = Utils.convertMinutesToHMString(point[i].getExtimateTimeOverPoint());
                        return retValue;
                    }
                } else {
                    if (point[i].getSpecialPointType() == SpecialPointType.COP_OUT) {
                        retValue = Utils.convertMinutesToHMString(point[i].getExtimateTimeOverPoint());
                        return retValue;
                    }
                }
            }
        }
        return retValue;
    }


    
    
    public int getStripEvent() {
        return stripEvent;
    }
    
    public void setStripEvent(int stripEvent) {
        this.stripEvent = stripEvent;
    }
    
    public boolean isNsc() {
        return nsc;
    }
    
    /**
     * Any nonzero clearance, negative included, sets the flag.
     */
    public void setNsc(int clearance) {
        this.nsc = clearance != 0;
    }
    
    public String getNewFreeText() {
        return newFreeText;
    }
    
    public int getPwror() {
        return pwror;
    }
    
    public void setPwror(int pwror) {
        this.pwror = pwror;
    }
    
    public int getPwvor() {
        return pwvor;
    }
    
    public void setPwvor(int pwvor) {
        this.pwvor = pwvor;
    }
    
    public void setNewFreeText(String _newFreeText) {
        this.newFreeText = _newFreeText;
    }
    
    
    /**
     * Not checked against the 20-slot array; callers must keep it within that size.
     */
    public void setTactTrjPointNumber(int size) { this.trajectoryTactPointNumber = size; }
    
    /**
     * index must be 0..19, or ArrayIndexOutOfBoundsException is thrown. An existing entry at that
     * index is overwritten.
     */
    public void setTactTrjPoint(FlightTactTrjPoint  point,int index  ) { this.pointTactTrj[index] = point;  }
    
    public void setTgo(int _tgo) { 
            this.tgo = _tgo;
    }
    
    public int getTgo() { return this.tgo;}
    
    /**
     * Maps the stored code "1".."4" to "O", "E", "S", "N"; any other value, "" included, yields
     * "". A null code makes the String switch throw NullPointerException, so setTxFDir must not be
     * given null.
     */
    public String getTxFDir() {
            String flightDir = "";
            switch(this.txFDir) {
            case "1":  flightDir = "O";
                    break;
            case "2":  flightDir = "E";
                    break;
            case "3":  flightDir = "S";
                    break;
            case "4":  flightDir = "N";
                    break;
            default:         flightDir = "";
                break;
            }
            
        return flightDir;
    }

    public void setTxFDir(String _txFdir) { this.txFDir  = _txFdir; }
    
    public String getIndexIfix() {
        return indexIfix;
    }
    
    public void setIndexIfix(String indexIfix) { this.indexIfix = indexIfix; }
    
    public FlightPlanStripInfo getFplStripInfo() {
        return fplStripInfo;
    }
    
    public void setFplStripInfo(FlightPlanStripInfo fplStripInfo) {
        this.fplStripInfo = fplStripInfo;
    }
    
    public boolean isFplStripPresent() {
        return isFplStripPresent;
    }
    
    public void setFplStripPresent(boolean isFplStripPresent) {
        this.isFplStripPresent = isFplStripPresent;
    }
    
    public int getStartUpRequestTime() {
        return startUpRequestTime;
    }
    
    public void setStartUpRequestTime(int startUpRequestTime) {
        this.startUpRequestTime = startUpRequestTime;
    }
    
    public int getPeopleOnBoard() {
        return peopleOnBoard;
    }
    
    public void setPeopleOnBoard(int _peopleOnBoard) {
        this.peopleOnBoard = _peopleOnBoard;
    }
    
    public boolean isFlagRNP() {
        return isFlagRNP;
    }

    public void setFlagRNP(boolean isFlagRNP) {
        this.isFlagRNP = isFlagRNP;
    }
    
    public boolean isFlagRCP() {
        return isFlagRCP;
    }

    public void setFlagRCP(boolean isFlagRCP) {
        this.isFlagRCP = isFlagRCP;
    }
    
    public boolean isFlagRSP() {
        return isFlagRSP;
    }

    public void setFlagRSP(boolean isFlagRSP) {
        this.isFlagRSP = isFlagRSP;
    }
    
    
    public String getValueRSP() {
        return valueRSP;
    }
    
    public void setValueRSP(String _valueRSP) {
        this.valueRSP = _valueRSP;
    }
    
    public short getStripType() {
        return stripType;
    }
    
    public void setStripType(short _stripType) {
        this.stripType = _stripType;
    }
    
    /**
     * setBFS and setBfs write the same field; either may be used.
     */
    public void setBFS(int _bfs) { this.bfs = _bfs; }
    
    public void setCFD(int _cfd) { this.cfd = _cfd; }
    
    public void setBFR(int _bfr) { this.bfr = _bfr; }
    
    public void setCFR(int _cfr) { this.cfr = _cfr; }
    
    public void setTFS(byte _tfs) { this.tfs = _tfs; }
    
    public void setTFR(byte _tfr) { this.tfr = _tfr; }

    public int getBfs() {
        return bfs;
    }

    public void setBfs(int bfs) {
        this.bfs = bfs;
    }

    public int getBfr() {
        return bfr;
    }

    public void setBfr(int bfr) {
        this.bfr = bfr;
    }

    public int getCfr() {
        return cfr;
    }
    
    public int getCfd() {
        return cfd;
    }

    public void setCfr(int cfr) {
        this.cfr = cfr;
    }

    public byte getTfs() {
        return tfs;
    }

    public void setTfs(byte tfs) {
        this.tfs = tfs;
    }

    public byte getTfr() {
        return tfr;
    }

    public void setTfr(byte tfr) {
        this.tfr = tfr;
    }

    public int getCfs() {
        return cfs;
    }

    public void setPnt(boolean _hasPnt) {
        this.hasPnt = _hasPnt;
    }

    public void setLatLonPnt(LatLon latLonPnt) {
        this.pntLatLon = latLonPnt;
    }

    public LatLon getPntLatLon() {
        return pntLatLon;
    }
    
    public boolean hasPnt() { return hasPnt;
    }

    public int getnAiuds() {
        return nAiuds;
    }
    
    public void setnAiuds(int nAiuds) {
        this.nAiuds = nAiuds;
    }
    
    public int getnAidds() {
        return nAidds;
    }
    
    public void setnAidds(int nAidds) {
        this.nAidds = nAidds;
    }
    
    public boolean isIOATList() {
        return isIOATList;
    }
    
    public void setIOATList(boolean isIOATList_) {
        this.isIOATList = isIOATList_;
    }
    
    public String getMCP_Code() {
        return MCP_Code;
    }
    
    public void setMCP_Code(String mCP_Code) {
        MCP_Code = mCP_Code;
    }
    
    public int getSCH_CCMAS() {
        return SCH_CCMAS;
    }
    
    public void setSCH_CCMAS(int sCH_CCMAS) {
        SCH_CCMAS = sCH_CCMAS;
    }

    public boolean isNoTransitList() {
        return isNoTransitList;
    }

    public void setNoTransitList(boolean _isNoTransitList) {
        this.isNoTransitList = _isNoTransitList;
    }

    public boolean isTransitList() {
        return isTransitList;
    }

    public void setTransitList(boolean _isTransitList) {
        this.isTransitList = _isTransitList;
    }

    public String getFSTFix() {
        return FSTFix;
    }

    public void setFSTFix(String fSTFix) {
        FSTFix = fSTFix;
    }

    public String getFSTIndexFix() {
        return FSTIndexFix;
    }

    public void setFSTIndexFix(String fSTIndexFix) {
        FSTIndexFix = fSTIndexFix;
    }

    public String getFSTETOFix() {
        return FSTETOFix;
    }

    public void setFSTETOFix(String fSTETOFix) {
        FSTETOFix = fSTETOFix;
    }

    public String getSNDFix() {
        return SNDFix;
    }

    public void setSNDFix(String sNDFix) {
        SNDFix = sNDFix;
    }

    public String getSNDIndexFix() {
        return SNDIndexFix;
    }

    public void setSNDIndexFix(String sNDIndexFix) {
        SNDIndexFix = sNDIndexFix;
    }

    public String getSNDETOFix() {
        return SNDETOFix;
    }

    public void setSNDETOFix(String sNDETOFix) {
        SNDETOFix = sNDETOFix;
    }
    
    
    
    /**
     * Returns "lat,lon" of the first trajectory point named like holdingFix, e.g. 41.8 and 12.25
     * give "41.8,12.25". Returns "" when no point matches. A null holdingFix matches nothing,
     * since equals(null) is false.
     */
    private String getHoldingFixLatLonFromTrajectory() {
        String holdingFixLatLon = "";
        
        for (int i = 0; i < trajectoryPointNumber; i++) {
            if (point[i] != null) {
                if (point[i].getPointName().equals(this.holdingFix)) {
                    holdingFixLatLon = df.format(point[i].getLatitude()) + "," + df.format(point[i].getLongitude());
                    break;
                }
            }
        }
        return holdingFixLatLon;
    }

    public boolean isAscl() {
        return ascl;
    }

    public void setAscl(boolean ascl) {
        this.ascl = ascl;
    }

    public boolean isStarVis() {
        return starVis;
    }

    public void setStarVis(boolean starVis) {
        this.starVis = starVis;
    }

    public boolean isFlag_DCL() {
        return flag_DCL;
    }

    public void setFlag_DCL(boolean _flag_DCL) {
        this.flag_DCL = _flag_DCL;
    }

    public boolean isDepartureListPendingBulgaria() {
        return isDepartureListPendingBulgaria;
    }

    public void setDepartureListPendingBulgaria(boolean _isDepartureListPendingBulgaria) {
        this.isDepartureListPendingBulgaria = _isDepartureListPendingBulgaria;
    }

    public boolean isDepartureListBulgaria() {
        return isDepartureListBulgaria;
    }

    public void setDepartureListBulgaria(boolean isDepartureListBulgaria) {
        this.isDepartureListBulgaria = isDepartureListBulgaria;
    }

      public int getDeicingTime() {
        return deicingTime;
    }

    public void setDeicingTime(int _deicingTime) {
        this.deicingTime = _deicingTime;
    }
    
    public short getBitFieldUpdateBV4() {
        return this.bitFieldUpdateBV4;
    }
    
    public void setBitFieldUpdateBV4(short _bitFieldUpdateBV4) {
        this.bitFieldUpdateBV4 = _bitFieldUpdateBV4;
    }
    
    public void setFlagDepBv4bitfields(boolean _flagDepBv4) { 
        this.flagDepBv4bitfields = _flagDepBv4;
    }
    
    public boolean isFlagDepBv4bitfields() {
        return this.flagDepBv4bitfields;
    }

    public boolean isArrivalListBulgaria() {
        return isArrivalListBulgaria;
    }

    public void setArrivalListBulgaria(boolean _isArrivalListBulgaria) {
        this.isArrivalListBulgaria = _isArrivalListBulgaria;
    }

    public boolean isLandingListBulgaria() {
        return isLandingListBulgaria;
    }

    public void setLandingListBulgaria(boolean _isLandingListBulgaria) {
        this.isLandingListBulgaria = _isLandingListBulgaria;
    }
    
    public void setASAPFlag(boolean asap) { this.asapFlag = asap; }
    
    public boolean isASAPFlag() { return this.asapFlag; }
}
