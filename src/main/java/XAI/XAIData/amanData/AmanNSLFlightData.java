/*
 * Holds one sequenced flight row as plain fields with getters and setters. The full constructor is
 * the only place that normalises input. It widens several shorts as unsigned, pads the callsign
 * and IAF fix to minimum widths, reformats ETA min/max strings that lack a colon, and derives
 * advisLG by comparing iafsto with iafeto. The no-argument constructor gives an empty row with
 * Operation.NONE, empty strings, zeros and null date-times. The OrBlank and AsString getters turn
 * sentinel values into empty or letter strings, and the two AsLocal getters return epoch seconds
 * gated on the matching string field; setters store values as given, without the constructor's
 * padding or conversion.
 */
package XAI.XAIData.amanData;

import XAI.XAIUtilities.Utils;

import com.fourflight.WP.ECI.edm.Operation;

import java.time.LocalDateTime;

public class AmanNSLFlightData {

    /**
     * Minimum width the full constructor pads a callsign to; callsigns already at or above this
     * length are kept whole.
     */
    private int CALLSIGN_LENGTH = 8;
    /**
     * Minimum width the full constructor pads the IAF fix to, with the same rule as the callsign.
     */
    private int IAF_FIX_LENGTH = 5;
    /**
     * Both constructors overwrite this initial value, so a caller never sees it.
     */
    private Operation operationData = Operation.INSERT;
    private String rowIndex;
    private int seqId;
    private String callsign;
    private int sqn;
    private long est;
    private long prop;
    private int flag;
    private int flagAct;
    private int flagConf;
    private int flagTy;
    private int flagPri;
    private int flagSas;
    private int flagConfType;
    private int flagEmergency;
    private long timeAct;
    private String advis;
    private int rwyagrad;
    private int rwyadir;
    private int asiins;
    private int ctaoutetaMinMax;
    private int ctaSta;
    private int asiconf;
    private int forcedsta;
    private int sastime;
    private long iafeto;
    private long iafsto;
    private String etamin;
    private String etamax;
    private int ctawrn;
    /**
     * Date-time counterparts of the numeric and string times; they are set independently, and
     * nothing in the class keeps them in step with est, prop, iafeto, iafsto, etamin or etamax.
     */
    private LocalDateTime estDatetime;
    private LocalDateTime propDatetime;
    private LocalDateTime iafetoDatetime;
    private LocalDateTime iafstoDatetime;
    private LocalDateTime etaminDatetime;
    private LocalDateTime etamaxDatetime;
    private int forcedstahours;
    private int forcedstaminutes;
    private String iaffix;
    private String iafetolbl;
    private String iafstolbl;
    private int sep;
    private String ttlttg;
    private String etolbl;
    private String stolbl;
    /**
     * Derived only in the full constructor from iafsto versus iafeto; setIafeto and setIafsto do
     * not recompute it.
     */
    private String advisLG;
    /**
     * Read and written through getAdvisoryDelay and setAdvisoryDelay rather than accessors named
     * after the field.
     */
    private String delaySharing;
    
    
    /**
     * Empty row: operation NONE, every string empty, every number zero and every date-time null.
     */
    public AmanNSLFlightData() {
        this.operationData = Operation.NONE;
        this.rowIndex = "";
        this.seqId = 0;
        this.callsign = "";
        this.sqn = 0;
        this.est = 0;
        this.prop = 0;
        this.flag = 0;
        this.flagAct = 0;
        this.flagConf = 0;
        this.flagTy = 0;
        this.flagPri = 0;
        this.flagSas = 0;
        this.flagConfType = 0;
        this.flagEmergency = 0;
        this.timeAct = 0;
        this.advis = "";
        this.rwyagrad = 0;
        this.rwyadir = 0;
        this.asiins = 0;
        this.ctaoutetaMinMax = 0;
        this.ctaSta = 0;
        this.asiconf = 0;
        this.forcedsta = 0;
        this.sastime = 0;
        this.iafeto = 0;
        this.iafsto = 0;
        this.etamin = "";
        this.etamax = "";
        this.ctawrn = 0;
        this.estDatetime = null;
        this.propDatetime = null;
        this.iafetoDatetime = null;
        this.iafstoDatetime = null;
        this.etaminDatetime = null;
        this.etamaxDatetime = null;
        this.forcedstahours = 0;
        this.forcedstaminutes = 0;
        this.iaffix = "";
        this.iafetolbl = "";
        this.iafstolbl = "";
        this.sep = 0;
        this.ttlttg = "";
        this.etolbl = "";
        this.stolbl = "";
        this.advisLG = "";
        this.delaySharing = "";
    }

