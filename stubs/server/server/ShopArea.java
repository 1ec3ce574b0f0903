// Part of the stand-in for the app's backend, which can't be had here: mill direct sales (the
// products of the data file plus the resources that members publish), the cart, delivery
// addresses and invoices, each kept per member.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ShopArea extends Area {

    ShopArea(Store st) {
        super(st);
    }

    @Override
    void register(Router r) {
        r.get("api/SteelOutlet/GetSteelSaleCityList", this::saleCities);
        r.get("api/SteelOutlet/GetDefaultData", this::defaultData);
        r.get("api/SteelOutlet/GetSteelSaleList", this::saleList);
        r.get("api/SteelOutlet/GetProductDetail", this::productDetail);
        r.post("api/SteelOutlet/AddToCart", this::addToCart);
        r.get("api/CustomerService/GetProductDetail", this::productDetail);
        r.post("api/CustomerService/AddCustomerService", this::addCustomerService);
        r.get("api/SteelOutlet/GetCartList", this::cartList);
        r.post("api/SteelOutlet/UpdateCartTon", this::updateCartTon);
        r.post("api/SteelOutlet/DeleteCart", this::deleteCart);
        r.get("api/Address/GetEnterPriseAddress", this::addresses);
        r.post("api/Address/ManagePriseAddress", this::saveAddress);
        r.post("api/Address/DelAddress", this::deleteAddress);
        r.get("api/Invoice/GetMyInvoice", this::invoices);
        r.post("api/Invoice/ManageInvoice", this::saveInvoice);
        r.post("api/Invoice/DelInvoice", this::deleteInvoice);
    }

    // ---- products on sale

    /** Every product on sale: the data file's and the published resources of members. */
    static List<Row> sales(Store st) {
        List<Row> out = new ArrayList<>(st.saleById.values());
        for (Row res : st.t("resources")) {
            Row city = st.cityByName(res.s("deliveryArea"));
            if (city == null) {
                city = st.cityByName(res.s("stockArea"));
            }
            if ("1".equals(res.s("isPubLish")) && city != null) {
                out.add(Row.of("id", res.s("productSynchId"), "epId", res.s("epId"), "mill", res.s("productArea"),
                        "pm", res.s("pm"), "cz", res.s("cz"), "gg", res.s("gg"), "height", res.s("height"),
                        "price", res.d("price"), "prev", res.containsKey("prevPrice") ? res.d("prevPrice") : res.d("price"),
                        "remain", res.d("ton"), "city", city.s("name"), "stock", res.s("stockArea"),
                        "calc", res.s("calcWeight"), "resource", true));
            }
        }
        return out;
    }

    static Row sale(Store st, String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        for (Row s : sales(st)) {
            if (s.s("id").equals(id)) {
                return s;
            }
        }
        return null;
    }

    /** Takes tons from (negative delta) or gives them back to a product's stock. */
    static void adjustStock(Store st, String id, double delta) {
        Row s = st.saleById.get(id);
        if (s != null) {
            s.put("remain", Math.max(0, s.d("remain") + delta));
            return;
        }
        Row res = st.find("resources", "productSynchId", id);
        if (res != null) {
            res.put("ton", Row.fmt(Math.max(0, res.d("ton") + delta)));
        }
    }

    static Row mill(Store st, String name) {
        for (Row m : Store.rows(st.data, "mills")) {
            if (m.s("name").equals(name)) {
                return m;
            }
        }
        return null;
    }

    static String millArea(Store st, String name) {
        Row m = mill(st, name);
        return m == null ? name : m.s("area");
    }

    static String img(Store st, Req r, Row sale) {
        Row m = mill(st, sale.s("mill"));
        return url(r, m == null ? "Images/mill/default.png" : m.s("logo"));
    }

    private Row cityRow(String name) {
        Row c = st.cityByName(name);
        return Row.of("cityName", name, "latitude", c == null ? "" : c.s("lat"), "longitude", c == null ? "" : c.s("lng"),
                "isHot", c == null ? "0" : c.s("hot"));
    }

    private List<String> saleCityNames() {
        Set<String> names = new LinkedHashSet<>();
        for (Row s : sales(st)) {
            names.add(s.s("city"));
        }
        return new ArrayList<>(names);
    }

    private Object saleCities(Req r) {
        List<Row> out = new ArrayList<>();
        for (String n : saleCityNames()) {
            Row c = cityRow(n);
            if (!"1".equals(r.s("isHot")) || "1".equals(c.s("isHot"))) {
                out.add(c);
            }
        }
        return list(out);
    }

    private static double distance(Row a, Row b) {
        double dx = Row.num(a.s("lat"), 0) - Row.num(b.s("lat"), 0);
        double dy = Row.num(a.s("lng"), 0) - Row.num(b.s("lng"), 0);
        return Math.sqrt(dx * dx + dy * dy);
    }

    private Object defaultData(Req r) {
        Row here = st.cityByName(r.s("cityName"));
        if (here == null) {
            here = st.cityByCode.get("310100");
        }
        List<Row> all = new ArrayList<>();
        for (String n : saleCityNames()) {
            all.add(cityRow(n));
        }
        List<Row> near = new ArrayList<>();
        for (Row c : st.cityByCode.values()) {
            near.add(c);
        }
        final Row from = here;
        near.sort(Comparator.comparingDouble(c -> distance(from, c)));
        List<Row> nearby = new ArrayList<>();
        for (Row c : near.subList(0, Math.min(6, near.size()))) {
            nearby.add(cityRow(c.s("name")));
        }
        Map<String, List<Set<String>>> pms = new LinkedHashMap<>();
        boolean any = false;
        for (Row s : sales(st)) {
            any |= s.s("city").equals(here.s("name"));
        }
        for (Row s : sales(st)) {
            if (!any || s.s("city").equals(here.s("name"))) {
                List<Set<String>> sets = pms.computeIfAbsent(s.s("pm"), k -> List.of(new LinkedHashSet<>(), new LinkedHashSet<>()));
                sets.get(0).add(s.s("cz"));
                sets.get(1).add(s.s("height"));
            }
        }
        List<Row> pmList = new ArrayList<>();
        for (Map.Entry<String, List<Set<String>>> e : pms.entrySet()) {
            List<Row> cz = new ArrayList<>();
            List<Row> height = new ArrayList<>();
            for (String v : e.getValue().get(0)) {
                cz.add(Row.of("name", v));
            }
            for (String v : e.getValue().get(1)) {
                height.add(Row.of("name", v));
            }
            pmList.add(Row.of("pm", e.getKey(), "name", e.getKey(), "czList", cz, "heightList", height));
        }
        Row d = Row.of("cityName", here.s("name"), "latitude", here.s("lat"), "longitude", here.s("lng"),
                "allCityList", all, "nearbyCityList", nearby, "pmList", pmList);
        return one(d);
    }

    private static double specNumber(String gg) {
        String digits = gg.replaceAll("^[^0-9]*([0-9.]+).*$", "$1");
        return Row.num(digits, 0);
    }

    private Object saleList(Req r) {
        Row city = st.cityByName(r.s("cityName"));
        String cityName = city == null ? r.s("cityName") : city.s("name");
        List<Row> inCity = new ArrayList<>();
        for (Row s : sales(st)) {
            if (s.s("city").equals(cityName)) {
                inCity.add(s);
            }
        }
        String pm = r.s("pm");
        if (pm.isEmpty() && !inCity.isEmpty()) {
            pm = inCity.get(0).s("pm");
        }
        String cz = r.s("cz");
        String height = r.s("height");
        List<Row> chosen = new ArrayList<>();
        for (Row s : inCity) {
            if (s.s("pm").equals(pm) && (cz.isEmpty() || cz.equals(s.s("cz")))
                    && (height.isEmpty() || height.equals(s.s("height"))) && s.d("remain") > 0) {
                chosen.add(s);
            }
        }
        List<String> ggList = new ArrayList<>();
        for (Row s : chosen) {
            if (!ggList.contains(s.s("gg"))) {
                ggList.add(s.s("gg"));
            }
        }
        ggList.sort(Comparator.comparingDouble(ShopArea::specNumber));
        Map<String, Double> min = new LinkedHashMap<>();
        Map<String, Map<String, Row>> byMill = new LinkedHashMap<>();
        for (Row s : chosen) {
            min.merge(s.s("gg"), s.d("price"), Math::min);
            String seller = s.b("resource") ? s.s("mill") + "（" + st.companyName(s.s("epId")) + "）" : s.s("mill");
            Map<String, Row> m = byMill.computeIfAbsent(seller + "|" + s.s("epId"), k -> new LinkedHashMap<>());
            Row old = m.get(s.s("gg"));
            if (old == null || s.d("price") < old.d("price")) {
                m.put(s.s("gg"), s);
            }
        }
        List<Row> rows = new ArrayList<>();
        for (Map.Entry<String, Map<String, Row>> e : byMill.entrySet()) {
            String mill = e.getKey().split("\\|")[0];
            List<Row> prices = new ArrayList<>();
            Row any = null;
            for (String gg : ggList) {
                Row s = e.getValue().get(gg);
                any = any == null ? s : any;
                prices.add(s == null ? Row.of("gg", gg, "price", "-", "priceId", "", "isMinPrice", "0", "upAndDown", "0")
                        : Row.of("gg", gg, "price", Row.fmt(s.d("price")), "priceId", s.s("id"),
                        "isMinPrice", s.d("price") == min.get(gg) ? "1" : "0",
                        "upAndDown", Row.fmt(s.d("price") - s.d("prev")), "cityName", cityName));
            }
            rows.add(Row.of("steelName", mill, "imgPath", img(st, r, any == null ? Row.of("mill", mill) : any),
                    "isMove", false, "isApprove", "1", "cityName", cityName, "epId", e.getKey().split("\\|")[1],
                    "pricelist", prices));
        }
        Row d = Row.of("cityName", cityName, "pm", pm, "ggList", ggList, "steelSalePriceList", rows);
        return env(200, String.valueOf(rows.size()), rows.isEmpty() ? "该城市暂无直销资源" : "成功").with("data", d);
    }

    private Object productDetail(Req r) {
        Row s = sale(st, r.s("productId", "priceId"));
        if (s == null) {
            return env(200, "0", "商品不存在或已下架");
        }
        st.t("views").add(Row.of("epId", s.s("epId"), "productId", s.s("id"), "date", Store.today(), "channel", "app"));
        Row mill = mill(st, s.s("mill"));
        List<Row> kefu = new ArrayList<>();
        if (mill != null) {
            List<Object> svc = mill.list("service");
            kefu.add(Row.of("serviceName", svc.get(0), "servicePhone", svc.get(1), "serviceType", "1",
                    "serviceTypeName", "销售客服", "steelMillServiceID", mill.s("id"), "steelMillID", mill.s("id")));
        }
        // the order screen reads the length as a number of metres (it writes 米 after it)
        Row d = Row.of("productId", s.s("id"), "pm", s.s("pm"), "cz", s.s("cz"), "gg", s.s("gg"),
                "height", s.s("height").replaceFirst("m$", ""),
                "price", Row.fmt(s.d("price")), "totalTon", Row.fmt(s.d("remain")), "productArea", millArea(st, s.s("mill")),
                "deliveryArea", s.s("city"), "stockArea", s.s("stock"), "calcWeight", s.s("calc"), "epIdS", s.s("epId"),
                "enterPriseName", st.companyName(s.s("epId")), "steelMillID", mill == null ? "" : mill.s("id"),
                "imgPath", img(st, r, s), "keFuList", kefu);
        return one(d);
    }

    // ---- cart

    private Row cartLine(String memberId, String sameGoods) {
        for (Row c : st.t("carts")) {
            if (c.s("memberId").equals(memberId) && c.s("sameGoods").equals(sameGoods)) {
                return c;
            }
        }
        return null;
    }

    private Object addToCart(Req r) {
        Row m = member(r);
        if (m == null) {
            return login();
        }
        Row s = sale(st, r.s("priceId", "productId"));
        double ton = r.d("totalTon", "ton", "buyTon");
        if (s == null) {
            return fail("商品不存在或已下架");
        }
        if (Double.isNaN(ton) || ton <= 0) {
            return fail("请输入正确的采购吨数");
        }
        Row line = cartLine(m.s("memberID"), s.s("id"));
        double total = ton + (line == null ? 0 : line.d("ton"));
        if (total > s.d("remain")) {
            return fail("库存不足，当前可售" + Row.fmt(s.d("remain")) + "吨");
        }
        if (line == null) {
            line = Row.of("cartId", st.next("cart", 1), "memberId", m.s("memberID"), "sameGoods", s.s("id"),
                    "nearby", r.s("nearbyDeliveryArea"), "added", Store.now());
            st.t("carts").add(line);
        }
        line.put("ton", total);
        return env(200, line.s("cartId"), "已加入购物车");
    }

    private Object addCustomerService(Req r) {
        Row s = sale(st, r.s("productId", "priceId"));
        String name = r.s("name");
        String phone = r.s("phone");
        if (s == null) {
            return fail("商品不存在或已下架");
        }
        if (name.isEmpty()) {
            return fail("请输入您的姓名");
        }
        if (!mobileOk(phone)) {
            return fail("请输入正确的手机号");
        }
        String title = name + "咨询了" + s.s("pm") + " " + s.s("cz") + " " + s.s("gg");
        st.t("leads").add(Row.of("pushMessageId", Long.parseLong(st.next("lead", 1)), "epId", s.s("epId"),
                "productId", s.s("id"), "pushTitle", title, "pushTicker", title,
                "pushContent", name + "（" + phone + "）希望了解" + s.s("city") + s.s("stock") + "的" + s.s("pm")
                        + "，报价" + Row.fmt(s.d("price")) + "元/吨。", "addDate", Store.now(), "phone", phone,
                "aboutId", Long.parseLong(s.s("id")), "isRead", false, "memberId", r.s("memberId")));
        Row seller = st.find("enterprises", "epId", s.s("epId"));
        if (seller != null) {
            st.message(seller.s("memberID"), 3, 9, "新的意向客户", title + "，电话" + phone, s.s("id"));
        }
        return done("提交成功，客服将尽快与您联系");
    }

    /** The member's cart lines as ShoppingBean reads them. */
    static List<Row> cartRows(Store st, Req r, String memberId) {
        List<Row> out = new ArrayList<>();
        for (Row c : st.t("carts")) {
            if (!c.s("memberId").equals(memberId)) {
                continue;
            }
            Row s = sale(st, c.s("sameGoods"));
            double ton = c.d("ton");
            boolean ok = s != null && s.d("remain") >= ton;
            Row line = Row.of("enterpriseCartId", c.s("cartId"), "sameGoods", c.s("sameGoods"),
                    "productId", c.s("sameGoods"), "memberId", memberId, "enterpriseCartTon", Row.fmt(ton),
                    "buyTon", Row.fmt(ton), "isEffective", ok ? "1" : "0", "isSelected", false, "isDeleted", false);
            if (s != null) {
                line.with("pm", s.s("pm")).with("cz", s.s("cz")).with("gg", s.s("gg")).with("height", s.s("height"))
                        .with("productArea", millArea(st, s.s("mill"))).with("deliveryArea", s.s("city"))
                        .with("stockAreas", s.s("stock")).with("remainTon", Row.fmt(s.d("remain")))
                        .with("price", Row.fmt(s.d("price"))).with("imgPath", img(st, r, s))
                        .with("CalcWeightStr", s.s("calc")).with("epId", s.s("epId"))
                        .with("enterPriseName", st.companyName(s.s("epId")))
                        .with("totalPrice", Row.money(s.d("price") * ton));
            } else {
                line.with("remainTon", "0").with("price", "0").with("pm", "已下架商品");
            }
            out.add(line);
        }
        return out;
    }

    private Object cartList(Req r) {
        Row m = member(r);
        if (m == null) {
            return login();
        }
        List<Row> lines = cartRows(st, r, m.s("memberID"));
        double tons = 0;
        double money = 0;
        for (Row l : lines) {
            if ("1".equals(l.s("isEffective"))) {
                tons += l.d("enterpriseCartTon");
                money += l.d("enterpriseCartTon") * l.d("price");
            }
        }
        Row d = Row.of("cartList", lines, "allTon", Row.fmt(tons), "allPrice", Row.money(money),
                "productCount", String.valueOf(lines.size()));
        return one(d);
    }

    private Object updateCartTon(Req r) {
        Row m = member(r);
        if (m == null) {
            return login();
        }
        Row line = cartLine(m.s("memberID"), r.s("sameGoods"));
        double ton = r.d("ton", "buyTon");
        if (line == null) {
            return fail("购物车中没有该商品");
        }
        if (Double.isNaN(ton) || ton <= 0) {
            return fail("请输入正确的吨数");
        }
        Row s = sale(st, line.s("sameGoods"));
        if (s == null) {
            return fail("商品已下架");
        }
        if (ton > s.d("remain")) {
            return fail("库存不足，当前可售" + Row.fmt(s.d("remain")) + "吨");
        }
        line.put("ton", ton);
        return done("修改成功");
    }

    private Object deleteCart(Req r) {
        Row m = member(r);
        if (m == null) {
            return login();
        }
        List<String> goods = ids(r.s("strSameGoods", "sameGoods"));
        int n = 0;
        for (String g : goods) {
            Row line = cartLine(m.s("memberID"), g);
            if (line != null) {
                st.t("carts").remove(line);
                n++;
            }
        }
        return n == 0 ? fail("请选择要删除的商品") : env(200, String.valueOf(n), "删除成功");
    }

    // ---- addresses

    private Row ownerOf(Req r) {
        return st.member(r.s("userId", "memberId"));
    }

    /** "上海-上海-宝山区" for a district code (or a city or province code). */
    String areaName(String code) {
        for (Row p : Store.rows(st.data, "provinces")) {
            for (Row c : Store.rows(p, "cities")) {
                if (c.s("code").equals(code)) {
                    return p.s("name") + "-" + c.s("name");
                }
                for (List<Object> d : st.<List<Object>>items(c, "districts")) {
                    if (String.valueOf(d.get(0)).equals(code)) {
                        return p.s("name") + "-" + c.s("name") + "-" + d.get(1);
                    }
                }
            }
        }
        return "";
    }

    private Object addresses(Req r) {
        Row m = ownerOf(r);
        if (m == null) {
            return login();
        }
        List<Row> out = new ArrayList<>();
        for (Row a : st.t("addresses")) {
            if (a.s("userId").equals(m.s("memberID"))) {
                out.add(a.b("isDefault") ? 0 : out.size(), a.pick());
            }
        }
        return list(out);
    }

    private static void makeDefault(List<Row> rows, String userKey, String userId, Row chosen) {
        for (Row x : rows) {
            if (x.s(userKey).equals(userId)) {
                x.put("isDefault", x == chosen);
            }
        }
    }

    private Object saveAddress(Req r) {
        Row m = ownerOf(r);
        if (m == null) {
            return login();
        }
        String linker = r.s("linker");
        String mobile = r.s("mobile");
        String area = r.s("areaCode");
        String codeName = areaName(area);
        if (linker.isEmpty()) {
            return fail("请输入收货人");
        }
        if (!mobileOk(mobile)) {
            return fail("请输入正确的手机号");
        }
        if (codeName.isEmpty()) {
            return fail("请选择所在地区");
        }
        if (r.s("address").isEmpty()) {
            return fail("请输入详细地址");
        }
        String id = r.s("enterPriseAddressId");
        Row a = id.isEmpty() || "0".equals(id) ? null : st.find("addresses", "enterPriseAddressId", id);
        if (a != null && !a.s("userId").equals(m.s("memberID"))) {
            return fail("地址不存在");
        }
        boolean first = true;
        for (Row x : st.t("addresses")) {
            first &= !x.s("userId").equals(m.s("memberID"));
        }
        if (a == null) {
            a = Row.of("enterPriseAddressId", st.next("address", 1), "userId", m.s("memberID"));
            st.t("addresses").add(a);
        }
        a.with("epId", m.s("companyID")).with("linker", linker).with("mobile", mobile).with("areaCode", area)
                .with("codeName", codeName).with("address", r.s("address")).with("isDefault", a.b("isDefault"));
        if (first || "true".equalsIgnoreCase(r.s("isDefault")) || "1".equals(r.s("isDefault"))) {
            makeDefault(st.t("addresses"), "userId", m.s("memberID"), a);
        }
        return env(200, a.s("enterPriseAddressId"), "保存成功");
    }

    private Object deleteAddress(Req r) {
        Row m = ownerOf(r);
        Row a = st.find("addresses", "enterPriseAddressId", r.s("enterPriseAddressId"));
        if (m == null) {
            return login();
        }
        if (a == null || !a.s("userId").equals(m.s("memberID"))) {
            return fail("地址不存在");
        }
        st.t("addresses").remove(a);
        if (a.b("isDefault")) {
            for (Row x : st.t("addresses")) {
                if (x.s("userId").equals(m.s("memberID"))) {
                    makeDefault(st.t("addresses"), "userId", m.s("memberID"), x);
                    break;
                }
            }
        }
        return done("删除成功");
    }

    // ---- invoices

    private static final String[] INVOICE_KEYS = {"invoiceInfo", "invoiceFaxNo", "invoiceRegAddress", "invoiceRegTel",
        "invoiceBankName", "invoiceAccountNo", "invoiceName", "invoiceTel", "invoiceAddress"};

    private Object invoices(Req r) {
        Row m = member(r);
        if (m == null) {
            return login();
        }
        String type = r.s("invoiceType");
        List<Row> out = new ArrayList<>();
        for (Row i : st.t("invoices")) {
            if (i.s("memberId").equals(m.s("memberID")) && (type.isEmpty() || type.equals(i.s("invoiceType")))) {
                out.add(i.b("isDefault") ? 0 : out.size(), i.pick());
            }
        }
        return list(out);
    }

    private Object saveInvoice(Req r) {
        Row m = member(r);
        if (m == null) {
            return login();
        }
        if (r.s("invoiceInfo").isEmpty()) {
            return fail("请输入发票抬头");
        }
        if (!r.s("invoiceFaxNo").matches("[0-9A-Za-z]{15,20}")) {
            return fail("请输入正确的纳税人识别号");
        }
        String id = r.s("invoiceId");
        Row i = id.isEmpty() || "0".equals(id) ? null : st.find("invoices", "invoiceId", id);
        if (i != null && !i.s("memberId").equals(m.s("memberID"))) {
            return fail("发票信息不存在");
        }
        boolean first = true;
        for (Row x : st.t("invoices")) {
            first &= !x.s("memberId").equals(m.s("memberID"));
        }
        if (i == null) {
            i = Row.of("invoiceId", st.next("invoice", 1), "memberId", m.s("memberID"), "isDefault", false);
            st.t("invoices").add(i);
        }
        i.put("epId", m.s("companyID"));
        i.put("invoiceType", r.s("invoiceType").isEmpty() ? "1" : r.s("invoiceType"));
        for (String k : INVOICE_KEYS) {
            i.put(k, r.s(k));
        }
        if (first || "true".equalsIgnoreCase(r.s("isDefault"))) {
            makeDefault(st.t("invoices"), "memberId", m.s("memberID"), i);
        }
        return env(200, i.s("invoiceId"), "保存成功");
    }

    private Object deleteInvoice(Req r) {
        Row m = member(r);
        Row i = st.find("invoices", "invoiceId", r.s("invoiceId"));
        if (m == null) {
            return login();
        }
        if (i == null || !i.s("memberId").equals(m.s("memberID"))) {
            return fail("发票信息不存在");
        }
        st.t("invoices").remove(i);
        if (i.b("isDefault")) {
            for (Row x : st.t("invoices")) {
                if (x.s("memberId").equals(m.s("memberID"))) {
                    makeDefault(st.t("invoices"), "memberId", m.s("memberID"), x);
                    break;
                }
            }
        }
        return done("删除成功");
    }
}
