package XAI.XAIData.flight;

import XAI.XAIUtilities.Utils;
import com.leonardo.infrastructure.Strings;
import usi.IcaoEquipmentT;
import usi.OldiSectionT;

/**
 * Holds per-flight data for one flight. Most setters turn raw codes, bytes or strings into enums,
 * booleans or display strings, so the getters return the converted form rather than the raw input.
 */
public class FlightDataCDB
{
    // Field 1
    private FlightTime      tacTime = new FlightTime(0, true);      // Time Over Tactical Area;

    private int             requiredNavigationPerformance = 0;
    private int             headingModality = 0;
    
    // Field 7
    private short           arc = 0;                                // Assigned Rate of Climb/Descent (MIN/MAX)
    private boolean         arcMinMax = false;                      // MIN or MAX ARC
    private RateClimInd     rateClimInd = RateClimInd.NO_INDICATION;

    // Manouvre
    private Mvt             manouvreType = Mvt.N;
    private String          manouvreDestinationPointName = "";
    private int             sef = 0;
    private int             manouvreDctup = 0;
    private int             manouvreDctdown = 0;
    private ManouvreDctStatus manouvreDctStatus = ManouvreDctStatus.NULL;
    private String          manouvreOldDestinationPointName = "";
    private int             manouvreTime = 0;
    private int             manouvreHeading = 0;
    private CoordStatus     manouvreCoordStatus = CoordStatus.NO_COORDINATION;
    private Boolean         manouvreIsCoordIn = false;

    // Speed
    private boolean         speedCancellation = false;
    private int             speedUnit = 0;
    private int             timespd = 0;
    private int             speedAssignementFlag = 0;
    private int             speedRestriction = 0;

    // Field 9 (Section)
    private String          frequency = "";                         // Assigned Frequency
    private String          nextFirFrequency = "";
    private byte[]          spare6K;                                // Spare to be readed in OLDI
    private String          nextFir = "";                           // Next FIR
    private int             ccs = 0;                                // Coordination Clearance System
    private int             acs = 0;                                // APP Coordination System 
    private int             nda = 0;                                // New Departure Assumption
    private int             cca = 0;                                // Conditional Coordination Assumption
    private int             cts = 0;		                            // Coordination Next Sector
    private int             rmuds;
    private int             cxuds;
    private int             logontype;	

    private XflDrawing      xflDrawing = XflDrawing.XFL_NULL_VALUE;
    private PelDrawing      pelDrawing = PelDrawing.PEL_NULL_VALUE;
    private String          ma_fix = "";
    private int             mal = 0;
    private Lci             lci = Lci.LCI_OWNER;
    private Lch             lch = Lch.LCH_NULL_VALUE;

    // Clearances
    private boolean         startupClearance = false;
    private boolean         taxiClearance = false;
    private boolean         pushBackClearance = false;
    private boolean         lineUpClearance = false;
    private TacEvent        tacEvent = TacEvent.N;
    private ExtTacEvent     extTacEvent = ExtTacEvent.N;

    private String          tam = "";
    private String          tamQtr = "";
    private String          tamKota = "";
    private int             ldva;

    // Equipment (Field 10A, Field 10B, PBN)
    private IcaoEquipmentT  icaoEquipment;
    private StringBuilder   field10AStr;
    private StringBuilder   field10BStr;
    private StringBuilder   fieldPBNStr;

    private String          field18Sts = "";

    // Field 6G
    private boolean smt = false;                                    // Surveillance Mode Tag value
    private boolean sia = false;                                    // Secondary Indication Allowed
    private boolean irf = false;                                    // Information Request Flag

    // Field 8 Speed
    private String          spdKnots = "";                          // Speed in Knots
    private boolean         spdKnotsValidity = false;               // Speed in Knots Validity
    private String          spdMach = "";                           // Mach
    private boolean         spdMachValidity = false;                // Mach Validity
    private FlightPlanPermitted flightPlanPermitted = FlightPlanPermitted.NP;

    // Field OLDI 
    private String          ltx = "";
    private String          stx = "";

    // Field OLDI 
    private String          lsv = "-1";

    // OLDI
    private OldiSectionT oldiSection;                               // OLDIETOP Peripheral Message Structure
    byte oam;                                                         // Other Adjacent Message
    byte oas;                                                         // Other Adjacent Status

