package XAI.XAIUtilities.UtilityMap;

/**
 * One SNET map record of a 109/136 message, as CDBClientEx hands it to MapSnetElaboration: the
 * database name and key of the map, its sub key and the (inflated) XML.
 */
public class MapSnetXmlMessage {

    /**
     * Sub key of the descriptor record of a map; every other sub key carries an update of the map
     * (its shape).
     */
    private static final byte DESCRIPTOR_SUB_KEY_ID = 0;

    private String dbName;
    private String keyId;
    private byte subKeyID;
    private String fullXML;

    /**
     * Starts with empty strings and sub key 0, so the getters return no null until a setter is
     * passed one.
     */
    public MapSnetXmlMessage() {
        dbName = "";
        keyId = "";
        subKeyID = DESCRIPTOR_SUB_KEY_ID;
        fullXML = "";
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setSubKeyID(byte subKeyID) {
        this.subKeyID = subKeyID;
    }

    public String getFullXML() {
        return fullXML;
    }

    public void setFullXML(String fullXML) {
        this.fullXML = fullXML;
    }

    /**
     * True for the map descriptor (sub key 0), which MapSnetElaboration stores in SNET_MAP_LIST;
     * false for an update of the map, which goes to APW_MAP.
     */
    public boolean isDescr() {
        return subKeyID == DESCRIPTOR_SUB_KEY_ID;
    }
}
