// Part of the stand-in for the app's backend, which can't be had here: accounts (SMS codes,
// register, log in by password or code, passwords, third-party binding, phone change, invite
// code, sign out), user and company profiles, and the region pickers.
// SMS codes go nowhere: they are written to the server's log, and only that code is accepted.
package server;

import java.util.ArrayList;
import java.util.List;

final class AccountArea extends Area {

    private static final long CODE_TTL = 10 * 60_000L;
    private static final long CODE_GAP = 60_000L;

    AccountArea(Store st) {
        super(st);
    }

    @Override
    void register(Router r) {
        r.post("api/Account/SendVcode", this::sendCode);
        r.post("api/Account/CheckValidateCode", this::checkCode);
        r.post("api/Account/Register", this::registerMember);
        r.post("api/Account/LoginByPwd", this::loginByPwd);
        r.post("api/Account/LoginByValidateCode", this::loginByCode);
        r.post("api/Account/FindPassword", this::findPassword);
        r.post("api/Account/SetPayPassword", this::setPayPassword);
        r.post("api/Account/ExistsOpenUser", this::existsOpenUser);
        r.post("api/Account/BindOpenUser", this::bindOpenUser);
        r.post("api/Account/BindOpenUserInMember", this::bindInMember);
        r.post("api/Account/UnBindOpenUser", this::unbind);
        r.post("api/Account/UpdateMobile", this::updateMobile);
        r.post("api/Account/UpReferenceCode", this::referenceCode);
        r.post("api/Account/UpUserInfo", this::upUserInfo);
        r.post("api/Account/SignOut", this::signOut);
        r.post("api/Account/CancelAccount", this::signOut); // the settings' 退出登录
        r.get("api/Account/GetUserInfoByMemberId", this::userInfo);
        r.get("api/EnterPrise/GetEnterpriseInfoByEpId", this::enterpriseInfo);
        r.post("api/EnterPrise/ManageEnterpriseInfo", this::manageEnterprise);
        r.get("api/EnterPrise/GetCityByFid", this::cityByFid);
        r.get("GetCityData", this::cityData);
    }

    // ---- SMS codes

    private Object sendCode(Req r) {
        String mobile = r.s("mobile");
        String type = r.s("validateType");
        if (!mobileOk(mobile)) {
            return fail("请输入正确的手机号");
        }
        boolean known = st.memberByMobile(mobile) != null;
        if ("0".equals(type) && known) {
            return fail("该手机号已注册，请直接登录");
        }
        if (("2".equals(type) || "3".equals(type)) && !known) {
            return fail("该手机号尚未注册");
        }
        Row last = st.find("codes", "mobile", mobile);
        long now = Store.millis();
        if (last != null && now - last.l("sent") < CODE_GAP) {
            return fail("验证码已发送，请" + ((CODE_GAP - (now - last.l("sent"))) / 1000 + 1) + "秒后再试");
        }
        st.t("codes").remove(last);
        String code = String.format("%06d", st.random.nextInt(1_000_000));
        st.t("codes").add(Row.of("mobile", mobile, "code", code, "type", type, "sent", now, "tries", 0));
        System.out.println("[sms] " + mobile + " validateType=" + type + " code=" + code);
        return done("验证码已发送");
    }

    /** Checks a code sent to a mobile; a used code is dropped when consume is true. */
    private String codeProblem(String mobile, String code, boolean consume) {
        Row c = st.find("codes", "mobile", mobile);
        if (code.isEmpty()) {
            return "请输入验证码";
        }
        if (c == null || Store.millis() - c.l("sent") > CODE_TTL) {
            return "验证码已失效，请重新获取";
        }
        if (c.i("tries") >= 5) {
            st.t("codes").remove(c);
            return "验证码错误次数过多，请重新获取";
        }
        if (!c.s("code").equals(code)) {
            c.put("tries", c.i("tries") + 1);
            return "验证码错误";
        }
        if (consume) {
            st.t("codes").remove(c);
        }
        return null;
    }

