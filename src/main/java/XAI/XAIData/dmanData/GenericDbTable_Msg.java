/*
 * Parses one fixed-layout byte record into text fields: a run of fixed-width fields and a short
 * counter, followed by a data section. init reads every field through one shared
 * Utils.BytePosition cursor, so the order of the reads defines the layout. The setters let fields
 * be replaced one by one after parsing.
 */
package XAI.XAIData.dmanData;

import XAI.XAIUtilities.Utils;

public class GenericDbTable_Msg {
    //global constants
    public static final short C_DB_NAME_SIZE  = 15;
    /**
     * These are the byte widths of the header fields, in read order. The string fields add up to
     * 189 bytes, plus whatever Utils.getShortFromByte consumes for the version counter.
     */
    public static final short C_PRODUCER_ID_SIZE = 3;
    public static final short C_CHECKSUM_SIZE = 3;
    public static final short C_CDB_RESERVED_SIZE = 128;
    public static final short C_DB_ID_SIZE = 15;
    public static final short C_TOPIC_SIZE = 12;
    public static final short C_ID_SIZE = 3;
    public static final short C_DATASIZE_SIZE = 4;
    public static final short C_FRAGMENT_DATASIZE_SIZE = 2;
    public static final short C_FRAGMENT_DATAOFFSET_SIZE = 4;
    /**
     * An upper bound rather than a fixed width. init reads whatever follows the header, up to this
     * many bytes.
     */
    public static final short C_DATA_SIZE = 9000;

    private String db_name = "";
    private String producer_id = "";
    private short version_counter;
    private String checksum = "";
    private String cdb_reserved = "";
    private String db_id = "";
    private String topic = "";
    private String id = "";
    /**
     * db_datasize and the two fragment fields are kept as raw text. init does not parse them and
     * takes the data length from the array instead.
     */
    private String db_datasize = "";
    private String fragment_datasize = "";
    private String fragment_dataoffset = "";
    private String data = "";

    public String getDb_name() {
        return db_name;
    }
    public void setDb_name(String db_name) {
        this.db_name = db_name;
    }

    public String getProducer_id() {
        return producer_id;
    }
    public void setProducer_id(String producer_id) {
        this.producer_id = producer_id;
    }

    public short getVersion_counter() {
        return version_counter;
    }
    public void setVersion_counter(short version_counter) {
        this.version_counter = version_counter;
    }

    public String getChecksum() {
        return checksum;
    }
    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getCdb_reserved() {
        return cdb_reserved;
    }
    public void setCdb_reserved(String cdb_reserved) {
        this.cdb_reserved = cdb_reserved;
    }

    public String getDb_id() {
        return db_id;
    }
    public void setDb_id(String db_id) {
        this.db_id = db_id;
    }

    public String getTopic() {
        return topic;
    }
    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }

    public String getDb_datasize() {
        return db_datasize;
    }
    public void setDb_datasize(String db_datasize) {
        this.db_datasize = db_datasize;
    }

    public String getFragment_datasize() {
        return fragment_datasize;
    }
    public void setFragment_datasize(String fragment_datasize) {
        this.fragment_datasize = fragment_datasize;
    }

    public String getFragment_dataoffset() {
        return fragment_dataoffset;
    }
    public void setFragment_dataoffset(String fragment_dataoffset) {
        this.fragment_dataoffset = fragment_dataoffset;
    }

    public String getData() {
        return data;
    }
    public void setData(String data) {
        this.data = data;
    }

    public void init(byte[] data) {
        Utils.BytePosition pos = new Utils.BytePosition();

        this.db_name = Utils.byteArrayToStringUTF8(pos, data, C_DB_NAME_SIZE);
        this.producer_id = Utils.byteArrayToStringUTF8(pos, data, C_PRODUCER_ID_SIZE);
        // Read between producer_id and checksum. Its width is set by Utils.getShortFromByte, not
        // by a constant here.
        this.version_counter = Utils.getShortFromByte(pos, data);
        this.checksum = Utils.byteArrayToStringUTF8(pos, data, C_CHECKSUM_SIZE);
        this.cdb_reserved = Utils.byteArrayToStringUTF8(pos, data, C_CDB_RESERVED_SIZE);
        this.db_id = Utils.byteArrayToStringUTF8(pos, data, C_DB_ID_SIZE);
        this.topic = Utils.byteArrayToStringUTF8(pos, data, C_TOPIC_SIZE);
        this.id = Utils.byteArrayToStringUTF8(pos, data, C_ID_SIZE);
        this.db_datasize = Utils.byteArrayToStringUTF8(pos, data, C_DATASIZE_SIZE);
        this.fragment_datasize = Utils.byteArrayToStringUTF8(pos, data, C_FRAGMENT_DATASIZE_SIZE);
        this.fragment_dataoffset = Utils.byteArrayToStringUTF8(pos, data, C_FRAGMENT_DATAOFFSET_SIZE);


        // This is the byte count left after the header reads. If the cursor stands at 200, a
        // 10000-byte array leaves 9800, which the cap cuts to 9000, while a 500-byte array leaves
        // 300, which is read whole.
        var difference = data.length - pos.getPosition();

        if (difference > C_DATA_SIZE)
        {
            difference = C_DATA_SIZE;
        }

        // Bytes beyond the cap are left unread, so a longer record loses its tail.
        this.data = Utils.byteArrayToStringUTF8(pos, data, difference);
    }
}
