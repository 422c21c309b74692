/*
 * String keys under which DMAN sequence data is written into IRawData payloads, so producers and
 * readers spell each field the same way. The seqMsg group names the header fields of a sequence
 * message, the departureFlight group names per-flight fields, and the deSeqMsg pair names the
 * fields of de-sequence flights. DmanDeSeq_Msg.toJson uses the header keys, then the row-index,
 * callsign and CTOT keys for each flight item. Changing a value renames that field for every user
 * of the constant.
 */
package XAI.XAIData.dmanData;

public class DmanBlackboardTags {

	public static final String DMAN_seqMsg_topicId= "TOPIC_ID";
	public static final String DMAN_seqMsg_topic= "TOPIC";
	public static final String DMAN_seqMsg_seqId = "SEQ_ID";
	public static final String DMAN_seqMsg_runway = "RWY";
	public static final String DMAN_seqMsg_airport = "AIRP";
	public static final String DMAN_seqMsg_numElements = "NO_OF_FLIGHT";
	
	public static final String DMAN_departureFlight_rowIndex = "ROW_INDEX";
	public static final String DMAN_departureFlight_callsign = "CALLSIGN";
	public static final String DMAN_departureFlight_flc = "FLC";
	public static final String DMAN_departureFlight_tsat = "TSAT";
	public static final String DMAN_departureFlight_ttot = "TTOT";
	public static final String DMAN_departureFlight_prio = "PRIO";
	public static final String DMAN_departureFlight_fTsat = "FTSAT";
	public static final String DMAN_departureFlight_fTTot = "FTTOT";
	public static final String DMAN_departureFlight_fRunway = "FRUNWAY";
	public static final String DMAN_departureFlight_wtc = "WTC";
	public static final String DMAN_departureFlight_eobt = "EOBT";
	public static final String DMAN_departureFlight_rwyA = "RWYA";
	public static final String DMAN_departureFlight_rwyD = "RWYD";
	public static final String DMAN_departureFlight_ctot = "CTOT";
	public static final String DMAN_departureFlight_tobt = "TOBT";
	public static final String DMAN_departureFlight_sta = "STA";
	public static final String DMAN_departureFlight_eta = "ETA";
	public static final String DMAN_departureFlight_dsn = "DSQN";
	public static final String DMAN_departureFlight_asn = "ASQN";
	public static final String DMAN_departureFlight_sds = "SDS";
	public static final String DMAN_departureFlight_seqNumStatus = "SEQ_NUMSTATUS";
	public static final String DMAN_departureFlight_etobt = "ETOBT";
	public static final String DMAN_departureFlight_flagEobt = "FLAG_EOBT";
	public static final String DMAN_departureFlight_flagCtot = "FLAG_CTOT";
	public static final String DMAN_departureFlight_sqn_id = "DSQN_2CHR";
	
	/**
	 * Same strings as the departureFlight row-index and callsign keys, so both kinds of flight use
	 * identical field names.
	 */
	public static final String DMAN_deSeqMsg_departureFlight_rowIndex = "ROW_INDEX";
	public static final String DMAN_deSeqMsg_departureFlight_callsign = "CALLSIGN";
	

}
