// Part of the stand-in for the app's backend, which can't be had here: what the handler classes
// share, above all the reply envelope. Every reply is HTTP 200 with statuscode, msg and result
// (a numeric string: the row count or 1 when done); a failure has statuscode 500 and result 0
// or a negative code, as the screens test them.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

abstract class Area {

    final Store st;

    Area(Store st) {
        this.st = st;
    }

    abstract void register(Router r);

    // ---- envelope

    static Row env(int code, String result, String msg) {
        return Row.of("statuscode", code, "msg", msg, "result", result);
    }

    static Row done(String msg) {
        return env(200, "1", msg);
    }

    static Row fail(String msg) {
        return env(500, "0", msg);
    }

    static Row login() {
        return env(401, "0", "请先登录");
    }

    /** One object in data. */
    static Row one(Object data) {
        return env(200, "1", "成功").with("data", data);
    }

    /** A list in data: result is the number of rows given, rowcount the number of all rows. */
    static Row list(List<?> rows, int total) {
        return env(200, String.valueOf(rows.size()), rows.isEmpty() ? "暂无数据" : "成功")
                .with("rowcount", total).with("data", rows);
    }

    static Row list(List<?> rows) {
        return list(rows, rows.size());
    }

    /** The page asked for by pageIndex and pageSize. */
    static <T> List<T> page(List<T> all, Req r, int dfltSize) {
        int size = r.pageSize(dfltSize);
        int from = (r.pageIndex() - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---- who is asking

    /** The member named by the usual keys, or null when logged out. */
    Row member(Req r) {
        return st.member(r.s("memberId", "iMemberID", "userId", "memberIds"));
    }

    /** The owner of per-device settings: the member, else the push token of a logged-out device. */
    static String owner(Req r, Store st) {
        Row m = st.member(r.s("memberId", "iMemberID"));
        if (m != null) {
            return "m" + m.s("memberID");
        }
        String token = r.s("umengToken", "deviceToken");
        return token.isEmpty() ? "" : "t" + token;
    }

    // ---- small checks and helpers

    static boolean mobileOk(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        if (csv == null) {
            return out;
        }
        for (String s : csv.split("[,，\\-]")) {
            s = s.trim();
            if (!s.isEmpty() && !out.contains(s)) {
                out.add(s);
            }
        }
        return out;
    }

    /** An absolute URL for a path in the data file (paths already absolute stay as they are). */
    static String url(Req r, String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path == null ? "" : path;
        }
        return r.base + (path.startsWith("/") ? path.substring(1) : path);
    }

    static <T> List<T> reversed(List<T> l) {
        List<T> out = new ArrayList<>(l);
        Collections.reverse(out);
        return out;
    }

    /** Masks the middle of a phone number: 138****0000. */
    static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }
}
