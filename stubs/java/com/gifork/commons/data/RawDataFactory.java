// Stand-in for the host application's data model: creates records, objects and arrays, and parses JSON
// text through Gson (leniently: single quotes and unquoted names are accepted).
// A record parsed from JSON takes its id, type and operation from the top-level fields "ID", "DATA_TYPE"
// and "OPERATION" (INSERT, UPDATE, DELETE, NONE in any letter case) when present; the fields stay in
// the content as well.
package com.gifork.commons.data;

import java.util.Map;

import com.fourflight.WP.ECI.edm.Operation;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class RawDataFactory {

    private static final String ID_FIELD = "ID";
    private static final String TYPE_FIELD = "DATA_TYPE";
    private static final String OPERATION_FIELD = "OPERATION";

    private RawDataFactory() {
    }

    public static IRawData create() {
        return new RawData();
    }

    /** A deep copy of the content of source; id, type, operation and auxiliary data are not copied. */
    public static IRawData create(IRawDataElement source) {
        return RawDataJson.copyElement(source, new RawData());
    }

    /** Throws an unchecked exception when the text is not a JSON object. */
    public static IRawData createFromJson(String json) {
        RawData data = new RawData();
        fill(data, parse(json));
        String id = data.getSafeString(ID_FIELD);
        if (!id.isEmpty()) {
            data.setId(id);
        }
        String type = data.getSafeString(TYPE_FIELD);
        if (!type.isEmpty()) {
            data.setType(type);
        }
        String operation = data.getSafeString(OPERATION_FIELD);
        for (Operation op : Operation.values()) {
            if (op.getText().equalsIgnoreCase(operation)) {
                data.setOperation(op);
            }
        }
        return data;
    }

    public static IRawDataElement createElem() {
        return new RawDataElement();
    }

    /** Wraps a map of plain values: nested maps become objects, lists of maps arrays. */
    public static IRawDataElement createElem(Map<String, Object> map) {
        return (IRawDataElement) RawDataJson.wrap(map);
    }

    public static IRawDataElement createElemFromJson(String json) {
        RawDataElement element = new RawDataElement();
        fill(element, parse(json));
        return element;
    }

    public static IRawDataArray createArray() {
        return new RawDataArray();
    }

    private static JsonObject parse(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    private static void fill(RawDataElement element, JsonObject object) {
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            element.put(entry.getKey(), RawDataJson.fromTree(entry.getValue()));
        }
    }
}