    // DCDB Update Fields
    private String          oldiTraMsgStr = "";
    private String          oldiRecMsgStr = "";
    private String          oldiTraQuadrupla = "";
    private String          oldiRecQuadrupla = "";

    private Dsa             dclAirDialogueStatus = Dsa.NO_DIALOGUE;
    private Dsg             dclGroundDialogueStatus = Dsg.NO_DIALOGUE;
    private Dcs             departureClearanceStatus = Dcs.DCS_NOT_RECEIVED;

    /**
     * Filled by translateField10A from the P1, P2 and P3 codes in field 10A.
     */
    private StringBuilder   valueRcp = new StringBuilder();         // List of allowed modes in RCP (based on equipment - e.g. C240 or C240/C400 or C240/C400/S400

    private int cfs = 0;                            // Coordination Future System

    public int getRequiredNavigationPerformance()
    {
        return requiredNavigationPerformance;
    }

    public void setRequiredNavigationPerformance(final int requiredNavigationPerformance)
    {
        this.requiredNavigationPerformance = requiredNavigationPerformance;
    }

    public void setHeadingModality (int hdm)
    {
        headingModality = hdm;
    }
    
        public int getHeadingModality ()
    {
        return headingModality;
    }
    
    public void setTimespd (int timespd)
    {
        this.timespd = timespd;
    }

    public int getTimespd()
    {
        return timespd;
    }

    public void setAssignRateClimb (short arc)
    {
        this.arc = arc;
    }
    
    public short getAssignedRateClimb ()
    {
        return arc;
    }

    /**
     * Only 1 gives false. Every other value, including 0, gives true.
     */
    public void setArcMinMax (final int value)
    {
        this.arcMinMax = value != 1 ? true : false;
    }

    public boolean getArcMinMax()
    {
        return arcMinMax;
    }

    /**
     * The int code is mapped through fromValue, as in the other "Value" setters.
     */
    public void setRateClimIndValue(final int value)
    {
        this.rateClimInd = RateClimInd.fromValue(value);
    }

    public RateClimInd getRateClimInd()
    {
        return rateClimInd;
    }

    public void setManouvreTypeValue(final int mvt)
    {
        manouvreType = Mvt.fromValue(mvt);
    }
    
    public Mvt getManouvreType()
    {
        return manouvreType;
    }

    public void setDclAirDialogueStatus (int dsa)  {dclAirDialogueStatus = Dsa.fromValue(dsa);}
    public Dsa getDclAirDialogueStatus() {return dclAirDialogueStatus;}

    public void setDclGroundDialogueStatus (int dsg) {dclGroundDialogueStatus = Dsg.fromValue(dsg);}
    public Dsg getDclGroundDialogueStatus() {return dclGroundDialogueStatus;}

    public void setDepartureClearanceStatus (int dcs) {departureClearanceStatus = Dcs.fromValue(dcs);}
    public Dcs getDepartureClearanceStatus() {return departureClearanceStatus;}

    public void setManouvreDestinationPointName (String dpn)
    {
        manouvreDestinationPointName = dpn;
    }
    
    public String getManouvreDestinationPointName ()
    {
        return manouvreDestinationPointName;
    }

    public void setSEF (int _sef)
    {
        sef = _sef;
    }
    
    public int getSEF ()
    {
        return sef;
    }

    public void setManouvreCoordStatus(final CoordStatus value)
    {
        manouvreCoordStatus = value;
    }
    
    public CoordStatus getManouvreCoordStatus()
    {
        return manouvreCoordStatus;
    }

    public void setManouvreIsCoordIn(final Boolean value)
    {
        manouvreIsCoordIn = value;
    }
    
    public Boolean getManouvreIsCoordIn()
    {
        return manouvreIsCoordIn;
    }

    public String getMa_fix ()
    {
        return ma_fix;
    }

    public void setMa_fix (final String mafix)
    {
        this.ma_fix = mafix;
    }

    public int getMal ()
    {
        return mal;
    }

    public void setMal (final int _mal)
    {
        this.mal = _mal;
    }

    public void setManouvreDirectRouteUpstreamSector(final int dctup)
    {
        manouvreDctup = dctup;
    }
    
    public int getManouvreDirectRouteUpstreamSector()
    {
        return manouvreDctup;
    }

