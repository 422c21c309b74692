// Stand-in for the host application's blackboard: the description of one board (its name), as listed
// by StorageManager.getItemsStorageList().
package com.gifork.data_exchange.model;

public class RawStorage {

    private final String type;

    public RawStorage(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
