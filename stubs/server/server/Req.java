// Part of the stand-in for the app's backend, which can't be had here: one parsed request.
// Query, form, JSON and multipart values are looked up by key without regard to case, because
// the app spells the same key several ways (memberId, memberID, MemberId).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Req {

    /** One part of a multipart body. */
    static final class Part {
        String name = "";
        String filename;
        String contentType = "";
        byte[] data = new byte[0];
    }

    final String method;
    final String path;
    /** "http://host:port/", as the client reached the server. */
    final String base;
    private final Map<String, String> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, Object> json = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    final List<Part> parts = new ArrayList<>();

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod().toUpperCase();
        java.net.URI uri = ex.getRequestURI();
        String raw = uri.getRawPath() == null ? "" : uri.getRawPath();
        if (uri.getScheme() == null && uri.getRawAuthority() != null) {
            raw = "/" + uri.getRawAuthority() + raw; // "//api/x" is read as an authority
        }
        path = URLDecoder.decode(raw, "UTF-8");
        String host = ex.getRequestHeaders().getFirst("Host");
        base = "http://" + (host == null || host.isEmpty()
                ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host) + "/";
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (body.length > 0) {
            String lower = type.toLowerCase();
            if (lower.startsWith("multipart/")) {
                parseMultipart(body, type);
            } else if (lower.contains("x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else {
                parseJson(new String(body, StandardCharsets.UTF_8));
            }
        }
    }

    /** The first non-blank value among the given keys, trimmed; "" when there is none. */
    String s(String... keys) {
        for (String k : keys) {
            String v = values.get(k);
            if (v != null && !v.trim().isEmpty() && !"null".equals(v.trim())) {
                return v.trim();
            }
        }
        return "";
    }

    boolean has(String key) {
        return values.containsKey(key);
    }

    int i(int dflt, String... keys) {
        return (int) Row.num(s(keys), dflt);
    }

    double d(String... keys) {
        return Row.num(s(keys), Double.NaN);
    }

    /** A nested JSON value of the body (a list or an object) converted to rows and lists. */
    Object nested(String key) {
        return json.get(key);
    }

    @SuppressWarnings("unchecked")
    List<Row> rows(String key) {
        Object v = json.get(key);
        List<Row> out = new ArrayList<>();
        if (v instanceof List) {
            for (Object o : (List<Object>) v) {
                if (o instanceof Row) {
                    out.add(caseless((Row) o));
                }
            }
        }
        return out;
    }

    /** A row whose keys are looked up without regard to case. */
    static Row caseless(Row r) {
        Row out = new Row();
        Map<String, Object> m = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        m.putAll(r);
        for (Map.Entry<String, Object> e : m.entrySet()) {
            out.put(e.getKey().toLowerCase(), e.getValue());
        }
        return out;
    }

    /** The page asked for: pageIndex from 1, pageSize (default dflt, at most 100). */
    int pageIndex() {
        return Math.max(1, i(1, "pageIndex", "PageIndex", "page", "pageNum"));
    }

    int pageSize(int dflt) {
        int n = i(dflt, "pageSize", "PageSize", "rows");
        return n <= 0 ? dflt : Math.min(n, 100);
    }

    // ---- parsing

    private void parseForm(String q) throws IOException {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!k.isEmpty() && (!values.containsKey(k) || !v.isEmpty())) {
                values.put(k, v);
            }
        }
    }

    private void parseJson(String text) {
        JsonElement e;
        try {
            e = JsonParser.parseString(text);
        } catch (RuntimeException ex) {
            return;
        }
        if (!e.isJsonObject()) {
            return;
        }
        for (Map.Entry<String, JsonElement> en : ((JsonObject) e).entrySet()) {
            JsonElement v = en.getValue();
            if (v.isJsonNull()) {
                continue;
            }
            if (v.isJsonPrimitive()) {
                values.put(en.getKey(), v.getAsString());
            } else {
                json.put(en.getKey(), Row.fromJson(v));
                values.put(en.getKey(), v.toString());
            }
        }
    }

    private void parseMultipart(byte[] body, String type) {
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start = skipLineEnd(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd >= 0 && headEnd < end) {
                Part part = new Part();
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                for (String line : head.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        part.name = attr(line, "name");
                        part.filename = attr(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        part.contentType = line.substring(13).trim();
                    }
                }
                int from = headEnd + 4;
                part.data = new byte[Math.max(0, end - from)];
                System.arraycopy(body, from, part.data, 0, part.data.length);
                if (part.filename == null && !part.name.isEmpty() && part.data.length < 4096) {
                    values.put(part.name, new String(part.data, StandardCharsets.UTF_8));
                } else {
                    parts.add(part);
                }
            }
            pos = next;
        }
    }

    private static String attr(String line, String name) {
        for (String p : line.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith(name + "=")) {
                return p.substring(name.length() + 1).replace("\"", "");
            }
        }
        return name.equals("name") ? "" : null;
    }

    private static int skipLineEnd(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') {
            i++;
        }
        if (i < b.length && b[i] == '\n') {
            i++;
        }
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