    public void setManouvreDirectRouteDownstreamSector(final int dctdown)
    {
        manouvreDctdown = dctdown;
    }
    
    public int getManouvreDirectRouteDownstreamSector()
    {
        return manouvreDctdown;
    }

    public void setManouvreDirectRouteStatusValue(final int dctstatus)
    {
        manouvreDctStatus = ManouvreDctStatus.fromValue(dctstatus);
    }
    
    public ManouvreDctStatus getManouvreDirectRouteStatus()
    {
        return manouvreDctStatus;
    }

    public void setManouvreOLDDestinationPointName (String olddpn)
    {
        manouvreOldDestinationPointName = olddpn;
    }
    
    public String getManouvreOLDDestinationPointName ()
    {
        return manouvreOldDestinationPointName;
    }

    public void setManouvreTime (int time)
    {
        manouvreTime = time;
    }
    
    public int getManouvreTime()
    {
        return manouvreTime;
    }

    public int getManouvreHeading ()
    {
        return manouvreHeading;
    } 
    
    public void setManouvreHeading (int manouvreHeading)
    {
        this.manouvreHeading = manouvreHeading;
    } 
    
    /**
     * Only 1 sets cancellation. Any other value clears it.
     */
    public void setSpeedCancellation(final int spc)
    {
        this.speedCancellation = (spc == 1) ? true : false;
    }

    public boolean getSpeedCancellation()
    {
        return speedCancellation;
    }

    public void setSpeedUnit(final int sun)
    {
        this.speedUnit = sun;
    }
    
    public int getSpeedUnit()
    {
        return speedUnit;
    }

    public int getSpeedRestriction()
    {
        return speedRestriction;
    }

    public void setSpeedRestriction(int speedRestriction)
    {
        this.speedRestriction = speedRestriction;
    }

    public int getSpeedAssignementFlag()
    {
        return speedAssignementFlag;
    }

    public void setSpeedAssignementFlag(int speedAssignementFlag)
    {
        this.speedAssignementFlag = speedAssignementFlag;
    }

    /**
     * Null becomes a single space, not an empty string. Otherwise every character except digits
     * and dots is removed, so "118.700 MHz" becomes "118.700".
     */
    public void setFrequency(String value)
    {
        if (value == null)
        {
            value = " ";
        }
        else 
        {
            // just show the frequency number, no unit
            value = value.replaceAll("[^\\d.]", "");
        }

        this.frequency = value;
    }
    
    public String getFrequency()
    {
        return this.frequency;
    }

    /**
     * Null becomes a single space. Otherwise the value is only trimmed.
     */
    public void setNextFirFrequency (String value)
    {
        if (value == null)
        {
            value = " ";
        }
        else 
        {
            value = value.trim();
        }

        this.nextFirFrequency = value;
    }
    
    public String getNextFirFrequency()
    {
        return this.nextFirFrequency;
    }

    public void setSpare6K (byte[] value)
    {
        this.spare6K = value;
    }

    /**
     * Reads bytes 44 to 46 of spare6K as the next FIR area text. Arrays of 46 bytes or fewer, or
     * null, give an empty string.
     */
    public String getNextFirAOI ()
    {
        String nextFirAoI = "";

        if (spare6K != null && spare6K.length > 46)
        {
            // Zone transitioning data
            Utils.BytePosition pos = new Utils.BytePosition (); // must be reset to 0

            // The result of this read is discarded. It only moves pos past the first 44 bytes so
            // the next read starts at byte 44.
            Utils.byteArrayToStringUTF8(pos, spare6K, 44).trim();
            nextFirAoI = Utils.byteArrayToStringUTF8(pos, spare6K, 3).trim();
        }

        return nextFirAoI;
    }
    
    /**
     * Unlike getNextFirAOI and getFuelTime, this reads spare6K with no null or length check.
     */
    public String getRecat ()
    {
        // Zone transitioning data
        Utils.BytePosition pos = new Utils.BytePosition (); // must be reset to 0

        // As in getNextFirAOI, this read only moves pos forward, so the returned text comes from
        // bytes 56 to 59.
        Utils.byteArrayToStringUTF8(pos, spare6K, 56).trim();
        return Utils.byteArrayToStringUTF8(pos, spare6K, 4).trim();
    }
     
