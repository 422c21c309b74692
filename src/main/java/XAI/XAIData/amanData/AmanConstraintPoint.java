/*
 * Decodes one constraint point from a byte buffer, starting at a read position shared with the
 * caller. init reads fixed-width text fields and two numeric fields in a set order, and each read
 * advances the shared position. The id is not read from the buffer; it is the record's index as
 * passed in by the caller.
 */
package XAI.XAIData.amanData;

import XAI.XAIUtilities.Utils;

public class AmanConstraintPoint {
	/**
	 * Field widths in bytes. The text fields read in init take 4+3+5+20+5+5 = 42 bytes; the
	 * message decoder's 45-byte record size leaves 3 bytes for seqId and keyId.
	 */
	private final static int C_AIRP_LENGTH					= 4;
    private final static int C_RWY_LENGTH					= 3;
    private final static int C_FIX_LENGTH					= 5;
    private final static int C_SEQ_TITLE_LENGTH				= 20;
    private short id;	
    private String airp;
    private String rwy;
    private String fix;
    private short seqId;
    private short keyId;
    private String seqTitle;
    private String entryLeftPoint;
    private String entryRightPoint; 
    
    public AmanConstraintPoint() {
	}
    
    /**
     * The order of reads must match the record layout, because pos is shared: after return it
     * points at the next record. Every text field is trimmed, so padding is not kept. A read that
     * fails throws out of init and leaves the earlier fields already set.
     */
    public void init (int i, Utils.BytePosition pos, byte[] data) throws Exception {
    	id = (short)i;
    	airp = Utils.byteArrayToStringUTF8(pos, data, C_AIRP_LENGTH).trim();
    	rwy =  Utils.byteArrayToStringUTF8(pos, data, C_RWY_LENGTH).trim();
    	fix = Utils.byteArrayToStringUTF8(pos, data, C_FIX_LENGTH).trim();
    	// seqId is read with the unsigned single-character reader and stored in a short, so it
    	// cannot come out negative.
    	seqId = (short) Utils.getUcharFromByte(pos, data);
    	keyId = Utils.getShortFromByte(pos, data);
    	seqTitle = Utils.byteArrayToStringUTF8(pos, data, C_SEQ_TITLE_LENGTH).trim();
    	entryLeftPoint = Utils.byteArrayToStringUTF8(pos, data, C_FIX_LENGTH).trim();
    	entryRightPoint = Utils.byteArrayToStringUTF8(pos, data, C_FIX_LENGTH).trim();
    	
    }
    
	public short getId() {
		return id;
	}
	public void setId(short id) {
		this.id = id;
	}
	public String getAirp() {
		return airp;
	}
	public void setAirp(String airp) {
		this.airp = airp;
	}
	public String getRwy() {
		return rwy;
	}
	public void setRwy(String rwy) {
		this.rwy = rwy;
	}
	public String getFix() {
		return fix;
	}
	public void setFix(String fix) {
		this.fix = fix;
	}
	public short getSeqId() {
		return seqId;
	}
	public void setSeqId(short seqId) {
		this.seqId = seqId;
	}
	public short getKeyId() {
		return keyId;
	}
	public void setKeyId(short keyId) {
		this.keyId = keyId;
	}
	public String getSeqTitle() {
		return seqTitle;
	}
	public void setSeqTitle(String seqTitle) {
		this.seqTitle = seqTitle;
	}
	public String getEntryLeftPoint() {
		return entryLeftPoint;
	}
	public void setEntryLeftPoint(String entryLeftPoint) {
		this.entryLeftPoint = entryLeftPoint;
	}
	public String getEntryRightPoint() {
		return entryRightPoint;
	}
	public void setEntryRightPoint(String entryRightPoint) {
		this.entryRightPoint = entryRightPoint;
	}
}