    private Object checkCode(Req r) {
        String bad = codeProblem(r.s("mobile"), r.s("validateCode"), false);
        if (bad != null) {
            return fail(bad).with("validatenum", "0");
        }
        // the pay-password screen sends validatenum back as its validateCode, which setPayPassword checks
        return done("验证成功").with("validatenum", r.s("validateCode"));
    }

    // ---- register and log in

    private Row newMember(String mobile, String password) {
        String id = st.next("member", 10001);
        Row m = Row.of("memberID", id, "mobile", mobile, "password", password, "fullName", "", "nickName", "",
                "userImg", "", "companyID", "0", "regDate", Store.now(), "inviteCode", "ZG" + id,
                "referenceCode", "", "zgbCheckState", "-1", "balance", 0.0, "freeze", 0.0, "payPassword", "",
                "payFails", 0, "qqOpenId", "", "qqNickName", "", "weChatOpenId", "", "weChatNickName", "",
                "openId", "", "deviceToken", "");
        st.t("members").add(m);
        st.message(id, 1, "欢迎注册", "欢迎您注册成为会员，完善企业信息后即可使用钢厂直销与在线交易。", "0");
        return m;
    }

    private Object registerMember(Req r) {
        String mobile = r.s("mobile");
        String pwd = r.s("password");
        if (!mobileOk(mobile)) {
            return fail("请输入正确的手机号");
        }
        if (st.memberByMobile(mobile) != null) {
            return fail("该手机号已注册，请直接登录");
        }
        if (pwd.isEmpty()) {
            return fail("请输入密码");
        }
        if (r.has("confirmPassword") && !pwd.equals(r.s("confirmPassword"))) {
            return fail("两次输入的密码不一致");
        }
        String bad = codeProblem(mobile, r.s("validateCode"), true);
        if (bad != null) {
            return fail(bad);
        }
        Row m = newMember(mobile, pwd);
        return env(200, m.s("memberID"), "注册成功");
    }

    private Object loggedIn(Req r, Row m, String msg) {
        String token = r.s("deviceToken", "umengToken");
        if (!token.isEmpty()) {
            m.put("deviceToken", token);
        }
        return done(msg).with("data", user(st, m, r));
    }

    private Object loginByPwd(Req r) {
        Row m = st.memberByMobile(r.s("mobile"));
        if (m == null || m.s("password").isEmpty() || !m.s("password").equals(r.s("password"))) {
            return fail("手机号或密码错误");
        }
        return loggedIn(r, m, "登录成功");
    }

    private Object loginByCode(Req r) {
        String mobile = r.s("mobile");
        if (!mobileOk(mobile)) {
            return fail("请输入正确的手机号");
        }
        String bad = codeProblem(mobile, r.s("validateCode"), true);
        if (bad != null) {
            return fail(bad);
        }
        Row m = st.memberByMobile(mobile);
        return loggedIn(r, m == null ? newMember(mobile, "") : m, "登录成功");
    }

    private Object findPassword(Req r) {
        String mobile = r.s("mobile");
        Row m = st.memberByMobile(mobile);
        String pwd = r.s("password", "newPassword");
        if (m == null) {
            return fail("该手机号尚未注册");
        }
        if (pwd.isEmpty()) {
            return fail("请输入新密码");
        }
        String confirm = r.s("confirmPassword");
        if (!confirm.isEmpty() && !confirm.equals(pwd)) {
            return fail("两次输入的密码不一致");
        }
        String bad = codeProblem(mobile, r.s("validateCode"), true);
        if (bad != null) {
            return fail(bad);
        }
        m.put("password", pwd);
        return done("密码已重置，请使用新密码登录");
    }

