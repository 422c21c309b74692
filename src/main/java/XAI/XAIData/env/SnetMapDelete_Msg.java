/*
 * Decodes a deletion request: a database name and a key, each a 16-wide text field read from a
 * fresh cursor, then one more byte that is read and not stored.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils.BytePosition;

import static XAI.XAIUtilities.Utils.byteArrayToStringUTF8;
import static XAI.XAIUtilities.Utils.getUcharFromByte;

public class SnetMapDelete_Msg {

    private String db_name;
    private String id_key;

    public String getDb_name() {
        return this.db_name;
    }

    public void setDb_name(String db_name) {
        this.db_name = db_name;
    }

    public String getId_key() {
        return this.id_key;
    }

    public void setId_key(String id_key) {
        this.id_key = id_key;
    }

    public void init(byte[] data) {

        BytePosition pos = new BytePosition();

        this.db_name = byteArrayToStringUTF8(pos,data,16);
        this.id_key = byteArrayToStringUTF8(pos,data,16);
        // Consuming the final byte covers the whole message layout.
        getUcharFromByte(pos,data);
    }
}
