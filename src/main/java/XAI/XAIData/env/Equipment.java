/*
 * Holds the decoded state of two CP entries taken from a binary record: a node type, two
 * three-character names with an on/off flag each, and a master byte. init fills every field from a
 * byte array through a shared read cursor, and the getters and setters then expose them; node_type
 * has no setter.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

/** This class stores the status of central processors and Cdb
 */
public class Equipment {
    public static final short C_NAME_LENGTH = 3;
    public short getNode_type() {
        return node_type;
    }

    private short node_type;

    public String getCp1_name() {
        return cp1_name;
    }

    public void setCp1_name(String cp1_name) {
        this.cp1_name = cp1_name;
    }

    public String getCp2_name() {
        return cp2_name;
    }

    public void setCp2_name(String cp2_name) {
        this.cp2_name = cp2_name;
    }

    public boolean isCp1_state() {
        return cp1_state;
    }

    public void setCp1_state(boolean cp1_state) {
        this.cp1_state = cp1_state;
    }

    /**
     * Initialised to "" so the name getters return an empty string, not null, before init runs.
     */
    private String cp1_name="";
    private boolean cp1_state;
    private String cp2_name="";
    private boolean cp2_state;
    private byte cp_master;

    public boolean isCp2_state() {
        return cp2_state;
    }

    public void setCp2_state(boolean cp2_state) {
        this.cp2_state = cp2_state;
    }

    public byte getCp_master() {
        return cp_master;
    }

    public void setCp_master(byte cp_master) {
        this.cp_master = cp_master;
    }

    /**
     * Reads the fields strictly in record order (node type, name 1, flag 1, name 2, flag 2,
     * master) through the shared cursor pos. Reordering these lines would misalign every later
     * field and whatever the caller parses after this record.
     */
    public void init(Utils.BytePosition pos, byte[] data) {
        this.node_type = Utils.getUcharFromByte(pos, data);
        // String.trim removes leading and trailing characters up to U+0020, including spaces and
        // NULs, so a padded three-byte name such as "A1 " becomes "A1".
        this.cp1_name = Utils.byteArrayToStringUTF8(pos, data, C_NAME_LENGTH).trim();
        this.cp1_state = Utils.getBooleanFromByte(pos, data);
        this.cp2_name = Utils.byteArrayToStringUTF8(pos, data, C_NAME_LENGTH).trim();
        this.cp2_state = Utils.getBooleanFromByte(pos, data);
        this.cp_master = Utils.getUcharFromByte(pos, data);
    }
}