    private Object setPayPassword(Req r) {
        Row m = st.member(r.s("memberID"));
        if (m == null) {
            return login();
        }
        String pwd = r.s("payPassword");
        if (pwd.isEmpty()) {
            return fail("请输入支付密码");
        }
        if (!pwd.equals(r.s("confirmPayPassword"))) {
            return fail("两次输入的支付密码不一致");
        }
        String bad = codeProblem(m.s("mobile"), r.s("validateCode"), true);
        if (bad != null) {
            return fail(bad);
        }
        m.put("payPassword", pwd);
        m.put("payFails", 0);
        return done("支付密码设置成功");
    }

    // ---- third-party accounts (openType 1 QQ, 2 WeChat)

    private static String openKey(String openType) {
        return "2".equals(openType) ? "weChat" : "1".equals(openType) ? "qq" : null;
    }

    private Row openOwner(String key, String openId) {
        for (Row m : st.t("members")) {
            if (m.s(key + "OpenId").equals(openId)) {
                return m;
            }
        }
        return null;
    }

    private Object existsOpenUser(Req r) {
        String key = openKey(r.s("openType"));
        if (key == null || r.s("openId").isEmpty()) {
            return fail("参数错误");
        }
        Row m = openOwner(key, r.s("openId"));
        if (m == null) {
            return env(200, "0", "该账号尚未绑定手机号");
        }
        m.put("openId", r.s("openId"));
        return loggedIn(r, m, "登录成功");
    }

    private Object bindOpenUser(Req r) {
        String key = openKey(r.s("openType"));
        String mobile = r.s("mobile");
        String openId = r.s("openId");
        if (key == null || openId.isEmpty()) {
            return fail("授权信息不完整");
        }
        if (!mobileOk(mobile)) {
            return fail("请输入正确的手机号");
        }
        Row other = openOwner(key, openId);
        if (other != null && !other.s("mobile").equals(mobile)) {
            return fail("该账号已绑定其他手机号");
        }
        String bad = codeProblem(mobile, r.s("validateCode"), true);
        if (bad != null) {
            return fail(bad);
        }
        Row m = st.memberByMobile(mobile);
        if (m == null) {
            m = newMember(mobile, "");
        }
        bind(m, key, openId, r.s("nickName"), r.s("avatar"));
        return loggedIn(r, m, "绑定成功");
    }

    private static void bind(Row m, String key, String openId, String nick, String avatar) {
        m.put(key + "OpenId", openId);
        m.put(key + "NickName", nick);
        m.put("openId", openId);
        if (m.s("fullName").isEmpty() && !nick.isEmpty()) {
            m.put("fullName", nick);
        }
        if (m.s("userImg").isEmpty() && !avatar.isEmpty()) {
            m.put("userImg", avatar);
        }
    }

    private Object bindInMember(Req r) {
        Row m = st.member(r.s("memberID"));
        String key = openKey(r.s("openType"));
        if (m == null) {
            return login();
        }
        if (key == null || r.s("openId").isEmpty()) {
            return fail("授权信息不完整");
        }
        Row other = openOwner(key, r.s("openId"));
        if (other != null && other != m) {
            return fail("该" + ("qq".equals(key) ? "QQ" : "微信") + "已绑定其他账号");
        }
        bind(m, key, r.s("openId"), r.s("nickName"), r.s("avatar"));
        return done("绑定成功").with("data", user(st, m, r));
    }

    private Object unbind(Req r) {
        Row m = st.member(r.s("memberID"));
        String key = openKey(r.s("openType"));
        if (m == null) {
            return login();
        }
        if (key == null || m.s(key + "OpenId").isEmpty()) {
            return fail("该账号尚未绑定");
        }
        if (!r.s("openId").isEmpty() && !r.s("openId").equals(m.s(key + "OpenId"))) {
            return fail("绑定信息不一致");
        }
        m.put(key + "OpenId", "");
        m.put(key + "NickName", "");
        return done("解绑成功").with("data", user(st, m, r));
    }

