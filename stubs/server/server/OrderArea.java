// Part of the stand-in for the app's backend, which can't be had here: orders made from the cart
// and their states, the contracts that go with them, and the payee accounts of a customer.
// Order states: 1 to confirm the contract, 2 to pay, 3 to ship, 4 shipped, 5 done, 7 cancelled by
// the buyer (the app's order list names 6 to 8 as the closed states).
// An order is paid only by PayOrder with the member's wallet and pay password: the server never
// marks an order paid by itself. Its seller ships a paid order (or releases it for pick-up) a day
// later, on the server's clock, which StubServer.passDays moves.
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderArea extends Area {

    private static final int MAX_PAY_FAILS = 5;

    OrderArea(Store st) {
        super(st);
    }

    @Override
    void register(Router r) {
        r.job(this::ship);
        r.post("api/SteelOutlet/GsmCreateOrder", this::createOrder);
        r.post("api/CustomerService/CreateOrder", this::directOrder);
        r.get("GetBuyerOrderList", this::orderList);
        r.get("GetOrderDetailByOrderId", this::orderDetail);
        r.post("CloseOrder", this::closeOrder);
        r.post("CreateBuyerContract", this::confirmContract);
        r.post("PayOrder", this::payOrder);
        r.post("ConfirmTakeDelivery", this::confirmDelivery);
        r.post("GetMyGsmContractsList", this::contractList);
        r.get("GetGsmContractDetail", this::contractDetail);
        r.post("AgreeContracts", this::agree);
        r.post("DisAgreeContracts", this::disagree);
        r.get("GetCustomerAccountList", this::accounts);
        r.post("CustomerAccountManage", this::saveAccount);
        r.post("DelCustomerAccount", this::deleteAccount);
    }

    /** The customer key of a member's contracts: the company, or the member without one. */
    static String customerOf(Row m) {
        return "0".equals(m.s("companyID")) || m.s("companyID").isEmpty() ? "M" + m.s("memberID") : m.s("companyID");
    }

    // ---- orders

    private Object createOrder(Req r) {
        Row m = member(r);
        if (m == null) {
            return login();
        }
        List<Row> wanted = r.rows("cartDataList");
        if (wanted.isEmpty()) {
            return fail("请选择要结算的商品");
        }
        String deliveryType = r.s("deliveryType");
        Row address = null;
        if ("1".equals(deliveryType)) {
            address = st.find("addresses", "enterPriseAddressId", r.s("addressId"));
            if (address == null || !address.s("userId").equals(m.s("memberID"))) {
                return fail("请选择收货地址");
            }
        }
        Row invoice = st.find("invoices", "invoiceId", r.s("invoiceId"));
        if (invoice != null && !invoice.s("memberId").equals(m.s("memberID"))) {
            return fail("发票信息不存在");
        }
        // check every line before changing anything
        Map<String, List<Row[]>> bySeller = new LinkedHashMap<>();
        for (Row w : wanted) {
            String goods = w.s("samegoods");
            Row line = null;
            for (Row c : st.t("carts")) {
                if (c.s("memberId").equals(m.s("memberID")) && c.s("sameGoods").equals(goods)) {
                    line = c;
                }
            }
            Row s = ShopArea.sale(st, goods);
            double ton = Row.num(w.s("buyton"), line == null ? 0 : line.d("ton"));
            if (line == null || s == null) {
                return fail("购物车中的商品已失效，请刷新后重试");
            }
            if (ton <= 0 || ton > s.d("remain")) {
                return fail(s.s("pm") + " " + s.s("gg") + "库存不足，当前可售" + Row.fmt(s.d("remain")) + "吨");
            }
            bySeller.computeIfAbsent(s.s("epId"), k -> new ArrayList<>()).add(new Row[]{line, s, Row.of("ton", ton)});
        }
        String firstId = place(m, bySeller, deliveryType, addressText(address), invoice == null ? "" : invoice.s("invoiceId"));
        return env(200, String.valueOf(bySeller.size()), "下单成功").with("orderid", firstId);
    }

    private String addressText(Row a) {
        return a == null ? "" : a.s("codeName") + a.s("address") + " " + a.s("linker") + " " + a.s("mobile");
    }

    /** Ordering one priced product straight from its page (the confirm-order screen). */
    private Object directOrder(Req r) {
        Row m = member(r);
        if (m == null) {
            return login();
        }
        Row s = ShopArea.sale(st, r.s("priceId", "productId"));
        double ton = r.d("totalTon", "ton");
        if (s == null) {
            return fail("商品不存在或已下架");
        }
        if (Double.isNaN(ton) || ton <= 0) {
            return fail("请输入正确的采购吨数");
        }
        if (ton > s.d("remain")) {
            return fail("库存不足，当前可售" + Row.fmt(s.d("remain")) + "吨");
        }
        Map<String, List<Row[]>> one = new LinkedHashMap<>();
        one.computeIfAbsent(s.s("epId"), k -> new ArrayList<>()).add(new Row[]{null, s, Row.of("ton", ton)});
        String area = r.s("nearbyDeliveryArea");
        String id = place(m, one, area.isEmpty() ? "2" : "1", area, "");
        return env(200, id, "下单成功").with("orderid", id);
    }

    /** Makes one order (and its contract) per seller; takes the tons from stock and the lines from the cart. */
    private String place(Row m, Map<String, List<Row[]>> bySeller, String deliveryType, String address, String invoiceId) {
        String firstId = null;
        for (Map.Entry<String, List<Row[]>> e : bySeller.entrySet()) {
            String orderId = st.next("order", 30001);
            firstId = firstId == null ? orderId : firstId;
            List<Row> details = new ArrayList<>();
            double total = 0;
            double tons = 0;
            for (Row[] x : e.getValue()) {
                Row s = x[1];
                double ton = x[2].d("ton");
                double sum = s.d("price") * ton;
                total += sum;
                tons += ton;
                details.add(Row.of("orderDetailId", st.next("orderDetail", 1), "orderId", orderId, "productId", s.s("id"),
                        "pm", s.s("pm"), "cz", s.s("cz"), "gg", s.s("gg"), "height", s.s("height"), "quantity", "0",
                        "unit", "吨", "buyTons", Row.fmt(ton), "ton", Row.fmt(ton), "price", Row.money(s.d("price")),
                        "reallyPrice", Row.money(s.d("price")), "detailTotalPrice", Row.money(sum),
                        "productArea", ShopArea.millArea(st, s.s("mill")), "deliveryArea", s.s("city"),
                        "stockArea", s.s("stock"), "calcWeight", s.s("calc"), "mill", s.s("mill")));
                ShopArea.adjustStock(st, s.s("id"), -ton);
                if (x[0] != null) {
                    st.t("carts").remove(x[0]);
                }
            }
            String contractId = st.next("contract", 40001);
            String day = Store.fmt(Store.millis(), "yyyyMMdd");
            Row order = Row.of("orderId", orderId, "orderNo", "GSM" + day + orderId, "memberId", m.s("memberID"),
                    "buyerEpId", m.s("companyID"), "buyerCompanyName", st.companyName(m.s("companyID")),
                    "sellerEpId", e.getKey(), "sellerCompanyName", st.companyName(e.getKey()), "status", "1",
                    "orderType", "7", "deliveryType", deliveryType, "paymentType", "0", "orderDate", Store.now(),
                    "totalPrice", Row.money(total), "allTon", tons, "orderContractId", contractId,
                    "address", address, "invoiceId", invoiceId, "details", details);
            st.t("orders").add(order);
            st.t("contracts").add(Row.of("contractID", contractId, "contractNumber", "HT" + day + contractId,
                    "orderId", orderId, "customerID", customerOf(m), "memberId", m.s("memberID"),
                    "sellerEpId", e.getKey(), "companyName", st.companyName(e.getKey()), "status", 2,
                    "createTime", Store.now(), "signTime", "", "signPlace", "上海", "allTon", Row.fmt(tons),
                    "allPrice", Row.money(total), "lines", details, "userName", m.s("fullName")));
            st.message(m.s("memberID"), 2, "订单已提交", "您的订单" + order.s("orderNo") + "已提交，请确认合同。", orderId);
        }
        return firstId;
    }

    private Row orderRow(Req r, Row o, boolean detail) {
        List<Row> lines = new ArrayList<>();
        for (Row d : o.<Row>list("details")) {
            Row s = ShopArea.sale(st, d.s("productId"));
            lines.add(d.pick().with("imgPath", s == null ? "" : ShopArea.img(st, r, s)));
        }
        Row out = Row.of("orderId", o.s("orderId"), "orderNo", o.s("orderNo"), "status", o.s("status"),
                "orderType", o.s("orderType"), "totalPrice", o.s("totalPrice"), "orderDate", o.s("orderDate"),
                "sellerEpId", o.s("sellerEpId"), "sellerCompanyName", o.s("sellerCompanyName"),
                "buyerEpId", o.s("buyerEpId"), "buyerCompanyName", o.s("buyerCompanyName"),
                "paymentType", o.s("paymentType"), "orderDetailList", lines);
        if (detail) {
            out.put("orderContractId", o.s("orderContractId"));
            out.put("contractUrl", r.base + "files/contract/" + o.s("orderContractId") + ".pdf");
            out.put("deliveryAddress", o.s("address"));
        }
        return out;
    }

    private Object orderList(Req r) {
        Row m = member(r);
        if (m == null) {
            return login();
        }
        int status = r.i(0, "status");
        List<Row> all = new ArrayList<>();
        for (Row o : reversed(st.t("orders"))) {
            int s = o.i("status");
            if (o.s("memberId").equals(m.s("memberID")) && (status <= 0 || s == status || status == 5 && s >= 5)) {
                all.add(orderRow(r, o, false));
            }
        }
        return list(page(all, r, 20), all.size());
    }

    private Row ownOrder(Row m, String orderId) {
        Row o = st.find("orders", "orderId", orderId);
        return o != null && o.s("memberId").equals(m.s("memberID")) ? o : null;
    }

    private Object orderDetail(Req r) {
        Row m = member(r);
        if (m == null) {
            return login();
        }
        Row o = st.find("orders", "orderId", r.s("orderId"));
        boolean seller = o != null && "2".equals(r.s("userType")) && o.s("sellerEpId").equals(m.s("companyID"));
        if (o == null || !seller && !o.s("memberId").equals(m.s("memberID"))) {
            return fail("订单不存在");
        }
        return one(orderRow(r, o, true));
    }

    private Object closeOrder(Req r) {
        Row o = st.find("orders", "orderId", r.s("orderId"));
        Row m = member(r);
        String epId = r.s("epId");
        boolean mine = o != null && (m != null ? o.s("memberId").equals(m.s("memberID"))
                : !epId.isEmpty() && !"0".equals(epId) && epId.equals(o.s("buyerEpId")));
        if (!mine) {
            return fail("订单不存在");
        }
        int s = o.i("status");
        if (s != 1 && s != 2) {
            return fail(s == 7 ? "订单已关闭" : "订单已付款，不能关闭");
        }
        o.put("status", "7");
        o.put("closeReason", r.s("reason"));
        for (Row d : o.<Row>list("details")) {
            ShopArea.adjustStock(st, d.s("productId"), d.d("ton"));
        }
        Row c = st.find("contracts", "contractID", o.s("orderContractId"));
        if (c != null) {
            c.put("status", 5);
        }
        st.message(o.s("memberId"), 2, "订单已关闭", "您的订单" + o.s("orderNo") + "已关闭。", o.s("orderId"));
        return done("订单已关闭");
    }

    private Object confirmContract(Req r) {
        Row m = member(r);
        if (m == null) {
            return login();
        }
        Row o = ownOrder(m, r.s("orderId"));
        if (o == null) {
            return fail("订单不存在");
        }
        Row c = st.find("contracts", "contractID", r.s("orderContractId"));
        if (c == null || !c.s("orderId").equals(o.s("orderId"))) {
            return fail("合同不存在");
        }
        if (!"1".equals(o.s("status")) || c.i("status") != 2) {
            return fail("合同已确认，无需重复操作");
        }
        signed(c);
        return done("合同已确认，请尽快付款");
    }

    /** The contract is signed: its order moves on to payment. */
    private void signed(Row c) {
        c.put("status", 3);
        c.put("signTime", Store.now());
        Row o = st.find("orders", "orderId", c.s("orderId"));
        if (o != null && "1".equals(o.s("status"))) {
            o.put("status", "2");
            st.message(o.s("memberId"), 2, "合同已确认", "订单" + o.s("orderNo") + "的合同已确认，请尽快付款。", o.s("orderId"));
        }
    }

    private Object payOrder(Req r) {
        Row m = member(r);
        if (m == null) {
            return login();
        }
        Row o = ownOrder(m, r.s("orderId"));
        if (o == null) {
            return fail("订单不存在");
        }
        if (!"2".equals(o.s("status"))) {
            return fail("1".equals(o.s("status")) ? "请先确认合同" : "该订单当前不能付款");
        }
        if (!"1".equals(m.s("zgbCheckState"))) {
            return fail("请先开通中钢宝账户");
        }
        if (m.s("payPassword").isEmpty()) {
            return fail("请先设置支付密码");
        }
        if (m.i("payFails") >= MAX_PAY_FAILS) {
            return env(500, "-1", "支付密码错误次数过多，账户已锁定，请重置支付密码");
        }
        if (!m.s("payPassword").equals(r.s("payPassword"))) {
            int fails = m.i("payFails") + 1;
            m.put("payFails", fails);
            return fails >= MAX_PAY_FAILS ? env(500, "-1", "支付密码错误次数过多，账户已锁定，请重置支付密码")
                    : env(500, "-2", "支付密码错误，还可输入" + (MAX_PAY_FAILS - fails) + "次");
        }
        m.put("payFails", 0);
        double total = o.d("totalPrice");
        if (m.d("balance") < total) {
            return env(500, "-3", "中钢宝余额不足，当前余额" + Row.balance(m.d("balance")) + "元");
        }
        m.put("balance", m.d("balance") - total);
        VipArea.charge(st, m, 3, -total, "订单" + o.s("orderNo") + "支付", o.s("orderId"), "中钢宝余额");
        o.put("status", "3");
        o.put("paymentType", "1");
        o.put("payTime", Store.now());
        o.put("paidAt", Store.millis());
        st.message(m.s("memberID"), 2, "订单已付款", "订单" + o.s("orderNo") + "已付款" + o.s("totalPrice") + "元，等待发货。",
                o.s("orderId"));
        return done("支付成功");
    }

    /** The sellers' side: paid orders go out a day after payment. */
    private void ship() {
        for (Row o : st.t("orders")) {
            if ("3".equals(o.s("status")) && Store.millis() - o.l("paidAt") >= 86_400_000L) {
                o.put("status", "4");
                st.message(o.s("memberId"), 2, "订单已发货", "订单" + o.s("orderNo") + "已由" + o.s("sellerCompanyName")
                        + "发货，收到货物后请确认收货。", o.s("orderId"));
            }
        }
    }

    private Object confirmDelivery(Req r) {
        Row m = member(r);
        if (m == null) {
            return login();
        }
        Row o = ownOrder(m, r.s("orderId"));
        if (o == null) {
            return fail("订单不存在");
        }
        boolean pickup = !"1".equals(o.s("deliveryType"));
        if (!"4".equals(o.s("status"))) {
            return fail("订单尚未发货，不能确认收货");
        }
        o.put("status", "5");
        o.put("doneTime", Store.now());
        st.message(m.s("memberID"), 2, "订单已完成", "订单" + o.s("orderNo") + "已确认" + (pickup ? "提货" : "收货") + "。",
                o.s("orderId"));
        return done(pickup ? "已确认提货" : "已确认收货");
    }

    // ---- contracts

    private static final String[] CONTRACT_STATES = {"", "待审核", "待确认", "已签订", "已驳回", "已作废"};

    /** A contract's state as the contract screens read it: 1 to confirm, 2 signed, 3 rejected or void. */
    private static int appState(Row c) {
        int s = c.i("status");
        return s == 2 ? 1 : s == 3 ? 2 : s >= 4 ? 3 : 0;
    }

    private Object contractList(Req r) {
        String epId = r.s("epId");
        Row m = member(r);
        String customer = m != null ? customerOf(m) : epId;
        if (customer.isEmpty() || "0".equals(customer)) {
            return list(new ArrayList<>(), 0);
        }
        List<Row> all = new ArrayList<>();
        for (Row c : reversed(st.t("contracts"))) {
            if (c.s("customerID").equals(customer)) {
                all.add(Row.of("contractID", c.s("contractID"), "contractNumber", c.s("contractNumber"),
                        "companyName", c.s("companyName"), "userName", c.s("userName"), "status", appState(c),
                        "statusName", CONTRACT_STATES[c.i("status")], "createTime", c.s("createTime"),
                        "signTime", c.s("signTime"), "signPlace", c.s("signPlace"), "allTon", c.s("allTon"),
                        "allPrice", c.s("allPrice")));
            }
        }
        return list(page(all, r, 20), all.size());
    }

    private Row ownContract(Req r, String id) {
        Row c = st.find("contracts", "contractID", id);
        Row m = st.member(r.s("userId", "memberId"));
        if (c == null) {
            return null;
        }
        if (m != null) {
            return c.s("customerID").equals(customerOf(m)) ? c : null;
        }
        String customer = r.s("customerID");
        return customer.equals(c.s("customerID")) ? c : null;
    }

    private Object contractDetail(Req r) {
        Row c = ownContract(r, r.s("contractID"));
        if (c == null) {
            return fail("合同不存在");
        }
        List<Row> lines = new ArrayList<>();
        for (Row d : c.<Row>list("lines")) {
            lines.add(Row.of("pm", d.s("pm"), "cz", d.s("cz"), "gg", d.s("gg"), "length", d.s("height"),
                    "num", d.s("ton"), "unitName", d.s("unit"), "ton", d.s("ton"), "price", d.s("price"),
                    "totalPrice", d.s("detailTotalPrice"), "calcWeight", d.s("calcWeight"),
                    "productArea", d.s("productArea")));
        }
        Row d = Row.of("contractID", c.s("contractID"), "customerID", c.s("customerID"),
                "contractNumber", c.s("contractNumber"), "status", String.valueOf(appState(c)), "allTon", c.s("allTon"),
                "allPrice", c.s("allPrice"), "pdf", r.base + "files/contract/" + c.s("contractID") + ".pdf",
                "createTime", c.s("createTime"), "signTime", c.s("signTime"), "signPlace", c.s("signPlace"),
                "userName", c.s("userName"), "zgwOrderId", c.s("orderId"), "contractSourceList", lines);
        return one(d);
    }

    private Object agree(Req r) {
        Row c = st.find("contracts", "contractID", r.s("contractID"));
        if (c == null) {
            return fail("合同不存在");
        }
        if (c.i("status") != 2) {
            return fail("该合同当前不能确认");
        }
        String accountId = r.s("customerAccountId");
        if (!accountId.isEmpty() && !"0".equals(accountId)) {
            Row a = st.find("accounts", "customerAccountId", accountId);
            if (a == null || !a.s("customerID").equals(c.s("customerID"))) {
                return fail("付款户头不存在");
            }
            if (!"1".equals(a.s("verifyStatus"))) {
                return fail("该户头尚未审核通过，请选择其他户头");
            }
            c.put("payAccount", accountId);
        } else if (!r.s("customerID").isEmpty() && !r.s("customerID").equals(c.s("customerID"))) {
            return fail("合同不存在");
        }
        signed(c);
        return done("合同已确认");
    }

    private Object disagree(Req r) {
        Row c = st.find("contracts", "contractID", r.s("contractID"));
        if (c == null) {
            return fail("合同不存在");
        }
        if (c.i("status") != 2) {
            return fail("该合同当前不能驳回");
        }
        if (r.s("reason").isEmpty()) {
            return fail("请填写驳回原因");
        }
        c.put("status", 4);
        c.put("reason", r.s("reason"));
        st.message(c.s("memberId"), 2, "合同已驳回", "合同" + c.s("contractNumber") + "已驳回，卖方将修改后重新提交。",
                c.s("orderId"));
        return done("已驳回");
    }

    /** A one-page PDF of a contract, for the app's download of contractUrl and pdf. */
    static Router.Raw contractPdf(Store st, String contractId) {
        Row c = st.find("contracts", "contractID", contractId);
        if (c == null) {
            return null;
        }
        List<String> lines = new ArrayList<>();
        lines.add("Contract " + c.s("contractNumber"));
        lines.add("Order " + c.s("orderId") + "   Created " + c.s("createTime"));
        lines.add("Customer " + c.s("customerID") + "   Seller " + c.s("sellerEpId"));
        lines.add("Total " + c.s("allTon") + " t   Amount CNY " + c.s("allPrice"));
        lines.add("Status " + c.s("status") + (c.s("signTime").isEmpty() ? "" : "   Signed " + c.s("signTime")));
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 60 780 Td 16 TL\n");
        for (String l : lines) {
            text.append('(').append(l.replaceAll("[^\\x20-\\x7e]", "?").replace("(", "[").replace(")", "]"))
                    .append(") Tj T*\n");
        }
        text.append("ET");
        String[] objs = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            pdf.append(String.format("%010d 00000 n \n", off));
        }
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return new Router.Raw(200, "application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    // ---- payee accounts of a customer

    private Object accounts(Req r) {
        String customer = r.s("customerID");
        List<Row> out = new ArrayList<>();
        for (Row a : st.t("accounts")) {
            if (a.s("customerID").equals(customer)) {
                out.add("1".equals(a.s("isDefault")) ? 0 : out.size(), a.pick());
            }
        }
        return list(out);
    }

    private Object saveAccount(Req r) {
        String customer = r.s("customerID");
        Row m = st.member(r.s("userId", "memberId"));
        if (m != null && customer.isEmpty()) {
            customer = customerOf(m);
        }
        if (customer.isEmpty() || "0".equals(customer)) {
            return fail("客户信息不完整");
        }
        String id = r.s("customerAccountId");
        Row a = id.isEmpty() || "0".equals(id) ? null : st.find("accounts", "customerAccountId", id);
        if (a != null && !a.s("customerID").equals(customer)) {
            return fail("户头不存在");
        }
        String name = r.s("accountName");
        String number = r.s("accountNumber").replace(" ", "");
        if (a == null || r.has("accountName")) {
            if (name.isEmpty()) {
                return fail("请输入户头名称");
            }
            if (!number.matches("\\d{8,30}")) {
                return fail("请输入正确的银行账号");
            }
            if (r.s("cAccount").isEmpty()) {
                return fail("请输入开户银行");
            }
            for (Row x : st.t("accounts")) {
                if (x != a && x.s("customerID").equals(customer) && x.s("accountNumber").equals(number)) {
                    return fail("该银行账号已添加");
                }
            }
        }
        if (a == null) {
            a = Row.of("customerAccountId", st.next("account", 1), "customerID", customer, "isDefault", "0");
            st.t("accounts").add(a);
        }
        if (!name.isEmpty()) {
            a.put("accountName", name);
            a.put("accountNumber", number);
            a.put("cAccount", r.s("cAccount"));
        }
        if (r.has("authorizationFile")) {
            a.put("authorizationFile", r.s("authorizationFile"));
        }
        a.put("contractID", r.s("contractID"));
        a.put("accountEpId", r.s("accountEpId"));
        // own-company accounts pass at once; others need the signed authorisation letter uploaded here
        String company = st.companyName(customer);
        boolean own = !company.isEmpty() && company.equals(a.s("accountName"));
        boolean letter = !a.s("authorizationFile").isEmpty() && FileArea.stored(st, a.s("authorizationFile"));
        a.put("verifyStatus", own || letter ? "1" : a.s("authorizationFile").isEmpty() ? "0" : "-1");
        a.put("reasionVerify", "-1".equals(a.s("verifyStatus")) ? "授权书无效，请重新上传" : "");
        if ("1".equals(r.s("isDefault"))) {
            for (Row x : st.t("accounts")) {
                if (x.s("customerID").equals(customer)) {
                    x.put("isDefault", x == a ? "1" : "0");
                }
            }
        }
        return env(200, a.s("customerAccountId"), "1".equals(a.s("verifyStatus")) ? "保存成功" : "保存成功，待审核");
    }

    private Object deleteAccount(Req r) {
        Row a = st.find("accounts", "customerAccountId", r.s("customerAccountId"));
        if (a == null || !r.s("customerID").isEmpty() && !a.s("customerID").equals(r.s("customerID"))) {
            return fail("户头不存在");
        }
        st.t("accounts").remove(a);
        return done("删除成功");
    }
}
