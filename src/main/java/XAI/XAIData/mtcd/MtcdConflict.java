/*
 * Decodes one conflict record from a binary buffer and turns it into key/value output. init reads
 * a fixed header through a shared BytePosition cursor: message kind, identifiers, a flag byte,
 * three date and distance pairs, reserved fields and a section mask. It then decodes the flight
 * body that the mask's low three bits select, and each optional section whose mask bit is set, in
 * a fixed order. encodeToRawData must run after init. It writes the header and the present
 * sections to the IRawData, derives OXF, CAT and CONFLICT_OR_RISK from the configured sector
 * responsibility, and removes this conflict's blackboard record when its classification has
 * changed.
 */
package XAI.XAIData.mtcd;

import XAI.XAIUtilities.ConfigurationDataBlackBoard;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;

import java.util.Optional;

public class MtcdConflict {
    /**
     * These masks are applied after shifting the flag byte right one bit per field, so OXF, SUA,
     * MARKER1 and MARKER2 are the single bits 0 to 3. AIA keeps the two low bits of its own byte,
     * giving 0 to 3.
     */
    public static  final int OXF_MASK = 1;
    public static  final int SUA_MASK = 1;
    public static  final int MARKER1_MASK = 1;
    public static  final int MARKER2_MASK = 1;
    public static  final int AIA_MASK = 3;

    private MtcdMsgFlag ordType;
    private short conflictId;
    private short probe;
    private short conflict_or_risk;
    private short timeToExecutive;
    /**
     * Starts as bit 0 of the flag byte, but init can replace it from the sector section and
     * encodeToRawData can override the output from the distribution list.
     */
    private int oxf;
    private int sua;
    private int marker1;
    private int marker2;
    private short unitDistance;

    public MtcdMsgFlag getOrdType() {
        return ordType;
    }

    public void setOrdType(MtcdMsgFlag ordType) {
        this.ordType = ordType;
    }

    public short getConflictId() {
        return conflictId;
    }

    public void setConflictId(short conflictId) {
        this.conflictId = conflictId;
    }

    public short getProbe() {
        return probe;
    }

    public void setProbe(short probe) {
        this.probe = probe;
    }

    public short getConflict_or_risk() {
        return conflict_or_risk;
    }

    public void setConflict_or_risk(short conflict_or_risk) {
        this.conflict_or_risk = conflict_or_risk;
    }

    public short getTimeToExecutive() {
        return timeToExecutive;
    }

    public void setTimeToExecutive(short timeToExecutive) {
        this.timeToExecutive = timeToExecutive;
    }

    public int getOxf() {
        return oxf;
    }

    public void setOxf(int oxf) {
        this.oxf = oxf;
    }

    public int getSua() {
        return sua;
    }

    public void setSua(int sua) {
        this.sua = sua;
    }

    public int getMarker1() {
        return marker1;
    }

    public void setMarker1(int marker1) {
        this.marker1 = marker1;
    }

    public int getMarker2() {
        return marker2;
    }

    public void setMarker2(int marker2) {
        this.marker2 = marker2;
    }

    public short getUnitDistance() {
        return unitDistance;
    }

    public void setUnitDistance(short unitDistance) {
        this.unitDistance = unitDistance;
    }

    public long getTfiDistance() {
        return tfiDistance;
    }

    public void setTfiDistance(long tfiDistance) {
        this.tfiDistance = tfiDistance;
    }

    public long getTmdDistance() {
        return tmdDistance;
    }

    public void setTmdDistance(long tmdDistance) {
        this.tmdDistance = tmdDistance;
    }

    public long getTeiDistance() {
        return teiDistance;
    }

    public void setTeiDistance(long teiDistance) {
        this.teiDistance = teiDistance;
    }

    public short getAia() {
        return aia;
    }

    public void setAia(short aia) {
        this.aia = aia;
    }

    public long getSection_mask() {
        return section_mask;
    }

    public void setSection_mask(long section_mask) {
        this.section_mask = section_mask;
    }

    public MtcdConflictType getConflictType() {
        return conflictType;
    }

    public void setConflictType(MtcdConflictType conflictType) {
        this.conflictType = conflictType;
    }

    public boolean isLevelDataPresent() {
        return isLevelDataPresent;
    }

    public void setLevelDataPresent(boolean levelDataPresent) {
        isLevelDataPresent = levelDataPresent;
    }

    public boolean isCopDataPresent() {
        return isCopDataPresent;
    }

