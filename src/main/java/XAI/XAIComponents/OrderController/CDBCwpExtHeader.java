/*
 * Serializes a fixed 32-byte extension header. All scalar fields are final and set at declaration,
 * so their bytes are constant; only the contents of the fir and spare arrays can change. Bytes
 * 0–15 carry the fields and bytes 16–31 carry the spare block.
 */
package XAI.XAIComponents.OrderController;

public class CDBCwpExtHeader {
    /**
     * 32 bytes in total: 16 bytes of fields followed by the 16-byte spare block.
     */
    public static final int CWP_EXT_HEADER_FULL_SIZE = 32;

    public static final int LAN_SPARE_SIZE = 16;

    /**
     * This value, 30, is what goes into the first two bytes, not the 32-byte full length.
     */
    public final short size = 30;

    public final short extOdi = 0;
    public final short extIsl = 0;
    public final short extSln = 0;

    public final byte[] fir = new byte[4];
    public final byte twrIndex = 0;
    public final byte orderType = 0;
    public final short msgId = 0;

    public final byte[] spare = createSpare(LAN_SPARE_SIZE);



    public byte[] toByte() {
        byte[] returnVector = new byte[CWP_EXT_HEADER_FULL_SIZE];

        // Two-byte values are written low byte first, so size 30 becomes 0x1E, 0x00.
        returnVector[0] = (byte) ((size) & 0xFF);
        returnVector[1] = (byte) ((size >> 8) & 0xFF);

        returnVector[2] = (byte) ((extOdi) & 0xFF);
        returnVector[3] = (byte) ((extOdi >> 8) & 0xFF);

        returnVector[4] = (byte) ((extIsl) & 0xFF);
        returnVector[5] = (byte) ((extIsl >> 8) & 0xFF);

        returnVector[6] = (byte) ((extSln) & 0xFF);
        returnVector[7] = (byte) ((extSln >> 8) & 0xFF);

        // fir fills offsets 8–11.
        System.arraycopy(fir, 0, returnVector, 8, fir.length);

        returnVector[12] = twrIndex;
        returnVector[13] = orderType;

        returnVector[14] = (byte) ((msgId) & 0xFF);
        returnVector[15] = (byte) ((msgId >> 8) & 0xFF);

        // The spare block fills offsets 16–31.
        System.arraycopy(spare, 0, returnVector, 16, spare.length);

        return returnVector;
    }

    private byte[] createSpare(int byteNum) {
        // Java already zero-fills a new array, so the result is always byteNum zero bytes.
        byte[] spare = new byte[byteNum];
        for (int i = 0; i < byteNum; i++) {
            spare[i] = 0;
        }
        return spare;
    }

    @Override
    public String toString() {
        StringBuilder br = new StringBuilder();

        br.append("CDBLanDispatchHeader{\n");
        br.append(" }");
        return br.toString();
    }

}