    // Fuel Exhaustion Time 
    public int getFuelTime()
    {
        int fet = 0;
        // Only arrays of at least 70 bytes are read. Anything shorter, or null, returns 0.
        if (spare6K != null && spare6K.length > 69)
        {
            // Zone transitioning data
            Utils.BytePosition pos = new Utils.BytePosition (); // must be reset to 0

            // This read only moves pos past the first 67 bytes, so the short is taken from byte 67
            // onward.
            Utils.byteArrayToStringUTF8(pos, spare6K, 67).trim();
            fet = Utils.getShortFromByte(pos, spare6K);
        }
            
        return fet;
    
    }
    
    /**
     * Null becomes a single space. Otherwise the value is only trimmed.
     */
    public void setNextFir(String value)
    {
        if (value == null)
        {
            value = " ";
        }
        else 
        {
            value = value.trim();
        }

        this.nextFir = value;
    }

    public String getNextFir()
    {
        return this.nextFir;
    }

    // Checks whether the OLDI TRA quadruple carries the next FIR frequency
    public Boolean isOldiNextFirFreq()
    {
        return Utils.isPresentInTable(getOldiTraQuadrupla(), FlightConstants.OLDI_FIR_FREQ_ROF_COF_SDM_Table);
    }

    public void setCcs(int value)
    {
        this.ccs = value;
    }

    public int getCcs()
    {
        return this.ccs;
    }

    public void setAcs(int value)
    {
        this.acs = value;
    }

    public int getAcs()
    {
        return this.acs;
    }

    public void setCfs(int value)
    {
        this.cfs = value;
    }

    public void setNda(int value)
    {
        this.nda = value;
    }

    public int getNda()
    {
        return this.nda;
    }
    
    public void setCca(int value)
    {
        this.cca = value;
    }

    public int getCca()
    {
        return this.cca;
    }
    
    public void setCts(int value)
    {
        this.cts = value;
    }

    public int getCts()
    {
        return this.cts;
    }
    
    public void setRmuds(int value)
    {
        this.rmuds = value;
    }

    public int getRmuds()
    {
        return this.rmuds;
    }
    
    public void setCxuds(int value)
    {
        this.cxuds = value;
    }

    public int getCxuds()
    {
        return this.cxuds;
    }
    
    public void setLogontype(int value)
    {
        this.logontype = value;
    }

    public int getLogontype()
    {
        return this.logontype;
    }
    
    public XflDrawing getXflDrawing()
    {
        return xflDrawing;
    }

    public void setXflDrawingValue(final int xflDrawing)
    {
        this.xflDrawing = XflDrawing.fromValue(xflDrawing);
    }

    public PelDrawing getPelDrawing()
    {
        return pelDrawing;
    }

    public void setPelDrawingValue(final int pelDrawing)
    {
        this.pelDrawing = PelDrawing.fromValue(pelDrawing);
    }

    public Lch getLch()
    {
        return lch;
    }

    public void setLchValue(final int lch)
    {
        this.lch = Lch.fromValue(lch);
    }

    public Lci getLci()
    {
        return lci;
    }

    public void setLciValue(final int lci)
    {
        this.lci = Lci.fromValue(lci);
    }

    public boolean hasStartupClearance()
    {
        return startupClearance;
    }

    /**
     * Any non-zero code counts as cleared, here and in the other int clearance setters.
     */
    public void setStartupClearance(int clearance)
    {
        this.startupClearance = clearance != 0 ? true : false;
    }

    public boolean hasTaxiClearance()
    {
        return taxiClearance;
    }

    public void setTaxiClearance(int clearance)
    {
        this.taxiClearance = clearance != 0 ? true : false;
    }

    public boolean hasPushBackClearance()
    {
        return pushBackClearance;
    }

    public void setPushBackClearance(int clearance)
    {
        this.pushBackClearance = clearance != 0 ? true : false;
    }

    /**
     * This flag is only read by computeExtTacEvent.
     */
    public void setLineUpClearance(boolean clearance)
    {
        this.lineUpClearance = clearance;
    }

    public TacEvent getTacEvent()
    {
        return this.tacEvent;
    }

    public void setTacEventValue(final int tacEvent)
    {
        this.tacEvent = TacEvent.fromValue(tacEvent);
    }

    public ExtTacEvent getExtTacEvent()
    {
        return extTacEvent;
    }

