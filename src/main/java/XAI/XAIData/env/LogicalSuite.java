/*
 * Reads one logical suite from the shared position: two names of length 3, four unsigned-byte
 * attributes, then a one-byte console count and that many LogicalConsole entries.
 * LogicalConfig_Msg calls it once per suite with the same BytePosition, so each suite's consoles
 * lie in the buffer between its header and the next suite.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class LogicalSuite {

    /**
     * Same value as the suite cap in LogicalConfig_Msg, but here it caps the consoles within a
     * single suite.
     */
    public static final short C_MAX_LG_CONSOLE = 200;
    public static final short C_DST_NAME_LENGHT = 3;
    public static final short C_SEC_NAME_LENGHT = 3;

    private String DstN;
    private String SecN;
    private short Ownp;
    private short AbsSec;
    private short SecFam;
    private short SecType;
    private short DctabNum;
    private LogicalConsole[] logicalConsoleBody;

    public String getDstN() {
        return DstN;
    }

    public void setDstN(String dstN) {
        DstN = dstN;
    }

    public String getSecN() {
        return SecN;
    }

    public void setSecN(String secN) {
        SecN = secN;
    }

    public short getOwnp() {
        return Ownp;
    }

    public void setOwnp(short ownp) {
        Ownp = ownp;
    }

    public short getAbsSec() {
        return AbsSec;
    }

    public void setAbsSec(short absSec) {
        AbsSec = absSec;
    }

    public short getSecFam() {
        return SecFam;
    }

    public void setSecFam(short secFam) {
        SecFam = secFam;
    }

    public short getSecType() {
        return SecType;
    }

    public void setSecType(short secType) {
        SecType = secType;
    }

    public short getDctabNum() {
        return DctabNum;
    }

    public void setDctabNum(short dctabNum) {
        DctabNum = dctabNum;
    }

    public LogicalConsole[] getLogicalConsoleBody() {
        return logicalConsoleBody;
    }

    public void setLogicalConsoleBody(LogicalConsole[] logicalConsoleBody) {
        this.logicalConsoleBody = logicalConsoleBody;
    }

    public void init(Utils.BytePosition chunk, byte[] data) throws Exception {

        DstN = Utils.byteArrayToStringUTF8(chunk, data, C_DST_NAME_LENGHT);
        SecN = Utils.byteArrayToStringUTF8(chunk, data, C_SEC_NAME_LENGHT);
        Ownp = (short) Utils.getUcharFromByte(chunk, data);
        AbsSec = (short) Utils.getUcharFromByte(chunk, data);
        SecFam = (short) Utils.getUcharFromByte(chunk, data);
        SecType = (short) Utils.getUcharFromByte(chunk, data);

        // For two suites with 3 and 1 consoles, the reads go header, 3 consoles, header, 1
        // console; a wrong console count would misalign every later suite.
        DctabNum = (short) Utils.getUcharFromByte(chunk, data);
        if (DctabNum > C_MAX_LG_CONSOLE) {
            DctabNum = C_MAX_LG_CONSOLE; // controllo per sicurezza
        }

        // With a zero count, logicalConsoleBody stays as it was, which is null on a fresh object.
        if (DctabNum > 0) {
            logicalConsoleBody = new LogicalConsole[DctabNum];

            for (int i = 0; i < DctabNum; i++) {
                LogicalConsole tmp = new LogicalConsole();
                tmp.init(chunk, data);
                logicalConsoleBody[i] = tmp;
            }
        }
    }

}
