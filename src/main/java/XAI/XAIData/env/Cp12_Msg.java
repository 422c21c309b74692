/*
 * Decodes an equipment list: a short count, capped at 128, followed by Equipment records that each
 * read from the same cursor in turn.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class Cp12_Msg {
	public static final short C_MAX_NUMBER_EQUIMENT = 128;
	
    public short  num_items;
    private Equipment [] equipment_data;
    
	public Equipment[] getEquipment_data() {
		return equipment_data;
	}
	public void setEquipment_data(Equipment[] equipment_data) {
		this.equipment_data = equipment_data;
	}
	
	public void init(byte [] dataStruct) throws Exception {	

		Utils.BytePosition pos = new Utils.BytePosition();
		
		num_items = Utils.getShortFromByte(pos, dataStruct);
		
		if(num_items > C_MAX_NUMBER_EQUIMENT)
			num_items = C_MAX_NUMBER_EQUIMENT;
		
		// A zero or negative count leaves equipment_data unset.
		if(num_items > 0) {
			equipment_data = new Equipment[(int)num_items];
		
			for(int i = 0; i < num_items; i++) {
				Equipment tmp = new Equipment();
				tmp.init(pos, dataStruct);
				equipment_data[i] = tmp;
			}	
		}			
	}
}
