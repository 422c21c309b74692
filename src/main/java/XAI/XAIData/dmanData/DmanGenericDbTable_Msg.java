package XAI.XAIData.dmanData;

import DormeMex.CDBMessage;

import XAI.XAIUtilities.Utils;

public class DmanGenericDbTable_Msg 
{

    private GenericDbTable_Msg msg = new GenericDbTable_Msg();

    public static final short 	C_DB_NAME_SIZE =15;     //  Name of the table to which the message belongs
    public static final short 	C_PRODUCER_ID_SIZE =3;  //  Identifier of the entity that produced the message
    public static final short 	C_SPARE_SIZE =160;      //  Non usable field
    public static final short 	C_DB_ID_SIZE =15;  		// Unique identifier of the USI, unique only in the table
    public static final short 	C_TOPIC_SIZE =12;  		// Name of the topic option (Mandatory)
    public static final short 	C_ID_SIZE =3;  			// Id of the topic option (Optional) - Usually an ASCII string that enumerates the various flows
    public static final short 	C_DATASIZE_SIZE =4; 	// Size of the DB-Data field
    public static final short 	C_FRAGMENT_DATASIZE_SIZE =2; 	// Number of bytes that belong to the fragment
    public static final short 	C_FRAGMENT_DATAOFFSET_SIZE =4; 	// Offset of the fragment data
    
	
	public GenericDbTable_Msg getMsg() {
		return msg;
	}

	public void setMsg(GenericDbTable_Msg msg) {
		this.msg = msg;
	}

    private String 	 db_name = "";          //    The name of the table to which the message belongs
    
	public String getDb_name() {
		return db_name;
	}

	public void setDb_name(String db_name) {
		this.db_name = db_name;
	}

	public String getProducer_id() {
		return producer_id;
	}

	public void setProducer_id(String producer_id) {
		this.producer_id = producer_id;
	}

	public short getVersion_counter() {
		return version_counter;
	}

	public void setVersion_counter(short version_counter) {
		this.version_counter = version_counter;
	}

	public String getChecksum() {
		return checksum;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	public String getSpare() {
		return spare;
	}

	public void setSpare(String spare) {
		this.spare = spare;
	}

	public String getCdb_reserved() {
		return cdb_reserved;
	}

	public void setCdb_reserved(String cdb_reserved) {
		this.cdb_reserved = cdb_reserved;
	}

	public String getDb_id() {
		return db_id;
	}

	public void setDb_id(String db_id) {
		this.db_id = db_id;
	}

	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDb_datasize() {
		return db_datasize;
	}

	public void setDb_datasize(String db_datasize) {
		this.db_datasize = db_datasize;
	}

	public String getFragment_datasize() {
		return fragment_datasize;
	}

	public void setFragment_datasize(String fragment_datasize) {
		this.fragment_datasize = fragment_datasize;
	}

	public String getFragment_dataoffset() {
		return fragment_dataoffset;
	}

	public void setFragment_dataoffset(String fragment_dataoffset) {
		this.fragment_dataoffset = fragment_dataoffset;
	}

	public byte[] getUsiPayLoad() {
		return usiPayLoad;
	}

	public void setUsiPayLoad(byte[] usiPayLoad) {
		this.usiPayLoad = usiPayLoad;
	}

	public short getUsiLenght() {
		return usiLenght;
	}

	public void setUsiLenght(short usiLenght) {
		this.usiLenght = usiLenght;
	}

	//  Identifier of the entity that produced the message
    private String  producer_id ="";         
    
    //  Field that gets increased by the CDB each time the USI is changed
    private short   version_counter;    
    
    //  Field set by the CDB and checked at reception
    private String	checksum ="";              
    
    // Non usable field   
    private String	 spare ="";     
    
    // Reserved for future CDB usage
    private String	cdb_reserved ="";       
    
    //Unique identifier of the USI, unique only in the table
    private String	 db_id ="";    
    
    // Name of the topic option (Mandatory)
    private String	 topic ="";  
    
    // Id of the topic option (Optional)
    private String	 id ="";
    
    // Size of the DB-Data field
    private String	 db_datasize ="";         
    
    //  Number of bytes that belong to the fragment
    private String	 fragment_datasize ="";    
    
    //  Offset of the fragment data
    private String	 fragment_dataoffset ="";  
    
    //  Payload of the message
    private byte[] 	usiPayLoad= null; 
    
    //  Length of the payload; the len field is not part of the payload
    private short   usiLenght= 0;    
    private void init( byte[] dataMsg)
    {

    	Utils.BytePosition pos = new Utils.BytePosition();
    			
    	db_name= Utils.byteArrayToStringUTF8(pos, dataMsg,  C_DB_NAME_SIZE);
		
		producer_id= Utils.byteArrayToStringUTF8(pos, dataMsg,  C_PRODUCER_ID_SIZE);
		
		version_counter=  Utils.getShortFromByte( pos, dataMsg );
		
		spare= Utils.byteArrayToStringUTF8(pos, dataMsg,  C_SPARE_SIZE);
		
		db_id= Utils.byteArrayToStringUTF8(pos, dataMsg,  C_DB_ID_SIZE);
		
		if (db_id.length() <=C_DB_ID_SIZE)    {
			topic= db_id.substring(0,C_TOPIC_SIZE-1);
		    id   = db_id.substring(C_TOPIC_SIZE,C_DB_ID_SIZE);
		} else {
			topic="";
			id="";
		}
		
		db_datasize= Utils.byteArrayToStringUTF8(pos, dataMsg,  C_DATASIZE_SIZE);
		
		fragment_datasize= Utils.byteArrayToStringUTF8(pos, dataMsg,  C_FRAGMENT_DATASIZE_SIZE);
		
		fragment_dataoffset= Utils.byteArrayToStringUTF8(pos, dataMsg,  C_FRAGMENT_DATAOFFSET_SIZE);
		
		usiLenght=  Utils.getShortFromByte(Utils.copyByte( pos, dataMsg, 2));
		
		usiPayLoad= Utils.copyByte(pos, dataMsg,  usiLenght);
		
    }
    
	public short getUsi_len() {
		return usiLenght;
	}

	public void setUsi_len(short i) {
		usiLenght = i;
	}

	public byte[] getUsi_payload() {
		return usiPayLoad;
	}

	public void setUsi_payload( byte[] usi_payload) {
		this.usiPayLoad = usi_payload;
	}
    
	public boolean decodeMsg(CDBMessage cdbMessage){
		return decodeMsgCDB(cdbMessage);
	}

  private boolean decodeMsgCDB(CDBMessage cdbMessage){
    	boolean result = false;
    	msg.init(cdbMessage.getPayload());
		// Manage the header and the fields 
    	if (msg.getDb_name().equals("DMAN_LIST______") == true) 
    	{
    		// Decode message
    		init(cdbMessage.getPayload());
    		result= true;
    	}
    	return result;
    }

}