    // ---- phone, invite code, profile, sign out

    private Object updateMobile(Req r) {
        Row m = st.member(r.s("memberID"));
        if (m == null) {
            return login();
        }
        String mobile = r.s("mobile");
        if ("2".equals(r.s("step"))) {
            if (Store.millis() - m.l("oldMobileChecked") > CODE_TTL) {
                return fail("请先验证原手机号");
            }
            if (!mobileOk(mobile)) {
                return fail("请输入正确的手机号");
            }
            if (st.memberByMobile(mobile) != null) {
                return fail("该手机号已被注册");
            }
            String bad = codeProblem(mobile, r.s("validateCode"), true);
            if (bad != null) {
                return fail(bad);
            }
            m.put("mobile", mobile);
            m.remove("oldMobileChecked");
            return done("手机号修改成功");
        }
        if (!mobile.equals(m.s("mobile"))) {
            return fail("原手机号不正确");
        }
        String bad = codeProblem(mobile, r.s("validateCode"), true);
        if (bad != null) {
            return fail(bad);
        }
        m.put("oldMobileChecked", Store.millis());
        return done("验证成功，请输入新手机号");
    }

    private Object referenceCode(Req r) {
        Row m = st.member(r.s("memberID"));
        String code = r.s("referenceCode").toUpperCase();
        if (m == null) {
            return login();
        }
        if (!m.s("referenceCode").isEmpty()) {
            return fail("您已绑定过邀请码");
        }
        if (code.isEmpty()) {
            return fail("请输入邀请码");
        }
        if (code.equals(m.s("inviteCode"))) {
            return fail("不能绑定自己的邀请码");
        }
        boolean known = st.data.list("referenceCodes").contains(code);
        for (Row o : st.t("members")) {
            known |= o.s("inviteCode").equals(code);
        }
        if (!known) {
            return fail("邀请码不存在");
        }
        m.put("referenceCode", code);
        return done("绑定成功");
    }

    private Object upUserInfo(Req r) {
        Row m = st.member(r.s("memberID"));
        if (m == null) {
            return login();
        }
        if (r.has("fullName")) {
            String name = r.s("fullName");
            if (name.length() > 20) {
                return fail("姓名不能超过20个字");
            }
            m.put("fullName", name);
        }
        if (r.has("userImg") && !r.s("userImg").isEmpty()) {
            m.put("userImg", r.s("userImg"));
        }
        return done("修改成功");
    }

    private Object signOut(Req r) {
        Row m = member(r);
        if (m == null) {
            m = st.member(r.s("memberID"));
        }
        if (m == null) {
            return login();
        }
        m.put("deviceToken", "");
        return done("已退出登录");
    }

    // ---- the user bean

    private Object userInfo(Req r) {
        Row m = st.member(r.s("memberId"));
        if (m == null) {
            return env(200, "0", "用户不存在");
        }
        return one(user(st, m, r));
    }