    /**
     * Many inputs arrive as short and are stored as int, either by unsigned widening or by plain
     * sign-extending assignment, as shown below.
     */
    public AmanNSLFlightData(Operation appooperation, String apporowIndex,
            short apposeqId, String appocallsign, short apposqn, long appoest,
            long appoprop, int appoflag, int appoflagAct,
            short appoflagConf, short appoflagTy, short appoflagPri,
            short appoflagSas, short appoflagConfType,
            short appoflagEmergency, long appotimeAct, String appoadvis,
            short apporwyagrad, short apporwyadir,
            short appoasiins, int appoctaoutetaMinMax, short appoctaSta,
            short appoasiconf, short appoforcedsta,
            short apposastime, long appoiafeto, long appoiafsto,
            String appoetamin, String appoetamax,
            short appoctawrn, LocalDateTime appoestDatetime,
            LocalDateTime appopropDatetime, LocalDateTime appoiafetoDatetime,
            LocalDateTime appoiafstoDatetime,
            LocalDateTime appoetaminDatetime, LocalDateTime appoetamaxDatetime,
            int appoforcedstahours, int appoforcedstaminutes,
            String appoiaffix, String appoiafetolbl,
            String appoiafstolbl, int apposep, String appottlttg, String appoetolbl,
            String appostolbl, String appodelaySharing ) {

        this.operationData = appooperation;
        this.rowIndex = apporowIndex;
        // Unsigned widening turns a short of -1 into 65535; sqn, flagConf and ctaSta get the same
        // treatment. flagTy, flagPri and the other short inputs are sign-extended by plain
        // assignment, so -1 stays -1.
        this.seqId = Short.toUnsignedInt(apposeqId);
        // A null callsign throws NullPointerException here; a shorter one goes through
        // Utils.padStringRight with width CALLSIGN_LENGTH, so a 6-character callsign is passed
        // with width 8.
        if (appocallsign.length() < CALLSIGN_LENGTH) {
            appocallsign = Utils.padStringRight(appocallsign, CALLSIGN_LENGTH);
        }
        this.callsign = appocallsign;
        this.sqn = Short.toUnsignedInt(apposqn);
        this.est = appoest;
        this.prop = appoprop;
        this.flag = appoflag;
        this.flagAct = appoflagAct;
        this.flagConf = Short.toUnsignedInt(appoflagConf);
        this.flagTy = appoflagTy;
        this.flagPri = appoflagPri;
        this.flagSas = appoflagSas;
        this.flagConfType = appoflagConfType;
        this.flagEmergency = appoflagEmergency;
        this.timeAct = appotimeAct;
        this.advis = appoadvis;
        // iafsto 1060 against iafeto 1000 gives "L", 940 gives "G", and equal values give an empty
        // string; the three branches cover every case, so this first assignment is always
        // replaced.
        this.advisLG = "";
        if(appoiafsto > appoiafeto){
            this.advisLG = "L";
        }else if(appoiafsto < appoiafeto){
            this.advisLG = "G";
        }else{
            this.advisLG = "";
        }
        this.rwyagrad = apporwyagrad;
        this.rwyadir = apporwyadir;
        this.asiins = appoasiins;
        this.ctaoutetaMinMax = appoctaoutetaMinMax;
        this.ctaSta = Short.toUnsignedInt(appoctaSta);
        this.asiconf = appoasiconf;
        this.forcedsta = appoforcedsta;
        this.sastime = apposastime;
        this.iafeto = appoiafeto;
        this.iafsto = appoiafsto;
        // Strings without a colon are passed through Utils.gethhmmss, while anything already
        // containing ':' is stored as given; a null etamin or etamax throws NullPointerException.
        if(appoetamin.indexOf(":") < 0) {
            appoetamin = Utils.gethhmmss(appoetamin); 
        }
        this.etamin = appoetamin;
        if(appoetamax.indexOf(":") < 0) {
            appoetamax = Utils.gethhmmss(appoetamax); 
        }
        this.etamax = appoetamax;
        this.ctawrn = appoctawrn;
        this.estDatetime = appoestDatetime;
        this.propDatetime = appopropDatetime;
        this.iafetoDatetime = appoiafetoDatetime;
        this.iafstoDatetime = appoiafstoDatetime;
        this.etaminDatetime = appoetaminDatetime;
        this.etamaxDatetime = appoetamaxDatetime;
        this.forcedstahours = appoforcedstahours;
        this.forcedstaminutes = appoforcedstaminutes;
        // Same padding rule as the callsign, applied with IAF_FIX_LENGTH.
        if (appoiaffix.length() < IAF_FIX_LENGTH) {
            appoiaffix = Utils.padStringRight(appoiaffix, IAF_FIX_LENGTH);
        }
        this.iaffix = appoiaffix;
        this.iafetolbl = appoiafetolbl;
        this.iafstolbl = appoiafstolbl;
        this.sep = apposep;
        this.ttlttg = appottlttg;
        this.etolbl = appoetolbl;
        this.stolbl = appostolbl;
        this.delaySharing = appodelaySharing;
    

    }

