/*
 * Mutable holder for one received datalink message: callsign, MIN, MRN, text, direction id,
 * timestamp, class id, message id and an attached IRawData. Fields are plain strings set through
 * setters, with no parsing or validation.
 */
package XAI.XAIUtilities;

import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;


public class DLMessageReceived {

	private String callsign;
	private String MIN;
	private String MRN;
	private String message;
	private String DirectionId;
	private String timestamp;
	private String classeID;
	private String messageID;

	/**
	 * Each instance starts with its own fresh raw data object, which setJson can replace.
	 */
	private IRawData json = RawDataFactory.create();

	
	/**
	 * Six string fields start as empty strings, but classeID and messageID stay null until set.
	 */
	public DLMessageReceived() {
		callsign = "";
		setMIN("");
		setMRN("");
		setMessage("");
		setDirectionId("");
		setTimestamp("");
	}
	public String getCallsign() {
		return callsign;
	}

	public void setCallsign(String callsign) {
		this.callsign = callsign;
	}

	public String getMIN() {
		return MIN;
	}

	public void setMIN(String min) {
		MIN = min;
	}

	public String getMRN() {
		return MRN;
	}

	public void setMRN(String mrn) {
		MRN = mrn;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getDirectionId() {
		return DirectionId;
	}

	public void setDirectionId(String directionId) {
		DirectionId = directionId;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public IRawData getJson() {
		return json;
	}

	public void setJson(IRawData json) {
		this.json = json;
	}

	public String getClasseID() {
		return classeID;
	}

	public void setClasseID(String classeID) {
		this.classeID = classeID;
	}

	public String getMessageID() {
		return messageID;
	}

	public void setMessageID(String messageID) {
		this.messageID = messageID;
	}
}
