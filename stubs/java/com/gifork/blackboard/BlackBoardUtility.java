// Stand-in for the host application's blackboard: reading and writing records of the in-memory boards
// kept by StorageManager. Records handed out are the live stored objects (getCloneDataOpt gives a copy).
package com.gifork.blackboard;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;
import com.leonardo.infrastructure.Pair;
import com.leonardo.infrastructure.collections.IReadOnlyMap;

public final class BlackBoardUtility {

    private BlackBoardUtility() {
    }

    /** The record stored under "NO_ID", else the first record of the board. */
    public static Optional<IRawData> getDataOpt(String type) {
        return Optional.ofNullable(StorageManager.first(type));
    }

    public static Optional<IRawData> getDataOpt(String type, String id) {
        return Optional.ofNullable(StorageManager.get(type, id));
    }

    /** A deep copy of the record, with its id, type, operation and auxiliary data. */
    public static Optional<IRawData> getCloneDataOpt(String type, String id) {
        IRawData data = StorageManager.get(type, id);
        if (data == null) {
            return Optional.empty();
        }
        IRawData clone = RawDataFactory.create(data);
        clone.setId(data.getId());
        clone.setType(data.getType());
        clone.setOperation(data.getOperation());
        clone.setAuxiliaryData(RawDataFactory.create(data.getAuxiliaryData()));
        return Optional.of(clone);
    }

    /** A snapshot of the board: later changes of the board do not show in it. */
    public static IReadOnlyMap<String, IRawData> getAllData(String type) {
        return StorageManager.getItemsStorage(type);
    }

    /** The records whose field key, read as text, equals value; keyed by record id. */
    public static Map<String, IRawData> getSelectedData(String type, String key, String value) {
        Map<String, IRawData> selected = new LinkedHashMap<>();
        IReadOnlyMap<String, IRawData> all = StorageManager.getItemsStorage(type);
        for (Map.Entry<String, IRawData> entry : all.entrySet()) {
            if (entry.getValue().getSafeString(key).equals(value)) {
                selected.put(entry.getKey(), entry.getValue());
            }
        }
        return selected;
    }

    public static Map<String, IRawData> getSelectedData(String type, Pair<String, String> keyValue) {
        return getSelectedData(type, keyValue.getX(), keyValue.getY());
    }

    public static int getSize(String type) {
        return StorageManager.size(type);
    }

    /**
     * Inserts or replaces the record under its own id, else its board's key field, else "NO_ID"; a record
     * marked DELETE removes the record stored under that id instead.
     */
    public static void addData(String type, IRawData data) {
        if (data.getOperation() == Operation.DELETE) {
            StorageManager.delete(type, StorageManager.keyOf(type, data));
            return;
        }
        StorageManager.store(type, StorageManager.keyOf(type, data), data);
    }

    public static void addData(String type, String id, IRawData data) {
        StorageManager.store(type, id, data);
    }

    /** Inserts or replaces record id with the one field key = value. */
    public static void createData(String type, String id, String key, String value) {
        IRawData data = RawDataFactory.create();
        data.put(key, value);
        StorageManager.store(type, id, data);
    }

    public static void createData(String type, String id, Map<String, String> values) {
        IRawData data = RawDataFactory.create();
        values.forEach(data::put);
        StorageManager.store(type, id, data);
    }

    /** Sets one field of an existing record without publishing the change (see ManagerBlackboard.forcedUpdate). */
    public static void updateData(String type, String id, String key, String value) {
        IRawData data = StorageManager.get(type, id);
        if (data != null) {
            data.put(key, value);
        }
    }

    public static void removeData(String type, String id) {
        StorageManager.delete(type, id);
    }

    public static void removeData(String type, IRawData data) {
        StorageManager.delete(type, data.getId());
    }

    public static void removeAllData(String type) {
        StorageManager.deleteAll(type);
    }
}
