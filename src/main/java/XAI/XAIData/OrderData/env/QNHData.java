/*
 * Builds a 22-byte record from a 6-byte header and one 16-byte QnaItem. The header holds act, a
 * spare zero and the constants lc and recnum, both 1. The item carries an airport name, qnh and
 * tlv values, flags and a temperature, with its shorts written through addBytesFromShortBigEndian.
 * Every header field except act is final, so each message holds exactly one item: the one set
 * through setQnh_item or edited through getQnh_item.
 */
package XAI.XAIData.OrderData.env;

import static XAI.XAIUtilities.Utils.*;

public class QNHData {
	/**
	 * A static nested class, so items can be made without a QNHData; its fields are public and can
	 * be set directly as well as through the setters.
	 */
	static public class QnaItem{		
		public static final short MAX_LENGHT_QNA_ITEM 	= 16;
		public String airp_name = "";
		public short qnhProposed = 0;
		public byte qnhflag = 0;
		/**
		 * Final and 0, so the tlv flag byte is always zero and has no setter.
		 */
		public final byte tlvflag = 0;
		public short qnh = 0;
		public short tlv = 0;
		public byte qnhState = 0;
		public byte temflag = 0;
		public short temperature;

		public byte[] serialize() {
			// airp_name (4) + qnhProposed (2) + qnhflag and tlvflag (1 each) + qnh and tlv (2
			// each) + qnhState and temflag (1 each) + temperature (2) = 16 bytes.
			byte [] result1 = new byte [MAX_LENGHT_QNA_ITEM];
			BytePosition pos1 = new BytePosition();
			// padStringRight with width 4 sizes the name field, and the 16-byte total relies on it
			// giving exactly 4 bytes.
			result1 = addBytes(pos1,result1,padStringRight(this.airp_name,4).getBytes());
			result1 = addBytesFromShortBigEndian(pos1,result1,this.qnhProposed);
			result1 = addBytes(pos1,result1,this.qnhflag);
			result1 = addBytes(pos1,result1,tlvflag);
			result1 = addBytesFromShortBigEndian(pos1,result1,this.qnh);
			result1 = addBytesFromShortBigEndian(pos1,result1,this.tlv);
			result1 = addBytes(pos1,result1,this.qnhState);
			result1 = addBytes(pos1,result1,this.temflag);
			result1 = addBytesFromShortBigEndian(pos1,result1,this.temperature);

			return result1;
		}

		public byte getQnhflag() {
			return qnhflag;
		}

		public void setQnhflag(byte firflag) {
			this.qnhflag = firflag;
		}

		public String getAirp_name() {
			return airp_name;
		}
		public void setAirp_name(String airp_name) {
			this.airp_name = airp_name;
		}
		public short getQnh() {
			return qnh;
		}
		public void setQnh(short qnh) {
			this.qnh = qnh;
		}
		public short getTlv() {
			return tlv;
		}
		public void setTlv(short tlv) {
			this.tlv = tlv;
		}		
		public short getTemperature() {
			return temperature;
		}
		public void setTemperature(short temperature) {
			this.temperature = temperature;
		}
		public short getQnhProposed() {
			return qnhProposed;
		}
		public void setQnhProposed(short qnhProposed) {
			this.qnhProposed = qnhProposed;
		}
		public byte getQnhState() {
			return qnhState;
		}
		public void setQnhState(byte qnhState) {
			this.qnhState = qnhState;
		}		
		@Override
		public String toString() {
			return "QnaItem_Msg: [airp_name  = " + airp_name + "\n" +
			"qnhProposed = " + qnhProposed + "\n" +
			"qnhflag     = " + qnhflag + "\n" +
			"tlvflag     = " + tlvflag + "\n" +
			"qnh         = " + qnh + "\n" +
			"tlv         = " + tlv + "\n" +
			"qnhState    = " + qnhState + "\n" +
			"temflag     = " + temflag + "\n" +
			"temperature = " + temperature + "]" ;
		}
		public void setTempFlag(byte temp_valide_flag_) {
			this.temflag = temp_valide_flag_;		
		}
	}   
	/**
	 * 6 header bytes (1 + 1 + 2 + 2) + 16 item bytes = 22.
	 */
	public static final short MAX_LENGHT_QNH 	= 22;      //22
	private byte act = 0;
	private final byte spare = 0;
	private final short lc = 1;
	private final short recnum = 1;
	private QnaItem qnh_item = new QnaItem();


	@Override
	public String toString() {
		return "QNHData_Msg: \n" +
		"act\t    = " + act + "\n" +
		"spare    = " + spare + "\n"  +
		"lc       = " + lc + "\n"  +
		"recnum   = " + recnum + "\n" +
		"qnh_item = " + qnh_item.toString(); 
	}

	public byte[] serialize() {	
		byte [] result = new byte [MAX_LENGHT_QNH];
		BytePosition pos = new BytePosition();
		result = addBytes(pos,result,this.act);
		result = addBytes(pos,result,this.spare);	
		result = addBytesFromShortBigEndian(pos,result,this.lc);
		result = addBytesFromShortBigEndian(pos,result,this.recnum);

		byte[] qnh_itemByte = this.qnh_item.serialize();
		result = addBytes(pos,result,qnh_itemByte);
		return result;
	}

	public byte getAct() {
		return act;
	}

	public void setAct(byte act) {
		this.act = act;
	}

	public QnaItem getQnh_item() {
		return qnh_item;
	}

	public void setQnh_item(QnaItem qnh_item) {
		this.qnh_item = qnh_item;
	}
}