    public String getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(String rowIndex) {
        this.rowIndex = rowIndex;
    }

    public int getSeqId() {
        return seqId;
    }

    public void setSeqId(int seqId) {
        this.seqId = seqId;
    }

    public String getCallsign() {
        return callsign;
    }

    public void setCallsign(String callsign) {
        this.callsign = callsign;
    }

    public int getSqn() {
        return sqn;
    }

    public void setSqn(int sqn) {
        this.sqn = sqn;
    }

    public long getEst() {
        return est;
    }

    /**
     * Takes an int although the field and getter are long; the value widens unchanged.
     */
    public void setEst(int est) {
        this.est = est;
    }

    public long getProp() {
        return prop;
    }

    public void setProp(int prop) {
        this.prop = prop;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getFlagAct() {
        return flagAct;
    }

    public void setFlagAct(int flagAct) {
        this.flagAct = flagAct;
    }

    public int getFlagConf() {
        return flagConf;
    }

    public void setFlagConf(int flagConf) {
        this.flagConf = flagConf;
    }

    public int getFlagTy() {
        return flagTy;
    }

    public void setFlagTy(int flagTy) {
        this.flagTy = flagTy;
    }

    public int getFlagPri() {
        return flagPri;
    }

    public void setFlagPri(int flagPri) {
        this.flagPri = flagPri;
    }

    public int getFlagSas() {
        return flagSas;
    }

    public void setFlagSas(int flagSas) {
        this.flagSas = flagSas;
    }

    public int getFlagConfType() {
        return flagConfType;
    }

    public void setFlagConfType(int flagConfType) {
        this.flagConfType = flagConfType;
    }

    public int getFlagEmergency() {
        return flagEmergency;
    }

    public void setFlagEmergency(int flagEmergency) {
        this.flagEmergency = flagEmergency;
    }

    public long getTimeAct() {
        return timeAct;
    }

    public void setTimeAct(int timeAct) {
        this.timeAct = timeAct;
    }

    public String getAdvis() {
        return advis;
    }

    public void setAdvis(String advis) {
        this.advis = advis;
    }
    
    public String getAdvisLG() {
        return advisLG;
    }

    public void setAdvisLG(String advisLG) {
        this.advisLG = advisLG;
    }

    public int getRwyagrad() {
        return rwyagrad;
    }

    public void setRwyagrad(int rwyagrad) {
        this.rwyagrad = rwyagrad;
    }

    public int getRwyadir() {
        return rwyadir;
    }
    
    /**
     * Code 1 maps to "R" and code 2 to "L"; every other code, including the default 0, yields an
     * empty string.
     */
    public String getRwyadirAsString() {
        
        String rwyadirAsString = "";
        
        if (rwyadir == 1) {
            rwyadirAsString = "R";
        } else if (rwyadir == 2) {
            rwyadirAsString = "L";
        }
        
        return rwyadirAsString;
    }

    public void setRwyadir(int rwyadir) {
        this.rwyadir = rwyadir;
    }

    public int getAsiins() {
        return asiins;
    }

    public void setAsiins(int asiins) {
        this.asiins = asiins;
    }

    public int getCtaoutetaMinMax() {
        return ctaoutetaMinMax;
    }

    public void setCtaoutetaMinMax(int ctaoutetaMinMax) {
        this.ctaoutetaMinMax = ctaoutetaMinMax;
    }

    public int getCtaSta() {
        return ctaSta;
    }

    public void setCtaSta(int ctaSta) {
        this.ctaSta = ctaSta;
    }

    public int getAsiconf() {
        return asiconf;
    }

    public void setAsiconf(int asiconf) {
        this.asiconf = asiconf;
    }

    public int getForcedsta() {
        return forcedsta;
    }

    public void setForcedsta(int forcedsta) {
        this.forcedsta = forcedsta;
    }

    public int getSastime() {
        return sastime;
    }

    public void setSastime(int sastime) {
        this.sastime = sastime;
    }

    public long getIafeto() {
        return iafeto;
    }

    public void setIafeto(int iafeto) {
        this.iafeto = iafeto;
    }

    public long getIafsto() {
        return iafsto;
    }

    public void setIafsto(int iafsto) {
        this.iafsto = iafsto;
    }

    public String getEtamin() {
        return etamin;
    }
    
    /**
     * The exact string "00:00:00" counts as no value and gives an empty string; any other value,
     * an empty one included, is returned as stored.
     */
    public String getEtaminOrBlank() {
        
        if(etamin.equals("00:00:00")) {
        
            return "";
        
        }
        
        return etamin;
    }

    public void setEtamin(String etamin) {
        this.etamin = etamin;
    }

    public String getEtamax() {
        return etamax;
    }
    
    /**
     * Same rule as getEtaminOrBlank, applied to etamax.
     */
    public String getEtamaxOrBlank() {
        
        if(etamax.equals("00:00:00")) {
        
            return "";
        
        }
        
        return etamax;
    }

    public void setEtamax(String etamax) {
        this.etamax = etamax;
    }

    public int getCtawrn() {
        return ctawrn;
    }

    public void setCtawrn(int ctawrn) {
        this.ctawrn = ctawrn;
    }

    public LocalDateTime getEstDatetime() {
        return estDatetime;
    }

    public void setEstDatetime(LocalDateTime estDatetime) {
        this.estDatetime = estDatetime;
    }

    public LocalDateTime getPropDatetime() {
        return propDatetime;
    }

    public void setPropDatetime(LocalDateTime propDatetime) {
        this.propDatetime = propDatetime;
    }

    public LocalDateTime getIafetoDatetime() {
        return iafetoDatetime;
    }

    public void setIafetoDatetime(LocalDateTime iafetoDatetime) {
        this.iafetoDatetime = iafetoDatetime;
    }

    public LocalDateTime getIafstoDatetime() {
        return iafstoDatetime;
    }

    public void setIafstoDatetime(LocalDateTime iafstoDatetime) {
        this.iafstoDatetime = iafstoDatetime;
    }

    public LocalDateTime getEtaminDatetime() {
        return etaminDatetime;
    }
    
    /**
     * Returns 0 when etamin is "00:00:00"; otherwise it converts etaminDatetime through
     * Utils.localDateTimeToEpochSeconds. The gate reads the string field, not the date-time, so a
     * caller who sets one must keep the other consistent.
     */
    public long getEtaminDatetimeAsLocal() {
        
        long result = 0;
        
        if(!etamin.equals("00:00:00")) {
            result = Utils.localDateTimeToEpochSeconds(etaminDatetime);
        }
        
        return result;
    }

    public void setEtaminDatetime(LocalDateTime etaminDatetime) {
        this.etaminDatetime = etaminDatetime;
    }

    public LocalDateTime getEtamaxDatetime() {
        return etamaxDatetime;
    }
    
    /**
     * Same gate and conversion as getEtaminDatetimeAsLocal, reading etamax and etamaxDatetime.
     */
    public long getEtamaxDatetimeAsLocal() {
        
        long result = 0;
        
        if(!etamax.equals("00:00:00")) {
            result = Utils.localDateTimeToEpochSeconds(etamaxDatetime);
        }
        
        return result;
    }

    public void setEtamaxDatetime(LocalDateTime etamaxDatetime) {
        this.etamaxDatetime = etamaxDatetime;
    }

    public int getForcedstahours() {
        return forcedstahours;
    }

    public void setForcedstahours(int forcedstahours) {
        this.forcedstahours = forcedstahours;
    }

    public int getForcedstaminutes() {
        return forcedstaminutes;
    }

    public void setForcedstaminutes(int forcedstaminutes) {
        this.forcedstaminutes = forcedstaminutes;
    }

    public String getIaffix() {
        return iaffix;
    }

    public void setIaffix(String iaffix) {
        this.iaffix = iaffix;
    }

    public String getIafetolbl() {
        return iafetolbl;
    }

    public void setIafetolbl(String iafetolbl) {
        this.iafetolbl = iafetolbl;
    }

    public String getIafstolbl() {
        return iafstolbl;
    }

    public void setIafstolbl(String iafstolbl) {
        this.iafstolbl = iafstolbl;
    }

    public int getSep() {
        return sep;
    }
    
    /**
     * Zero becomes an empty string, and any other value, negative included, becomes its decimal
     * text: 90 gives "90" and -30 gives "-30".
     */
    public String getSepOrBlank() {
        
        if(sep == 0) {
            return "";
        }
        
        return Integer.toString(sep);
    }

    public void setSep(int sep) {
        this.sep = sep;
    }

    public String getTtlttg() {
        return ttlttg;
    }
    
    /**
     * Both the compact "0000" and the colon form "00:00" count as zero and give an empty string;
     * any other text is returned as stored.
     */
    public String getTtlttgOrBlank() {
        
        if(ttlttg.equals("0000") || ttlttg.equals("00:00")) {
            return "";
        }
        
        return ttlttg;
    }

    public void setTtlttg(String ttlttg) {
        this.ttlttg = ttlttg;
    }

    public Operation getOperationData() {
        return operationData;
    }

    public void setOperationData(Operation operationData) {
        this.operationData = operationData;
    }

    public String getEtolbl() {
        return etolbl;
    }

    public void setEtolbl(String etolbl) {
        this.etolbl = etolbl;
    }

    public String getStolbl() {
        return stolbl;
    }

    public void setStolbl(String stolbl) {
        this.stolbl = stolbl;
    }

    /**
     * Returns the delaySharing field.
     */
    public String getAdvisoryDelay() {
        return delaySharing;
    }

    public void setAdvisoryDelay(String delayVal) {
        this.delaySharing = delayVal;
    }

}
