// Part of the stand-in for the app's backend, which can't be had here: quotes. Prices come from
// the data file (one series per product and city over the stored dates); lists are filtered by
// the keys sent, and rises, trends and map colours are computed from the stored prices.
// Followed prices are kept per member.
package server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class QuoteArea extends Area {

    QuoteArea(Store st) {
        super(st);
    }

    @Override
    void register(Router r) {
        r.get("api/TodayQuote/GetTodayQuoteProvince", this::provinces);
        r.get("api/TodayQuote/GetTodayQuoteKind", q -> kinds(true));
        r.get("api/TodayQuote/GetKind", q -> kinds(false));
        r.get("api/TodayQuote/GetSteelType", this::steelTypes);
        r.post("api/TodayQuote/GetTodayQuoteSteelFactory", q -> distinct(q, "place", "steelFactoryIdName"));
        r.post("api/TodayQuote/GetTodayQuotePartName", q -> distinct(q, "partName", "partNameName"));
        r.post("api/TodayQuote/GetTodayQuoteTexture", q -> distinct(q, "texture", "textureName"));
        r.post("api/TodayQuote/GetTodayQuoteSpecs", q -> distinct(q, "specs", "specsName"));
        r.get("api/TodayQuote/GetMap", this::priceMap);
        r.get("api/TodayQuote/MapDataResult", this::mapColours);
        r.post("api/MarketQuotations/GetNewPriceList", this::newPriceList);
        r.post("api/MarketQuotations/SetSubscribePrice", this::subscribe);
        r.post("api/MarketQuotations/GetTodayQuotePriceList", this::todayTable);
        r.get("api/MarketQuotations/GetPriceChartPart", this::chartParts);
        r.get("api/MarketQuotations/GetPriceTrendList", this::trend);
    }

    // ---- series helpers

    private static double price(Row series, int index) {
        List<Object> p = series.list("prices");
        return index < 0 || index >= p.size() ? 0 : ((Number) p.get(index)).doubleValue();
    }

    private Row product(Row series) {
        return st.productById.get(series.s("product"));
    }

    private static String riseText(double diff) {
        return diff > 0 ? "↑" + Row.fmt(diff) : diff < 0 ? "↓" + Row.fmt(-diff) : "0";
    }

    private static String level(double diff) {
        return diff >= 50 ? "2" : diff > 0 ? "1" : diff == 0 ? "0" : diff > -50 ? "-1" : "-2";
    }

    private static String name(Row p) {
        return p.s("partName") + " " + p.s("texture") + " " + p.s("specs");
    }

    /** Series that pass the filters sent (empty or "0" filters take everything). */
    private List<Row> filtered(Req r) {
        String city = r.s("cityId");
        String type = r.s("steelTypeId");
        String part = r.s("partName");
        String texture = r.s("texture", "textureName");
        String specs = r.s("specs", "specsName");
        String place = r.s("steelPlace");
        List<Row> out = new ArrayList<>();
        for (Row s : st.seriesById.values()) {
            Row p = product(s);
            if ((city.isEmpty() || "0".equals(city) || city.equals(s.s("city"))
                    || city.equals(provinceCode(st.provinceOfCity.get(s.s("city")))))
                    && st.typeMatches(type, p.s("type"))
                    && (part.isEmpty() || part.equals(p.s("partName")))
                    && (texture.isEmpty() || texture.equals(p.s("texture")))
                    && (specs.isEmpty() || specs.equals(p.s("specs")))
                    && (place.isEmpty() || place.equals(p.s("place")))) {
                out.add(s);
            }
        }
        return out;
    }

    /** The products that rose most on the latest date (the home page's hot row). */
    static List<Row> topMovers(Store st, int n) {
        int last = st.data.list("dates").size() - 1;
        Map<String, double[]> sums = new LinkedHashMap<>();
        for (Row s : st.seriesById.values()) {
            double[] a = sums.computeIfAbsent(s.s("product"), k -> new double[3]);
            a[0] += price(s, last);
            a[1] += price(s, last) - price(s, last - 1);
            a[2]++;
        }
        List<Map.Entry<String, double[]>> l = new ArrayList<>(sums.entrySet());
        l.sort((x, y) -> Double.compare(y.getValue()[1] / y.getValue()[2], x.getValue()[1] / x.getValue()[2]));
        List<Row> out = new ArrayList<>();
        for (Map.Entry<String, double[]> e : l.subList(0, Math.min(n, l.size()))) {
            Row p = st.productById.get(e.getKey());
            double[] a = e.getValue();
            out.add(Row.of("material", name(p), "price", String.valueOf(Math.round(a[0] / a[2])),
                    "riseFall", riseText(Math.round(a[1] / a[2])), "dataType", "8"));
        }
        return out;
    }

    // ---- cities and kinds

    /** A province's id as the app reads it: seven digits (31 gives 3100000). */
    private static String provinceCode(Row p) {
        return String.valueOf(p.l("id") * 100000);
    }

    private Object provinces(Req r) {
        List<Row> out = new ArrayList<>();
        for (Row p : Store.rows(st.data, "provinces")) {
            List<Row> cities = new ArrayList<>();
            for (Row c : Store.rows(p, "cities")) {
                cities.add(Row.of("cityCodes", c.l("code"), "cityName", c.s("name"), "isHotCity", c.l("hot")));
            }
            out.add(Row.of("id", Long.parseLong(provinceCode(p)), "provinceName", p.s("name"), "firstCode", p.s("firstCode"),
                    "isHotCity", p.l("hot"), "level", 1, "cityList", cities));
        }
        out.sort(java.util.Comparator.comparing((Row p) -> p.s("firstCode"))); // the picker groups by letter
        return list(out);
    }

    private Object kinds(boolean withCity) {
        List<Row> out = new ArrayList<>();
        String latest = st.date(st.dateIndex("-1"));
        for (Row t : Store.rows(st.data, "steelTypes")) {
            List<Row> children = new ArrayList<>();
            for (List<Object> c : st.<List<Object>>items(t, "children")) {
                children.add(Row.of("steelTypeId", ((Number) c.get(0)).longValue(), "steelTypeName", c.get(1),
                        "childSteelTypeList", new ArrayList<>()));
            }
            Row k = Row.of("steelTypeId", t.l("id"), "steelTypeName", t.s("name"), "childSteelTypeList", children);
            if (withCity) {
                k.put("cityId", 310100L);
                k.put("date", latest);
            }
            out.add(k);
        }
        return list(out);
    }

    private Object steelTypes(Req r) {
        List<Row> out = new ArrayList<>();
        for (Row t : st.typeById.values()) {
            if (!t.s("parent").isEmpty()) {
                out.add(Row.of("steelTypeName", t.s("name"), "steelTypeId", t.s("id")));
            }
        }
        return list(out);
    }

    private Object distinct(Req r, String field, String key) {
        if (st.dateIndex(r.s("date")) < 0) {
            return list(new ArrayList<>());
        }
        Set<String> seen = new LinkedHashSet<>();
        for (Row s : filtered(r)) {
            seen.add(product(s).s(field));
        }
        List<Row> out = new ArrayList<>();
        for (String v : seen) {
            out.add(Row.of(key, v));
        }
        return list(out);
    }

    // ---- price lists

    private Set<String> followed(String memberId) {
        Row f = st.find("follows", "memberId", memberId);
        return f == null ? new LinkedHashSet<>() : new LinkedHashSet<>(f.<String>list("priceIds"));
    }

    private Object newPriceList(Req r) {
        int idx = st.dateIndex(r.s("date"));
        Row m = st.member(r.s("memberID", "memberId"));
        Set<String> follows = m == null ? new LinkedHashSet<>() : followed(m.s("memberID"));
        if ("2".equals(r.s("type")) && m == null) {
            return login().with("data", new ArrayList<>()); // the followed list reads data before the status
        }
        if (idx < 0) {
            return list(new ArrayList<>(), 0);
        }
        List<Row> source = "2".equals(r.s("type")) ? new ArrayList<>() : filtered(r);
        if ("2".equals(r.s("type"))) {
            for (String id : follows) {
                if (st.seriesById.containsKey(id)) {
                    source.add(st.seriesById.get(id));
                }
            }
        }
        List<Row> rows = new ArrayList<>();
        for (Row s : source) {
            Row p = product(s);
            Row city = st.cityByCode.get(s.s("city"));
            double now = price(s, idx);
            double diff = idx > 0 ? now - price(s, idx - 1) : 0;
            rows.add(Row.of("priceId", s.l("priceId"), "partName", p.s("partName"),
                    "texture", p.s("texture") + ";" + p.s("specs"), // the list rows read "material;spec"
                    "cz", p.s("texture"), "gg", p.s("specs"), "place", city.s("name") + ";" + p.s("place"), // and "city;mill"
                    "productArea", p.s("place"),
                    "cityName", city.s("name"), "price", Row.fmt(now),
                    "riseFall", diff > 0 ? "涨;↑" + Row.fmt(diff) : diff < 0 ? "跌;↓" + Row.fmt(-diff) : "",
                    "change", Row.fmt(diff), "isSubscribe", follows.contains(s.s("priceId")) ? 1 : 0,
                    "date", st.date(idx)));
        }
        return list(page(rows, r, 20), rows.size());
    }

    private Object subscribe(Req r) {
        Row m = st.member(r.s("memberID", "memberId"));
        if (m == null) {
            return login();
        }
        List<String> ids = ids(r.s("priceIds"));
        if (ids.isEmpty()) {
            return fail("请选择价格");
        }
        for (String id : ids) {
            if (!st.seriesById.containsKey(id)) {
                return fail("价格不存在：" + id);
            }
        }
        Row f = st.find("follows", "memberId", m.s("memberID"));
        if (f == null) {
            f = Row.of("memberId", m.s("memberID"), "priceIds", new ArrayList<String>());
            st.t("follows").add(f);
        }
        List<String> list = f.list("priceIds");
        boolean follow = !"2".equals(r.s("operateType")); // 1 follows, 2 unfollows (the app's delete sends 2)
        int changed = 0;
        for (String id : ids) {
            if (follow && !list.contains(id)) {
                list.add(id);
                changed++;
            } else if (!follow && list.remove(id)) {
                changed++;
            }
        }
        return env(200, String.valueOf(Math.max(changed, 1)), follow ? "关注成功" : "已取消关注");
    }

    private Object todayTable(Req r) {
        String type = r.s("steelTypeId");
        if (type.isEmpty()) {
            type = "32";
        }
        int idx = st.dateIndex(r.s("dataTime", "date"));
        Row t = st.typeById.get(type);
        Row d = Row.of("realDate", idx < 0 ? r.s("dataTime") : st.date(idx), "steelTypeName", t == null ? "" : t.s("name"),
                "title", "", "todayJbTypeModelList", new ArrayList<>());
        if (idx < 0 || t == null) {
            return env(200, "0", "暂无报价").with("data", d);
        }
        List<Row> products = new ArrayList<>();
        for (Row p : st.productById.values()) {
            if (st.typeMatches(type, p.s("type")) && products.size() < 4) {
                products.add(p);
            }
        }
        // the title as the app reads it: each spec followed by a comma ("Q235B 20mm," for one)
        List<String> titles = new ArrayList<>();
        StringBuilder title = new StringBuilder();
        for (Row p : products) {
            titles.add(p.s("texture") + " " + p.s("specs"));
            title.append(titles.get(titles.size() - 1)).append(',');
        }
        d.put("title", title.toString());
        List<Row> cities = new ArrayList<>();
        for (Row c : st.cityByCode.values()) {
            List<Row> cells = new ArrayList<>();
            for (int i = 0; i < products.size(); i++) {
                for (Row s : st.seriesById.values()) {
                    if (s.s("city").equals(c.s("code")) && s.s("product").equals(products.get(i).s("id"))) {
                        double diff = idx > 0 ? price(s, idx) - price(s, idx - 1) : 0;
                        cells.add(Row.of("title", titles.get(i), "price", Math.round(price(s, idx)),
                                "color", diff > 0 ? "red" : diff < 0 ? "green" : "gray"));
                    }
                }
            }
            if (!cells.isEmpty()) {
                cities.add(Row.of("city", c.s("name"), "jbTypeSubModelList", cells));
            }
        }
        List<Row> pageRows = page(cities, r, 20);
        d.put("todayJbTypeModelList", pageRows);
        return env(200, String.valueOf(pageRows.size()), pageRows.isEmpty() ? "暂无报价" : "成功")
                .with("rowcount", cities.size()).with("data", d);
    }

    // ---- trend chart

    private Object chartParts(Req r) {
        Map<String, List<Row>> byPart = new LinkedHashMap<>();
        for (Row p : st.productById.values()) {
            byPart.computeIfAbsent(p.s("partName"), k -> new ArrayList<>()).add(Row.of("texture", p.s("texture"),
                    "textureName", p.s("texture"), "specs", p.s("specs"), "partSpecsTypeId", p.s("id"),
                    "partName", p.s("partName"), "typeId", p.l("type")));
        }
        List<Row> out = new ArrayList<>();
        for (Map.Entry<String, List<Row>> e : byPart.entrySet()) {
            out.add(Row.of("partName", e.getKey(), "priceChartTextureModelList", e.getValue()));
        }
        return list(out);
    }

    private Object trend(Req r) {
        String id = r.s("partSpecsTypeId");
        Row p = st.productById.get(id.isEmpty() ? "6" : id);
        if (p == null) {
            return fail("品种不存在");
        }
        Row city = st.cityByName(r.s("cityName"));
        List<Row> series = new ArrayList<>();
        for (Row s : st.seriesById.values()) {
            if (s.s("product").equals(p.s("id")) && (city == null || city.s("code").equals(s.s("city")))) {
                series.add(s);
            }
        }
        if (series.isEmpty()) {
            return env(200, "0", "该城市暂无此品种报价").with("data", new ArrayList<>());
        }
        String period = r.s("trendType");
        // average over the chosen series per date, then per week or month
        Map<String, double[]> buckets = new LinkedHashMap<>();
        List<Object> dates = st.data.list("dates");
        for (int i = 0; i < dates.size(); i++) {
            String date = String.valueOf(dates.get(i));
            String key = "3".equals(period) ? date.substring(0, 7) : "2".equals(period) ? monday(date) : date;
            double[] a = buckets.computeIfAbsent(key, k -> new double[2]);
            for (Row s : series) {
                a[0] += price(s, i);
                a[1]++;
            }
        }
        List<Row> out = new ArrayList<>();
        double prev = Double.NaN;
        for (Map.Entry<String, double[]> e : buckets.entrySet()) {
            double avg = Math.round(e.getValue()[0] / e.getValue()[1] * 100) / 100.0;
            double diff = Double.isNaN(prev) ? 0 : Math.round((avg - prev) * 100) / 100.0;
            out.add(Row.of("priceDate", e.getKey(), "avgPrice", Row.money(avg), "riseFall", riseText(diff),
                    "change", diff > 0 ? "1" : diff < 0 ? "-1" : "0", "partName", name(p)));
            prev = avg;
        }
        return list(reversed(out));
    }

    private static String monday(String date) {
        Calendar c = Calendar.getInstance();
        String[] p = date.split("-");
        c.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]), 0, 0, 0);
        while (c.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        return Store.fmt(c.getTimeInMillis(), "yyyy-MM-dd");
    }

    // ---- maps

    private Object priceMap(Req r) {
        int last = st.dateIndex("-1");
        List<Row> out = new ArrayList<>();
        for (Row c : st.cityByCode.values()) {
            List<Row> prices = new ArrayList<>();
            for (Row s : st.seriesById.values()) {
                if (s.s("city").equals(c.s("code"))) {
                    Row p = product(s);
                    double diff = price(s, last) - price(s, last - 1);
                    prices.add(Row.of("texture", name(p), "pm", p.s("partName"), "cz", p.s("texture"),
                            "gg", p.s("specs"), "price", Row.fmt(price(s, last)), "riseFall", riseText(diff),
                            "upAndDown", Row.fmt(diff), "changeLevel", level(diff)));
                }
            }
            if (!prices.isEmpty()) {
                out.add(Row.of("name", st.provinceOfCity.get(c.s("code")).s("name"), "city", c.s("name"), "time", st.date(last), "list", prices));
            }
        }
        return list(out);
    }

    private Object mapColours(Req r) {
        int last = st.dateIndex("-1");
        List<Row> out = new ArrayList<>();
        for (Row p : Store.rows(st.data, "provinces")) {
            double sum = 0;
            int n = 0;
            for (Row s : st.seriesById.values()) {
                if (p == st.provinceOfCity.get(s.s("city"))) {
                    sum += (price(s, last) - price(s, last - 1)) / price(s, last - 1) * 100;
                    n++;
                }
            }
            if (n > 0) {
                double v = Math.max(-2, Math.min(2, sum / n));
                out.add(Row.of("name", p.s("name"), "value", String.format("%.3f", v)));
            }
        }
        return list(out);
    }
}
