/*
 * Serializes an extended LAN dispatch message with this layout: a 56-byte LAN dispatch header at
 * 0, a 32-byte CWP extension header at 56, mode at 88, designator at 89, 2 spare bytes at 90, and
 * the payload from 92 on. Each toByte call recomputes msgSize from the current parts and passes
 * msgSize minus 4 to the dispatch header, which stores it as its own length. The payload starts
 * out null, so setPayload must run before toByte, getPayload, getPayloadSize or
 * getExtLanTotalPayloadSize. The second toByte overload writes a caller-supplied generic DB block
 * and payload in place of the stored payload.
 */
package XAI.XAIComponents.OrderController;

public class CDBExtLanDispMessage {

    private CDBLanDispatchHeader extLanDispHeader;
    private CDBCwpExtHeader cwpExtHeader; // (32)
    private byte mode; // (1)
    private byte designator; // (1)
    private final byte spare[] = new byte[2]; // (2)
    private byte[] payload; // il messaggio generico

    /**
     * Holds only the dispatch header length (56) until toByte replaces it with the full message
     * length.
     */
    private long msgSize = CDBLanDispatchHeader.LAN_DISP_HEADER_FULL_SIZE;

    public CDBExtLanDispMessage(short msg_id, short flow_id, byte orderId, byte messageId, short response_code,
            byte manAut) {
        // orderId is stored as the designator and messageId as the mode.
        this.designator = orderId;
        this.mode = messageId;
        // Extended messages use wSLN 0xFF, while CDBLanDispMessage uses 0.
        short wSLN = 0xFF;
        this.extLanDispHeader = new CDBLanDispatchHeader(this.msgSize, msg_id, flow_id, response_code, manAut, wSLN);
        this.cwpExtHeader = new CDBCwpExtHeader();
    }

    public CDBCwpExtHeader getCwpExtHeader() {
        return cwpExtHeader;
    }

    public void setCwpExtHeader(CDBCwpExtHeader cwpExtHeader) {
        this.cwpExtHeader = cwpExtHeader;
    }

    public byte[] getSpare() {
        return spare;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public void setDesignator(byte designator) {
        this.designator = designator;
    }

    public byte[] toByte() {
        // The 2 counts the mode and designator bytes, so a 10-byte payload gives 56 + 32 + 2 + 2 +
        // 10 = 102.
        this.msgSize = CDBLanDispatchHeader.LAN_DISP_HEADER_FULL_SIZE
                + CDBCwpExtHeader.CWP_EXT_HEADER_FULL_SIZE + 2 + this.spare.length + this.payload.length;
        byte[] returnVector = new byte[(int) this.msgSize];

        // The header receives the length minus 4, so 98 for a 102-byte message.
        byte[] lanDispHeader = this.extLanDispHeader.toByte(this.msgSize - 4);
        System.arraycopy(lanDispHeader, 0, returnVector, 0, lanDispHeader.length);

        byte[] cwpExtHeader = this.cwpExtHeader.toByte();
        // Offset 56 is right after the dispatch header, and offset 88 (56 + 32) is right after
        // this block.
        System.arraycopy(cwpExtHeader, 0, returnVector, 56, cwpExtHeader.length);

        returnVector[88] = this.mode;
        returnVector[89] = this.designator;
        System.arraycopy(spare, 0, returnVector, 90, spare.length);

        byte[] payloadArray = getPayload();
        // The payload starts at 92, which is 90 plus the 2 spare bytes.
        System.arraycopy(payloadArray, 0, returnVector, 90 + spare.length, payloadArray.length);

        return returnVector;
    }

    /**
     *  Fill the message with a genericDB payload
     * 
     * @param genericDbArray genericDB payload
     * @param payloadArray payload 
     * @return the serialized message
     */
    public byte[] toByte(byte[] genericDbArray, byte[] payloadArray ) {
        // For example, a 205-byte generic DB header with a 100-byte body gives 56 + 32 + 2 + 2 +
        // 205 + 100 = 397. The stored payload field is neither read nor changed.
        this.msgSize = CDBLanDispatchHeader.LAN_DISP_HEADER_FULL_SIZE
                + CDBCwpExtHeader.CWP_EXT_HEADER_FULL_SIZE + 2 + this.spare.length + genericDbArray.length + payloadArray.length;
        byte[] returnVector = new byte[(int) this.msgSize];

        byte[] lanDispHeader = this.extLanDispHeader.toByte(this.msgSize - 4);
        System.arraycopy(lanDispHeader, 0, returnVector, 0, lanDispHeader.length);

        byte[] cwpExtHeader = this.cwpExtHeader.toByte();
        System.arraycopy(cwpExtHeader, 0, returnVector, 56, cwpExtHeader.length);

        returnVector[88] = this.mode;
        returnVector[89] = this.designator;
        System.arraycopy(spare, 0, returnVector, 90, spare.length);

        System.arraycopy(genericDbArray, 0, returnVector, 90 + spare.length, genericDbArray.length);
        // The generic DB block starts at 92, and the payload follows it with no gap.
        System.arraycopy(payloadArray, 0, returnVector, 90 + spare.length + genericDbArray.length, payloadArray.length);

        return returnVector;
    }

    /**
     * @return byte[] contiene la porzione di byte del paylaod
     */
    public byte[] getPayload() {
        // Returns a copy, so callers cannot alter the stored payload through the result.
        byte[] MsgReduced = new byte[this.payload.length];

        System.arraycopy(this.payload, 0, MsgReduced, 0, this.payload.length);

        return MsgReduced;
    }

    public byte getMode() {
        return mode;
    }

    public void setMode(short mode) {
        // Only the low 8 bits are kept, so 0x1234 becomes 0x34.
        this.mode = (byte) (mode & 0xff);
    }

    public byte getDesignator() {
        return designator;
    }

    public void setDesignator(short designator) {
        this.designator = (byte) (designator & 0xff);
    }

    public short getExtLanTotalPayloadSize() {
        // Payload length plus the 32-byte extension header plus 4, so a 10-byte payload gives 46.
        // The result is cast to short.
        return (short) (this.payload.length + CDBCwpExtHeader.CWP_EXT_HEADER_FULL_SIZE + 4);
    }

    public long getMsgSize() {
        return msgSize;
    }

    public void setMsgSize(long msgSize) {
        this.msgSize = msgSize;
    }

    public CDBLanDispatchHeader getExtLanDispHeader() {
        return extLanDispHeader;
    }

    public void setExtLanDispHeader(CDBLanDispatchHeader extLanDispHeader) {
        this.extLanDispHeader = extLanDispHeader;
    }

    public void setPayload(byte[] bytes) {
        this.payload = bytes;
    }

    public int getPayloadSize() {
        return this.payload.length;
    }

}
