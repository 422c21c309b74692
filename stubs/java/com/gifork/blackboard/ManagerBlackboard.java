// Stand-in for the host application's blackboard: records coming from a feed, forced re-publication of
// records, and the messages for the HMI clients, which are printed on standard output as one line
// "JV <json of the message>".
package com.gifork.blackboard;

import com.fourflight.WP.ECI.edm.DataRoot;
import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.commons.data.IRawData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class ManagerBlackboard {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private ManagerBlackboard() {
    }

    public static void addJVOutputList(DataRoot message) {
        StorageManager.println("JV " + GSON.toJson(message));
    }

    /** Stores a feed record in board type like BlackBoardUtility.addData; operation DELETE removes it. */
    public static void addRawData(IRawData data, String type) {
        String id = StorageManager.keyOf(type, data);
        if (data.getOperation() == Operation.DELETE) {
            StorageManager.delete(type, id);
        } else {
            StorageManager.store(type, id, data);
        }
    }

    /** Publishes record id again as UPDATE without changing it; nothing when absent. */
    public static void forcedUpdate(String type, String id) {
        StorageManager.republish(type, id);
    }

    public static void forcedAllUpdate(String type) {
        StorageManager.republishAll(type);
    }
}
