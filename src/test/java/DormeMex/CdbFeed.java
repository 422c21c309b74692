package DormeMex;

/**
 * Test helper: hands CDB frames to the plug-in's data client, as its read loop does with what the CDB sends.
 */
public final class CdbFeed {

	private static CDBClientEx client;

	private CdbFeed() {
	}

	/** A CDB frame: u32 little-endian size of what follows, msgID, flow 510, a zero header, then the payload. */
	public static byte[] frame(int msgId, byte[] payload) {
		byte[] frame = new byte[30 + payload.length];
		int size = frame.length - 4;
		for (int i = 0; i < 4; i++)
			frame[i] = (byte) (size >> (8 * i));
		frame[4] = (byte) msgId;
		frame[5] = (byte) (msgId >> 8);
		frame[6] = (byte) 0xFE;
		frame[7] = (byte) 0x01;
		System.arraycopy(payload, 0, frame, 30, payload.length);
		return frame;
	}

	/** Decodes one frame with the data client (created on first use, after the host is set up). */
	public static void feed(byte[] frame) {
		if (client == null)
			client = new CDBClientEx("127.0.0.1", 0);
		client.decodeMsg(new CDBMessage(frame));
	}

	public static void feed(int msgId, byte[] payload) {
		feed(frame(msgId, payload));
	}

	/** Frame 2, HDI_OPERATIVE: from then on the client decodes every frame instead of queueing it. */
	public static void operative() {
		feed(2, new byte[0]);
	}
}
