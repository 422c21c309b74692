// Stand-in for the host application's blackboard: the in-memory store behind BlackBoardUtility and
// ManagerBlackboard. Any string names a board; a board maps record id -> record in insertion order.
// Every change is printed on standard output as one line "BB <INSERT|UPDATE|DELETE> <board> <id> <json>"
// and handed, in the caller's thread and with no lock held, to the observers registered for the board.
package com.gifork.blackboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.auxiliary.subjectObserverEventEngine.IObserver;
import com.gifork.commons.data.IRawData;
import com.gifork.data_exchange.model.RawStorage;
import com.leonardo.infrastructure.collections.IReadOnlyMap;

public final class StorageManager {

    static final String NO_ID = "NO_ID";

    /** Field that gives the id of a record added without one, per board; other boards use NO_ID. */
    private static final Map<String, String> KEY_FIELDS = Map.ofEntries(
            Map.entry("STN_TRKID", "STN"),
            Map.entry("TRACK", "TRACK_ID"),
            Map.entry("TRACK_MODES", "TRACK_ID"),
            Map.entry("SNET", "CONFLICT_NUMBER"),
            Map.entry("SCA", "CONFLICT_NUMBER"),
            Map.entry("RWY_ALARM", "CONFLICT_NUMBER"),
            Map.entry("VEHICLE", "VID"),
            Map.entry("CPDLC_VIF", "VID"),
            Map.entry("FLIGHT_EXTFLIGHT", "FLIGHT_NUM"),
            Map.entry("FLIGHT_TRJ", "FLIGHT_NUM"),
            Map.entry("TRKID_LOST", "FLIGHT_NUM"),
            Map.entry("FLIGHT_PNT", "FLIGHT_NUM"),
            Map.entry("FLIGHT_INACTIVE", "KEYINDEX"),
            Map.entry("FLIGHT_PROBE", "PROBE_ID"),
            Map.entry("FLIGHT_TRJ_PROBE", "PROBE_ID"),
            Map.entry("MTCD_ITEM_NOTIFY", "CONFLICT_ID"),
            Map.entry("MTCD_PROBE_ITEM_NOTIFY", "CONFLICT_ID"),
            Map.entry("TCT", "ID"),
            Map.entry("TCT_TENTATIVE", "ID"),
            Map.entry("CPDLC", "CPDLC_ID"),
            Map.entry("DBS", "DBS_ID"),
            Map.entry("AMAN_NSL_ITEM_NOTIFY", "SEQ_ID"),
            Map.entry("DMAN_SEQ_ITEM_NOTIFY", "TOPIC"),
            Map.entry("DMAN_DESEQ_ITEM_NOTIFY", "TOPIC"),
            Map.entry("SNET_MAP_LIST", "UID"),
            Map.entry("APW_MAP", "UID"));

    private static final StorageManager INSTANCE = new StorageManager();
    private static final Map<String, Board> BOARDS = new LinkedHashMap<>();
    private static final Object OUTPUT_LOCK = new Object();

    private static final class Board {
        private final Map<String, IRawData> records = new LinkedHashMap<>();
        private final List<IObserver> observers = new CopyOnWriteArrayList<>();
    }

    private StorageManager() {
    }

    public static StorageManager getInstance() {
        return INSTANCE;
    }

    public static void register(IObserver observer, String type) {
        board(type).observers.add(observer);
    }

    public static IReadOnlyMap<String, IRawData> getItemsStorage(String type) {
        Board board = existing(type);
        if (board == null) {
            return new BoardSnapshot(new LinkedHashMap<>());
        }
        synchronized (board) {
            return new BoardSnapshot(new LinkedHashMap<>(board.records));
        }
    }

    /** One entry per board that exists (was written to or observed). */
    public List<RawStorage> getItemsStorageList() {
        List<RawStorage> list = new ArrayList<>();
        synchronized (BOARDS) {
            for (String type : BOARDS.keySet()) {
                list.add(new RawStorage(type));
            }
        }
        return list;
    }

    // ---- used by BlackBoardUtility and ManagerBlackboard ----

    /** The record's own id, else the board's key field, else NO_ID. */
    static String keyOf(String type, IRawData data) {
        String id = data.getId();
        if (id != null && !id.isEmpty()) {
            return id;
        }
        String field = KEY_FIELDS.get(type);
        if (field != null) {
            String value = data.getSafeString(field);
            if (!value.isEmpty()) {
                return value;
            }
        }
        return NO_ID;
    }

    static IRawData get(String type, String id) {
        Board board = existing(type);
        if (board == null) {
            return null;
        }
        synchronized (board) {
            return board.records.get(id);
        }
    }

    /** The NO_ID record if present, else the first one; null when the board is empty. */
    static IRawData first(String type) {
        Board board = existing(type);
        if (board == null) {
            return null;
        }
        synchronized (board) {
            IRawData data = board.records.get(NO_ID);
            if (data == null && !board.records.isEmpty()) {
                data = board.records.values().iterator().next();
            }
            return data;
        }
    }

    static int size(String type) {
        Board board = existing(type);
        if (board == null) {
            return 0;
        }
        synchronized (board) {
            return board.records.size();
        }
    }

    /** Inserts or replaces the record under id and publishes INSERT or UPDATE. */
    static void store(String type, String id, IRawData data) {
        Board board = board(type);
        Operation operation;
        synchronized (board) {
            operation = board.records.containsKey(id) ? Operation.UPDATE : Operation.INSERT;
            board.records.put(id, data);
        }
        publish(board, type, id, operation, data);
    }

    static void delete(String type, String id) {
        Board board = existing(type);
        if (board == null) {
            return;
        }
        IRawData data;
        synchronized (board) {
            data = board.records.remove(id);
        }
        if (data != null) {
            publish(board, type, id, Operation.DELETE, data);
        }
    }

    static void deleteAll(String type) {
        Board board = existing(type);
        if (board == null) {
            return;
        }
        Map<String, IRawData> removed;
        synchronized (board) {
            removed = new LinkedHashMap<>(board.records);
            board.records.clear();
        }
        removed.forEach((id, data) -> publish(board, type, id, Operation.DELETE, data));
    }

    /** Publishes the record as UPDATE without changing it; nothing when absent. */
    static void republish(String type, String id) {
        Board board = existing(type);
        if (board == null) {
            return;
        }
        IRawData data;
        synchronized (board) {
            data = board.records.get(id);
        }
        if (data != null) {
            publish(board, type, id, Operation.UPDATE, data);
        }
    }

    static void republishAll(String type) {
        Board board = existing(type);
        if (board == null) {
            return;
        }
        Map<String, IRawData> records;
        synchronized (board) {
            records = new LinkedHashMap<>(board.records);
        }
        records.forEach((id, data) -> publish(board, type, id, Operation.UPDATE, data));
    }

    static void println(String line) {
        synchronized (OUTPUT_LOCK) {
            System.out.println(line);
        }
    }

    private static void publish(Board board, String type, String id, Operation operation, IRawData data) {
        data.setId(id);
        data.setType(type);
        data.setOperation(operation);
        println("BB " + operation.getText() + " " + type + " " + id + " " + data.toJsonString());
        for (IObserver observer : board.observers) {
            try {
                observer.update(data);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private static Board board(String type) {
        synchronized (BOARDS) {
            return BOARDS.computeIfAbsent(type, t -> new Board());
        }
    }

    private static Board existing(String type) {
        synchronized (BOARDS) {
            return BOARDS.get(type);
        }
    }
}
