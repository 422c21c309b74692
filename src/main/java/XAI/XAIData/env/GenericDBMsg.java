/*
 * Decodes a database message laid out at fixed offsets: name, version, id, total message size,
 * fragment size and fragment number, then the payload. Each field is copied out with
 * Utils.copyByte at a running offset. Two padding blocks are also copied and thrown away, only so
 * that the offset moves past them.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class GenericDBMsg {

    private short version;
    private byte[] dbData;
    private String dbNameString;
    private String dbIdString;
    private int messageSize;
    private int fragmentSize;
    private int fragmentNumber;

    public void init(byte[] data) {
        int step = 0;
        int length = 15;
        // Offsets run as follows: 0 name (15), 15 padding (3), 18 version (2), 20 padding (160),
        // 180 id (15), 195 size (4), 199 fragment size (2), 201 fragment number (4), and the
        // payload from 205.
        byte tmp[] = Utils.copyByte(step, data, length);
        // new String with no charset decodes with the platform default charset, and all 15 bytes
        // are kept, so trailing zero bytes stay in the string as NUL characters.
        this.dbNameString = new String(tmp);

        step += length;
        length = 3;//DUMMY
        tmp = Utils.copyByte(step, data, length);

        step += length;
        length = 2;
        byte[] versionBytes = Utils.copyByte(step, data, length);
        this.setVersion(Utils.getShortFromByte(versionBytes));

        step += length;
        length = 160;//DUMMY
        tmp = Utils.copyByte(step, data, length);

        step += length;
        length = 15;
        tmp = Utils.copyByte(step, data, length);
        this.dbIdString = new String(tmp);

        step += length;
        length = 4;
        byte[] sizeBytes = Utils.copyByte(step, data, length);
        this.messageSize = (int) Utils.getUnsignedIntFromByte(sizeBytes);

        step += length;
        length = 2;
        byte[] fragSizeBytes = Utils.copyByte(step, data, length);
        this.fragmentSize = Utils.getUshortFromByteAsInt(fragSizeBytes);

        step += length;
        length = 4;
        byte[] fragNumBytes = Utils.copyByte(step, data, length);
        this.fragmentNumber = (int) Utils.getUnsignedIntFromByte(fragNumBytes);

        step += length;
        length = this.messageSize;
        // The payload length is messageSize clipped to what remains, so a 300-byte buffer with
        // messageSize 500 gives 95 bytes.
        if (length > data.length - step) {
            length = data.length - step;
        }
        // A zero or negative length leaves dbData as it was; this includes a size of 2^31 or more,
        // which turns negative in the cast to int.
        if (length > 0) {
            this.dbData = Utils.copyByte(step, data, length);
        }
    }

    public String getDbNameString() {
        return dbNameString;
    }

    public void setDbNameString(String dbNameString) {
        this.dbNameString = dbNameString;
    }

    public String getDbIdString() {
        return dbIdString;
    }

    public void setDbIdString(String dbIdString) {
        this.dbIdString = dbIdString;
    }

    public int getMessageSize() {
        return messageSize;
    }

    public void setMessageSize(int messageSize) {
        this.messageSize = messageSize;
    }

    public int getFragmentSize() {
        return fragmentSize;
    }

    public void setFragmentSize(int fragmentSize) {
        this.fragmentSize = fragmentSize;
    }

    public int getFragmentNumber() {
        return fragmentNumber;
    }

    public void setFragmentNumber(int fragmentNumber) {
        this.fragmentNumber = fragmentNumber;
    }

    public byte[] getDbData() {
        return dbData;
    }

    public void setDbData(byte[] _dbData) {
        this.dbData = _dbData;
    }

    public short getVersion() {
        return version;
    }

    public void setVersion(short version) {
        this.version = version;
    }

}