    /** The member as UserBean.data reads it (also the fields of GetUserInfoByMemberIdBean). */
    static Row user(Store st, Row m, Req r) {
        String id = m.s("memberID");
        Row ep = st.find("enterprises", "epId", m.s("companyID"));
        int unreadMsg = 0;
        for (Row x : st.t("messages")) {
            unreadMsg += x.s("memberId").equals(id) && !x.b("isRead") ? 1 : 0;
        }
        int unreadLeads = 0;
        for (Row x : st.t("leads")) {
            unreadLeads += x.s("epId").equals(m.s("companyID")) && !x.b("isRead") ? 1 : 0;
        }
        int unreadPush = TradeArea.unreadPushOrders(st, id);
        boolean zgb = "1".equals(m.s("zgbCheckState"));
        return Row.of("memberID", id, "mobile", m.s("mobile"), "nickName", m.s("fullName"),
                "fullName", m.s("fullName"), "userImg", url(r, m.s("userImg")), "companyID", m.s("companyID"),
                "email", "", "weChatNickName", m.s("weChatNickName"), "weChatOpenId", m.s("weChatOpenId"),
                "weChatBind", m.s("weChatOpenId").isEmpty() ? "0" : "1", "qqNickName", m.s("qqNickName"),
                "qqOpenId", m.s("qqOpenId"), "qqBind", m.s("qqOpenId").isEmpty() ? "0" : "1",
                "openId", m.s("openId"),
                "isbind", m.s("qqOpenId").isEmpty() && m.s("weChatOpenId").isEmpty() ? "0" : "1",
                "password", m.s("password"), "isHaveReferenceCode", m.s("referenceCode").isEmpty() ? "0" : "1",
                "referenceCode", m.s("referenceCode"), "zgbCheckState", m.s("zgbCheckState"),
                "isGsmMember", ep != null && ep.i("reZhengState") == 2 ? "1" : "0",
                "isHqMember", VipArea.activeDays(st, id) > 0 ? "1" : "0",
                "isSetPayPassword", m.s("payPassword").isEmpty() ? "0" : "1",
                "isHaveZGBAccount", zgb ? "1" : "0", "accountBalance", Row.balance(m.d("balance")),
                "freezeFund", Row.balance(m.d("freeze")), "noReadMsgCount", String.valueOf(unreadMsg),
                "purposeNoReadCount", String.valueOf(unreadLeads),
                "selectiveOrderNoReadCount", String.valueOf(unreadPush), "isMain", true,
                "hqMemberInfo", VipArea.memberInfo(st, id, r));
    }

    // ---- company profile

    private Object enterpriseInfo(Req r) {
        Row e = st.find("enterprises", "epId", r.s("epId", "companyID", "cpId"));
        if (e == null) {
            return env(200, "0", "暂无企业信息");
        }
        return one(e.pick());
    }

    private Object manageEnterprise(Req r) {
        Row m = st.member(r.s("memberID", "memberId"));
        if (m == null) {
            return login();
        }
        String epId = r.s("epId");
        Row e = null;
        if (!epId.isEmpty() && !"0".equals(epId)) {
            e = st.find("enterprises", "epId", epId);
            if (e == null || !epId.equals(m.s("companyID"))) {
                return fail("无权修改该企业信息");
            }
        } else if (!"0".equals(m.s("companyID")) && st.find("enterprises", "epId", m.s("companyID")) != null) {
            e = st.find("enterprises", "epId", m.s("companyID"));
        }
        String name = r.s("enterPriseName");
        if (name.isEmpty() && e == null) {
            return fail("请输入企业名称");
        }
        String mobile = r.s("enterPriseMobile");
        if (!mobile.isEmpty() && !mobileOk(mobile)) {
            return fail("请输入正确的联系人手机号");
        }
        if (e == null) {
            for (Row o : st.t("enterprises")) {
                if (o.s("enterPriseName").equals(name)) {
                    return fail("该企业已被其他账号认领");
                }
            }
            e = Row.of("epId", Long.parseLong(st.next("enterprise", 20001)), "memberID", Long.parseLong(m.s("memberID")),
                    "reZhengState", 0, "enterPriseAuthTime", "", "rejectCause", "");
            st.t("enterprises").add(e);
            m.put("companyID", e.s("epId"));
        }
        for (String k : new String[]{"enterPriseName", "enterPriseLinker", "enterPriseMobile", "enterPriseTel",
                "enterPriseAddress", "enterPriseStockArea", "enterPriseIntroduction", "enterPriseMainType", "qq",
                "threeLicensesMergedOne"}) {
            if (r.has(k)) {
                e.put(k, r.s(k));
            } else {
                e.putIfAbsent(k, "");
            }
        }
        for (String k : new String[]{"provinceId", "cityId"}) {
            if (r.has(k) || !e.containsKey(k)) {
                String code = r.s(k);
                e.put(k, (long) Row.num(code, 0));
                e.put(k.replace("Id", "Name"), regionName(code));
            }
        }
        String licence = e.s("threeLicensesMergedOne");
        e.put("smallThreeLicensesMergedOne", licence.replace("_big", "_small"));
        // certified when the licence was uploaded here and the company is named
        boolean stored = !licence.isEmpty() && FileArea.stored(st, licence);
        boolean certified = stored && !e.s("enterPriseName").isEmpty();
        if (certified && e.i("reZhengState") != 2) {
            st.message(m.s("memberID"), 1, 10, "企业认证通过", "您的企业" + e.s("enterPriseName")
                    + "已通过认证，可以查看优选订单并报价。", e.s("epId"));
        }
        e.put("reZhengState", certified ? 2 : 0);
        e.put("rejectCause", stored || licence.isEmpty() ? "" : "营业执照图片无效，请重新上传");
        if (stored) {
            e.put("enterPriseAuthTime", Store.now());
        }
        return env(200, e.s("epId"), "保存成功");
    }

