package XAI.XAIUtilities.UtilityMap;

/**
 * Header of a SNET map message (HDI_UDN_GDB 109, HDI_DBA_NOTIFY 136), filled field by field by
 * CDBClientEx from the first 40 payload bytes: 4 bytes USI info, dbName[16] and idKey[16]
 * NUL-padded, subIdKey, one unused byte, xmlLength (u16 LE), then the XML.
 */
public class MapSnetHeader {
    byte[] dbName = null;
    byte[] idKey = null;
    byte subIdKey;
    short xmlLength;

    /**
     * Stores the caller's array itself; setDbNmeElem then writes into it.
     */
    public void setDbName(byte[] dbName) {
        this.dbName = dbName;
    }

    public void setDbNmeElem(int index, byte value) {
        this.dbName[index] = value;
    }

    /**
     * Stores the caller's array itself; setIdKeyElem then writes into it.
     */
    public void setIdKey(byte[] idKey) {
        this.idKey = idKey;
    }

    public void setIdKeyElem(int index, byte value) {
        this.idKey[index] = value;
    }

    public byte getSubIdKey() {
        return subIdKey;
    }

    public void setSubIdKey(byte subIdKey) {
        this.subIdKey = subIdKey;
    }

    public short getXmlLength() {
        return xmlLength;
    }

    public void setXmlLength(short xmlLength) {
        this.xmlLength = xmlLength;
    }

    /**
     * The name without its NUL padding (trim), so it can be compared with "suadb". Decodes with
     * the platform default charset; setDbName must have been called first.
     */
    public String getDbName() {
        return new String(dbName).trim();
    }

    /**
     * The key without its NUL padding (trim); setIdKey must have been called first.
     */
    public String getIdKey() {
        return new String(idKey).trim();
    }
}
