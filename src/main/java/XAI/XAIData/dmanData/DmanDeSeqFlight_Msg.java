/*
 * One flight of a de-sequence message: its row key, sequence id, runway, callsign, a free-text
 * value and the Operation that tells the serializer whether the row is inserted or deleted.
 * DmanDeSeq_Msg builds one per incoming flight and later reads these fields to build its JSON
 * array.
 */
package XAI.XAIData.dmanData;

import com.fourflight.WP.ECI.edm.Operation;
import com.leonardo.infrastructure.Strings;

public class DmanDeSeqFlight_Msg {
	
	//Internal Usage
	private Operation operationData =Operation.INSERT ;
	
	//Data Table
	private String rowIndex= "";
	private int seqId ;	
	private String runway = "";
	private String callsign = "";
	private String freetext = "";	// it is a generic field containing some information (for example CTOT)
	
		
    public DmanDeSeqFlight_Msg(int appoSeqId, String appoRunway, String appoCallsign, String appoFreeText) {
		
	   	this.operationData=Operation.INSERT;

        // ROW INDEX
	   	this.setRowIndex(Strings.concat(Integer.toString(appoSeqId),"_",appoCallsign));
	   	
	   	// SEQUENCE ID
	   	this.seqId = appoSeqId;
		
	   	// RUNWAY 
	   	this.runway = appoRunway;
		
	   	// CALLSIGN
	   	this.callsign = appoCallsign;
	   	
	   	// FREE TEXT
	   	this.setFreetext(appoFreeText);
    }


	public String getRowIndex() {
		return rowIndex;
	}

	public void setRowIndex(String rowIndex) {
		this.rowIndex = rowIndex;
	}

	public int getSeqId() {
		return seqId;
	}

	public void setSeqId(int seqId) {
		this.seqId = seqId;
	}

	public String getRunway() {
		return runway;
	}

	public void setRunway(String runway) {
		this.runway = runway;
	}

	public String getCallsign() {
		return callsign;
	}

	public void setCallsign(String callsign) {
		this.callsign = callsign;
	}


	public Operation getOperationData() {
		return operationData;
	}


	public void setOperationData(Operation operationData) {
		this.operationData = operationData;
	}
   
	public String getFreetext() {
		return freetext;
	}


	public void setFreetext(String freetext) {
		this.freetext = freetext;
	}

}
