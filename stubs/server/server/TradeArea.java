// Part of the stand-in for the app's backend, which can't be had here: a company's resources
// (products it lists, published into mill direct sales), buyers' inquiries and the company's
// quotes, preferred (pushed) purchase orders and the member's quotes on them, and preferred
// customers (leads) with their charts. Inquiries and pushed orders come from the data file.
// When a pushed order's quoting ends, its buyer awards it to the lowest price per ton among the
// members' quotes and the other sellers' (rivalPrice in the data file); each quoting member gets
// the result as a message of type 8.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class TradeArea extends Area {

    TradeArea(Store st) {
        super(st);
    }

    @Override
    void register(Router r) {
        r.job(this::award);
        r.post("GetGsmProductSynchList", this::resources);
        r.post("ManageGsmProduct", this::saveResource);
        r.post("BatchPublish", this::publish);
        r.post("BatchModifyPriceANDTon", this::modify);
        r.post("BatchDelete", this::delete);
        r.get("GetGsmDefaultData", this::catalog);
        r.get("GetSteelMillData", this::mills);
        r.get("api/PushOrder/GetProductAreaList", this::factories);
        r.get("GetQuotationList", this::inquiries);
        r.get("GetQuotationDetail", this::inquiryDetail);
        r.post("UpPrice", this::upPrice);
        r.get("api/PushOrder/GetSelectiveOrderList", this::pushOrders);
        r.get("api/PushOrder/GetSelectiveOrderDetailByCgId", this::pushOrderDetail);
        r.post("api/PushOrder/AddQuotedPrice", this::addQuote);
        r.post("api/PushOrder/CancelQuotedPrice", this::cancelQuote);
        r.get("api/PushOrder/GetSelectiveOrderChart", this::pushOrderChart);
        r.get("api/PushOrder/GetTrendType", this::trendTypes);
        r.get("api/PushOrder/GetPurposeCustomerList", this::leads);
        r.get("api/PushOrder/GetPurposeCustomerChart", this::leadChart);
    }

    // ---- resources

    private static final String[] RES_KEYS = {"productArea", "pm", "cz", "gg", "height", "price", "ton", "calcWeight",
        "stockArea", "deliveryArea", "isPubLish"};

    /** The company a request acts for: epId when it is the member's (or no member is named). */
    private String company(Req r) {
        String epId = r.s("epId");
        Row m = st.member(r.s("userId", "memberId"));
        if (m != null && !epId.equals(m.s("companyID"))) {
            return null;
        }
        return epId.isEmpty() || "0".equals(epId) || st.find("enterprises", "epId", epId) == null ? null : epId;
    }

    private List<Row> resourcesOf(String epId) {
        List<Row> out = new ArrayList<>();
        for (Row x : st.t("resources")) {
            if (x.s("epId").equals(epId)) {
                out.add(x);
            }
        }
        return out;
    }

    private Object resources(Req r) {
        String epId = company(r);
        if (epId == null) {
            return fail("请先完善企业信息");
        }
        List<Row> mine = resourcesOf(epId);
        List<Row> hits = new ArrayList<>();
        for (Row x : mine) {
            boolean ok = true;
            for (String k : RES_KEYS) {
                String want = r.s(k);
                ok &= want.isEmpty() || want.equals(x.s(k));
            }
            if (ok) {
                hits.add(x.pick().with("bgColor", "1".equals(x.s("isPubLish")) ? "" : "#FFF7E6"));
            }
        }
        Row defaults = new Row();
        String[][] lists = {{"pmList", "pm"}, {"productAreaList", "productArea"}, {"czList", "cz"}, {"ggList", "gg"},
            {"heightList", "height"}, {"priceList", "price"}, {"tonList", "ton"}, {"calcWeightList", "calcWeight"},
            {"stockAreaList", "stockArea"}, {"deliveryAreaList", "deliveryArea"}, {"pubList", "isPubLish"}};
        for (String[] l : lists) {
            Set<String> v = new LinkedHashSet<>();
            for (Row x : mine) {
                if (!x.s(l[1]).isEmpty()) {
                    v.add(x.s(l[1]));
                }
            }
            defaults.put(l[0], new ArrayList<>(v));
        }
        List<Row> pageRows = page(reversed(hits), r, 20);
        return env(200, String.valueOf(pageRows.size()), pageRows.isEmpty() ? "暂无资源" : "成功")
                .with("rowcount", hits.size()).with("data", pageRows).with("defaultData", defaults);
    }

    private Object saveResource(Req r) {
        String epId = company(r);
        if (epId == null) {
            return fail("请先完善企业信息");
        }
        double price = r.d("price");
        double ton = r.d("ton");
        if (r.s("pm").isEmpty()) {
            return fail("请选择品名");
        }
        if (Double.isNaN(price) || price <= 0) {
            return fail("请输入正确的价格");
        }
        if (Double.isNaN(ton) || ton < 0) {
            return fail("请输入正确的吨位");
        }
        if (r.s("productArea").isEmpty()) {
            return fail("请选择钢厂");
        }
        if (r.s("deliveryArea").isEmpty() && r.s("stockArea").isEmpty()) {
            return fail("请选择交货地");
        }
        String id = r.s("productSynchId");
        Row x = id.isEmpty() || "0".equals(id) ? null : st.find("resources", "productSynchId", id);
        if (x != null && !x.s("epId").equals(epId)) {
            return fail("资源不存在");
        }
        if (x == null) {
            x = Row.of("productSynchId", st.next("resource", 60001), "epId", epId, "isPubLish", "0",
                    "relatedId", r.s("relatedId"), "width", "", "addDate", Store.now());
            st.t("resources").add(x);
        } else if (x.d("price") != price) {
            x.put("prevPrice", x.d("price"));
        }
        for (String k : new String[]{"pm", "cz", "gg", "height", "calcWeight", "productArea", "stockArea",
                "deliveryArea", "deliveryCode", "type"}) {
            x.put(k, r.s(k));
        }
        x.put("price", Row.fmt(price));
        x.put("ton", Row.fmt(ton));
        return env(200, x.s("productSynchId"), "保存成功");
    }

    private List<Row> chosen(Req r, String epId, String allFlagKey) {
        if ("1".equals(r.s(allFlagKey))) {
            return resourcesOf(epId);
        }
        List<Row> out = new ArrayList<>();
        for (String id : ids(r.s("productSynchIds"))) {
            Row x = st.find("resources", "productSynchId", id);
            if (x != null && x.s("epId").equals(epId)) {
                out.add(x);
            }
        }
        return out;
    }

    private Object publish(Req r) {
        String epId = company(r);
        if (epId == null) {
            return fail("请先完善企业信息");
        }
        Row ep = st.find("enterprises", "epId", epId);
        if (ep.i("reZhengState") != 2) {
            return fail("企业认证通过后才能发布资源");
        }
        List<Row> rows = chosen(r, epId, "syncType");
        int n = 0;
        for (Row x : rows) {
            if (x.d("ton") > 0 && !"1".equals(x.s("isPubLish"))) {
                x.put("isPubLish", "1");
                n++;
            }
        }
        return n == 0 ? fail("没有可发布的资源（吨位须大于0）") : env(200, String.valueOf(n), "发布成功");
    }

    private Object modify(Req r) {
        String epId = company(r);
        if (epId == null) {
            return fail("请先完善企业信息");
        }
        List<Row> rows = chosen(r, epId, "none");
        double v = r.d("numerical");
        if (rows.isEmpty()) {
            return fail("请选择商品");
        }
        if (Double.isNaN(v)) {
            return fail("请输入正确的数值");
        }
        boolean price = "1".equals(r.s("setType"));
        boolean adjust = "1".equals(r.s("batchType"));
        for (Row x : rows) {
            double now = price ? x.d("price") : x.d("ton");
            double next = adjust ? now + v : v;
            if (next < 0 || price && next == 0) {
                return fail((price ? "价格" : "吨位") + "调整后不能小于" + (price ? "等于0" : "0"));
            }
        }
        for (Row x : rows) {
            if (price) {
                x.put("prevPrice", x.d("price"));
                x.put("price", Row.fmt(adjust ? x.d("price") + v : v));
            } else {
                x.put("ton", Row.fmt(adjust ? x.d("ton") + v : v));
            }
        }
        return env(200, String.valueOf(rows.size()), "修改成功");
    }

    private Object delete(Req r) {
        String epId = company(r);
        if (epId == null) {
            return fail("请先完善企业信息");
        }
        List<Row> rows = chosen(r, epId, "delType");
        if (rows.isEmpty()) {
            return fail("请选择要删除的商品");
        }
        st.t("resources").removeAll(rows);
        return env(200, String.valueOf(rows.size()), "删除成功");
    }

    private Object catalog(Req r) {
        Row cat = st.data.row("catalog");
        String type = r.s("infoType");
        String name = r.s("typeName");
        List<Object> values = new ArrayList<>();
        if ("1".equals(type)) {
            for (String pm : cat.row("pm").keySet()) {
                if (name.isEmpty() || pm.contains(name)) {
                    values.add(pm);
                }
            }
        } else if ("2".equals(type) || "3".equals(type)) {
            Row pm = (Row) cat.row("pm").get(name);
            if (pm != null) {
                values.addAll(pm.list("2".equals(type) ? "cz" : "gg"));
            }
        } else if ("4".equals(type)) {
            values.addAll(cat.list("height"));
        } else if ("5".equals(type)) {
            values.addAll(cat.list("calcWeight"));
        }
        List<Row> out = new ArrayList<>();
        for (Object v : values) {
            out.add(Row.of("name", String.valueOf(v), "typeId", type));
        }
        return list(out);
    }

    private Object mills(Req r) {
        List<Row> out = new ArrayList<>();
        for (Row m : Store.rows(st.data, "mills")) {
            out.add(Row.of("steelMillId", m.s("id"), "steelName", m.s("name"), "logoUrl", url(r, m.s("logo")),
                    "isApprove", "1", "isGoThrough", "1", "isCanfinance", "0"));
        }
        return list(out);
    }

    private Object factories(Req r) {
        List<Row> out = new ArrayList<>();
        for (Row m : Store.rows(st.data, "mills")) {
            out.add(Row.of("name", m.s("name"), "py", m.s("py"), "title", m.s("py"), "type", m.s("id")));
        }
        out.sort(Comparator.comparing((Row x) -> x.s("py")));
        return list(out);
    }

    // ---- inquiries and the company's quotes

    private String inquiryState(Row q, String epId) {
        if (Store.millis() > st.dayOffset(q.d("endDays"))) {
            return "2";
        }
        for (List<Object> l : st.<List<Object>>items(q, "lines")) {
            if (st.find("quotes", "key", epId + "/" + l.get(0)) != null) {
                return "1";
            }
        }
        return "0";
    }

    private static String stateName(String s) {
        return "2".equals(s) ? "已截止" : "1".equals(s) ? "已报价" : "待报价";
    }

    private Object inquiries(Req r) {
        String epId = r.s("epId");
        if (epId.isEmpty() || "0".equals(epId)) {
            return fail("请先完善企业信息");
        }
        String title = r.s("title");
        List<Row> all = new ArrayList<>();
        for (Row q : Store.rows(st.data, "inquiries")) {
            if (st.dayOffset(q.d("beginDays")) <= Store.millis() && (title.isEmpty() || q.s("title").contains(title))) {
                String s = inquiryState(q, epId);
                all.add(Row.of("contractID", q.s("id"), "title", q.s("title"), "status", s, "statusName", stateName(s),
                        "showDate", Store.fmt(st.dayOffset(q.d("beginDays")), "yyyy-MM-dd"), "delivery", q.s("delivery"),
                        "endTime", Store.fmt(st.dayOffset(q.d("endDays")), "yyyy-MM-dd HH:mm")));
            }
        }
        return list(page(all, r, 20), all.size());
    }

    private Row inquiry(String id) {
        for (Row q : Store.rows(st.data, "inquiries")) {
            if (q.s("id").equals(id)) {
                return q;
            }
        }
        return null;
    }

    private Object inquiryDetail(Req r) {
        String epId = r.s("epId");
        Row q = inquiry(r.s("contractID"));
        if (q == null) {
            return fail("询价单不存在");
        }
        String s = inquiryState(q, epId);
        List<Row> lines = new ArrayList<>();
        boolean any = false;
        for (List<Object> l : st.<List<Object>>items(q, "lines")) {
            Row mine = st.find("quotes", "key", epId + "/" + l.get(0));
            any |= mine != null;
            lines.add(Row.of("quotationSourceID", l.get(0), "pm", l.get(1), "cz", l.get(2), "gg", l.get(3),
                    "length", l.get(4), "ton", l.get(5), "num", "", "unitName", "吨", "calcWeight", l.get(6),
                    "productArea", mine == null ? l.get(7) : mine.s("steelMillName"),
                    "price", mine == null ? "" : mine.s("price"), "isHavePrice", mine == null ? "0" : "1",
                    "totalPrice", mine == null ? "" : Row.money(mine.d("price") * Row.num(String.valueOf(l.get(5)), 0)),
                    "isTouch", false));
        }
        Row d = Row.of("contractID", q.s("id"), "title", q.s("title"), "cellPhone", mask(q.s("cellPhone")),
                "delivery", q.s("delivery"), "deliveryMode", q.s("deliveryMode"), "remarks", q.s("remarks"),
                "status", s, "statusName", stateName(s), "isHavePrice", any ? "1" : "0",
                "beginTime", Store.fmt(st.dayOffset(q.d("beginDays")), "yyyy-MM-dd HH:mm"),
                "endTime", Store.fmt(st.dayOffset(q.d("endDays")), "yyyy-MM-dd HH:mm"), "quotationSourceList", lines);
        return one(d);
    }

    private Object upPrice(Req r) {
        String epId = r.s("epId");
        Row q = inquiry(r.s("contractID"));
        double price = r.d("price");
        if (st.enterprise(epId) == null) {
            return fail("请先完善企业信息");
        }
        if (q == null) {
            return fail("询价单不存在");
        }
        if ("2".equals(inquiryState(q, epId))) {
            return fail("询价已截止，不能报价");
        }
        boolean known = false;
        for (List<Object> l : st.<List<Object>>items(q, "lines")) {
            known |= String.valueOf(l.get(0)).equals(r.s("quotationSourceID"));
        }
        if (!known) {
            return fail("询价明细不存在");
        }
        if (Double.isNaN(price) || price <= 0) {
            return fail("请输入正确的价格");
        }
        String key = epId + "/" + r.s("quotationSourceID");
        st.t("quotes").removeIf(x -> x.s("key").equals(key));
        st.t("quotes").add(Row.of("key", key, "price", Row.fmt(price), "steelMillName", r.s("steelMillName"),
                "date", Store.now()));
        return done("报价成功");
    }

    // ---- preferred (pushed) purchase orders

    private List<Row> openPushOrders() {
        List<Row> out = new ArrayList<>();
        for (Row p : Store.rows(st.data, "pushOrders")) {
            if (st.dayOffset(p.d("publishDays")) <= Store.millis() + 60_000) {
                out.add(p);
            }
        }
        return out;
    }

    private Row pushState(String memberId, String cgId) {
        return st.find("pushState", "key", memberId + "/" + cgId);
    }

    static int unreadPushOrders(Store st, String memberId) {
        int n = 0;
        for (Row p : Store.rows(st.data, "pushOrders")) {
            boolean open = Store.millis() < st.dayOffset(p.d("endDays"));
            Row s = st.find("pushState", "key", memberId + "/" + p.s("cgId"));
            n += open && (s == null || !s.b("read")) ? 1 : 0;
        }
        return n;
    }

    /** 0 quoting, 1 quoted (comparing), 2 won, 3 lost, 4 stopped. */
    private int orderStatus(Row p, String memberId) {
        Row s = pushState(memberId, p.s("cgId"));
        if (s != null && s.containsKey("won")) {
            return s.b("won") ? 2 : 3;
        }
        if (Store.millis() > st.dayOffset(p.d("endDays"))) {
            return 4;
        }
        return s != null && s.containsKey("quote") ? 1 : 0;
    }

    /** A quote's price per ton: its total over the tons of the lines it prices. */
    private double perTon(Row p, Row quote) {
        double sum = 0;
        double tons = 0;
        for (List<Object> l : st.<List<Object>>items(p, "lines")) {
            Row mine = (Row) quote.get(String.valueOf(l.get(0)));
            if (mine != null) {
                double ton = Row.num(String.valueOf(l.get(4)), 0);
                sum += mine.d("quotePrice") * ton;
                tons += ton;
            }
        }
        return tons == 0 ? Double.MAX_VALUE : sum / tons;
    }

    /** The buyers' side: when a pushed order's quoting has ended, each quote on it gets its result. */
    private void award() {
        for (Row s : st.t("pushState")) {
            Row p = pushOrder(s.s("cgId"));
            if (p == null || !s.containsKey("quote") || s.containsKey("won") || Store.millis() <= st.dayOffset(p.d("endDays"))) {
                continue;
            }
            double best = p.containsKey("rivalPrice") ? p.d("rivalPrice") : Double.MAX_VALUE;
            for (Row x : st.t("pushState")) {
                if (x.s("cgId").equals(p.s("cgId")) && x.containsKey("quote")) {
                    best = Math.min(best, perTon(p, x.row("quote")));
                }
            }
            boolean won = perTon(p, s.row("quote")) == best;
            s.put("won", won);
            st.message(s.s("memberId"), 3, 8, won ? "中标通知" : "未中标通知", "您对" + p.s("companyName") + "采购单的报价"
                    + (won ? "已中标，请尽快联系买家" + p.s("mobile") + "。" : "未中标，中标价" + Row.money(best) + "元/吨。"),
                    p.s("cgId")).put("isZhong", won ? 1 : 0);
        }
    }

    private Object pushOrders(Req r) {
        Row m = member(r);
        if (m == null) {
            return login();
        }
        // the list asks first for today as "yyyy年MM月dd日", the date picker gives "yyyy-M-d"
        String day = r.s("publishDate").replaceAll("[年月]", "-").replace("日", "");
        List<Row> all = new ArrayList<>();
        for (Row p : openPushOrders()) {
            long pub = st.dayOffset(p.d("publishDays"));
            if (!day.isEmpty() && !Store.fmt(pub, "yyyy-MM-dd").equals(Store.normDate(day))) {
                continue;
            }
            Row s = pushState(m.s("memberID"), p.s("cgId"));
            all.add(Row.of("cgId", p.l("cgId"), "pushMessageId", p.l("cgId"), "cgUserId", 0, "addType", p.l("addType"),
                    "checkDate", Store.fmt(pub, "yyyy-MM-dd HH:mm"), "startDate", Store.fmt(pub, "yyyy-MM-dd HH:mm"),
                    "endDate", String.valueOf(st.dayOffset(p.d("endDays")) / 1000), "deliveryArea", p.s("deliveryArea"),
                    "description", p.s("description"), "orderStatus", orderStatus(p, m.s("memberID")),
                    "receiptTypeName", p.s("receiptTypeName"), "taxState", p.s("taxState"),
                    "isRead", s != null && s.b("read"), "publish", pub));
        }
        if ("1".equals(r.s("sort"))) {
            all.sort(Comparator.comparingLong(x -> Long.parseLong(x.s("endDate"))));
        } else {
            all.sort(Comparator.comparingLong((Row x) -> x.l("publish")).reversed());
        }
        for (Row x : all) {
            x.remove("publish");
        }
        return list(page(all, r, 10), all.size());
    }

    private Row pushOrder(String cgId) {
        for (Row p : openPushOrders()) {
            if (p.s("cgId").equals(cgId)) {
                return p;
            }
        }
        return null;
    }

    private int quoteCount(String cgId) {
        int n = 0;
        for (Row s : st.t("pushState")) {
            n += s.s("cgId").equals(cgId) && s.containsKey("quote") ? 1 : 0;
        }
        return n;
    }

    private Object pushOrderDetail(Req r) {
        Row m = member(r);
        if (m == null) {
            return login();
        }
        Row p = pushOrder(r.s("cgId"));
        if (p == null) {
            return fail("订单不存在");
        }
        Row s = pushState(m.s("memberID"), p.s("cgId"));
        if (s == null) {
            s = Row.of("key", m.s("memberID") + "/" + p.s("cgId"), "cgId", p.s("cgId"), "memberId", m.s("memberID"));
            st.t("pushState").add(s);
        }
        s.put("read", true);
        Row quote = s.containsKey("quote") ? s.row("quote") : null;
        List<Row> lines = new ArrayList<>();
        double total = 0;
        for (List<Object> l : st.<List<Object>>items(p, "lines")) {
            Row mine = quote == null ? null : (Row) quote.get(String.valueOf(l.get(0)));
            if (mine != null) {
                total += mine.d("quotePrice") * Row.num(String.valueOf(l.get(4)), 0);
            }
            lines.add(Row.of("cgDetailId", l.get(0), "cgId", p.s("cgId"), "pm", l.get(1), "cz", l.get(2), "gg", l.get(3),
                    "ton", l.get(4), "unit", l.get(5), "productArea", l.get(6), "deliveryArea", l.get(7),
                    "remark", l.get(8), "priceType", quote == null ? "" : quote.s("priceType"), "baoJiaInfo", mine));
        }
        int status = orderStatus(p, m.s("memberID"));
        Row d = Row.of("cgId", p.s("cgId"), "orderStatus", String.valueOf(status),
                "endDate", Store.fmt(st.dayOffset(p.d("endDays")), "yyyy-MM-dd HH:mm"),
                "totalPrice", quote == null ? "" : Row.money(total), "priceType", quote == null ? "" : quote.s("priceType"),
                "mobile", status >= 3 ? mask(p.s("mobile")) : p.s("mobile"), "companyName", p.s("companyName"),
                "bjCount", String.valueOf(quoteCount(p.s("cgId"))), "dealTypeName", p.s("dealTypeName"),
                "taxState", p.s("taxState"), "deliveryArea", p.s("deliveryArea"),
                "receiptTypeName", p.s("receiptTypeName"), "description", p.s("description"),
                "deliveryTime", Store.fmt(st.dayOffset(p.d("endDays") + 3), "yyyy-MM-dd"), "caiGouDetailList", lines);
        return one(d);
    }

    private Object addQuote(Req r) {
        Row m = member(r);
        if (m == null) {
            return login();
        }
        Row p = pushOrder(r.s("cgId"));
        if (p == null) {
            return fail("订单不存在");
        }
        int status = orderStatus(p, m.s("memberID"));
        if (status == 4) {
            return fail("报价已截止");
        }
        if (status == 1) {
            return fail("您已报价，如需修改请先撤销报价");
        }
        String priceType = r.s("priceType");
        if (!"1".equals(priceType) && !"2".equals(priceType)) {
            return fail("请选择报价类型");
        }
        Map<String, List<Object>> lines = new LinkedHashMap<>();
        for (List<Object> l : st.<List<Object>>items(p, "lines")) {
            lines.put(String.valueOf(l.get(0)), l);
        }
        Row quote = Row.of("priceType", priceType);
        for (Row q : r.rows("quotedPriceList")) {
            String id = q.s("cgdetailid");
            double price = Row.num(q.s("price"), Double.NaN);
            double freight = Row.num(q.s("freight"), 0);
            if (!lines.containsKey(id)) {
                return fail("报价明细不存在：" + id);
            }
            if (Double.isNaN(price) || price <= 0 || freight < 0) {
                return fail("请输入正确的价格");
            }
            double quoted = Row.num(q.s("quoteprice"), price + ("2".equals(priceType) ? freight : 0));
            quote.put(id, Row.of("price", Row.fmt(price), "freight", Row.fmt(freight), "quotePrice", Row.fmt(quoted),
                    "priceType", priceType, "productArea", q.s("productarea"), "deliveryArea", q.s("deliveryarea"),
                    "bjProductArea", q.s("bjproductarea"), "bjDeliveryArea", q.s("bjdeliveryarea"),
                    "files", q.s("files"), "cgDetailId", id, "bjStatus", "1"));
        }
        if (quote.size() == 1) {
            return fail("请至少填写一项报价");
        }
        Row s = pushState(m.s("memberID"), p.s("cgId"));
        if (s == null) {
            s = Row.of("key", m.s("memberID") + "/" + p.s("cgId"), "cgId", p.s("cgId"), "memberId", m.s("memberID"));
            st.t("pushState").add(s);
        }
        s.put("read", true);
        s.put("quote", quote);
        s.put("epId", r.s("epId"));
        st.message(m.s("memberID"), 3, "报价已提交", "您已对" + p.s("companyName") + "的采购单报价，等待买家比价。", p.s("cgId"));
        return done("报价成功");
    }

    private Object cancelQuote(Req r) {
        Row m = member(r);
        if (m == null) {
            return login();
        }
        Row p = pushOrder(r.s("cgId"));
        if (p == null) {
            return fail("订单不存在");
        }
        if (orderStatus(p, m.s("memberID")) != 1) {
            return fail(orderStatus(p, m.s("memberID")) == 4 ? "报价已截止，不能撤销" : "您尚未报价");
        }
        pushState(m.s("memberID"), p.s("cgId")).remove("quote");
        return done("已撤销报价");
    }

    // ---- charts

    private static int days(Req r) {
        int t = r.i(1, "trendTypeId");
        return t == 3 ? 30 : t == 2 ? 14 : 7;
    }

    private Object trendTypes(Req r) {
        List<Row> out = new ArrayList<>();
        String[] names = {"近7日", "近14日", "近30日"};
        for (int i = 0; i < names.length; i++) {
            out.add(Row.of("trendTypeId", i + 1, "trendTypeDesc", names[i], "chartType", r.s("chartType")));
        }
        return list(out);
    }

    private Object pushOrderChart(Req r) {
        int days = days(r);
        List<Row> out = new ArrayList<>();
        long today = Store.millis();
        for (int i = days - 1; i >= 0; i--) {
            String day = Store.fmt(today - i * 86_400_000L, "yyyy-MM-dd");
            int n = 0;
            for (Row p : Store.rows(st.data, "pushOrders")) {
                n += Store.fmt(st.dayOffset(p.d("publishDays")), "yyyy-MM-dd").equals(day) ? 1 : 0;
            }
            out.add(Row.of("mapDate", day, "MapDate", day, "orderNum", String.valueOf(n)));
        }
        return list(out);
    }

    /** The company named by memberId (a member id, or an epId as some callers send). */
    private String leadCompany(Req r) {
        String id = r.s("memberId", "epId");
        Row m = st.member(id);
        return m != null ? m.s("companyID") : id;
    }

    private Object leads(Req r) {
        String epId = leadCompany(r);
        String day = r.s("publishDate").replaceAll("[年月]", "-").replace("日", "");
        List<Row> all = new ArrayList<>();
        for (Row l : st.t("leads")) {
            if (l.s("epId").equals(epId) && !"0".equals(epId)
                    && (day.isEmpty() || l.s("addDate").startsWith(Store.normDate(day)))) {
                all.add(l.pick("pushMessageId", "pushTitle", "pushTicker", "pushContent", "addDate", "phone", "aboutId",
                        "isRead"));
                l.put("isRead", true);
            }
        }
        if (!"1".equals(r.s("sort"))) {
            all = reversed(all);
        }
        return list(page(all, r, 10), all.size());
    }

    private Object leadChart(Req r) {
        String epId = leadCompany(r);
        int days = days(r);
        List<Row> out = new ArrayList<>();
        long today = Store.millis();
        for (int i = days - 1; i >= 0; i--) {
            String day = Store.fmt(today - i * 86_400_000L, "yyyy-MM-dd");
            int n = 0;
            for (Row v : st.t("views")) {
                n += v.s("epId").equals(epId) && v.s("date").equals(day) ? 1 : 0;
            }
            out.add(Row.of("MapDate", day, "AppViews", String.valueOf(n), "PcViews", "0", "WeChatViews", "0"));
        }
        return list(out);
    }
}
