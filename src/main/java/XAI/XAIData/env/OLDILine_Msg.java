/*
 * Decodes a list of communication line records: a short count, then that many Lines records read
 * one after another through a shared position. Each record keeps its raw status and type codes. It
 * also takes a type name from a fixed table and works out a 0 or 1 status from the pair of codes.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class OLDILine_Msg {
	
//	the status field is not received: it is derived from status_rx and the line type


	private short num_lines;
	private Lines[] lines;
	

	public short getNum_lines() {
		return num_lines;
	}


	public void setNum_lines(short num_lines) {
		this.num_lines = num_lines;
	}


	public Lines[] getLines() {
		return lines;
	}

	public void setLines(Lines[] lines) {
		this.lines = lines;
	}
	

	public void init(byte[] data)
	{
		Utils.BytePosition pos = new Utils.BytePosition();
		
		num_lines = Utils.getShortFromByte(pos, data);		
				
		// A count of zero or less leaves lines null rather than an empty array.
		if(num_lines > 0)
		{
			lines = new Lines[num_lines];

			for(int i = 0; i<num_lines;i++)
			{
				Lines tmp = new Lines();
				tmp.init(pos, data);			
				lines[i] = tmp;
			}
		}
	}
	
	
	public static class Lines
	{	
		private String linesName;
		private short status_rx;
		private short type_rx;
		private final String[] typeTable = {"OLDI", "AFTN","QNH","AIDC","AMHS"};
		
		private short status;
		private String type;
		
		
		public Lines(){
			super();
			linesName = "";
			status = 0;
			type = "";
		}
			
		
		public void init(Utils.BytePosition pos, byte[] data)
		{
			linesName = Utils.byteArrayToStringUTF8(pos, data, 4);
			status_rx = (short)Utils.getUcharFromByte(pos, data);
			type_rx = (short)Utils.getUcharFromByte(pos, data);
//			 Leggo il nome del posizionamento e lo scarto
			@SuppressWarnings("unused")
			String mspPosAbbr = Utils.byteArrayToStringUTF8(pos, data, 4);
			
			// type_rx comes from a signed byte and may be negative, so both bounds are checked. An
			// index outside the table leaves type empty, the switch falls to default and status
			// stays 0. For example, type 0 is OLDI and needs status_rx 3 for status 1, while type
			// 1 is AFTN and needs status_rx 1.
			if (type_rx >= 0 && type_rx < typeTable.length)
				type = typeTable[type_rx];
			
			switch (type){  
			case "OLDI":   
			case "AIDC":
				if (status_rx == 3)
					status = 1;
											
				break;
			case "AFTN":  
			case "QNH":
			case "AMHS":
				if (status_rx == 1)
					status = 1;
				
				break;
			default:        break;
			}
		}

		
		public String getLinesName() {
			return linesName;
		}

	
		public void setLinesName(String linesName) {
			this.linesName = linesName;
		}


		public short getStatus_rx() {
			return status_rx;
		}


		public void setStatus_rx(short status_rx) {
			this.status_rx = status_rx;
		}


		public short getType_rx() {
			return type_rx;
		}


		public void setType_rx(short type_rx) {
			this.type_rx = type_rx;
		}


		public short getStatus() {
			return status;
		}


		public void setStatus(short status) {
			this.status = status;
		}


		public String getType() {
			return type;
		}


		public void setType(String type) {
			this.type = type;
		}


		public String[] getTypeTable() {
			return typeTable;
		}
	
		

	}
	
}
