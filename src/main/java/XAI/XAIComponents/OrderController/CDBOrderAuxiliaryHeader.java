/*
 * Holds a fixed 92-byte auxiliary header and converts it to and from bytes. The layout is four
 * 2-byte fields (dialog id, order id, continue flag, diag string length), an 80-byte diag string
 * area, then the 2-byte ref and refIDX fields. The byte constructor reads the fields in that order
 * through the Utils helpers. toByte writes them back at the same offsets, low byte first. An input
 * shorter than 92 bytes sets nothing, so every field keeps its default.
 */
package XAI.XAIComponents.OrderController;

import XAI.XAIUtilities.Utils;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class CDBOrderAuxiliaryHeader {

    /**
     * This logger is shared by all instances and is used only by the byte-array constructor.
     */
    private final static ILogger logger = LoggerFactory.CreateLogger(CDBOrderAuxiliaryHeader.class);

    // Dimensione fissata dell'header
    public final static int AUX_HEADER_SIZE = 92;

    private short dialogID;
    private short orderID;
    private short continueFlag;
    /**
     * This value is stored as given and is never derived from the contents of diagStringID.
     */
    private short diagStringLen;
    //80 byte
    private byte[] diagStringID = new byte[80];
    /**
     * ref and refIDX start at 0, so a header built with the no-argument constructor serializes
     * zeros in bytes 88 to 91.
     */
    private short ref = 0;
    private short refIDX = 0;

    /**
     * All shorts stay 0 and the diag area stays 80 zero bytes, so toByte on a fresh header gives
     * 92 zero bytes.
     */
    public CDBOrderAuxiliaryHeader() {
        super();
    }

    // Conversione da array di byte a CDBOrderAuxiliaryHeader
    public CDBOrderAuxiliaryHeader(byte[] data) {
        super();  
        String loggerCaller = "CDBOrderAuxiliaryHeader()";
        // The log line is written before the length check, so it appears even when the input is
        // too short and nothing is read.
        logger.logInfo(loggerCaller, "Creating CDBOrderHeader from byte stream...");   
        // Controllo lunghezza minima
        if (data.length >= AUX_HEADER_SIZE) {
            // idx advances through offsets 0, 2, 4, 6, 8, 88 and 90, and the last read ends at
            // byte 92. Any bytes after 92 are ignored.
            int numBytes;
            int idx = 0;
            numBytes = 2;
            setDialogID(Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes)));
            idx += numBytes;
            numBytes = 2;
            setOrderID(Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes)));
            idx += numBytes;
            numBytes = 2;
            setContinueFlag(Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes)));
            idx += numBytes;
            numBytes = 2;
            setDiagStringLen(Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes)));
            idx += numBytes;
            numBytes = 80;
            // The diag area comes from offsets 8 to 87 and replaces the default 80-byte array.
            setDiagStringID(Utils.copyByte(idx, data, numBytes));
            idx += numBytes;
            numBytes = 2;
            setRef(Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes)));
            idx += numBytes;
            numBytes = 2;
            setRefIDX(Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes)));        
        }
    }
    
    //metodi utilizzati per la conversione da Objects Message a array di byte
    public byte[] toByte() {
        //preparo un array di byte dell'auxiliaryHeader ancora vuoto
        byte[] ret;
        // A new array is made on each call, and Java fills it with zeros before the fields are
        // written.
        ret = new byte[AUX_HEADER_SIZE];

        //companentizzo i vari campi dell'auxiliaryHeader e li metto nell'array preparato
        ret[0] = (byte) (getDialogID() & 0xFF);
        // Each short is split low byte first. For example, a dialogID of 0x1234 gives ret[0]=0x34
        // and ret[1]=0x12. The & 0xFF keeps only 8 bits even when a negative value is
        // sign-extended by >>.
        ret[1] = (byte) ((getDialogID() >> 8) & 0xFF);
        ret[2] = (byte) (getOrderID() & 0xFF);
        ret[3] = (byte) ((getOrderID() >> 8) & 0xFF);
        ret[4] = (byte) (getContinueFlag() & 0xFF);
        ret[5] = (byte) ((getContinueFlag() >> 8) & 0xFF);
        ret[6] = (byte) (getDiagStringLen() & 0xFF);
        ret[7] = (byte) ((getDiagStringLen() >> 8) & 0xFF);

        // copia di diagStringID (80 bytes)
        System.arraycopy(getDiagStringID(), 0, ret, 8, getDiagStringID().length);

        // ref e refIDX dopo diagStringID, come nella lettura
        ret[88] = (byte) (getRef() & 0xFF);
        // ref and refIDX sit right after the diag area, which ends at offset 87.
        ret[89] = (byte) ((getRef() >> 8) & 0xFF);
        ret[90] = (byte) (getRefIDX() & 0xFF);
        ret[91] = (byte) ((getRefIDX() >> 8) & 0xFF);

        return ret;
    }

    /**
     * SETER E GETTER
     */
    public short getDialogID() {
        return dialogID;
    }

    public void setDialogID(short dialogID) {
        this.dialogID = dialogID;
    }

    public short getOrderID() {
        return orderID;
    }

    public void setOrderID(short orderID) {
        this.orderID = orderID;
    }

    public short getContinueFlag() {
        return continueFlag;
    }

    public void setContinueFlag(short continueFlag) {
        this.continueFlag = continueFlag;
    }

    public short getDiagStringLen() {
        return diagStringLen;
    }

    public void setDiagStringLen(short diagStringLen) {
        this.diagStringLen = diagStringLen;
    }

    public byte[] getDiagStringID() {
        return diagStringID;
    }

    /**
     * The array is stored, not copied, so later changes to it show up in toByte. toByte copies it
     * whole from offset 8, so it must hold at most 80 bytes. A shorter array leaves the rest of
     * the area zero.
     */
    public void setDiagStringID(byte[] diagStringID) {
        this.diagStringID = diagStringID;
    }

    public short getRef() {
        return ref;
    }

    public void setRef(short ref) {
        this.ref = ref;
    }

    public short getRefIDX() {
        return refIDX;
    }

    public void setRefIDX(short refIDX) {
        this.refIDX = refIDX;
    }

}
