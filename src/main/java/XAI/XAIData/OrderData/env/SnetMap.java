/*
 * Holds the fields of one message and packs them into a fixed byte buffer. Setters store each
 * value: ints are narrowed to short or byte, and names are padded and then trimmed. serialize
 * writes the fields in a fixed order, jumping over fixed-width name slots. The data length is set
 * separately from the data bytes, so callers must set both.
 */
package XAI.XAIData.OrderData.env;

import XAI.XAIUtilities.Utils;

public class SnetMap {
	// dichiarazione delle costanti
	public static final short MAX_SNET_XML_LENGHT = 3072;
	public static final short SNET_XML_MSG_SIZE = 3112;
	public static final byte SKIP_AREAS = 0x01;
	public static final byte SKIP_DESCR = 0x02;	
	
	private short	num_item  = 0; // Number of current	item
	private short	maxnum_item  = 0; // Maximum number	of item	
	private String	db_name		= "";		// The	name for	the	database.
	private String id_key		= ""; 	// A primary	key	for the	pair database-order.
	private byte	sub_id_key = 0;		// Secondary	identifier for	the	primary	key.
	private byte refresh_db_flag;
	private short len_data_xml;
	/**
	 * The buffer is fixed at 3072 bytes and is never replaced. serialize writes the whole buffer
	 * whatever len_data_xml says.
	 */
	private final byte data_xml[] = new byte[MAX_SNET_XML_LENGHT];
	
	// metodi di accesso per l’impostazione dei campi ( setter )

	public void setNumItem(int value){
		// Narrowing keeps only the low 16 bits, so 40000 is stored as -25536. Its bit pattern,
		// 0x9C40, is unchanged.
		num_item = (short) value;
	}
	
	public void setMaxNumItem(int value){
		maxnum_item = (short) value;
	}
	
	public void setDbName(String value){
		db_name = Utils.padStringRight(value, 16).trim();
	}
	
	public String getDbName(){
		return db_name;
	}
	
	public void setIdKey(String value){
		id_key = Utils.padStringRight(value, 16).trim();
	}
	
	public void setSubIdKey(byte value){
		sub_id_key = value;
	}
	
	public void setRefreshDbFlag(int value){
		refresh_db_flag = (byte) value;
	}
	
	public void setLenDataXml(int value){
		len_data_xml = (short) value;
	}
	
	public void setDataXml(byte[] value) {
		// A null argument throws NullPointerException when value.length is read.
		Utils.copyByte(data_xml, 0, value, value.length);
	}

	
	@Override
	public String toString() {
		
		return "Snet_Msg: "+ 
        		"num_item = " 		+	num_item   		+ 
        		"; maxnum_item = " 	+ 	maxnum_item   + 
        		"; db_name = " 		+ 	db_name 		+ 
        		"; id_key = " 		+ 	id_key 			+ 
        		"; sub_id_key = " 	+ 	sub_id_key   	+ 
        		"; refresh_db_flag = " 	+ 	refresh_db_flag   	+ 
        		"; len_data_xml = " 	+ 	len_data_xml      + 
        		"; data_xml = " 		+ 	data_xml;
	}
		
	public byte[] serialize() {
		byte[] result = new byte[3412];
		Utils.BytePosition pos = new Utils.BytePosition();
		
		//fill non necessary byte 
		pos.setPosition(3);
		
		// Writing starts at offset 3, after the reserved leading bytes, with the two counts.
		result = 
			Utils.addBytesFromShortBigEndian(pos, result, num_item);
		result = 
			Utils.addBytesFromShortBigEndian(pos, result, maxnum_item);
		int appo_pos = pos.getPosition();
		result = Utils.addBytes(pos, result, db_name.getBytes());
		// The position moves to 16 bytes past the name's start, so the name slot is 16 bytes wide
		// however short the name is. If the name starts at 7, the key starts at 23 even for a
		// 4-byte name.
		pos.setPosition(16+appo_pos);
		appo_pos = pos.getPosition();
		result = Utils.addBytes(pos, result, id_key.getBytes());
		pos.setPosition(16+appo_pos);
		result = Utils.addBytes(pos, result, sub_id_key);	
		result = Utils.addBytes(pos, result, refresh_db_flag);	
		
		result = 
			Utils.addBytesFromShortBigEndian(pos, result, len_data_xml);
		
		result = 
			Utils.addBytes(pos, result, data_xml);
		return result;
	}
	
}
