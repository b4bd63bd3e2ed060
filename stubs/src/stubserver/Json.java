/*
 * Part of the local stand-in for the app's web service (see StubServer): small Gson helpers that
 * read request values leniently (the app sends scalars as strings, numbers or booleans, and lists as
 * arrays, single values or comma-separated text) and build answers.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

final class Json {

    private Json() {
    }

    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonObject o, String key) {
        return o == null ? null : str(o.get(key));
    }

    static String str(JsonObject o, String key, String def) {
        String s = str(o, key);
        return s == null ? def : s;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** An array, a single value or a comma-separated text, as a list of strings. */
    static List<String> strs(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) {
            return out;
        }
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                String s = str(item);
                if (!empty(s)) {
                    out.add(s);
                }
            }
        } else if (e.isJsonPrimitive()) {
            for (String s : e.getAsString().split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        } else {
            out.add(e.toString());
        }
        return out;
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The array under key; a single object is wrapped, anything else gives an empty array. */
    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) {
            return e.getAsJsonArray();
        }
        JsonArray a = new JsonArray();
        if (e != null && e.isJsonObject()) {
            a.add(e);
        }
        return a;
    }

    static List<JsonObject> objs(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(o, key)) {
            if (e.isJsonObject()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static Double num(String s) {
        if (empty(s)) {
            return null;
        }
        try {
            return Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static double num(JsonObject o, String path, double def) {
        Double d = num(str(path(o, path)));
        return d == null ? def : d;
    }

    /** The value at a dotted path such as "price.sale.val", or null. */
    static JsonElement path(JsonObject o, String path) {
        JsonElement e = o;
        for (String part : path.split("\\.")) {
            if (e == null || !e.isJsonObject()) {
                return null;
            }
            e = e.getAsJsonObject().get(part);
        }
        return e;
    }

    static JsonElement of(Object v) {
        if (v == null) {
            return null;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object item : (Collection<?>) v) {
                a.add(of(item));
            }
            return a;
        }
        if (v instanceof Map) {
            JsonObject m = new JsonObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) v).entrySet()) {
                m.add(String.valueOf(entry.getKey()), of(entry.getValue()));
            }
            return m;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** An object from key, value pairs; null values are left out. */
    static JsonObject o(Object... keyValues) {
        JsonObject m = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            JsonElement v = of(keyValues[i + 1]);
            if (v != null) {
                m.add((String) keyValues[i], v);
            }
        }
        return m;
    }

    /** A copy without the store's own fields (those whose name starts with "_"). */
    static JsonObject wire(JsonObject record) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : record.entrySet()) {
            if (!entry.getKey().startsWith("_")) {
                out.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        return out;
    }

    /** Copies every field of from into to, except the listed ones. */
    static void merge(JsonObject to, JsonObject from, String... skip) {
        List<String> skipped = List.of(skip);
        for (Map.Entry<String, JsonElement> entry : from.entrySet()) {
            if (!skipped.contains(entry.getKey())) {
                to.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
    }
}
