// Part of the stand-in for the app's backend, which can't be had here: one record of data or
// state, an ordered map that Gson writes as a JSON object.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** An ordered map with typed getters; values are strings, numbers, booleans, rows and lists. */
final class Row extends LinkedHashMap<String, Object> {

    private static final long serialVersionUID = 1L;

    static Row of(Object... kv) {
        Row r = new Row();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            r.put((String) kv[i], kv[i + 1]);
        }
        return r;
    }

    Row with(String k, Object v) {
        put(k, v);
        return this;
    }

    /** The value as text: "" when absent, whole numbers without ".0". */
    String s(String k) {
        Object v = get(k);
        if (v == null) {
            return "";
        }
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) {
                return String.valueOf((long) d);
            }
        }
        return String.valueOf(v);
    }

    double d(String k) {
        Object v = get(k);
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        return num(s(k), 0);
    }

    long l(String k) {
        return (long) d(k);
    }

    int i(String k) {
        return (int) d(k);
    }

    boolean b(String k) {
        Object v = get(k);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        String s = s(k);
        return "1".equals(s) || "true".equalsIgnoreCase(s);
    }

    /** The list under k, created empty when absent. */
    @SuppressWarnings("unchecked")
    <T> List<T> list(String k) {
        Object v = get(k);
        if (v instanceof List) {
            return (List<T>) v;
        }
        List<T> l = new ArrayList<>();
        put(k, l);
        return l;
    }

    Row row(String k) {
        Object v = get(k);
        if (v instanceof Row) {
            return (Row) v;
        }
        Row r = new Row();
        put(k, r);
        return r;
    }

    /** A shallow copy holding only the given keys (all keys when none are given). */
    Row pick(String... keys) {
        Row r = new Row();
        if (keys.length == 0) {
            r.putAll(this);
        }
        for (String k : keys) {
            if (containsKey(k)) {
                r.put(k, get(k));
            }
        }
        return r;
    }

    // ---- text and number helpers shared by the handlers

    static double num(String s, double dflt) {
        if (s == null) {
            return dflt;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** A number as short text: 25 gives "25", 25.5 gives "25.5". */
    static String fmt(double d) {
        BigDecimal b = BigDecimal.valueOf(d).setScale(3, RoundingMode.HALF_UP).stripTrailingZeros();
        return b.scale() < 0 ? b.setScale(0).toPlainString() : b.toPlainString();
    }

    /** Money with two decimals: "3720.00". */
    static String money(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A balance as the wallet screens compare it: 0 gives "0.0", 12.5 gives "12.5". */
    static String balance(double d) {
        String s = fmt(Math.round(d * 100) / 100.0);
        return s.contains(".") ? s : s + ".0";
    }

    // ---- JSON conversion for the data file and request bodies

    static Object fromJson(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            Row r = new Row();
            for (Map.Entry<String, JsonElement> en : ((JsonObject) e).entrySet()) {
                r.put(en.getKey(), fromJson(en.getValue()));
            }
            return r;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) {
                l.add(fromJson(x));
            }
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d;
        }
        return p.getAsString();
    }
}
