package XAI.XAIData.flight;

import XAI.XAIUtilities.Utils;

import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.RawDataFactory;

import java.util.ArrayList;

/**
 * Decodes a fixed-layout byte message into flight fields and a list of Inactive_Info records, then
 * exposes them as a key-value object through toJson. init must run first because toJson reads obt,
 * which only init sets. init clears the list, so reusing the object replaces earlier records.
 */
public class FlightInactive_Msg {
	public static final short C_MAX_NUM_INFO  = 1000;
	
	public static final String CALLSIGN = "CALLSIGN";
	public static final String CS = "CS";
	public static final String DEP = "DEP";
	public static final String DES = "DES";
	public static final String OBT = "OBT";
	public static final String EOBT = "EOBT";
	public static final String ADT = "ADT";
	public static final String MORE_DATA = "MORE_DATA";
	public static final String INACTIVEINFO_NUM = "INACTIVEINFONUM";
	public static final String INACTIVEINFO_LIST = "INACTIVEINFO_LIST";
	
	public String callsign = "";
	public String dep;
	public String des;
	public String obt;
	public String adt;
	public String cs;
	String more;
	public short  inactiveInfoNum = 0;
	public final ArrayList<Inactive_Info> inactiveInfoList = new ArrayList<>();
	
	/**
	 * Reads in order through one shared pos: an 8-byte callsign, 4-byte dep and des, 16-byte obt
	 * and adt, an 8-byte cs, a 1-byte more field, then a short. Reordering any read would misalign
	 * every later field.
	 */
	public void init(byte[] data) throws Exception
	{
		inactiveInfoList.clear();
		Utils.BytePosition pos = new Utils.BytePosition();
		callsign = Utils.byteArrayToStringUTF8(pos, data, 8).trim();
		dep = Utils.byteArrayToStringUTF8(pos, data, 4).trim();
		des = Utils.byteArrayToStringUTF8(pos, data, 4).trim();
		obt = Utils.byteArrayToStringUTF8(pos, data, 16).trim();
		adt = Utils.byteArrayToStringUTF8(pos, data, 16).trim();
		
		cs = Utils.byteArrayToStringUTF8(pos, data, 8).trim();
		
		more =Utils.byteArrayToStringUTF8(pos, data, 1); 
		
		inactiveInfoNum = Utils.getShortFromByte(pos, data);
		// The short is divided by 15 to give the record count, so 45 gives 3; integer division
		// drops the remainder, so 50 also gives 3.
		inactiveInfoNum /= 15;
		
		// Values above C_MAX_NUM_INFO are capped to it. A negative result, such as -30 / 15 = -2,
		// falls to the else branch and becomes 0.
		if( inactiveInfoNum > C_MAX_NUM_INFO)
			inactiveInfoNum = C_MAX_NUM_INFO;
		
		if( inactiveInfoNum > 0) 
		{
			for( int i = 0; i < inactiveInfoNum; i++)
			{
				Inactive_Info tmp = new Inactive_Info();
				tmp.init(pos, data);
				inactiveInfoList.add(tmp);
			}
		}
		else
			inactiveInfoNum = 0;
	}
	
	public IRawData toJson() {
		IRawData json = RawDataFactory.create();
		
		json.put(CALLSIGN, callsign);
		json.put(DEP, dep);
		json.put(DES, des);
		json.put(OBT, obt);
		// EOBT is left empty when obt is shorter than 12 characters after trimming.
		json.put(EOBT, obt.length() >= 12 ? obt.substring(8, 12) : "");
		json.put(ADT, adt);
		json.put(CS, cs);
		
		json.put(MORE_DATA, more);
		
		IRawDataArray jInactiveInfoArray = RawDataFactory.createArray();
		// INACTIVEINFO_NUM carries the capped count, which equals the list size once init has
		// completed.
		json.put(INACTIVEINFO_NUM, inactiveInfoNum);
		
		for (final Inactive_Info item : inactiveInfoList) {
			jInactiveInfoArray.put(item.toJson());
		}
		
		json.put(INACTIVEINFO_LIST, jInactiveInfoArray);
		
		return json;
	}
}
