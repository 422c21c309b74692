/*
 * Parses one deletion item from a byte buffer and exposes its fields, plus derived time labels and
 * a row key. init reads the fields in a fixed order through a shared cursor that moves forward
 * with each read, so the order of reads must match the message layout. After parsing, the row key
 * is built from the sequence id and the trimmed callsign, and the operation starts as NONE.
 */
package XAI.XAIData.amanData;

import XAI.XAIUtilities.Utils;

import com.fourflight.WP.ECI.edm.Operation;
import com.leonardo.infrastructure.Strings;

import java.time.LocalDateTime;

public class AmanNSLDeleteItemFlight
{

	/**
	 * These are the byte widths passed to the string reader for the callsign and free-text fields.
	 */
	public static final short 	C_CALLSIGN_LENGTH     	= 8;
	public static final short 	C_FREE_TEXT_LENGTH    	= 30;
	
	private short			seq_id;
	private short			key_id;
	private String			callsign;
	private long			eta;
	private long			sta;
	private String			free_text;
	
	private String			row_index;
	
	private Operation		operationData;
	
	
	public void init(Utils.BytePosition pos, byte[] data) throws Exception
	{
		
		// An unsigned byte (0 to 255) always fits in a short, so this cast loses nothing.
		seq_id					= (short)Utils.getUcharFromByte(pos, data);
		key_id					= Utils.getShortFromByte(pos, data);
		callsign				= Utils.byteArrayToStringUTF8(pos, data, C_CALLSIGN_LENGTH);
		callsign				= callsign.trim();
		eta						= Utils.getUnsignedIntFromByte(pos, data);
		sta						= Utils.getUnsignedIntFromByte(pos, data);
		free_text				= Utils.byteArrayToStringUTF8(pos, data, C_FREE_TEXT_LENGTH);
		free_text				= free_text.trim();
		// The free text is read and trimmed so the cursor still moves past its 30 bytes, but the
		// stored value ends up empty.
		free_text				= "";
		// This runs after the callsign is set, because the key embeds it.
		row_index				= getRowIndex(seq_id);
		operationData			= Operation.NONE;
				
	}

	/**
	 * Forms "seqid_callsign"; for example, seqid 5 with callsign AZA12 gives "5_AZA12".
	 */
	public String getRowIndex(short seqid)
	{
		return(Strings.concat(Short.toString(seqid),"_",this.callsign));
	}

	public short getSeq_id() {
		return seq_id;
	}


	
	
	public void setSeq_id(short seq_id) {
		this.seq_id = seq_id;
	}


	public short getKey_id() {
		return key_id;
	}


	
	
	public void setKey_id(short key_id) {
		this.key_id = key_id;
	}


	public String getCallsign() {
		return callsign;
	}


	
	
	public void setCallsign(String callsign) {
		this.callsign = callsign;
	}


	public long getEta() {
		return eta;
	}


	
	
	public void setEta(long eta) {
		this.eta = eta;
	}


	/**
	 * The stored value is converted through Utils.epochSecondsToLocalDateTime; getStaDatetime does
	 * the same for sta.
	 */
	public LocalDateTime getEtaDatetime()
	{
		return(Utils.epochSecondsToLocalDateTime(eta));
	}
	
	/**
	 * Joins the hour and the minute, each formatted by Utils.get2CHR, with no separator between
	 * them.
	 */
	public String getEtalbl()
	{
		LocalDateTime localDateTime	= getEtaDatetime();
		return(Strings.concat(Utils.get2CHR(localDateTime.getHour()),Utils.get2CHR(localDateTime.getMinute())));
	}
	
	public long getSta() {
		return sta;
	}


	
	
	public void setSta(long sta) {
		this.sta = sta;
	}

	public LocalDateTime getStaDatetime()
	{
		return(Utils.epochSecondsToLocalDateTime(sta));
	}
	
	public String getStalbl()
	{
		LocalDateTime localDateTime	= getStaDatetime();
		return(Strings.concat(Utils.get2CHR(localDateTime.getHour()),Utils.get2CHR(localDateTime.getMinute())));
	}
	public String getFree_text() {
		return free_text;
	}


	
	
	public void setFree_text(String free_text) {
		this.free_text = free_text;
	}


	public String getRow_index() {
		return row_index;
	}


	public void setRow_index(String row_index) {
		this.row_index = row_index;
	}


	public void setOperationData( Operation operationValue)
	{
		operationData   = operationValue;
	}

	public Operation getOperationData()
	{
		return(operationData);
	}

	
}
