/*
 * Holds a message whose payload starts with a 16-byte order header. The copying constructor splits
 * an incoming payload into that header and the remaining bytes. toByte joins simple header, order
 * header and remaining payload back into one array. setAsDataRequest swaps two simple-header
 * fields and keeps the size, response code and getManAut value.
 */
package XAI.XAIComponents.OrderController;

import DormeMex.CDBMessage;
import DormeMex.CDBSimpleHeader;

import java.util.ArrayList;
import java.util.Arrays;

public class CDBOrderMessage extends CDBMessage {

	private CDBOrderHeader orderHeader;

	public CDBOrderMessage(final short msg_id, final short flow_id, final short response_code, final byte man_out) {
		super(msg_id, flow_id, response_code, man_out);
	}

	public CDBOrderMessage(final CDBMessage message) {

		setSimpleHeader(message.getSimpleHeader());
		final byte[] payload = message.getPayload();

		// the first 16 payload bytes hold the order header
		setOrderHeader(new CDBOrderHeader(Arrays.copyOf(payload, 0x10)));

		setPayloadList(new ArrayList<Byte>());// reinit payload list
		// Starting at 0x10 drops the header bytes. A payload shorter than 16 bytes yields an empty
		// list, while Arrays.copyOf above pads the header with zero bytes.
		for (int i = 0x10; i < payload.length; i++) {
			getPayloadList().add(payload[i]);
		}

		// The size counts only the bytes after the header; for example, a 40-byte payload gives
		// 24.
		getOrderHeader().setPayloadSize(getPayloadList().size());
	}

	@Override
	public byte[] toByte() {

		final byte[] simpleHeaderArray = getSimpleHeader().toByte();
		final byte[] orderHeaderArray = getOrderHeader().toByte();
		final byte[] payloadArray = getPayload();

		final int size = simpleHeaderArray.length + orderHeaderArray.length + payloadArray.length;

		final byte[] returnVector = new byte[size];

		System.arraycopy(simpleHeaderArray, 0, returnVector, 0, simpleHeaderArray.length);
		System.arraycopy(orderHeaderArray, 0, returnVector, simpleHeaderArray.length, orderHeaderArray.length);
		// The payload goes after both headers, so its offset is the sum of their lengths.
		System.arraycopy(payloadArray, 0, returnVector, simpleHeaderArray.length + orderHeaderArray.length,
				payloadArray.length);

		return returnVector;
	}

	@Override
	public byte[] getPayload() {

		final byte[] payload = new byte[getPayloadList().size()];
		for (int i = 0; i < getPayloadList().size(); i++) {
			payload[i] = getPayloadList().get(i);
		}

		return payload;
	}

	public void setAsDataRequest() {

		simpleHeader = new CDBSimpleHeader(simpleHeader.getMsgSize(), (short) 0x1f, (short) 0x23a,
				simpleHeader.getResponseCode(), simpleHeader.getManAut());
	}

	public CDBOrderHeader getOrderHeader() {
		return orderHeader;
	}

	public void setOrderHeader(final CDBOrderHeader orderHeader) {
		this.orderHeader = orderHeader;
	}

}
