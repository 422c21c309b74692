/*
 * Serializes a 205-byte generic database header. The layout is a 15-byte name at 0, the three-byte
 * tag "HDI" at 15, a two-byte version at 18, 160 zero bytes at 20, a 15-byte id at 180, a
 * four-byte message size at 195, the size's low 16 bits again at 199, and four zero bytes at 201.
 * toByte truncates or pads the name and id to 15 characters with '_' and writes the adjusted
 * strings back into the fields, so the getters return the adjusted values afterwards. size,
 * fragmentSize, fragmentSizeOffset and dataPointer are only held for the accessors; toByte never
 * writes them.
 */
package XAI.XAIComponents.OrderController;

public class CDBGenericDBHeader {
    private byte[] size;
    private byte[] fragmentSize;
    private byte[] fragmentSizeOffset;
    private byte dataPointer;

    private String dbNameString;
    private String dbIdString;
    private int messageSize;

    /**
     * These 160 zero bytes fill offsets 20–179.
     */
    final byte[] spare = createSpare();

    public static final int GENERIC_DB_SIZE = 205;

    public CDBGenericDBHeader( String dbName, String dbID, int msgSize ) {
        this.dbNameString = dbName;
        this.dbIdString = dbID;
        this.messageSize = msgSize;
    }

    public byte[] toByte(short version) {

        byte[] ret = new byte[GENERIC_DB_SIZE];

        // For example, "SUPERVISOR_MAP" (14 characters) becomes "SUPERVISOR_MAP_", and a
        // 20-character name keeps its first 15.
        if ( dbNameString.length() > 15 ){
            dbNameString = dbNameString.substring( 0, 15 );
        } else if (dbNameString.length() < 15){
            dbNameString = rightPadString( dbNameString, '_' );
        }

        byte[] dbName = dbNameString.getBytes( );
        // Exactly 15 bytes are copied. If multi-byte characters make the encoding longer, only the
        // first 15 bytes land in the header.
        System.arraycopy( dbName, 0, ret, 0, 15 );

        byte[] producer_id = "HDI".getBytes();
        System.arraycopy( producer_id, 0, ret, 15, 3 );

        // The version is written low byte first, so version 3 gives 0x03, 0x00.
        ret[18] = (byte) ( ( version ) & 0xFF);
        ret[19] = (byte) ( ( version >> 8 ) & 0xFF );

        System.arraycopy(spare, 0, ret, 20, 160);

        // The id is truncated or padded the same way as the name and stored back into the field.
        if ( dbIdString.length() > 15 ){
            dbIdString = dbIdString.substring( 0, 15 );
        } else if (dbIdString.length() < 15){
            dbIdString = rightPadString( dbIdString, '_' );
        }

        byte[] db_id = dbIdString.getBytes( );
        System.arraycopy( db_id, 0, ret, 180, 15 );

        // The size is stored as four bytes, low byte first, so 300 gives 0x2C, 0x01, 0x00, 0x00.
        ret[195] = (byte) ((messageSize) & 0xFF);
        ret[196] = (byte) ( ( messageSize >> 8 ) & 0xFF);
        ret[197] = (byte) ( ( messageSize >> 16 ) & 0xFF );
        ret[198] = (byte) ( ( messageSize >> 24 ) & 0xFF );

        // Only the low 16 bits of the same size are repeated here, so sizes above 65535 lose their
        // upper bits in this copy.
        ret[199] = (byte) ((messageSize) & 0xFF);
        ret[200] = (byte) ( ( messageSize >> 8 ) & 0xFF);

        // The last four bytes are always zero.
        ret[201] = (byte) (0 & 0xFF);
        ret[202] = (byte) (0 >> 8 & 0xFF );
        ret[203] = (byte) (0 & 0xFF);
        ret[204] = (byte) (0 >> 8 & 0xFF);

        return ret;
    }

    private String rightPadString( String inputString, char c) {
        // For example, "ID" gets 13 pad characters. Math.max stops a string longer than 15 from
        // causing a negative repeat count, and such a string is returned unchanged.
        int lenght = 15 - inputString.length();
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(c).repeat(Math.max(0, lenght)));
        String ret = inputString + sb;
        return ret;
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

    private byte[] createSpare() {
        byte[] spare = new byte[160];
        for (int i = 0; i < 160; i++)
            spare[i] = 0;
        return spare;
    }

    public byte[] getSize() {
        return size;
    }

    public void setSize(byte[] size) {
        this.size = size;
    }

    public byte[] getFragmentSize() {
        return fragmentSize;
    }

    public void setFragmentSize(byte[] fragmentSize) {
        this.fragmentSize = fragmentSize;
    }

    public byte[] getFragmentSizeOffset() {
        return fragmentSizeOffset;
    }

    public void setFragmentSizeOffset(byte[] fragmentSizeOffset) {
        this.fragmentSizeOffset = fragmentSizeOffset;
    }

    public byte getDataPointer() {
        return dataPointer;
    }

    public void setDataPointer(byte dataPointer) {
        this.dataPointer = dataPointer;
    }

}
