package DormeMex;

import XAI.XAIUtilities.Utils;

import com.gifork.auxiliary.Capabilities;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>CDBMessage</h1>
 *
 * <b>CDBMessage(byte[] pktRcv)</b>: Questo costruttore è utilizzato per creare un messaggio partendo da un
 *      array di byte ricevuto
 * <b>CDBMessage(short msgId, short flowId, short responseCode, byte manOut)</b>: Questo costruttore è utilizzato in
 *      fase di costruzione dei messaggi da spedire, si comporta in maniera speculare al precedente,
 *      i parametri passati al costruttore vengono utilizzati per costruire gli elementi dell'header di CDB.
 */
public class CDBMessage {
	protected CDBSimpleHeader simpleHeader;
	private List<Byte> payloadList;	// Corpo del messaggio dallo spare (byte 11) fino alla fine
	private byte[] pktRcv;

	public CDBSimpleHeader getSimpleHeader() {
		return simpleHeader;
	}

	public void setSimpleHeader(CDBSimpleHeader simpleHeader) {
		this.simpleHeader = simpleHeader;
	}

	public byte[] getPktRcv() {
		return pktRcv;
	}

	public List<Byte> getPayloadList() {
		return payloadList;
	}

	public void setPayloadList(List<Byte> payloadList) {
		this.payloadList = payloadList;
	}

	/**
	 * Builds an outgoing message with no descriptors: 11 header bytes plus 23 payload bytes, 34
	 * bytes in all. msgSize starts at 30 because it leaves out its own 4 length bytes.
	 */
	public CDBMessage(short msgId, short flowId, short responseCode, byte manOut) {
		int msgSize = CDBSimpleHeader.SIMPLE_HEADER_FULL_LENGTH;

		this.simpleHeader = new CDBSimpleHeader(msgSize, msgId, flowId, responseCode, manOut);
		this.payloadList = new ArrayList<Byte>();
        // SIMPLE_HEADER_SIZE-7 = 19 zero spare bytes, which are packet bytes 11-29.
        for (int i = 0; i < CDBSimpleHeader.SIMPLE_HEADER_SIZE-7; i++) {
            this.payloadList.add((byte) 0);
        }
        this.payloadList.add((byte) 0); // I 4 byte del numero di descrittori,
        this.payloadList.add((byte) 0); // aggiornati da addDescriptor
        this.payloadList.add((byte) 0);
        this.payloadList.add((byte) 0);
	}

	/**
	 * payloadList is filled, and recorders are notified, only when the packet is at least 30 bytes
	 * long. Otherwise payloadList stays null.
	 */
	public CDBMessage(byte[] pktRcv) {
		this.pktRcv = pktRcv;
		this.simpleHeader = new CDBSimpleHeader(pktRcv);
		if (this.simpleHeader.isCorrectMsg()) {
			this.payloadList = new ArrayList<Byte>();
			for(int i = 0; i < pktRcv.length - 11 ; i++) {
				this.payloadList.add(pktRcv[i + 11]);
			}
			
			// Notifica del messaggio ricevuto ai recorder
			Capabilities.getRecorders().forEach(r -> r.messageIn(pktRcv));
		}
	}

	/**
	 * Leaves the header and payload null; both must be set before toByte or addDescriptor.
	 */
	public CDBMessage() {
		
	}

	/**
	 * Skips the 19 spare bytes, so the result starts with the 4-byte descriptor count at packet
	 * byte 30.
	 */
	public byte[] getPayload() {
		byte[] msgReduced = new byte[payloadList.toArray().length - 19];
		for(int i = 19 ; i < payloadList.size() ; i++) {
			msgReduced[i - 19] = payloadList.get(i);
		}
		return msgReduced;
	}
	