    /**
     * Priority is line-up, then taxi, then startup, then push-back, then N. With taxi and
     * push-back both set the result is TX. This must be called after the clearance setters,
     * because none of them updates extTacEvent.
     */
    public void computeExtTacEvent()
    {
        if (lineUpClearance)
        {
            extTacEvent = ExtTacEvent.LN;
        }
        else if (taxiClearance)
        {
            extTacEvent = ExtTacEvent.TX;
        }
        else if (startupClearance)
        {
            extTacEvent = ExtTacEvent.ST;
        }
        else if (pushBackClearance)
        {
            extTacEvent = ExtTacEvent.PB;
        }
        else
        {
            extTacEvent = ExtTacEvent.N;
        }
    }

    public FlightTime getTacTime()
    {
        return tacTime;
    }

    /**
     * The argument is wrapped in a new FlightTime with the same true flag as the initial value, so
     * the previous object is replaced, not changed.
     */
    public void setTacTime(final int tacMinuteQuarters)
    {
        this.tacTime = new FlightTime(tacMinuteQuarters,true);
    }

    public String getTam()
    {
        return tam;
    }

    /**
     * 255 and negative codes mean no value and leave an empty string. Codes inside the table are
     * looked up, and codes at or past its length give "AT". With a 10-entry table, 3 gives entry 3
     * and 12 gives "AT".
     */
    public void setTam(int tam)
    {
        // This is cleared first, so an early return leaves an empty string rather than the
        // previous value.
        this.tam = "";

        // Verifica sul valore del singolo byte
        if (tam == 255 ||
            tam < 0)
        {
            return;
        }

        if (tam < FlightDefaultDBConstants.tamTable.length)
        {
            this.tam = FlightDefaultDBConstants.tamTable[tam];
        }
        else
        {
            this.tam = "AT";
        }
    }

    public String getTamQtr()
    {
        return tamQtr;
    }

    /**
     * Same mapping as setTam, using tamTableQtr.
     */
    public void setTamQtr(int tamQt)
    {
        this.tamQtr = "";

        // Verifica sul valore del singolo byte
        if (tamQt == 255 ||
            tamQt < 0)
        {
            return;
        }

        if (tamQt < FlightDefaultDBConstants.tamTableQtr.length)
        {
            this.tamQtr = FlightDefaultDBConstants.tamTableQtr[tamQt];
        }
        else
        {
            this.tamQtr = "AT";
        }
    }

    public String getTamKota()
    {
        return tamKota;
    }

    /**
     * Same mapping as setTam, using tamTableKota.
     */
    public void setTamKota(int tamKota)
    {
        this.tamKota = "";
        // Verifica sul valore del singolo byte
        if (tamKota == 255 ||
            tamKota < 0)
        {
            return;
        }

        if (tamKota < FlightDefaultDBConstants.tamTableKota.length)
        {
            this.tamKota= FlightDefaultDBConstants.tamTableKota[tamKota];
        }
        else
        {
            this.tamKota = "AT";
        }
    }

    public int getLdva()
    {
        return this.ldva;
    }

    public void setLdva(int ldva)
    {
        this.ldva = ldva;
    }

    /**
     * This drops the sign. getLdvaDir and getDrn carry the direction.
     */
    public int getLdvaValue()
    {
        return Math.abs(ldva);
    }

    /**
     * Zero is reported as "LEFT", because only positive values give "RIGHT".
     */
    public String getLdvaDir()
    {
        if (ldva > 0)
        {
            return "RIGHT";
        }

        else
        {
            return "LEFT";
        }


    }

    /**
     * The sign gives the side and the magnitude follows it. 15 gives "R15", -7 gives "L7", and 0
     * gives an empty string.
     */
    public String getDrn()
    {
        String drn = new String("");

        int ldvaValue =  Math.abs(ldva);
        if (ldva != 0)
        {
            if (ldva > 0)
            {
                drn = Strings.concat("R",(String.valueOf(ldvaValue)));
            }
            else
            {
                drn = Strings.concat("L",(String.valueOf(ldvaValue)));
            }

        }
        return drn;
    }

    /**
     * The field is stored first because the three translate methods read icaoEquipment. Each call
     * rebuilds the 10A, 10B and PBN strings from scratch. A null value leaves all three empty.
     */
    public void setIcaoEquipment(IcaoEquipmentT value)
    {
        this.icaoEquipment = value;
        // Translation of Equipment Information

        // Field 10A
        translateField10A();

        // Field 10B - optional
        translateField10B();
        
        // PBN - optional
        translateFieldPBN();
    }

