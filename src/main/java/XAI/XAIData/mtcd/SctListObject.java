/*
 * Holds one list entry decoded from a shared byte buffer and writes it out as named keys. init
 * reads from the caller's BytePosition in a fixed order: unsigned bytes narrowed to short, shorts,
 * a fixed-width UTF-8 string, a nested ExchgDateNew, then masks. Because the position is shared,
 * the caller's next read starts right after this entry. Reading one field too many or too few
 * would shift every field after it. encodeToRawData writes every decoded field under a fixed key,
 * but writes the date only as its label.
 */
package XAI.XAIData.mtcd;

import XAI.XAIUtilities.Utils;

import com.gifork.commons.data.IRawDataElement;

public class SctListObject 
{
    private short sop;
    private short state;
    private short oxfFlag;
    private short tte;
    private short suiteWarningEncounter;
    private short encounterConsultationStatus;
    /**
     * Starts as an empty string, so the getter and encodeToRawData see "" rather than null before
     * init runs.
     */
    private String ilsStatus="";
    /**
     * Created once and final: init fills this same instance in place, and getTta returns that
     * instance, so a caller that holds it sees values from later init calls.
     */
    private final ExchgDateNew tta = new ExchgDateNew();
    private short warningMask;
    private short ackWarningMask;
    private short trashBinStatusMask;
    private short ttaStatus;

    public short getSop() 
    {
        return sop;
    }

    public void setSop(short sop) 
    {
        this.sop = sop;
    }

    public short getState() 
    {
        return state;
    }

    public void setState(short state) 
    {
        this.state = state;
    }

    public short getOxfFlag() 
    {
        return oxfFlag;
    }

    public void setOxfFlag(short oxfFlag) 
    {
        this.oxfFlag = oxfFlag;
    }

    public short getTte() 
    {
        return tte;
    }

    public void setTte(short tte) 
    {
        this.tte = tte;
    }

    public short getSuiteWarningEncounter() 
    {
        return suiteWarningEncounter;
    }

    public void setSuiteWarningEncounter(short suiteWarningEncounter) 
    {
        this.suiteWarningEncounter = suiteWarningEncounter;
    }

    public short getEncounterConsultationStatus() 
    {
        return encounterConsultationStatus;
    }

    public void setEncounterConsultationStatus(short encounterConsultationStatus) 
    {
        this.encounterConsultationStatus = encounterConsultationStatus;
    }

    public String getIlsStatus() 
    {
        return ilsStatus;
    }

    public void setIlsStatus(String ilsStatus) 
    {
        this.ilsStatus = ilsStatus;
    }

    public short getWarningMask() 
    {
        return warningMask;
    }

    public void setWarningMask(short warningMask) 
    {
        this.warningMask = warningMask;
    }

    public short getAckWarningMask() 
    {
        return ackWarningMask;
    }

    public void setAckWarningMask(short ackWarningMask) 
    {
        this.ackWarningMask = ackWarningMask;
    }

    public short getTrashBinStatusMask() 
    {
        return trashBinStatusMask;
    }

    public void setTrashBinStatusMask(short trashBinStatusMask) 
    {
        this.trashBinStatusMask = trashBinStatusMask;
    }

    public short getTtaStatus() 
    {
        return ttaStatus;
    }

    public void setTtaStatus(short ttaStatus) 
    {
        this.ttaStatus = ttaStatus;
    }

    public ExchgDateNew getTta() {
        return tta;
    }

    public void init(Utils.BytePosition pos, byte[] data) throws Exception 
    {
        // Values read as unsigned bytes are cast to short; tte, warningMask and ackWarningMask are
        // read as shorts directly.
        sop = (short) Utils.getUcharFromByte(pos, data);
        state = (short) Utils.getUcharFromByte(pos, data);
        oxfFlag = (short) Utils.getUcharFromByte(pos, data);
        tte = Utils.getShortFromByte(pos, data);
        suiteWarningEncounter = (short) Utils.getUcharFromByte(pos, data);
        encounterConsultationStatus = (short) Utils.getUcharFromByte(pos, data);
        // The string has a fixed width of 3. trim removes padding whitespace, so a padded value
        // comes out shorter than 3 characters, or as "" if it is all blanks.
        ilsStatus = Utils.byteArrayToStringUTF8(pos, data, 3).trim();
        // The date sits in the middle of the record. Its own init advances pos, so warningMask is
        // read only after whatever the date consumed.
        tta.init(pos, data);
        warningMask = Utils.getShortFromByte(pos, data);
        ackWarningMask = Utils.getShortFromByte(pos, data);
        trashBinStatusMask = (short) Utils.getUcharFromByte(pos, data);
        ttaStatus = (short) Utils.getUcharFromByte(pos, data);
    }

    /**
     * Keys are fixed upper-case names. The date object goes out as a single TTA_LBL value from
     * getLBL, not as its separate fields.
     */
    public void encodeToRawData(IRawDataElement json) 
    {
        json.put("SOP", sop);
        json.put("STATE", state);
        json.put("OXF_FLAG", oxfFlag);
        json.put("TTE", tte);
        json.put("SUITE_WARNING_ENCOUNTER", suiteWarningEncounter);
        json.put("ENCOUNTER_CONSULTATION_STATUS", encounterConsultationStatus);
        json.put("ILS_STATUS", ilsStatus);
        json.put("TTA_LBL", tta.getLBL());
        json.put("WARNING_MASK", warningMask);
        json.put("ACK_WARNING_MASK", ackWarningMask);
        json.put("TRASH_BIN_STATUS_MASK", trashBinStatusMask);
        json.put("TTA_STATUS", ttaStatus);
    }
    
    
}
