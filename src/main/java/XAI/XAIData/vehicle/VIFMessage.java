/*
 * Holds the fields of one VIF message, each read and written through plain accessors, plus a
 * raw-data JSON object created for each instance. getHumanReadbleMessageId combines the numeric
 * message id with the direction to pick a text label from VIFConstants.
 */
package XAI.XAIData.vehicle;

import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;

/**
 * Representation of a VIF message
 */
public class VIFMessage {
	
	private String vid;
	private Integer messageIdentifierNumber;
	private Integer messageReplyNumber;
	private String messageDataSection;
	private String DirectionId;
	private String timestamp;
	private Integer classeID;
	private Integer messageID;
	
	private IRawData json = RawDataFactory.create();
	
	public String getVid() {
		return vid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	/**
	 * Direction and timestamp start as empty strings, so getHumanReadbleMessageId can call
	 * equalsIgnoreCase on the direction without a prior setter call; the other fields stay null.
	 */
	public VIFMessage() {
		this.setDirectionId("");
		this.setTimestamp("");
	}

	public Integer getMessageIdentifierNumber() {
		return messageIdentifierNumber;
	}

	public void setMessageIdentifierNumber(Integer messageIdentifierNumber) {
		this.messageIdentifierNumber = messageIdentifierNumber;
	}

	public Integer getMessageReplyNumber() {
		return messageReplyNumber;
	}

	public void setMessageReplyNumber(Integer messageReplyNumber) {
		this.messageReplyNumber = messageReplyNumber;
	}

	public String getMessageDataSection() {
		return messageDataSection;
	}

	public void setMessageDataSection(String message) {
		this.messageDataSection = message;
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
	
	public Integer getClasseID() {
		return classeID;
	}

	public void setClasseID(Integer classeID) {
		this.classeID = classeID;
	}

	public Integer getMessageID() {
		return messageID;
	}
	
	/**
	 * The switch unboxes messageID, so it must be set before this call or a NullPointerException
	 * is thrown; an id that matches no case returns an empty string.
	 */
	public String getHumanReadbleMessageId() {
		String retValue = "";
		switch (messageID) {
		
		case VIFConstants.REQUEST_TOW_MESSAGE_ID:
			retValue = VIFConstants.REQUEST_TOW;
			break;
		case VIFConstants.REQUEST_PROCEED_TO_MESSAGE_ID:
			retValue = VIFConstants.REQUEST_PROCEED_TO;
			break;
		case VIFConstants.TOW_MESSAGE_ID:
			retValue = VIFConstants.TOW;
			break;
		case VIFConstants.PROCEED_TO_MESSAGE_ID:
			retValue = VIFConstants.PROCEED_TO;
			break;
		case VIFConstants.HOLD_MESSAGE_ID:
			retValue = VIFConstants.HOLD;
			break;
		// Id 1 depends on direction, compared ignoring case: "UPLINK" or "uplink" gives STANDBY,
		// while "downlink" or the default empty direction gives UNABLE.
		case VIFConstants.STANDBY_MESSAGE_ID:
			if(DirectionId.equalsIgnoreCase(VIFConstants.UPLINK))
			{
				retValue = VIFConstants.STANDBY;
			}
			else {
				retValue = VIFConstants.UNABLE;
			}
			break;
		case VIFConstants.VEHICLE_STANDBY_MESSAGE_ID:
			retValue = VIFConstants.STANDBY;
			break;
		// Id 0 is the reverse test: only a downlink direction gives WILCO, and anything else,
		// including uplink, gives UNABLE.
		case VIFConstants.VEHICLE_WILCO_MESSAGE_ID:
			if(DirectionId.equalsIgnoreCase(VIFConstants.DOWNLINK))
			{
				retValue = VIFConstants.WILCO;
			}
			else {
				retValue = VIFConstants.UNABLE;
			}
			break;
		}
		
		return retValue;
	}

	public void setMessageID(Integer messageID) {
		this.messageID = messageID;
	}
	
}
