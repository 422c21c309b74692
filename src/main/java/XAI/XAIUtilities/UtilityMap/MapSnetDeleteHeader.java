package XAI.XAIUtilities.UtilityMap;

/**
 * Header of a SNET map delete: HDI_DDN_GDB (110) carries dbName[16], idKey[16] and subIdKey,
 * HDI_RDN_GDB (111) only dbName[16]; the names are NUL-padded. CDBClientEx fills it field by field
 * (the same layout that XAI.XAIData.env.SnetMapDelete_Msg decodes for SnetMapDeleteElaboration).
 * The getters give the names as MapSnetHeader does, so "dbName_idKey" matches the UID stored in
 * SNET_MAP_LIST and APW_MAP.
 */
public class MapSnetDeleteHeader {
    byte[] dbName = null;
    byte[] idKey = null;
    byte subIdKey;

    /**
     * Stores the caller's array itself; setDbNameElem then writes into it.
     */
    public void setDbName(byte[] dbName) {
        this.dbName = dbName;
    }

    public void setDbNameElem(int index, byte value) {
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

    public void setSubIdKey(byte subIdKey) {
        this.subIdKey = subIdKey;
    }

    /**
     * The name without its NUL padding (trim). setDbName must have been called first.
     */
    public String getDbName() {
        return new String(dbName).trim();
    }

    /**
     * The key without its NUL padding (trim). setIdKey must have been called first; the 111
     * header never sets it.
     */
    public String getIdKey() {
        return new String(idKey).trim();
    }
}
