// Stand-in for the host application's data model: the JSON object (insertion-ordered fields).
package com.gifork.commons.data;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

class RawDataElement implements IRawDataElement {

    private final Map<String, Object> fields = new LinkedHashMap<>();

    @Override
    public synchronized Object get(String key) {
        return fields.get(key);
    }

    @Override
    public synchronized Set<String> getKeys() {
        return new LinkedHashSet<>(fields.keySet());
    }

    @Override
    public synchronized boolean has(String key) {
        return fields.containsKey(key);
    }

    @Override
    public synchronized boolean isNull(String key) {
        return fields.get(key) == null;
    }

    @Override
    public synchronized boolean isEmpty() {
        return fields.isEmpty();
    }

    @Override
    public String getSafeString(String key) {
        return getSafeString(key, "");
    }

    @Override
    public String getSafeString(String key, String def) {
        Object value = get(key);
        return value == null ? def : RawDataJson.text(value);
    }

    @Override
    public int getSafeInt(String key) {
        return getSafeInt(key, 0);
    }

    @Override
    public int getSafeInt(String key, int def) {
        Number number = RawDataJson.toNumber(get(key));
        return number == null ? def : number.intValue();
    }

    @Override
    public long getSafeLong(String key) {
        Number number = RawDataJson.toNumber(get(key));
        return number == null ? 0L : number.longValue();
    }

    @Override
    public double getSafeDouble(String key) {
        Number number = RawDataJson.toNumber(get(key));
        return number == null ? 0.0 : number.doubleValue();
    }

    @Override
    public boolean getSafeBoolean(String key) {
        return getSafeBoolean(key, false);
    }

    @Override
    public boolean getSafeBoolean(String key, boolean def) {
        Object value = get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            if (text.equalsIgnoreCase("true")) {
                return true;
            }
            if (text.equalsIgnoreCase("false")) {
                return false;
            }
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        return def;
    }

    @Override
    public IRawDataElement getSafeElement(String key) {
        Object value = get(key);
        return value instanceof IRawDataElement ? (IRawDataElement) value : new RawDataElement();
    }

    @Override
    public IRawDataArray getSafeRawDataArray(String key) {
        Object value = get(key);
        return value instanceof IRawDataArray ? (IRawDataArray) value : new RawDataArray();
    }

    /** Byte and Short are kept as Integer, as numbers read from JSON are. */
    @Override
    public synchronized void put(String key, Object value) {
        if (value instanceof Byte || value instanceof Short) {
            value = ((Number) value).intValue();
        }
        fields.put(key, value);
    }

    @Override
    public synchronized void remove(String key) {
        fields.remove(key);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> toMap() {
        return (Map<String, Object>) RawDataJson.plain(this);
    }

    @Override
    public String toJsonString() {
        return RawDataJson.toJson(this);
    }

    @Override
    public String toString() {
        return toJsonString();
    }
}
