/*
 * Models the fixed header at the start of each message: a 4-byte size, message and flow IDs kept
 * in a CDBMessageHeader, a response code, a one-byte field and 19 spare bytes. One constructor
 * takes field values for outgoing messages. The other parses a received array and clears
 * isCorrectMsg when the array is too short to hold a header. toByte lays the fields out again at
 * the same offsets, and CDBMessage reads the IDs and size through the getters and raises the size
 * as descriptors are added.
 */
package DormeMex;

import XAI.XAIUtilities.Utils;

public class CDBSimpleHeader {

    /**
     * 26 covers everything after the size field: 2 msgID + 2 flowID + 2 responseCode + 1 manAut +
     * 19 spare = 26, so the full header is 30 bytes.
     */
    public static final int SIMPLE_HEADER_SIZE = 26;
    public static final int SIMPLE_HEADER_FULL_LENGTH = SIMPLE_HEADER_SIZE + 4;
    
    private boolean isCorrectMsg = true;
    
    public boolean isCorrectMsg() {
		return isCorrectMsg;
	}

	public void setCorrectMsg(boolean isCorrectMsg) {
		this.isCorrectMsg = isCorrectMsg;
	}

	public CDBMessageHeader getCdbMessageHeader() {
		return cdbMessageHeader;
	}

	public void setCdbMessageHeader(CDBMessageHeader cdbMessageHeader) {
		this.cdbMessageHeader = cdbMessageHeader;
	}

	private long msgSize;
    private CDBMessageHeader cdbMessageHeader;
    private short responseCode;
    private byte manAut;
    private byte[] spare = createSpare(19);
    
    public CDBSimpleHeader(long msgSize, short msgId, short flowId, short responseCode, byte manAut) {
    	this.msgSize = msgSize;
    	this.cdbMessageHeader = new CDBMessageHeader(msgId, flowId);
    	this.responseCode = responseCode;
    	this.manAut = manAut;
    }
    
    
    /**
     * Callers must check isCorrectMsg before reading fields, because on a short array
     * cdbMessageHeader stays null, so getMsgID, getFlowID and toByte would throw
     * NullPointerException, and msgSize stays 0.
     */
    public CDBSimpleHeader(byte[] data) {
        // Un messaggio piu' corto dell'header completo e' marcato come non corretto
        if (data.length < SIMPLE_HEADER_FULL_LENGTH) {
            isCorrectMsg = false;
        } else {
        	int idx = 0;
        	int numBytes = 4;
            // idx walks 0, 4, 6, 8, 10, 11 and ends at 30, matching SIMPLE_HEADER_FULL_LENGTH, and
            // any bytes past 30 are not read here.
            msgSize = Utils.getUnsignedIntFromByte(Utils.copyByte(idx, data, numBytes)); // stat 0 -> 3
            idx = idx + numBytes;
            numBytes = 2;
            short msgID = Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes)); // stat 4 -> 5
            idx = idx + numBytes;
            numBytes = 2;
            short flowID = Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes)); // stat 6 -> 7
            this.cdbMessageHeader = new CDBMessageHeader(msgID, flowID);
            idx = idx + numBytes;
            numBytes = 2;
            responseCode = Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes)); // stat 8 -> 9
            idx = idx + numBytes;
            numBytes = 1;
            manAut = Utils.copyByte(idx, data);  // stat 10
            idx = idx + numBytes;
            numBytes = 19;
            spare = Utils.copyByte(idx, data, numBytes);  // stat 11 -> 29 (19 byte di Spare)
            idx = idx + numBytes;
        }
    }
    
    /**
     * The result is always 30 bytes, and msgSize is written low byte first with only its low 32
     * bits kept, so 0x100000002 becomes 02 00 00 00.
     */
    public byte[] toByte() {
    	byte[] ret = new byte[SIMPLE_HEADER_SIZE + 4];
    	ret[0] = (byte)(msgSize & 0xFF);
    	ret[1] = (byte)((msgSize >> 8) & 0xFF);
    	ret[2] = (byte)((msgSize >> 16) & 0xFF);
    	ret[3] = (byte)((msgSize >> 24) & 0xFF);
    	byte[] messageHeaderArray =  cdbMessageHeader.toByte();
    	System.arraycopy(messageHeaderArray, 0, ret, 4, messageHeaderArray.length);
    	ret[8] = (byte)(responseCode & 0xFF);
    	ret[9] = (byte)((responseCode >> 8) & 0xFF);
    	ret[10] = manAut;
    	System.arraycopy(spare, 0, ret, 11, spare.length);
    	return ret;
    }
    
	private static final byte[] createSpare(int byteNum) {
        byte[] spare = new byte[byteNum];
        for (int i=0; i<byteNum; i++)
            spare[i] = 0;
        return spare;
    }

	public long getMsgSize() {
		return msgSize;
	}

	/**
	 * CDBMessage.addDescriptor raises this by 2 per descriptor, so a new message that starts at 30
	 * reaches 34 after two descriptors.
	 */
	public void setMsgSize(long msgSize) {
		this.msgSize = msgSize;
	}

	public short getMsgID() {
		return cdbMessageHeader.getMsgID();
	}

	public void setMsgID(short msgID) {
		this.cdbMessageHeader.setMsgID(msgID); 
	}

	public short getFlowID() {
		return cdbMessageHeader.getFlowID();
	}

	public void setFlowID(short flowID) {
		this.cdbMessageHeader.setFlowID(flowID);
	}

	public short getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(short responseCode) {
		this.responseCode = responseCode;
	}

	public byte getManAut() {
		return manAut;
	}

	public void setManAut(byte manAut) {
		this.manAut = manAut;
	}
    
}