    public void setCopDataPresent(boolean copDataPresent) {
        isCopDataPresent = copDataPresent;
    }

    public boolean isConflictDataPresent() {
        return isConflictDataPresent;
    }

    public void setConflictDataPresent(boolean conflictDataPresent) {
        isConflictDataPresent = conflictDataPresent;
    }

    public boolean isConflictExtDataPresent() {
        return isConflictExtDataPresent;
    }

    public void setConflictExtDataPresent(boolean conflictExtDataPresent) {
        isConflictExtDataPresent = conflictExtDataPresent;
    }

    public boolean isFlightToFlightExtDataPresent() {
        return isFlightToFlightExtDataPresent;
    }

    public void setFlightToFlightExtDataPresent(boolean flightToFlightExtDataPresent) {
        isFlightToFlightExtDataPresent = flightToFlightExtDataPresent;
    }

    public boolean isDistributionListDataPresent() {
        return isDistributionListDataPresent;
    }

    public void setDistributionListDataPresent(boolean distributionListDataPresent) {
        isDistributionListDataPresent = distributionListDataPresent;
    }

    public ExchgDateNew getTfi() {
        return tfi;
    }

    public ExchgDateNew getTmd() {
        return tmd;
    }

    public ExchgDateNew getTei() {
        return tei;
    }

    /**
     * Optional
     */
    public FlightToFlightConflict getFlightToFlightConflict() {
        return flightToFlightConflict;
    }


    /**
     * Optional
     */
    public FlightToSUAConflict getFlightToSUAConflict() {
        return flightToSUAConflict;
    }

    /**
     * Optional
     */
    public FlightToHVIConflict getFlightToHVIConflict() {
        return flightToHVIConflict;
    }

    /**
     * Optional
     */
    public LevelConflict getLevelConflict() {
        return levelConflict;
    }

    /**
     * Optional
     */
    public CopConflict getCopConflict() {
        return copConflict;
    }

    /**
     * Optional
     */

    public SectorsConflict getSectorsConflict() {
        return sectorsConflict;
    }

    public ConflictExtendedSection getConflictExtendedSection() {
        return conflictExtendedSection;
    }

    public FlightToFlightExtended getFlightToFlightExtended() {
        return flightToFlightExtended;
    }

    public DistributionListSector getDistributionListSector() {
        return distributionListSector;
    }

    /**
     * These objects are created once and refilled in place by init, so getTfi, getTmd, getTei and
     * the section getters return the same instances across decodes.
     */
    private final ExchgDateNew tfi = new ExchgDateNew();
    private long tfiDistance;
    private final ExchgDateNew tmd = new ExchgDateNew();
    private long tmdDistance;
    private final ExchgDateNew tei = new ExchgDateNew();
    private long teiDistance;
    private short aia;
    private long section_mask;
    private MtcdConflictType conflictType;
    private final FlightToFlightConflict flightToFlightConflict = new FlightToFlightConflict();
    private final FlightToSUAConflict flightToSUAConflict = new FlightToSUAConflict();

    private final FlightToHVIConflict flightToHVIConflict = new FlightToHVIConflict();

    /**
     * Each is*Present flag is recomputed from section_mask in init and gates both the decoding and
     * the output of its paired section.
     */
    private boolean isLevelDataPresent = false;
    private final LevelConflict levelConflict = new LevelConflict();

    private boolean isCopDataPresent = false;
    private final CopConflict copConflict = new CopConflict();

    private boolean isConflictDataPresent = false;
    private final SectorsConflict sectorsConflict = new SectorsConflict();

    private boolean isConflictExtDataPresent = false;
    private final ConflictExtendedSection conflictExtendedSection = new ConflictExtendedSection();

    private boolean isFlightToFlightExtDataPresent = false;
    private final FlightToFlightExtended flightToFlightExtended = new FlightToFlightExtended();


    private boolean isDistributionListDataPresent = false;
    private final DistributionListSector distributionListSector = new DistributionListSector();

    /**
     * Indexed by marker1 and marker2, which the one-bit masks keep at 0 or 1: 0 maps to the empty
     * string and 1 to "#".
     */
    private static final String[] flagMarker = {"", "#"};

    public MtcdConflict() {
    }

