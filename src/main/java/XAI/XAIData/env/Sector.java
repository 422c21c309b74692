/*
 * Decodes one sector's control data from a shared cursor: a numeric id, a CFS flag, then main and
 * backup frequency strings, then upper and lower level strings. Unlike most decoders in this
 * package, these strings are not trimmed, so any padding in the fixed-width fields stays in the
 * values. sectorName is not part of the decoded layout and stays empty unless it is set.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils.BytePosition;

import static XAI.XAIUtilities.Utils.byteArrayToStringUTF8;
import static XAI.XAIUtilities.Utils.getBooleanFromByte;
import static XAI.XAIUtilities.Utils.getShortFromByte;

public class Sector {
    /**
     * Widths for the two frequency strings and the two level strings. The six reads must keep this
     * order, because each one starts where the previous one stopped.
     */
    public static final short C_MAX_CPDLC_FREQ_LEN = 10;
    public static final short C_MAX_CPDLC_LEVEL_LEN = 3;

    private short sectorId;
    private boolean sectCFS;
    private String sectMainFreq;
    private String sectBckFreq;
    private String sectUpperLevel;
    private String sectLowerLevel;

    public short getSectorId() {
        return this.sectorId;
    }

    public void setSectorId(short sectorId) {
        this.sectorId = sectorId;
    }

    public boolean isSectCFS() {
        return this.sectCFS;
    }

    public void setSectCFS(boolean sectCFS) {
        this.sectCFS = sectCFS;
    }

    public String getSectMainFreq() {
        return this.sectMainFreq;
    }

    public void setSectMainFreq(String sectMainFreq) {
        this.sectMainFreq = sectMainFreq;
    }

    public String getSectBckFreq() {
        return this.sectBckFreq;
    }

    public void setSectBckFreq(String sectBckFreq) {
        this.sectBckFreq = sectBckFreq;
    }

    public String getSectUpperLevel() {
        return this.sectUpperLevel;
    }

    public void setSectUpperLevel(String sectUpperLevel) {
        this.sectUpperLevel = sectUpperLevel;
    }

    public String getSectLowerLevel() {
        return this.sectLowerLevel;
    }

    public void setSectLowerLevel(String sectLowerLevel) {
        this.sectLowerLevel = sectLowerLevel;
    }

    public String getSectorName() {
        return this.sectorName;
    }

    public void setSectorName(String sectorName) {
        this.sectorName = sectorName;
    }

    /**
     * Starts as an empty string, so getSectorName returns "" rather than null until setSectorName
     * is called, whereas the other strings are null before init.
     */
    private String sectorName = "";

    public void init(BytePosition pos, byte[] data) {
        this.sectorId = getShortFromByte(pos,data);
        this.sectCFS =  getBooleanFromByte(pos,data);
        this.sectMainFreq = byteArrayToStringUTF8(pos,data,C_MAX_CPDLC_FREQ_LEN);
        this.sectBckFreq = byteArrayToStringUTF8(pos,data,C_MAX_CPDLC_FREQ_LEN);
        this.sectUpperLevel = byteArrayToStringUTF8(pos,data,C_MAX_CPDLC_LEVEL_LEN);
        this.sectLowerLevel = byteArrayToStringUTF8(pos,data,C_MAX_CPDLC_LEVEL_LEN);
    }
}
