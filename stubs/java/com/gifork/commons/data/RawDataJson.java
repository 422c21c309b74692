// Stand-in for the host application's data model: conversions between the JSON object model, JSON text
// (through Gson) and plain Java collections.
package com.gifork.commons.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.fourflight.WP.ECI.edm.Operation;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class RawDataJson {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .serializeSpecialFloatingPointValues().create();

    private RawDataJson() {
    }

    static String toJson(Object value) {
        return GSON.toJson(tree(value));
    }

    private static JsonElement tree(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof IRawDataElement) {
            IRawDataElement element = (IRawDataElement) value;
            JsonObject object = new JsonObject();
            for (String key : element.getKeys()) {
                object.add(key, nested(element.get(key)));
            }
            return object;
        }
        if (value instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.add(String.valueOf(entry.getKey()), tree(entry.getValue()));
            }
            return object;
        }
        if (value instanceof Collection) {
            JsonArray array = new JsonArray();
            for (Object item : (Collection<?>) value) {
                array.add(nested(item));
            }
            return array;
        }
        if (value instanceof String) {
            return new JsonPrimitive((String) value);
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        return GSON.toJsonTree(value);
    }

    /** A record held inside another shows its operation, when it has one, as the field OPERATION. */
    private static JsonElement nested(Object value) {
        JsonElement json = tree(value);
        if (value instanceof IRawData && ((IRawData) value).getOperation() != Operation.NONE
                && !json.getAsJsonObject().has("OPERATION")) {
            json.getAsJsonObject().addProperty("OPERATION", ((IRawData) value).getOperation().getText());
        }
        return json;
    }

    /** JSON tree -> model: objects become RawDataElement, numbers Integer/Long/Double. */
    static Object fromTree(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonObject()) {
            RawDataElement element = new RawDataElement();
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                element.put(entry.getKey(), fromTree(entry.getValue()));
            }
            return element;
        }
        if (json.isJsonArray()) {
            List<Object> items = new ArrayList<>();
            for (JsonElement item : json.getAsJsonArray()) {
                items.add(fromTree(item));
            }
            return list(items);
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            return number(primitive.getAsString());
        }
        return primitive.getAsString();
    }

    /** Plain Java value -> model: maps become RawDataElement, lists of objects RawDataArray. */
    static Object wrap(Object value) {
        if (value instanceof Map) {
            RawDataElement element = new RawDataElement();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                element.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
            }
            return element;
        }
        if (value instanceof List && !(value instanceof IRawDataArray)) {
            List<Object> items = new ArrayList<>();
            for (Object item : (List<?>) value) {
                items.add(wrap(item));
            }
            return list(items);
        }
        return value;
    }

    /** A list whose items are all objects (or that is empty) is an IRawDataArray, any other a plain list. */
    private static Object list(List<Object> items) {
        for (Object item : items) {
            if (!(item instanceof IRawDataElement)) {
                return items;
            }
        }
        RawDataArray array = new RawDataArray();
        for (Object item : items) {
            array.add((IRawDataElement) item);
        }
        return array;
    }

    /** Deep copy of a value of the model. */
    static Object copy(Object value) {
        if (value instanceof IRawDataElement) {
            return copyElement((IRawDataElement) value, new RawDataElement());
        }
        if (value instanceof IRawDataArray) {
            RawDataArray array = new RawDataArray();
            for (IRawDataElement item : (IRawDataArray) value) {
                array.add(item == null ? null : copyElement(item, new RawDataElement()));
            }
            return array;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(copy(item));
            }
            return list;
        }
        return value;
    }

    static <T extends IRawDataElement> T copyElement(IRawDataElement source, T target) {
        for (String key : source.getKeys()) {
            target.put(key, copy(source.get(key)));
        }
        return target;
    }

    /** Model -> plain Java: objects become HashMap, arrays ArrayList. */
    static Object plain(Object value) {
        if (value instanceof IRawDataElement) {
            IRawDataElement element = (IRawDataElement) value;
            Map<String, Object> map = new HashMap<>();
            for (String key : element.getKeys()) {
                map.put(key, plain(element.get(key)));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(plain(item));
            }
            return list;
        }
        return value;
    }

    /** Text of a value: strings as they are, objects and arrays as JSON, anything else String.valueOf. */
    static String text(Object value) {
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof IRawDataElement || value instanceof Collection || value instanceof Map) {
            return toJson(value);
        }
        return String.valueOf(value);
    }

    /** A number, or a text holding one; null for anything else. */
    static Number toNumber(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            return number(((String) value).trim());
        }
        return null;
    }

    /** Integral text gives Integer (or Long when too big), other numeric text Double; null when not a number. */
    private static Number number(String text) {
        try {
            long integral = Long.parseLong(text);
            if (integral >= Integer.MIN_VALUE && integral <= Integer.MAX_VALUE) {
                return (int) integral;
            }
            return integral;
        } catch (NumberFormatException e) {
            try {
                return Double.parseDouble(text);
            } catch (NumberFormatException e2) {
                return null;
            }
        }
    }
}
