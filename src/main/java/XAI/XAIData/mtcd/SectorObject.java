/*
 * Decodes one sector record from a shared byte buffer and emits it as SCT_-prefixed keys. init
 * reads, in fixed order, four unsigned bytes, a short, another unsigned byte, one discarded byte
 * and two shorts. It advances the caller's BytePosition so records can be read back to back.
 * SectorsConflict builds arrays of these and later reads sectorId, crossingType and oxf from them.
 */
package XAI.XAIData.mtcd;

import XAI.XAIUtilities.Utils;

import com.gifork.commons.data.IRawDataElement;

public class SectorObject 
{
    private short conflictType;
    private short sectorId;
    private short crossingType;
    private short oxf;
    private short timeToExecutive;
    private short suiteWarningEncounter;
    private short level1;
    private short level2;

    public short getConflictType() {
        return conflictType;
    }

    public void setConflictType(short conflictType) {
        this.conflictType = conflictType;
    }

    public short getSectorId() {
        return sectorId;
    }

    public void setSectorId(short sectorId) {
        this.sectorId = sectorId;
    }

    public short getCrossingType() {
        return crossingType;
    }

    public void setCrossingType(short crossingType) {
        this.crossingType = crossingType;
    }

    public short getOxf() {
        return oxf;
    }

    public void setOxf(short oxf) {
        this.oxf = oxf;
    }

    public short getTimeToExecutive() {
        return timeToExecutive;
    }

    public void setTimeToExecutive(short timeToExecutive) {
        this.timeToExecutive = timeToExecutive;
    }

    public short getSuiteWarningEncounter() {
        return suiteWarningEncounter;
    }

    public void setSuiteWarningEncounter(short suiteWarningEncounter) {
        this.suiteWarningEncounter = suiteWarningEncounter;
    }

    public short getLevel1() {
        return level1;
    }

    public void setLevel1(short level1) {
        this.level1 = level1;
    }

    public short getLevel2() {
        return level2;
    }

    public void setLevel2(short level2) {
        this.level2 = level2;
    }

    public void init(Utils.BytePosition pos, byte[] data) 
    {
        // Each unsigned byte is narrowed to short; a short is wide enough for the full unsigned
        // byte range.
        conflictType = (short) Utils.getUcharFromByte(pos, data);
        sectorId = (short) Utils.getUcharFromByte(pos, data);
        // SectorsConflict maps crossing codes 0, 1 and 2 to EN, IN and EX; any other code gets no
        // label.
        crossingType = (short) Utils.getUcharFromByte(pos, data);
        oxf = (short) Utils.getUcharFromByte(pos, data);
        timeToExecutive = Utils.getShortFromByte(pos, data);
        suiteWarningEncounter = (short) Utils.getUcharFromByte(pos, data);
        // skip one unused byte
        Utils.getUcharFromByte(pos, data);
        // The discarded read just above keeps the position aligned. Without it, level1 and level2
        // would start one byte early, and so would every record read after this one.
        level1 = Utils.getShortFromByte(pos, data);
        level2 = Utils.getShortFromByte(pos, data);
        
    }

    /**
     * Writes every field init decoded; the skipped byte has no key.
     */
    public void encodeToRawData(IRawDataElement json) 
    {
        json.put("SCT_conflictType", conflictType);
        json.put("SCT_sectorId", sectorId);
        json.put("SCT_crossingType", crossingType);
        json.put("SCT_oxf", oxf);
        json.put("SCT_timeToExecutive", timeToExecutive);
        json.put("SCT_suiteWarningEncounter", suiteWarningEncounter);
        json.put("SCT_level1", level1);
        json.put("SCT_level2", level2);
    }
    
    
}