	/**
	 * Header fields are written low byte first; for example msgSize 30 gives 0x1E, 0, 0, 0. Only
	 * the low 32 bits of msgSize are sent. The spare bytes come from payloadList, not from the
	 * header's spare array.
	 */
	public byte[] toByte() {
		byte[] ret = new byte[11 + payloadList.size()];
		//SIMPLE HEADER
		ret[0] = (byte)(simpleHeader.getMsgSize() & 0xFF);
		ret[1] = (byte)((simpleHeader.getMsgSize() >> 8) & 0xFF);
		ret[2] = (byte)((simpleHeader.getMsgSize() >> 16) & 0xFF);
		ret[3] = (byte)((simpleHeader.getMsgSize() >> 24) & 0xFF);
		//MESSAGE HEADER
		ret[4] = (byte)(simpleHeader.getMsgID() & 0xFF);
		ret[5] = (byte)((simpleHeader.getMsgID() >> 8) & 0xFF);
		ret[6] = (byte)(simpleHeader.getFlowID() & 0xFF);
		ret[7] = (byte)((simpleHeader.getFlowID() >> 8) & 0xFF);
		//OTHER FIELDS
		ret[8] = (byte)(simpleHeader.getResponseCode() & 0xFF);
		ret[9] = (byte)((simpleHeader.getResponseCode() >> 8) & 0xFF);
		ret[10] = simpleHeader.getManAut();
		// Metto la parte di messaggio dallo spare fino
		// alla fine. Questo serve anche a mettere i campi mancanti a 0 
		// (es. i 19 byte di spare)
		for(int i = 0; i < payloadList.size(); i++) {
			ret[11 + i] = payloadList.get(i);
		}
		 
		return ret;
	}
	
	/**
	 * Appends a 2-byte code, low byte first, then rewrites the count at payload bytes 19-22 as
	 * (size-23)/2. For example, after two descriptors the size is 27 and the count is 2. msgSize
	 * grows by the same 2 bytes.
	 */
	public void addDescriptor(short desc) {
		payloadList.add((byte)(desc & 0xFF));
		payloadList.add((byte)((desc >> 8) & 0xFF));
		payloadList.set(19, (byte)(((payloadList.size() - 23)/2) & 0xFF));
		payloadList.set(20, (byte)((((payloadList.size() - 23)/2) >> 8) & 0xFF));
		payloadList.set(21, (byte)((((payloadList.size() - 23)/2)  >> 16) & 0xFF));
		payloadList.set(22, (byte)((((payloadList.size() - 23)/2)  >> 24) & 0xFF));
		//SimpleHeader update
        simpleHeader.setMsgSize(simpleHeader.getMsgSize() + 2);
	}

	/**
	 * Moves complete messages from the front of msgBuffer into arr. Each message spans its
	 * declared length plus the 4 length bytes. It stops at the first incomplete or invalid
	 * message.
	 */
	public static void extractMessage(List<CDBMessage> arr, byte[] msgBuffer) {
		while (msgBuffer.length > 3) {
			long declaredLen = (Utils.getUnsignedIntFromByte(msgBuffer) & 0xFFFFFFFFL);
			declaredLen = declaredLen + 4L; // per includere anche i 4 byte che dicono la lunghezza

			// The int cast is in range, because declaredLen is at most the array length here.
			if (msgBuffer.length >= declaredLen) {
				int msgLen = (int) declaredLen;
				byte[] extractedMsg = new byte[msgLen];
				System.arraycopy(msgBuffer, 0, extractedMsg, 0, msgLen);

                CDBMessage cdbMessage = new CDBMessage(extractedMsg);

                // A declared length under 26 gives fewer than 30 bytes and a message marked not
                // correct. For example, a length of 0 gives a 4-byte message.
                if (cdbMessage.getSimpleHeader().isCorrectMsg()) {
                    arr.add(cdbMessage);

                    byte[] msgReduced = new byte[msgBuffer.length - msgLen];
                    System.arraycopy(msgBuffer, msgLen, msgReduced, 0, msgBuffer.length - msgLen);
                    msgBuffer = msgReduced;
                } else {
                    // Messaggio non valido: il buffer non si riduce, si esce dal loop
                    break;
                }
			} else {
				// Il messaggio non e' ancora completo: vado fuori
				// per uscire dal loop che legge i msg
				// e riempire il buffer allo step successivo
				break;
			}
		}
	}

}
