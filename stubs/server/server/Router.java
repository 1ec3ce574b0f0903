// Part of the stand-in for the app's backend, which can't be had here: the path table and the
// dispatch of each request to its handler, with the app's reply envelope.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Router implements HttpHandler {

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A reply that is not JSON: a page, a picture, a file. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Raw html(String html) {
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Paths without the leading slash, lower case; each maps verb to handler. */
    private final Map<String, Map<String, Handler>> table = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private Handler fallback;
    private final Object lock;
    /** The backend's timed work (shipping, reviews, awards), run before each request. */
    private final List<Runnable> jobs = new java.util.ArrayList<>();

    Router(Object lock) {
        this.lock = lock;
    }

    void get(String path, Handler h) {
        add("GET", path, h);
    }

    void post(String path, Handler h) {
        add("POST", path, h);
    }

    void job(Runnable j) {
        jobs.add(j);
    }

    private Object run(Handler h, Req r) throws Exception {
        synchronized (lock) {
            for (Runnable j : jobs) {
                j.run();
            }
            return h.handle(r);
        }
    }

    /** Handles GET paths that are not in the table (stored files and pictures). */
    void fallback(Handler h) {
        fallback = h;
    }

    private void add(String verb, String path, Handler h) {
        table.computeIfAbsent(norm(path), k -> new HashMap<>()).put(verb, h);
    }

    List<String> paths() {
        return new java.util.ArrayList<>(table.keySet());
    }

    static String norm(String path) {
        String p = path.replaceAll("/+", "/");
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Object out;
        try {
            Req r = new Req(ex);
            Map<String, Handler> verbs = table.get(norm(r.path));
            Handler h = verbs == null ? null : verbs.get(r.method);
            if (h == null && verbs != null && r.method.equals("HEAD")) {
                h = verbs.get("GET");
            }
            if (h == null && verbs != null) {
                out = new Raw(405, "application/json; charset=utf-8",
                        GSON.toJson(Area.env(405, "0", "不支持的请求方式")).getBytes(StandardCharsets.UTF_8));
            } else if (h == null && fallback != null && r.method.equals("GET")) {
                out = run(fallback, r);
            } else if (h == null) {
                out = null;
            } else {
                out = run(h, r);
            }
            if (out == null) {
                out = new Raw(404, "application/json; charset=utf-8",
                        GSON.toJson(Area.env(404, "0", "接口不存在")).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = Area.env(500, "0", "服务器内部错误");
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw(200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(raw.status, head ? -1 : raw.body.length == 0 ? -1 : raw.body.length);
        if (!head && raw.body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(raw.body);
            }
        }
        ex.close();
    }
}
