/*
 * Holds a message ID and a flow ID and writes them as four bytes, each short low byte first;
 * CDBSimpleHeader creates one per header and copies these bytes to its offsets 4 to 7.
 */
package DormeMex;

class CDBMessageHeader {
    static final int MESSAGE_HEADER_SIZE = 4;

    private short msgID;
    private short flowID;
    
    CDBMessageHeader(short msgId, short flowId) {
    	this.setMsgID(msgId);
    	this.setFlowID(flowId);
    }
    
    byte[] toByte() {
    	byte[] ret = new byte[MESSAGE_HEADER_SIZE];
    	ret[0] = (byte)(this.getMsgID() & 0xFF);
    	ret[1] = (byte)((this.getMsgID() >> 8) & 0xFF);
    	ret[2] = (byte)(this.getFlowID() & 0xFF);
    	ret[3] = (byte)((this.getFlowID() >> 8) & 0xFF);
    	    	
    	return ret;
    }

	protected short getMsgID() {
		return msgID;
	}

	protected void setMsgID(short msgID) {
		this.msgID = msgID;
	}

	protected short getFlowID() {
		return flowID;
	}

	protected void setFlowID(short flowID) {
		this.flowID = flowID;
	}
}
