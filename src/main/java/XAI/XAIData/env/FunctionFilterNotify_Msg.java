/*
 * Holds up to twelve Filter entries that a series of notification messages builds and then edits.
 * Type 1 replaces the list from a fresh count. Type 2 merges its filters into the current list by
 * function id, so the array and num_of_items must survive between init calls on the same object.
 * Any other type reads only the type byte and changes nothing.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class FunctionFilterNotify_Msg {

    public static final short C_MAX_NUMBER_FILTER = 12;
    private short message_type;
    private short num_of_items;
    /**
     * Allocated once with twelve slots and never resized, so after a full message with fewer items
     * the later slots keep the Filter objects they held before.
     */
    private final Filter[] filter_data = new Filter[C_MAX_NUMBER_FILTER];

    public short getMessage_type() {
        return message_type;
    }

    public short getNum_of_items() {
        return num_of_items;
    }

    public Filter[] getFilter_data() {
        return filter_data;
    }

    public void init(byte[] data) throws Exception {
        Utils.BytePosition chunk = new Utils.BytePosition();

        message_type = Utils.getUCHARFromByte(chunk, data);
        if (message_type == 1) { //  This is a Full Configuration Message 
            this.num_of_items = Utils.getUCHARFromByte(chunk, data);
            if (this.num_of_items > C_MAX_NUMBER_FILTER) {
                this.num_of_items = C_MAX_NUMBER_FILTER; // controllo per sicurezza
            }
            if (this.num_of_items > 0) {
                Filter tmp;
                for (int i = 0; i < this.num_of_items; i++) {
                    tmp = new Filter();
                    tmp.init(chunk, data);
                    filter_data[i] = tmp;
                }
            }
        } else if (message_type == 2) { // this is a Modify Message
            short new_num_of_items = Utils.getUCHARFromByte(chunk, data);
            if (new_num_of_items > C_MAX_NUMBER_FILTER) {
                new_num_of_items = C_MAX_NUMBER_FILTER; // controllo per sicurezza
            }
            if (new_num_of_items > 0) {
                Filter tmp;
                for (int i = 0; i < new_num_of_items; i++) {
                    boolean found = false;
                    tmp = new Filter();
                    tmp.init(chunk, data);
                    // Only the first num_of_items slots are searched, and a match by function id
                    // is replaced in place. For example, ids 5 and 7 plus a modify carrying 7 and
                    // 9 gives 5, the new 7, then 9, with num_of_items 3.
                    for (int k = 0; k < this.num_of_items && found == false; k++) {
                        if (filter_data[k].getFunction_id() == tmp.getFunction_id()) {
                            found = true;
                            filter_data[k] = tmp; //substitute Filter
                        }
                    }
                    if (found == false) { // if not found in current vector add it
                        // When all twelve slots are full, a filter whose id is not already present
                        // is read and then dropped.
                        if (this.num_of_items < C_MAX_NUMBER_FILTER) {
                            filter_data[num_of_items] = tmp;
                            num_of_items++;
                        }
                    }

                }
            }
        }
    }

    public Filter getFilter_data(int i) {
        return filter_data[i];
    }
}