    /**
     * The builders stay null until setIcaoEquipment has been called, so these getters need that
     * call first.
     */
    public String getField10A()
    {
        return this.field10AStr.toString();
    }

    public String getField10B()
    {
        return this.field10BStr.toString();
    }
    
    public String getFieldPBN()
    {
        return this.fieldPBNStr.toString();
    }


    private void translateField10A()
    {
        field10AStr = new StringBuilder();

        if (icaoEquipment == null) return;

        byte[] field10A = icaoEquipment.getField10A();
        
        int field10ATableSize = FlightDefaultDBConstants.field10ATable.length;

        // Bit i of the array maps to table entry i. The count is capped at the table length: 2
        // bytes give 16 bits, but with a 12-entry table only bits 0 to 11 are read.
        int numItems = field10A.length * 8;

        // verifica che la tabella di ogni bit sia compatibile con il numero di item precedente.
        if (numItems > field10ATableSize)
        {
            numItems = field10ATableSize;
        }

        for (int i = 0; i < numItems; i++)
        {
            if (Utils.getBit(field10A,i) == 1)
            {
                field10AStr.append(FlightDefaultDBConstants.field10ATable[i]);         
            }
        }
        // RCP PROCESSING
        if (field10AStr.toString().contains("P1")==true)
        {
            valueRcp.append("C240").append("/");
        }
        if (field10AStr.toString().contains("P2")==true)
        {
            valueRcp.append("C400").append("/");
        }
        if (field10AStr.toString().contains("P3")==true)
        {
            valueRcp.append("S400").append("/");
        }
    }

    private void translateField10B()
    {
        field10BStr = new StringBuilder();

        if (icaoEquipment == null) return;

        byte[] field10B = icaoEquipment.getField10B();
        int field10BTableSize = FlightDefaultDBConstants.field10BTable.length;

        int numItems = field10B.length * 8;

        // verifica che la tabella di ogni bit sia compatibile con il numero di item precedente.
        if (numItems > field10BTableSize)
        {
            numItems = field10BTableSize;
        }

        for (int i = 0; i < numItems; i++)
        {
            if (Utils.getBit(field10B, i) == 1)
            {
                field10BStr.append(FlightDefaultDBConstants.field10BTable[i]);
            }
        }
    }
    
    private void translateFieldPBN()
    {
        fieldPBNStr = new StringBuilder();

        if (icaoEquipment == null) return;

        byte[] fieldPBN = icaoEquipment.getFieldPBN();
        int fieldPBNTableSize = FlightDefaultDBConstants.fieldPBNTable.length;

        int numItems = fieldPBN.length * 8;

        // verifica che la tabella di ogni bit sia compatibile con il numero di item precedente.
        if (numItems > fieldPBNTableSize)
        {
            numItems = fieldPBNTableSize;
        }

        for (int i = 0; i < numItems; i++)
        {
            if (Utils.getBit(fieldPBN, i) == 1)
            {
                fieldPBNStr.append(FlightDefaultDBConstants.fieldPBNTable[i]);
            }
        }
    }
    
    public String getField18Sts()
    {
        return this.field18Sts;
    }

    public void setField18Sts(String value)
    {
        this.field18Sts = value;
    }

    public boolean getSmt()
    {
        return this.smt;
    }

    /**
     * Any non-zero value sets the flag, here and in setSia and setIrf.
     */
    public void setSmt(int value)
    {
        this.smt = (value != 0 ? true : false);
    }

    public boolean getSia()
    {
        return this.sia;
    }

    public void setSia(int value)
    {
        this.sia = (value != 0 ? true : false);
    }

    public boolean getIrf()
    {
        return this.irf;
    }

    public void setIrf(int value)
    {
        this.irf = (value != 0 ? true : false);
    }

    public String getSpdKnots()
    {
        return this.spdKnots;
    }

    /**
     * The value and its validity flag are always replaced together, so a stale flag cannot outlive
     * its value.
     */
    public void setSpdKnots(String value, boolean validity)
    {
        this.spdKnots = value;
        this.spdKnotsValidity = validity;
    }

    public boolean isSpdKnotsValid()
    {
        return this.spdKnotsValidity;
    }

