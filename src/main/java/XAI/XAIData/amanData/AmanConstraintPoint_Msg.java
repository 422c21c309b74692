/*
 * Decodes a message payload into a header and a list of constraint points. init walks fixed-width
 * header fields with one read position, keeping db_name and db_id and reading past the other
 * fields to stay aligned. It derives topic from db_id. When db_name contains "AMAN_CONF_", it
 * reads a count and then that many records, each decoded by AmanConstraintPoint. decodeMsg runs
 * init on a CDBMessage payload and reports whether the message was of that kind. getInstance hands
 * out one shared object whose fields are overwritten by each decode.
 */
package XAI.XAIData.amanData;

import DormeMex.CDBMessage;

import XAI.XAIUtilities.Utils;

public class AmanConstraintPoint_Msg {
	private static AmanConstraintPoint_Msg instance = new AmanConstraintPoint_Msg(); 

	// CONSTANTS
	private final static short C_DB_NAME_SIZE 					= 15;
	private final static short C_PRODUCER_ID_SIZE 				= 3;
	private final static short C_SPARE_SIZE 					= 160;
	private final static short C_DB_ID_SIZE 					= 15;
	private final static short C_TOPIC_SIZE 					= 12;
	private final static short C_ID_SIZE 						= 3;
	private final static short C_DATASIZE_SIZE 					= 4;
	private final static short C_FRAGMENT_DATASIZE_SIZE 		= 2;
	private final static short C_FRAGMENT_DATAOFFSET_SIZE 		= 4;
	/**
	 * Byte size of one constraint-point record; used here only to test whether any records follow.
	 */
	private final static short C_CONSTRAINT_POINT_SIZE			= 45;
	
    // MEMBERS
	private String 				db_name								= "";
	private String 				db_id								= "";
	private String				topic								= "";
	private short 	 			num_constraint_points				= 0;
	private AmanConstraintPoint [] amanConstraintPoint				= null;


	public AmanConstraintPoint_Msg() {
	}
	
    public void init (byte[] dataMsg) throws Exception {
    	
    	Utils.BytePosition pos = new Utils.BytePosition();
    	
    	db_name = Utils.byteArrayToStringUTF8(pos, dataMsg, C_DB_NAME_SIZE);
    	// Values read here and below are discarded. The reads are still needed to move pos past
    	// these header fields, otherwise db_id and every later field would be read from the wrong
    	// offset.
    	Utils.byteArrayToStringUTF8(pos, dataMsg, C_PRODUCER_ID_SIZE);
    	Utils.getShortFromByte(pos, dataMsg);
    	Utils.byteArrayToStringUTF8(pos, dataMsg, C_SPARE_SIZE);
    	db_id = Utils.byteArrayToStringUTF8(pos, dataMsg, C_DB_ID_SIZE);
         	
    	if ((db_id.length() <= C_DB_ID_SIZE) && (db_id.length()> 0)) {			
    		// The topic is the first 15 - 3 - 1 = 11 characters of db_id. A non-empty db_id
    		// shorter than 11 characters makes substring throw StringIndexOutOfBoundsException out
    		// of init.
    		topic = db_id.substring(0, (C_DB_ID_SIZE - C_ID_SIZE - 1));
            db_id.substring((C_DB_ID_SIZE - C_ID_SIZE), (C_DB_ID_SIZE - C_ID_SIZE + C_ID_SIZE));
   		}
    	else { 
    		topic = "";
       	}
                      		
    	Utils.byteArrayToStringUTF8(pos, dataMsg, C_DATASIZE_SIZE);
    	Utils.byteArrayToStringUTF8(pos, dataMsg, C_FRAGMENT_DATASIZE_SIZE);
    	Utils.byteArrayToStringUTF8(pos, dataMsg, C_FRAGMENT_DATAOFFSET_SIZE);    

    	if (db_name.contains("AMAN_CONF_")) {
    		// num_constraint_points is only updated inside this branch. When db_name does not
    		// match, it keeps its earlier value while the array is set to null.
    		num_constraint_points = Utils.getUCHARFromByte(pos, dataMsg);
    		
    		// The product is positive only when the count is above zero. For example, 3 points
    		// give 135 bytes, and 0 gives an array of null rather than an empty array.
    		int numBytes = (num_constraint_points * C_CONSTRAINT_POINT_SIZE);
    		if (numBytes > 0) {
    			amanConstraintPoint = new AmanConstraintPoint[num_constraint_points];
	    		for (int i = 0; i < num_constraint_points; i++) {
	    			AmanConstraintPoint tmpConstraint = new AmanConstraintPoint();
	    			// Each record continues from the shared pos, so the records must lie back to
	    			// back right after the count.
	    			tmpConstraint.init (i, pos, dataMsg);
	    			amanConstraintPoint[i] = tmpConstraint;
	    		}    		
    		}
    		else {
    			amanConstraintPoint = null;
    		}
    	}
    	else {
    		amanConstraintPoint = null;
    	}
    }	

    /**
     * Returns the one static instance, which is created when the class loads. Because the
     * constructor is public, callers can still build separate instances.
     */
    public static AmanConstraintPoint_Msg getInstance() {
		if (instance == null) {
			instance = new AmanConstraintPoint_Msg();
		} 
		return instance;
	}
	
	public boolean decodeMsg(CDBMessage cdbMessage) throws Exception {
		return decodeMsgCDB(cdbMessage);
	}

	/**
	 * Returns true only for "AMAN_CONF_" messages. Other payloads still go through init, which
	 * resets topic and the point array. Exceptions from decoding the payload reach the caller.
	 */
	private boolean decodeMsgCDB(CDBMessage cdbMessage) throws Exception {
		init(cdbMessage.getPayload());
		if (db_name.contains("AMAN_CONF_")) {
			return true;
		}
		return false;
	}


	public String getDb_name() {
		return db_name;
	}

	public void setDb_name(String db_name) {
		this.db_name = db_name;
	}

	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public String getDb_id() {
		return db_id;
	}

	public void setDb_id(String db_id) {
		this.db_id = db_id;
	}

	public short getNum_constraint_points() {
		return num_constraint_points;
	}

	public void setNum_constraint_points(short num_constraint_points) {
		this.num_constraint_points = num_constraint_points;
	}

	public AmanConstraintPoint[] getAmanConstraintPoint() {
		return amanConstraintPoint;
	}

	public void setAmanConstraintPoint(AmanConstraintPoint[] amanConstraintPoint) {
		this.amanConstraintPoint = amanConstraintPoint;
	}
}
