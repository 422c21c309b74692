// Stand-in for the host application's blackboard: a copy of a board (id -> record) taken at one moment;
// the records are the live ones, keySet() is a modifiable copy.
package com.gifork.blackboard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import com.gifork.commons.data.IRawData;
import com.leonardo.infrastructure.collections.IReadOnlyMap;

final class BoardSnapshot implements IReadOnlyMap<String, IRawData> {

    private final Map<String, IRawData> records;

    BoardSnapshot(Map<String, IRawData> records) {
        this.records = records;
    }

    @Override
    public IRawData get(String key) {
        return records.get(key);
    }

    @Override
    public Set<String> keySet() {
        return new LinkedHashSet<>(records.keySet());
    }

    @Override
    public Collection<IRawData> values() {
        return new ArrayList<>(records.values());
    }

    @Override
    public Set<Map.Entry<String, IRawData>> entrySet() {
        return new LinkedHashSet<>(records.entrySet());
    }
}
