// Part of the stand-in for the app's backend, which can't be had here: the data file loaded at
// start, and the state kept in memory while the server runs (members, carts, orders, ...).
package server;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    /** The data file (data.json next to this class on the class path). */
    final Row data;
    final long started = System.currentTimeMillis();
    final SecureRandom random = new SecureRandom();

    private final Map<String, List<Row>> tables = new HashMap<>();
    private final Map<String, Long> seq = new HashMap<>();
    /** Stored uploads and generated files by path (no leading slash). */
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();

    // indexes over the data file
    final Map<String, Row> cityByCode = new LinkedHashMap<>();
    final Map<String, Row> provinceOfCity = new HashMap<>();
    final Map<String, Row> newsById = new LinkedHashMap<>();
    final Map<String, Row> columnById = new LinkedHashMap<>();
    final Map<String, Row> productById = new LinkedHashMap<>();
    final Map<String, Row> seriesById = new LinkedHashMap<>();
    final Map<String, Row> saleById = new LinkedHashMap<>();
    final Map<String, Row> typeById = new LinkedHashMap<>();

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("data.json")) {
            if (in == null) {
                throw new IllegalStateException("data.json is not on the class path next to server.Store");
            }
            data = (Row) Row.fromJson(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Row p : rows(data, "provinces")) {
            for (Row c : rows(p, "cities")) {
                cityByCode.put(c.s("code"), c);
                provinceOfCity.put(c.s("code"), p);
            }
        }
        for (Row n : rows(data, "news")) {
            newsById.put(n.s("newsId"), n);
        }
        for (Row c : rows(data, "columns")) {
            columnById.put(c.s("itemId"), c);
        }
        for (Row p : rows(data, "products")) {
            productById.put(p.s("id"), p);
        }
        for (Row s : rows(data, "prices")) {
            seriesById.put(s.s("priceId"), s);
        }
        for (Row s : rows(data, "sales")) {
            s.put("remain", s.d("ton"));
            saleById.put(s.s("id"), s);
        }
        // the price series end on the server's today: every stored date moves by the same days
        List<Object> dates = data.list("dates");
        long shift = ChronoUnit.DAYS.between(LocalDate.parse(String.valueOf(dates.get(dates.size() - 1))),
                LocalDate.parse(today()));
        dates.replaceAll(d -> LocalDate.parse(String.valueOf(d)).plusDays(shift).toString());
        for (Row t : rows(data, "steelTypes")) {
            typeById.put(t.s("id"), t);
            for (List<Object> c : this.<List<Object>>items(t, "children")) {
                typeById.put(String.valueOf(c.get(0)), Row.of("id", String.valueOf(c.get(0)), "name", c.get(1),
                        "parent", t.s("id")));
            }
        }
    }

    // ---- tables of state

    List<Row> t(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The next id of a sequence, starting at first. */
    String next(String name, long first) {
        long v = seq.getOrDefault(name, first - 1) + 1;
        seq.put(name, v);
        return String.valueOf(v);
    }

    Row find(String table, String key, String value) {
        for (Row r : t(table)) {
            if (r.s(key).equals(value)) {
                return r;
            }
        }
        return null;
    }

    // ---- members and enterprises

    /** The member with that id, or null when absent or "0". */
    Row member(String id) {
        if (id == null || id.isEmpty() || "0".equals(id)) {
            return null;
        }
        return find("members", "memberID", id);
    }

    Row memberByMobile(String mobile) {
        for (Row m : t("members")) {
            if (m.s("mobile").equals(mobile)) {
                return m;
            }
        }
        return null;
    }

    /** An enterprise of a member, or a seller from the data file. */
    Row enterprise(String epId) {
        if (epId == null || epId.isEmpty() || "0".equals(epId)) {
            return null;
        }
        Row e = find("enterprises", "epId", epId);
        if (e != null) {
            return e;
        }
        for (Row s : rows(data, "sellers")) {
            if (s.s("epId").equals(epId)) {
                return s;
            }
        }
        return null;
    }

    String companyName(String epId) {
        Row e = enterprise(epId);
        return e == null ? "" : e.s(e.containsKey("enterPriseName") ? "enterPriseName" : "name");
    }

    /** Writes a message to a member's box (type 1 system, 2 orders, 3 pushed orders and leads). */
    void message(String memberId, int type, String title, String content, String aboutId) {
        message(memberId, type, type, title, content, aboutId);
    }

    /**
     * A message whose row opens a screen: sysType 8 the bid result (isZhong 1 won), 9 the preferred
     * customers (a new lead), 10 the preferred orders; otherwise the same as type.
     */
    Row message(String memberId, int type, int sysType, String title, String content, String aboutId) {
        if (member(memberId) == null) {
            return new Row();
        }
        Row x = Row.of("messageId", next("message", 1), "memberId", memberId, "type", type,
                "sysType", sysType, "title", title, "content", content, "addDate", now(), "isRead", false,
                "aboutId", aboutId);
        t("messages").add(x);
        return x;
    }

    // ---- data lookups

    List<Row> columnTree(String itemId) {
        List<Row> out = new ArrayList<>();
        Row c = columnById.get(itemId);
        if (c != null) {
            out.add(c);
            for (Object child : c.list("children")) {
                Row cc = columnById.get(String.valueOf(child));
                if (cc != null) {
                    out.add(cc);
                }
            }
        }
        return out;
    }

    Row cityByName(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        String n = name.replace("市", "");
        for (Row c : cityByCode.values()) {
            if (c.s("name").equals(n)) {
                return c;
            }
        }
        for (Row c : cityByCode.values()) {
            if (name.contains(c.s("name"))) {
                return c;
            }
        }
        return null;
    }

    /** The last price date that is not after the given one ("" or "-1" means the latest). */
    int dateIndex(String date) {
        List<Object> dates = data.list("dates");
        if (date == null || date.isEmpty() || "-1".equals(date) || "0".equals(date)) {
            return dates.size() - 1;
        }
        String d = normDate(date);
        int found = -1;
        for (int i = 0; i < dates.size(); i++) {
            if (String.valueOf(dates.get(i)).compareTo(d) <= 0) {
                found = i;
            }
        }
        return found;
    }

    String date(int index) {
        return String.valueOf(data.list("dates").get(index));
    }

    /** "2025-3-7" or "2025/03/07 10:00" to "2025-03-07". */
    static String normDate(String s) {
        String d = s.trim().split(" ")[0].replace('/', '-').replace('.', '-');
        String[] p = d.split("-");
        if (p.length < 3) {
            return d;
        }
        return p[0] + "-" + (p[1].length() < 2 ? "0" + p[1] : p[1]) + "-" + (p[2].length() < 2 ? "0" + p[2] : p[2]);
    }

    /** Whether a steel type filter ("0" or "" for all, a kind or one of its children) takes a type. */
    boolean typeMatches(String filter, String typeId) {
        if (filter == null || filter.isEmpty() || "0".equals(filter) || filter.equals(typeId)) {
            return true;
        }
        Row t = typeById.get(typeId);
        return t != null && filter.equals(t.s("parent"));
    }

    // ---- time

    /** How far the server's clock runs ahead of the machine's: the days let pass by StubServer.passDays. */
    static volatile long ahead;

    static long millis() {
        return System.currentTimeMillis() + ahead;
    }

    static String fmt(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    static String now() {
        return fmt(millis(), "yyyy-MM-dd HH:mm:ss");
    }

    static String today() {
        return fmt(millis(), "yyyy-MM-dd");
    }

    /** The time a number of days after the server's start. */
    long dayOffset(double days) {
        return started + (long) (days * 86_400_000L);
    }

    // ---- generic access to the converted data

    @SuppressWarnings("unchecked")
    static List<Row> rows(Row r, String key) {
        List<Row> out = new ArrayList<>();
        for (Object o : r.list(key)) {
            if (o instanceof Row) {
                out.add((Row) o);
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    <T> List<T> items(Row r, String key) {
        return (List<T>) (List<?>) r.list(key);
    }
}
