// Stand-in for the host application's data model: a JSON object (field name -> value, in insertion order).
package com.gifork.commons.data;

import java.util.Map;
import java.util.Set;

public interface IRawDataElement {

    /** The stored value (String, Integer, Long, Double, Boolean, IRawDataElement, IRawDataArray, List ...), null when absent. */
    Object get(String key);

    /** A copy of the field names, in insertion order. */
    Set<String> getKeys();

    boolean has(String key);

    /** True when the field is absent or null. */
    boolean isNull(String key);

    boolean isEmpty();

    /** "" when absent or null; other values as text. */
    String getSafeString(String key);

    String getSafeString(String key, String def);

    int getSafeInt(String key);

    int getSafeInt(String key, int def);

    long getSafeLong(String key);

    double getSafeDouble(String key);

    boolean getSafeBoolean(String key);

    boolean getSafeBoolean(String key, boolean def);

    /** The nested object, or an empty one when absent or not an object. */
    IRawDataElement getSafeElement(String key);

    /** The nested array, or an empty one when absent or not an array. */
    IRawDataArray getSafeRawDataArray(String key);

    void put(String key, Object value);

    void remove(String key);

    /** Deep conversion: objects become HashMap, arrays ArrayList. */
    Map<String, Object> toMap();

    /** The compact JSON text of the fields (same as toString()). */
    String toJsonString();
}