    /**
     * Fields are read strictly in wire order, and every Utils call advances pos, so adding,
     * removing or reordering a read shifts every later field. On return pos sits just after the
     * last decoded section.
     */
    public void init(Utils.BytePosition pos, byte[] data) throws Exception {
        this.ordType = MtcdMsgFlag.fromValue(Utils.getUcharFromByte(pos, data));
        this.conflictId = Utils.getShortFromByte(pos, data);
        this.probe = (short) Utils.getUcharFromByte(pos, data);
        this.conflict_or_risk = (short) Utils.getUcharFromByte(pos, data);
        this.timeToExecutive = (short) Utils.getUcharFromByte(pos, data);
        // One flag byte packs four bits, lowest first: oxf, sua, marker1, marker2. For example
        // 0x0D = 1101b gives oxf 1, sua 0, marker1 1 and marker2 1; bits 4 to 7 are ignored.
        int app = Utils.getUcharFromByte(pos, data);
        this.oxf = app & MtcdConflict.OXF_MASK;
        app = app >> 1;
        this.sua = app & MtcdConflict.SUA_MASK;
        app = app >> 1;
        this.marker1 = app & MtcdConflict.MARKER1_MASK;
        app = app >> 1;
        this.marker2 = app & MtcdConflict.MARKER2_MASK;
        this.unitDistance = (short) Utils.getUcharFromByte(pos, data);
        // Each ExchgDateNew is followed by a distance that is read as an unsigned int and kept in
        // a long.
        this.tfi.init(pos, data);
        this.tfiDistance = Utils.getUnsignedIntFromByte(pos, data);
        this.tmd.init(pos, data);
        this.tmdDistance = Utils.getUnsignedIntFromByte(pos, data);
        this.tei.init(pos, data);
        this.teiDistance = Utils.getUnsignedIntFromByte(pos, data);
        // One reserved byte is skipped before the byte whose two low bits give aia.
        Utils.getUcharFromByte(pos, data); //reserved
        int app2 = Utils.getUcharFromByte(pos, data);
        this.aia = (short) (app2 & MtcdConflict.AIA_MASK);
        // reserved fields
        for (int i = 0; i < 9; i++) {
            // Nine reserved short fields are read and discarded only to move pos past them.
            Utils.getShortFromByte(pos, data);
        }
        // Bits 0 to 2 of section_mask choose the flight conflict body, and bits 3 to 8 flag the
        // optional sections defined in MtcdSectionType.
        this.section_mask = Utils.getUnsignedIntFromByte(pos, data);
        // Tipo di conflitto.
        long temp = this.section_mask & MtcdConflictType.FLIGHT_SWITCH_CONFLICTS.value();

        // fromValue needs an exact match. A single bit gives its type and no bits give INVALID;
        // two bits such as 3 also give INVALID, and all three bits (7) give
        // FLIGHT_SWITCH_CONFLICTS. The switch has no branch for that last value, so in these cases
        // no flight body is read.
        this.conflictType = MtcdConflictType.fromValue(temp);
        boolean conflictFound = false;
        switch (this.conflictType) {
            case FLIGHT_TO_FLIGHT_DATA: {
                flightToFlightConflict.init(pos, data);
                conflictFound = true;
            }
            break;
            case FLIGHT_TO_SUA_DATA: {
                flightToSUAConflict.init(pos, data);
                conflictFound = true;
            }
            break;
            case FLIGHT_TO_HVI_DATA: {
                flightToHVIConflict.init(pos, data);
                conflictFound = true;
            }
            break;
            case INVALID: {
                conflictFound = false;
            }
            break;
        }

        // Optional
        this.isLevelDataPresent = (this.section_mask & MtcdSectionType.LEVEL_DATA.value()) != 0;
        // Level and COP sections are decoded whenever their mask bits are set, whatever the
        // conflict type.
        if (isLevelDataPresent) {
            // Optional sections follow in this fixed order: level, COP, conflict sectors, extended
            // conflict, extended flight-to-flight, distribution list. The reads must keep this
            // order because each one advances pos through the buffer.
            this.levelConflict.init(pos, data);
        }
        // Optional
        this.isCopDataPresent = (this.section_mask & MtcdSectionType.COP_DATA.value()) != 0;
        if (isCopDataPresent) {
            this.copConflict.init(pos, data);
        }
        // Optional
        this.isConflictDataPresent = (this.section_mask & MtcdSectionType.CONFLICT_DATA.value()) != 0;
        if (this.isConflictDataPresent) {
            this.sectorsConflict.init(pos, data);
            // Once the sector section is present, its own result replaces the oxf bit taken from
            // the flag byte.
            this.oxf = this.sectorsConflict.findOxfForMySector();
        }
        // Optional
        this.isConflictExtDataPresent = (this.section_mask & MtcdSectionType.CONFLICT_EXT_DATA.value()) != 0;
        if (isConflictExtDataPresent) {
            this.conflictExtendedSection.init(pos, data);
        }
        // Optional
        this.isFlightToFlightExtDataPresent = (this.section_mask & MtcdSectionType.FLIGHT_TO_FLIGHT_EXT_DATA.value()) != 0;
        if (isFlightToFlightExtDataPresent) {
            this.flightToFlightExtended.init(pos, data);
        }
        // Optional
        this.isDistributionListDataPresent = (this.section_mask & MtcdSectionType.DISTRIBUTION_LIST_DATA.value()) != 0;
        if (isDistributionListDataPresent) {
            this.distributionListSector.init(pos, data);
        }

    }

