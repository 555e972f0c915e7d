// Stands in for the app's backend: the in-memory state of one server instance.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Tables of JSON rows (field names as the app's beans read them), loaded from a fresh copy of
 * standin/seed.json, plus the SMS codes, OSS tokens and stored files of this instance.
 */
final class Db {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final JsonObject root;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private long seq = 100000, last;
    final Map<String, String> sms = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final Set<String> ossTokens = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** Print issued SMS codes (the start command). */
    boolean echo;

    Db() {
        try (Reader in = new InputStreamReader(Db.class.getResourceAsStream("/standin/seed.json"), StandardCharsets.UTF_8)) {
            root = new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed standin/seed.json not readable", e);
        }
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray() && (e.getValue().getAsJsonArray().size() == 0
                    || e.getValue().getAsJsonArray().get(0).isJsonObject())) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement r : e.getValue().getAsJsonArray()) rows.add(r.getAsJsonObject());
                tables.put(e.getKey(), rows);
            }
        }
        for (JsonObject f : t("partnerFiles")) {
            files.put("/" + s(f, "url"), s(f, "text").getBytes(StandardCharsets.UTF_8));
        }
    }

    List<JsonObject> t(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) tables.put(name, rows = new ArrayList<>());
        return rows;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(table)) if (p.test(o)) out.add(o);
        return out;
    }

    JsonObject one(String table, String key, Object value) {
        for (JsonObject o : t(table)) if (o.has(key) && o.get(key).getAsString().equals(String.valueOf(value))) return o;
        return null;
    }

    JsonObject need(String table, String key, Object value, String msg) {
        JsonObject o = one(table, key, value);
        if (o == null) throw new Router.Fail(Router.NOT_FOUND, msg);
        return o;
    }

    JsonObject user(long uid) {
        return need("users", "id", uid, "用户不存在");
    }

    long id() {
        return ++seq;
    }

    /** A numeric order/trade number: time stamp plus a sequence, equal length, so it sorts as text. */
    String no() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++seq % 10000);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    /** A creation time unique in this instance, so time cursors never skip rows of one millisecond. */
    long tick() {
        return last = Math.max(last + 1, now());
    }

    static boolean sameMonth(long a, long b) {
        Calendar x = Calendar.getInstance(), y = Calendar.getInstance();
        x.setTimeInMillis(a);
        y.setTimeInMillis(b);
        return x.get(Calendar.YEAR) == y.get(Calendar.YEAR) && x.get(Calendar.MONTH) == y.get(Calendar.MONTH);
    }

    static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static long l(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsLong() : 0;
    }

    static int i(JsonObject o, String k) {
        return (int) l(o, k);
    }

    static double d(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0;
    }

    static boolean b(JsonObject o, String k) {
        return o.has(k) && o.get(k).getAsBoolean();
    }

    /** Builds a row from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) put(o, (String) kv[n], kv[n + 1]);
        return o;
    }

    static JsonObject put(JsonObject o, String k, Object v) {
        o.add(k, v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        return o;
    }

    /** A copy holding only the given keys that the row has. */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) if (o.has(k)) out.add(k, o.get(k));
        return out;
    }

    /** Great-circle distance in whole metres. */
    static int dist(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2), c = Math.sin((lng2 - lng1) * r / 2);
        double h = a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * c * c;
        return (int) Math.round(12742000 * Math.asin(Math.min(1, Math.sqrt(h))));
    }

    /** Page number counted from 1 (0 is read as the first page). */
    static <T> List<T> page(List<T> rows, long page, int size) {
        return offset(rows, Math.max(0, page - 1) * size, size);
    }

    static <T> List<T> offset(List<T> rows, long off, int size) {
        int from = (int) Math.min(rows.size(), Math.max(0, off));
        return new ArrayList<>(rows.subList(from, (int) Math.min(rows.size(), from + (long) Math.max(0, size))));
    }

    /**
     * Cursor paging as the app does it: start is the key of the last row it holds ("0" for the
     * first page). Rows are sorted by key (descending when desc) and those past the cursor are
     * returned. Text keys (trade numbers of equal length) compare as text.
     */
    static List<JsonObject> after(List<JsonObject> rows, String key, String start, int size, boolean desc) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : sorted(rows, key, desc)) {
            int c = cmp(o, key, start);
            if (start.isEmpty() || start.equals("0") || (desc ? c < 0 : c > 0)) out.add(o);
        }
        return offset(out, 0, size);
    }

    private static int cmp(JsonObject o, String key, String v) {
        if (o.get(key).getAsJsonPrimitive().isString()) return s(o, key).compareTo(v);
        return Double.compare(d(o, key), Double.parseDouble(v));
    }

    static List<JsonObject> sorted(List<JsonObject> rows, String key, boolean desc) {
        List<JsonObject> out = new ArrayList<>(rows);
        Comparator<JsonObject> c = (x, y) -> x.get(key).getAsJsonPrimitive().isString()
                ? s(x, key).compareTo(s(y, key)) : Double.compare(d(x, key), d(y, key));
        Collections.sort(out, desc ? c.reversed() : c);
        return out;
    }
}