    public String getSpdMach()
    {
        return this.spdMach;
    }

    /**
     * As with knots, the Mach value and its validity are set as a pair.
     */
    public void setSpdMach(String value, boolean validity)
    {
        this.spdMach = value;
        this.spdMachValidity = validity;
    }

    public boolean isSpdMachValid()
    {
        return this.spdMachValidity;
    }

    public FlightPlanPermitted getFlightPlanPermitted()
    {
        return this.flightPlanPermitted;
    }

    public void setFlightPlanPermittedValue(final int value)
    {
        this.flightPlanPermitted = FlightPlanPermitted.fromValue(value);
    }

    public String getLtx()
    {
        return ltx;
    }

    public void setLtx(String value)
    {
        this.ltx = value;
    }
    
    public String getStx()
    {
        return stx;
    }

    public void setStx(String value)
    {
        this.stx = value;
    }

    public String getLsv()
    {
        return lsv;
    }

    /**
     * A null or exactly-three-space value becomes "", which fails to parse and so stores "-1". Any
     * other value is kept trimmed only if it parses as an int. " 42" gives "42", and "ABC" or a
     * number beyond int range gives "-1".
     */
    public void setLsv(String value)
    {
        if (value == null || value.contentEquals("   "))
        {
            value = "";
        }

        try
        {
            Integer.valueOf(value.trim()); // Verifica se e` numerico

            lsv = value.trim();
        }
        catch (NumberFormatException e)
        {
            lsv = "-1";     // Se e` una stringa mette un default value
        }
    }

    /**
     * The section and bytes must be stored before translating, because both translate methods read
     * these fields. A null section leaves both quadruples empty.
     */
    public void setOldiMessages (OldiSectionT oldiSection, byte oam, byte oas)
    {
        // Translation of OLDI Section in OLDI String message
        this.oldiSection = oldiSection;
        this.oam = oam;
        this.oas = oas;
        
        // Translation Section OLDI TRA Message
        translateOldiTraMsg();

        // Translation Section OLDI REC Message
        translateOldiRecMsg();
    }

    private void translateOldiTraMsg()
    {
        oldiTraQuadrupla = "";

        if (this.oldiSection == null) return;

        // The TRA quadruple is built from olm, ols, oam and oas in that order.
        byte[] oldiTraMsg = new byte[4];

        oldiTraMsg[0] = oldiSection.getOlm();
        oldiTraMsg[1] = oldiSection.getOls();
        oldiTraMsg[2] = oam;
        oldiTraMsg[3] = oas;
        
        oldiTraQuadrupla = Utils.byteArrayToStringUTF8(oldiTraMsg);
    }

    private void translateOldiRecMsg()
    {
        oldiRecQuadrupla = "";

        if (this.oldiSection == null) return;

        // The REC quadruple is built from oim, ois, stm and sts in that order.
        byte[] oldiRecMsg = new byte[4];

        oldiRecMsg[0] = oldiSection.getOim();
        oldiRecMsg[1] = oldiSection.getOis();
        oldiRecMsg[2] = oldiSection.getStm();
        oldiRecMsg[3] = oldiSection.getSts();

        oldiRecQuadrupla = Utils.byteArrayToStringUTF8(oldiRecMsg);
    }

    public String getOldiRecQuadrupla()
    {
        return oldiRecQuadrupla;
    }

    /**
     * This replaces the value built by setOldiMessages. The later call wins.
     */
    public void setOldiTraQuadrupla(String oldiTraMsg)
    {
        oldiTraQuadrupla = oldiTraMsg;
    }

    public void setOldiRecQuadrupla(String oldiRecMsg)
    {
        oldiRecQuadrupla = oldiRecMsg;
    }

    public String getOldiTraQuadrupla()
    {
        return oldiTraQuadrupla;
    }

    public String getOldiRecMsg()
    {
        return oldiRecMsgStr;
    }

    public String getOldiTraMsg()
    {
        return oldiTraMsgStr;
    }

    /**
     * These message strings are separate from the quadruples and are only set and returned here.
     */
    public void setOldiTraMsg(String oldiTraMsg)
    {
        oldiTraMsgStr = oldiTraMsg;
    }

    public void setOldiRecMsg(String oldiRecMsg)
    {
        oldiRecMsgStr = oldiRecMsg;
    }
}
