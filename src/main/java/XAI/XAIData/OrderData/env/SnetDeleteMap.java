package XAI.XAIData.OrderData.env;

import XAI.XAIUtilities.Utils;

public class SnetDeleteMap {
	// dichiarazione delle costanti
	public static final short SNET_LENGHT = 35;
	
	private String	db_name		= "";		// The	name for	the	database.
	private String id_key		= ""; 	// A primary	key	for the	pair database-order.
	private byte	sub_id_key = 0;		// Secondary	identifier for	the	primary	key.
	
	
	public static final byte	MAP_DELETE_subid_key = 0;
	
	// metodi di accesso per l’impostazione dei campi ( setter )
	public void setDbName(String value){
		// Trimmed after padding, so the stored name has no trailing spaces and the unused tail of
		// its 16-byte slot in serialize() stays zero.
		db_name = Utils.padStringRight(value, 16).trim();
	}
	
	public void setIdKey(String value){
		id_key = Utils.padStringRight(value, 16).trim();
	}
	
	public void setSubIdKey(byte value){
		sub_id_key = value;
	}

	@Override
	public String toString() {
		
		return "Snet_Msg: "+ 
        		"; db_name    = " 	+ 	db_name + 
        		"; id_key     = " 	+ 	id_key + 
        		"; sub_id_key = " 	+ 	sub_id_key;
	}
		
	public byte[] serialize() {
		// Fixed-size frame. The two leading bytes stay zero, db_name starts at offset 2 and id_key
		// at offset 18, and sub_id_key follows the two 16-byte slots.
		byte[] result = new byte[SNET_LENGHT];
		Utils.BytePosition pos = new Utils.BytePosition();
		//fill non necessary byte 
		pos.setPosition(2);
		int appo_pos = pos.getPosition();
		// getBytes() uses the platform default charset.
		result = Utils.addBytes(pos, result, db_name.getBytes());
		// The position is moved from the slot start, not from the end of the text, so a short name
		// still leaves id_key at a fixed offset.
		pos.setPosition(16+appo_pos);
		appo_pos = pos.getPosition();
		result = Utils.addBytes(pos, result, id_key.getBytes());
		pos.setPosition(16+appo_pos);
		result = Utils.addBytes(pos, result, sub_id_key);
		
		return result;
	}
}
