/*
 * Holds a 16-byte order header and converts it between fields and bytes. The byte constructor
 * reads the order id (2 bytes), isl (3 characters), dialogue id (2), FUNC_DEST (3), order type and
 * probe flag (1 each), then the result code from offsets 12–13. toByte writes the same first 12
 * bytes and leaves 12–13 zero. It writes payloadSize low byte first into 14–15. Reading never sets
 * payloadSize, and writing never outputs resultCode.
 */
package XAI.XAIComponents.OrderController;

import XAI.XAIUtilities.Utils;

public class CDBOrderHeader {

    public static final int HEADER_SIZE = 16;
    private short orderID;
    /**
     * isl and FUNC_DEST start as three '0' characters, so a header made with no arguments writes
     * 48 in bytes 2–4 and 7–9.
     */
    private char[] isl = { '0', '0', '0' };
    private short dialogueID;
    private char[] FUNC_DEST = { '0', '0', '0' };
    private byte orderType = 0;
    private byte probeFlag = 0;
    //SPARE 2 bytes
    private short resultCode;
    /**
     * Only the low 16 bits reach toByte. For example, 70000 (0x11170) is written as 0x70, 0x11.
     */
    private int payloadSize;

    public CDBOrderHeader() {
        super();
    }

    /**
     * This constructor has no length check and reads offsets 0 through 13.
     */
    public CDBOrderHeader(byte[] data) {
        super();
        int numBytes;
        int idx = 0;
        numBytes = 2;
        setOrderID(Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes)));
        idx += numBytes;
        numBytes = 3;
        byte[] islByte = Utils.copyByte(idx, data, numBytes);
        // The bytes are written into the existing isl array instead of a new one, and each byte is
        // cast straight to a char.
        this.getIsl()[0] = (char) islByte[0];
        this.getIsl()[1] = (char) islByte[1];
        this.getIsl()[2] = (char) islByte[2];
        idx += numBytes;
        numBytes = 2;
        setDialogueID(Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes)));
        idx += numBytes;
        numBytes = 3;
        byte[] funcDest = Utils.copyByte(idx, data, numBytes);
        this.getFUNC_DEST()[0] = (char) funcDest[0];
        this.getFUNC_DEST()[1] = (char) funcDest[1];
        this.getFUNC_DEST()[2] = (char) funcDest[2];
        idx += numBytes;
        numBytes = 1;
        // This is the single-byte copyByte overload; the order type is at offset 10 and the probe
        // flag at offset 11.
        setOrderType(Utils.copyByte(idx, data));
        idx += numBytes;
        numBytes = 1;
        setProbeFlag(Utils.copyByte(idx, data));
        idx += numBytes;
        numBytes = 2;
        setResultCode(Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes)));
    }

    public byte[] toByte() {
        byte[] ret = new byte[HEADER_SIZE];

        ret[0] = (byte) (getOrderID() & 0xFF);
        ret[1] = (byte) ((getOrderID() >> 8) & 0xFF);
        // An isl of fewer than 3 characters is written as three '0' bytes instead. Any character
        // above 0xFF keeps only its low 8 bits.
        if (this.getIsl().length > 2) {
            ret[2] = (byte) this.getIsl()[0];
            ret[3] = (byte) this.getIsl()[1];
            ret[4] = (byte) this.getIsl()[2];
        } else {
            ret[2] = (byte) 48; // 0
            ret[3] = (byte) 48; // 0
            ret[4] = (byte) 48; // 0
        }
        ret[5] = (byte) (getDialogueID() & 0xFF);
        ret[6] = (byte) ((getDialogueID() >> 8) & 0xFF);
        // FUNC_DEST has no such fallback, so it must hold at least 3 characters.
        ret[7] = (byte) this.getFUNC_DEST()[0];
        ret[8] = (byte) this.getFUNC_DEST()[1];
        ret[9] = (byte) this.getFUNC_DEST()[2];
        ret[10] = getOrderType();
        ret[11] = getProbeFlag();
        // byte 12 e 13 lasciati a 0
        ret[14] = (byte) (getPayloadSize() & 0xFF);
        ret[15] = (byte) ((getPayloadSize() >> 8) & 0xFF);

        // A new array is returned on each call, so changing it does not affect the header.
        return ret;
    }

    public int getPayloadSize() {
        return payloadSize;
    }

    public void setPayloadSize(int payloadSize) {
        this.payloadSize = payloadSize;
    }

    public short getResultCode() {
        return resultCode;
    }

    public void setResultCode(short resultCode) {
        this.resultCode = resultCode;
    }

    public byte getProbeFlag() {
        return probeFlag;
    }

    public void setProbeFlag(byte probeFlag) {
        this.probeFlag = probeFlag;
    }

    public byte getOrderType() {
        return orderType;
    }

    public void setOrderType(byte orderType) {
        this.orderType = orderType;
    }

    public char[] getFUNC_DEST() {
        return FUNC_DEST;
    }

    /**
     * The caller's array is stored as is, and toByte reads its first three entries.
     */
    public void setFUNC_DEST(char[] fUNC_DEST) {
        FUNC_DEST = fUNC_DEST;
    }

    public short getDialogueID() {
        return dialogueID;
    }

    public void setDialogueID(short dialogueID) {
        this.dialogueID = dialogueID;
    }

    public char[] getIsl() {
        return isl;
    }

    public void setIsl(char[] isl) {
        this.isl = isl;
    }

    public short getOrderID() {
        return orderID;
    }

    public void setOrderID(short orderID) {
        this.orderID = orderID;
    }
}