    /** The name of a region code: 2 digits a province, 4 a city, 6 a city or district. */
    String regionName(String code) {
        if (code == null || code.isEmpty() || "0".equals(code)) {
            return "";
        }
        for (Row p : Store.rows(st.data, "provinces")) {
            if (p.s("id").equals(code) || (p.s("id") + "0000").equals(code)) {
                return p.s("name");
            }
            for (Row c : Store.rows(p, "cities")) {
                if (c.s("code").equals(code) || c.s("code").substring(0, 4).equals(code)) {
                    return c.s("name");
                }
                for (List<Object> d : st.<List<Object>>items(c, "districts")) {
                    if (String.valueOf(d.get(0)).equals(code)) {
                        return String.valueOf(d.get(1));
                    }
                }
            }
        }
        return "";
    }

    // ---- regions

    private Object cityByFid(Req r) {
        String fid = r.s("fid");
        List<Row> out = new ArrayList<>();
        for (Row p : Store.rows(st.data, "provinces")) {
            if (fid.isEmpty() || "0".equals(fid)) {
                out.add(Row.of("cityId", p.s("id"), "cityName", p.s("name"), "fId", "0"));
                continue;
            }
            for (Row c : Store.rows(p, "cities")) {
                String c4 = c.s("code").substring(0, 4);
                if (fid.equals(p.s("id"))) {
                    out.add(Row.of("cityId", c4, "cityName", c.s("name"), "fId", fid));
                } else if (fid.equals(c4) || fid.equals(c.s("code"))) {
                    for (List<Object> d : st.<List<Object>>items(c, "districts")) {
                        out.add(Row.of("cityId", String.valueOf(d.get(0)), "cityName", d.get(1), "fId", fid));
                    }
                }
            }
        }
        return list(out);
    }

    private Object cityData(Req r) {
        String type = r.s("dataType");
        String code = r.s("cityCode");
        List<Row> out = new ArrayList<>();
        for (Row p : Store.rows(st.data, "provinces")) {
            String pCode = p.s("id") + "0000";
            if ("1".equals(type) || type.isEmpty()) {
                out.add(Row.of("name", p.s("name"), "code", pCode, "codeId", pCode));
                continue;
            }
            for (Row c : Store.rows(p, "cities")) {
                if ("2".equals(type) && (code.equals(pCode) || code.equals(p.s("id")))) {
                    out.add(Row.of("name", c.s("name"), "code", c.s("code"), "codeId", c.s("code")));
                } else if ("3".equals(type) && (code.equals(c.s("code")) || code.equals(c.s("code").substring(0, 4)))) {
                    for (List<Object> d : st.<List<Object>>items(c, "districts")) {
                        String dc = String.valueOf(d.get(0));
                        out.add(Row.of("name", d.get(1), "code", dc, "codeId", dc));
                    }
                }
            }
        }
        return list(out);
    }
}