    /**
     * Call only after init, because conflictType starts null and is dereferenced here. Besides
     * filling json, this may remove the MTCD_ITEM_NOTIFY blackboard record that has this conflict
     * id.
     */
    public void encodeToRawData(IRawData json) {

        json.put("CONFLICT_ID", conflictId);
        json.put("PROBE", probe);
        // Only flight-to-flight and flight-to-SUA map to a label. HVI, INVALID and combined types
        // leave CONFLICT_TYPE as the empty string.
        String confType = "";
        if(this.conflictType.value() == MtcdConflictType.FLIGHT_TO_FLIGHT_DATA.value()){
            confType = "FLIGHT";
        }
        else if (this.conflictType.value() == MtcdConflictType.FLIGHT_TO_SUA_DATA.value()){
            confType = "SUA";
        }
        json.put("CONFLICT_TYPE", confType);

        json.put("TIME_TO_EXECUTIVE", timeToExecutive);
        json.put("OXF", oxf);
        json.put("SUA", sua);
        json.put("MARKER_1", flagMarker[marker1]);
        json.put("MARKER_2", flagMarker[marker2]);
        json.put("UNIT_DISTANCE", unitDistance);

        tfi.encodeToRawData(json, "TFI_");
        // Raw distances are divided by 64 and rounded to the nearest whole number: 200 gives 3.125
        // and then 3, while 224 gives 3.5 and then 4.
        double tfidistanceRes = tfiDistance / 64.0;
        long tfidistanceResBCV = Math.round(tfidistanceRes);

        json.put("TFI_DISTANCE", tfidistanceResBCV);

        tmd.encodeToRawData(json, "TMD_");
        double tmddistanceRes = tmdDistance / 64.0;
        // TMD alone is also written unrounded, under TMD_DISTANCE_DOUBLE.
        json.put("TMD_DISTANCE_DOUBLE", tmddistanceRes);
        long tmddistanceResBCV = Math.round(tmddistanceRes);
        json.put("TMD_DISTANCE", tmddistanceResBCV);

        tei.encodeToRawData(json, "TEI_");
        double teidistanceRes = teiDistance / 64.0;
        long teidistanceResBCV = Math.round(teidistanceRes);
        json.put("TEI_DISTANCE", teidistanceResBCV);

        // An aia of 1 fixes CAT as AoI. The sector-based CAT further down is written only when aia
        // is not 1, so the two never both apply.
        if(aia == 1){
            json.put("CAT", "AoI");
        }

        // Only the flight-to-flight and flight-to-SUA bodies are written; a decoded HVI body is
        // not output here.
        if (conflictType == MtcdConflictType.FLIGHT_TO_FLIGHT_DATA) {
            flightToFlightConflict.encodeToRawData(json);
        }
        if (conflictType == MtcdConflictType.FLIGHT_TO_SUA_DATA) {
            flightToSUAConflict.encodeToRawData(json);
        }


        if (isConflictExtDataPresent) {
            conflictExtendedSection.encodeToRawData(json);
        }

        if (isCopDataPresent) {
            copConflict.encodeToRawData(json);
        }
        if (isFlightToFlightExtDataPresent) {
            flightToFlightExtended.encodeToRawData(json);
        }

        if (isDistributionListDataPresent) {
            distributionListSector.encodeToRawData(json);
        }
        if (isConflictDataPresent) {
            sectorsConflict.encodeToRawDataNew(json);
            if(aia != 1){
                // gestione CAT per i settori di mio interesse
                json.put("CAT", sectorsConflict.getCrossingTypeForMySectorString());
            }
        }

        //normalizzazione OXF
        if(isDistributionListDataPresent){
            // The distribution list's value overwrites the OXF written above. It is 0 unless a
            // sector in my responsibility list carries the flag.
            int oxfSect = verifyOxfListSector();
            json.put("OXF", oxfSect);
        }

        //normalizzazione campo CONFLICT_OR_RISK
        String type = "CONFLICT";
        // SUA conflicts get SUA as CONFLICT_OR_RISK; every other type takes its classification
        // from verifyCheckOrRisk.
        boolean confTypeSUA = confType.equals("SUA");
        if(confTypeSUA == false){
            type = verifyCheckOrRisk(isConflictDataPresent, json);
            json.put("CONFLICT_OR_RISK", type);
        }else if (confTypeSUA == true){
            json.put("CONFLICT_OR_RISK", confType);
        }

        // An existing MTCD_ITEM_NOTIFY entry keyed by the conflict id as a string is kept when the
        // conflict is SUA or when its stored CONFLICT_OR_RISK equals the new value. Otherwise it
        // is removed, for example when CONFLICT was stored and the new value is RISK_A.
        Optional<IRawData> item = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.MTCD_ITEM_NOTIFY.name(),"" + this.conflictId);
        if(item.isPresent()){
            IRawData it = item.get();
            String previType = it.getSafeString("CONFLICT_OR_RISK");
            if(confType.equals("SUA") ||previType.equals(type)){
                //aggiornamento del record corrispondente
            }else{
                //va rimosso quello vecchio
                BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.MTCD_ITEM_NOTIFY.name(),"" + this.conflictId);
            }
        }

    }

    /**
     * Maps conflict_or_risk codes 1 to 5 to RISK_A, RISK_B, VAW, COP and HAW. Code 0 and any
     * unlisted code give CONFLICT, except that code 0 with sector data present defers to
     * verifyConflictOrRiskSector.
     */
    private String verifyCheckOrRisk(boolean isConflictDataPresent, IRawData json){
        String conflictOrRisk = "CONFLICT";
        switch (this.conflict_or_risk) {
            case 0: {
                if (isConflictDataPresent == false) {
                    conflictOrRisk = "CONFLICT";
                }else{ //verifico uno ad uno il settore...
                    conflictOrRisk = verifyConflictOrRiskSector();
                }
                break;
            }
            case 1: {
                conflictOrRisk = "RISK_A";
                break;
            }
            case 2: {
                conflictOrRisk = "RISK_B";
                break;
            }
            case 3: {
                conflictOrRisk = "VAW";
                break;
            }
            case 4: {
                conflictOrRisk = "COP";
                break;
            }
            case 5:{
                conflictOrRisk = "HAW";
                break;
            }
        }
        return conflictOrRisk;
    }

    /**
     * Walks getNumSector entries of the sector array and returns 1 at the first sector that passes
     * two tests: its name, looked up from its sop, is a substring of my responsibility list, and
     * its oxfFlag is 1. Returns 0 when the list or the array is null, or when no sector passes
     * both tests.
     */
    private int verifyOxfListSector() {
        int flagOXF = 0;
        String myresp = ConfigurationDataBlackBoard.getMyRespList();
        if (myresp != null) {
            if(this.distributionListSector.getSectorList() != null) {
                for (int i = 0; i < distributionListSector.getNumSector(); i++) {
                    int sopSCT = distributionListSector.getSectorList()[i].getSop();
                    if (myresp.contains(ConfigurationDataBlackBoard.getSectorName(sopSCT))) {
                        //possibile match cerco il flag per verificare
                        if (distributionListSector.getSectorList()[i].getOxfFlag() == 1) {
                            return 1;
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Runs the same search over the conflict-sector objects. Returns RISK_A at the first sector in
     * my responsibility list whose conflict type is 1, and CONFLICT otherwise, including when the
     * responsibility list or the sector array is null.
     */
    private String verifyConflictOrRiskSector(){
        String confRisk = "CONFLICT";
        String myresp = ConfigurationDataBlackBoard.getMyRespList();
        if (myresp != null) {
            if(this.sectorsConflict.getSectorFirstObj() != null) {
                for (int i = 0; i < sectorsConflict.getSectorFirstObj().length; i++) {
                    if (myresp.contains(ConfigurationDataBlackBoard.getSectorName((int) sectorsConflict.getSectorFirstObj()[i].getSectorId()))) {
                        //possibile match cerco il flag per verificare
                        if (sectorsConflict.getSectorFirstObj()[i].getConflictType() == 1) {
                            return "RISK_A";
                        }
                    }
                }
            }
        }
        return confRisk;
    }
}
