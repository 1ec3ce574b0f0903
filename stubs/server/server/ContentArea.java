// Part of the stand-in for the app's backend, which can't be had here: news and flash news from
// the data file, likes and comments kept per article, preferences and blocked columns kept per
// member (or per device when logged out), and the web pages that the app opens.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ContentArea extends Area {

    ContentArea(Store st) {
        super(st);
    }

    @Override
    void register(Router r) {
        r.get("api/Master/GetIndexList", this::indexList);
        r.get("api/Master/GetIndexExpressNewsList", this::expressList);
        r.get("api/Master/GetMulNewsIndexList", this::mulNewsList);
        r.get("api/Master/GetArticleDetail", this::articleDetail);
        r.get("api/Master/GetLaunchScreen", this::launch);
        r.post("api/Master/SetMemberCare", this::setCare);
        r.get("api/QuoteNews/GetQuoteNewsList", this::quoteNewsList);
        r.get("api/QuoteNews/GetTodayNewsArticleList", this::todayNews);
        r.get("api/Preference/GetPreferenceByMemberId", this::getPreference);
        r.post("api/Preference/SetPreferenceByMemberId", this::setPreference);
        r.get("api/Preference/GetDisablePreferenceList", this::blockedList);
        r.post("api/Preference/RecoverMemberCare", this::recover);
        r.post("api/Comment/AddComment", this::addComment);
        r.get("api/Comment/GetCommentListByNewsId", this::commentList);
        r.get("api/Comment/GetCommentDetail", this::commentDetail);
        r.post("api/Comment/ManageNewsPraise", this::newsPraise);
        r.post("api/Comment/ManageCommentPraise", this::commentPraise);
        r.get("api/Comment/GetAccusationType", this::accusationTypes);
        r.post("api/Comment/AddAccusation", this::addAccusation);
        r.get("hybrid/newsDetail.html", this::newsPage);
        for (String page : new String[]{"about", "registerAgr", "HqAgr"}) {
            r.get("hybrid/" + page + ".html", q -> page(page));
        }
        r.get("Commitment.html", q -> page("Commitment"));
    }

    // ---- per-owner state: blocked columns, hidden articles, reads

    private Row cares(String owner) {
        Row c = st.find("cares", "owner", owner);
        if (c == null) {
            c = Row.of("owner", owner, "blocked", new ArrayList<String>(), "hidden", new ArrayList<String>(),
                    "read", new ArrayList<String>());
            st.t("cares").add(c);
        }
        return c;
    }

    /** Articles of the given columns, newest first, without those the owner hid or blocked. */
    private List<Row> articles(Set<String> columns, String owner, boolean dropBlocked) {
        Row c = owner.isEmpty() ? null : cares(owner);
        List<Row> out = new ArrayList<>();
        for (Row n : st.newsById.values()) {
            if (!columns.contains(n.s("itemId"))) {
                continue;
            }
            if (c != null && (c.list("hidden").contains(n.s("newsId"))
                    || dropBlocked && c.list("blocked").contains(n.s("itemId")))) {
                continue;
            }
            out.add(n);
        }
        out.sort(Comparator.comparing((Row n) -> n.s("date")).reversed());
        return out;
    }

    private Set<String> columnsOf(String itemId) {
        Set<String> ids = new LinkedHashSet<>();
        if (itemId.isEmpty() || "0".equals(itemId)) {
            for (Row c : st.columnById.values()) {
                if ("news".equals(c.s("kind"))) {
                    ids.add(c.s("itemId"));
                }
            }
        } else {
            for (Row c : st.columnTree(itemId)) {
                ids.add(c.s("itemId"));
            }
        }
        return ids;
    }

    private String source(Row n) {
        Row c = st.columnById.get(n.s("itemId"));
        return c != null && "news".equals(c.s("kind")) ? "1" : "2";
    }

    private int commentCount(String newsId) {
        int n = 0;
        for (Row c : st.t("comments")) {
            n += c.s("newsId").equals(newsId) ? 1 : 0;
        }
        return n;
    }

    /** One article as the list beans read it; dataType by flags and picture count. */
    private Row item(Req r, Row n, String owner) {
        List<Object> imgs = n.list("images");
        List<String> urls = new ArrayList<>();
        for (Object o : imgs) {
            urls.add(url(r, String.valueOf(o)));
        }
        String type = n.b("top") ? "1" : n.b("hot") ? "2"
                : urls.isEmpty() ? "3" : urls.size() == 1 ? "4" : urls.size() == 2 ? "5" : "6";
        Row col = st.columnById.get(n.s("itemId"));
        boolean read = !owner.isEmpty() && cares(owner).list("read").contains(n.s("newsId"));
        String id = n.s("newsId");
        return Row.of("newsId", id, "title", n.s("title"), "postDate", n.s("date"),
                "pubDate", n.s("date").substring(0, 10), "hits", n.s("hits"), "itemId", n.s("itemId"),
                "itemName", col == null ? "" : col.s("name"), "dataSource", source(n), "dataType", type,
                "imageList", urls, "imageNum", String.valueOf(urls.size()), "isTop", n.b("top") ? "1" : "0",
                "isHot", n.b("hot") ? "1" : "0", "commentNum", String.valueOf(commentCount(id)), "isRead", read);
    }

    private List<Row> items(Req r, List<Row> news, String owner) {
        List<Row> out = new ArrayList<>();
        for (Row n : news) {
            out.add(item(r, n, owner));
        }
        return out;
    }

    // ---- news lists

    private Object indexList(Req r) {
        String owner = owner(r, st);
        int cat = r.i(1, "newsCategory");
        Set<String> cols = new LinkedHashSet<>();
        for (Row c : st.columnById.values()) {
            if ("news".equals(c.s("kind")) && (cat <= 1 || c.i("cat") == cat)) {
                cols.add(c.s("itemId"));
            }
        }
        List<Row> all = articles(cols, owner, true);
        List<Row> rows = items(r, page(all, r, 20), owner);
        if (cat <= 1 && r.pageIndex() == 1 && !rows.isEmpty()) {
            // the hot-price row: the products that rose most on the latest date
            List<Row> hot = QuoteArea.topMovers(st, 5);
            rows.add(Math.min(3, rows.size()), Row.of("dataType", "8", "title", "热门行情", "newsId", "0",
                    "itemId", "0", "imageList", new ArrayList<>(), "imageNum", "0", "hotList", hot, "isRead", false));
        }
        return list(rows, all.size());
    }

    private Object expressList(Req r) {
        int top = Math.max(1, r.i(5, "top"));
        List<Row> all = articles(columnsOf("99"), owner(r, st), false);
        return list(items(r, all.subList(0, Math.min(top, all.size())), owner(r, st)));
    }

    private Object mulNewsList(Req r) {
        String owner = owner(r, st);
        String itemId = r.s("itemId");
        boolean aggregate = itemId.isEmpty() || "0".equals(itemId);
        Set<String> cols = columnsOf(itemId);
        List<Row> all = articles(cols, owner, aggregate);
        Row data = Row.of("topList", new ArrayList<>(), "hotList", new ArrayList<>(), "hotCommentList",
                new ArrayList<>(), "reCommendList", new ArrayList<>());
        List<Row> body = new ArrayList<>();
        for (Row n : all) {
            if (!n.b("top")) {
                body.add(n);
            } else if (r.pageIndex() == 1) {
                data.<Row>list("topList").add(item(r, n, owner));
            }
        }
        if (r.pageIndex() == 1) {
            List<Row> byHits = new ArrayList<>(all);
            byHits.sort(Comparator.comparingLong((Row n) -> n.l("hits")).reversed());
            data.put("hotList", items(r, byHits.subList(0, Math.min(3, byHits.size())), owner));
            List<Row> commented = new ArrayList<>();
            for (Row n : all) {
                if (commentCount(n.s("newsId")) > 0 && !n.list("images").isEmpty()) { // rows show a picture
                    commented.add(n);
                }
            }
            commented.sort(Comparator.comparingInt((Row n) -> commentCount(n.s("newsId"))).reversed());
            data.put("hotCommentList", items(r, commented.subList(0, Math.min(3, commented.size())), owner));
            List<Row> others = articles(columnsOf("0"), owner, true);
            others.removeIf(n -> cols.contains(n.s("itemId")) && !aggregate || n.list("images").isEmpty());
            data.put("reCommendList", items(r, others.subList(0, Math.min(4, others.size())), owner));
        }
        List<Row> pageRows = page(body, r, 10);
        data.put("newsArticleList", items(r, pageRows, owner));
        return env(200, String.valueOf(pageRows.size() + (r.pageIndex() == 1 ? data.<Row>list("topList").size() : 0)),
                pageRows.isEmpty() ? "暂无更多数据" : "成功").with("rowcount", all.size()).with("data", data);
    }

    private Object quoteNewsList(Req r) {
        String owner = owner(r, st);
        String itemId = r.s("itemId");
        List<Row> all = articles(columnsOf(itemId.isEmpty() ? "145" : itemId), owner, false);
        return list(items(r, page(all, r, 20), owner), all.size());
    }

    private Object todayNews(Req r) {
        String owner = owner(r, st);
        String itemId = r.s("itemId");
        List<Row> all = articles(columnsOf(itemId.isEmpty() ? "99" : itemId), owner, false);
        List<Row> out = new ArrayList<>();
        for (Row n : page(all, r, 20)) {
            out.add(item(r, n, owner).with("articleContent", n.s("content"))
                    .with("postDate", n.s("date").substring(0, 10)).with("pubDate", n.s("date").substring(11)) // grouped by day, each at its time
                    .with("shareUrl", r.base + "hybrid/newsDetail.html?newsid=" + n.s("newsId") + "&source="
                            + source(n) + "&memberid=0")
                    .with("shareImgUrl", r.base + "Images/share/logo.png"));
        }
        return list(out, all.size());
    }

    private Object articleDetail(Req r) {
        Row n = st.newsById.get(r.s("newsid", "newsId"));
        if (n == null) {
            return env(200, "0", "文章不存在");
        }
        n.put("hits", n.l("hits") + 1);
        Row col = st.columnById.get(n.s("itemId"));
        List<Row> rec = new ArrayList<>();
        for (Row o : articles(columnsOf(n.s("itemId")), "", false)) {
            if (rec.size() < 4 && o != n) {
                List<Object> imgs = o.list("images");
                rec.add(Row.of("newsId", o.l("newsId"), "title", o.s("title"), "postDate", o.s("date"),
                        "itemId", o.l("itemId"), "itemName", col == null ? "" : col.s("name"),
                        "dataSource", Long.parseLong(source(o)), "commentNum", commentCount(o.s("newsId")),
                        "imageUrl", imgs.isEmpty() ? "" : url(r, String.valueOf(imgs.get(0)))));
            }
        }
        Row d = Row.of("newsId", n.l("newsId"), "title", n.s("title"), "articleContent", n.s("content"),
                "author", n.s("author"), "copyFrom", n.s("copyFrom"), "dataSource", Long.parseLong(source(n)),
                "hits", n.l("hits"), "itemId", n.l("itemId"), "itemName", col == null ? "" : col.s("name"),
                "postDate", n.s("date"), "thumbUps", praisers(n.s("newsId")).size(), "recommentList", rec);
        return one(d);
    }

    private Object launch(Req r) {
        List<Row> out = new ArrayList<>();
        String phoneType = r.s("phoneType");
        for (Row l : Store.rows(st.data, "launch")) {
            if (phoneType.isEmpty() || l.s("phoneType").equals(phoneType)) {
                out.add(l.pick().with("imgPath", url(r, l.s("imgPath"))));
            }
        }
        return list(out);
    }

    // ---- blocking columns and hiding articles

    private Object setCare(Req r) {
        String owner = owner(r, st);
        if (owner.isEmpty()) {
            return fail("缺少设备标识");
        }
        Row c = cares(owner);
        boolean set = !"1".equals(r.s("careStatus"));
        String type = r.s("careType");
        if ("2".equals(type)) {
            String itemId = r.s("itemId");
            if (!st.columnById.containsKey(itemId)) {
                return fail("栏目不存在");
            }
            List<String> blocked = c.list("blocked");
            blocked.remove(itemId);
            if (set) {
                blocked.add(itemId);
            }
            return done(set ? "已屏蔽该栏目" : "已取消屏蔽");
        }
        String newsId = r.s("newsId");
        if (!st.newsById.containsKey(newsId)) {
            return fail("文章不存在");
        }
        List<String> hidden = c.list("hidden");
        hidden.remove(newsId);
        if (set) {
            hidden.add(newsId);
        }
        return done(set ? "将减少此类内容推荐" : "已恢复");
    }

    private Object blockedList(Req r) {
        String owner = owner(r, st);
        List<Row> out = new ArrayList<>();
        if (!owner.isEmpty()) {
            for (Object id : cares(owner).list("blocked")) {
                Row col = st.columnById.get(String.valueOf(id));
                out.add(Row.of("itemId", String.valueOf(id), "itemName", col == null ? "" : col.s("name"),
                        "dataSource", col != null && "news".equals(col.s("kind")) ? "1" : "2"));
            }
        }
        return list(out);
    }

    private Object recover(Req r) {
        Row m = st.member(r.s("memberID"));
        String owner = m != null ? "m" + m.s("memberID") : owner(r, st);
        if (owner.isEmpty()) {
            return login();
        }
        Row c = cares(owner);
        List<String> blocked = c.list("blocked");
        int before = blocked.size();
        if ("2".equals(r.s("recoverType"))) {
            blocked.clear();
            c.<String>list("hidden").clear();
        } else {
            blocked.remove(r.s("itemId"));
        }
        int n = before - blocked.size();
        return n > 0 || "2".equals(r.s("recoverType")) ? env(200, String.valueOf(Math.max(1, n)), "已恢复")
                : fail("该栏目未被屏蔽");
    }

    // ---- preferences (settingTypeId 1 self, 2 news channels, 3 home shortcuts, 4 quote kinds, 5 price tabs)

    private String typeOf(String prefId) {
        for (Map.Entry<String, Object> e : st.data.row("preferences").entrySet()) {
            for (Object o : (List<?>) e.getValue()) {
                if (((Row) o).s("id").equals(prefId)) {
                    return e.getKey();
                }
            }
        }
        return null;
    }

    private Object getPreference(Req r) {
        String type = r.s("settingTypeId");
        Row prefs = st.data.row("preferences");
        if (!prefs.containsKey(type)) {
            return fail("设置类型不存在");
        }
        return prefList(r, type, "成功");
    }

    private Row prefList(Req r, String type, String msg) {
        List<Row> defs = Store.rows(st.data.row("preferences"), type);
        String owner = owner(r, st);
        Row saved = owner.isEmpty() ? null : st.find("prefs", "key", owner + "/" + type);
        String token = r.s("umengToken", "deviceToken");
        if (saved == null && owner.startsWith("m") && !token.isEmpty()) {
            saved = st.find("prefs", "key", "t" + token + "/" + type); // chosen on this device before logging in
        }
        List<String> chosen = new ArrayList<>();
        if (saved != null) {
            chosen.addAll(saved.list("ids"));
        } else {
            for (Row d : defs) {
                if (d.b("on")) {
                    chosen.add(d.s("id"));
                }
            }
        }
        List<Row> out = new ArrayList<>();
        for (String id : chosen) {
            for (Row d : defs) {
                if (d.s("id").equals(id)) {
                    out.add(pref(r, d, d.s("tag"), type, true, out.size()));
                }
            }
        }
        for (Row d : defs) {
            if (!chosen.contains(d.s("id"))) {
                out.add(pref(r, d, d.s("tag"), type, false, out.size()));
            }
        }
        return env(200, String.valueOf(out.size()), msg).with("data", out);
    }

    private Row pref(Req r, Row d, String tag, String type, boolean have, int sort) {
        List<Row> children = new ArrayList<>();
        for (Row c : Store.rows(d, "children")) {
            children.add(pref(r, c, tag, type, true, children.size()));
        }
        return Row.of("preferenceId", d.s("id"), "preferenceName", d.s("name"),
                "preferenceImgUrl", r.base + "Images/pref/" + d.s("id") + ".png", "itemId", d.s("itemId"),
                "isHave", have ? "1" : "0", "isDefault", d.b("on") ? "1" : "0",
                "isDefaultTag", d.b("fixed") ? "1" : "0", "showType", "", "tagTypeId", tag,
                "tagName", st.data.row("tagNames").s(tag), "settingTypeId", type,
                "preferenceSort", String.valueOf(sort + 1), "childList", children);
    }

    private Object setPreference(Req r) {
        String owner = owner(r, st);
        if (owner.isEmpty()) {
            return fail("缺少设备标识");
        }
        List<String> ids = ids(r.s("preferenceIds"));
        ids.remove("home_tab_more");
        if (ids.isEmpty()) {
            return fail("请至少选择一项");
        }
        String type = null;
        for (String id : ids) {
            String t = typeOf(id);
            if (t == null) {
                return fail("选项不存在：" + id);
            }
            if (type != null && !type.equals(t)) {
                return fail("选项不属于同一类设置");
            }
            type = t;
        }
        // fixed entries always stay, at the front
        List<String> keep = new ArrayList<>();
        for (Row d : Store.rows(st.data.row("preferences"), type)) {
            if (d.b("fixed") && !ids.contains(d.s("id"))) {
                keep.add(d.s("id"));
            }
        }
        keep.addAll(ids);
        if ("3".equals(type) && ids.size() > 7) {
            return fail("最多可选择7个常用功能");
        }
        String key = owner + "/" + type;
        st.t("prefs").removeIf(p -> p.s("key").equals(key));
        st.t("prefs").add(Row.of("key", key, "ids", keep));
        return prefList(r, type, "设置成功");
    }

    // ---- likes and comments

    private Set<String> praisers(String newsId) {
        Row p = st.find("newsPraise", "newsId", newsId);
        if (p == null) {
            p = Row.of("newsId", newsId, "members", new ArrayList<String>());
            st.t("newsPraise").add(p);
        }
        return new LinkedHashSet<>(p.<String>list("members"));
    }

    private Object newsPraise(Req r) {
        Row m = member(r);
        String newsId = r.s("newsId");
        if (m == null) {
            return login();
        }
        if (!st.newsById.containsKey(newsId)) {
            return fail("文章不存在");
        }
        praisers(newsId);
        List<String> list = st.find("newsPraise", "newsId", newsId).list("members");
        boolean like = !"2".equals(r.s("praiseStatus"));
        list.remove(m.s("memberID"));
        if (like) {
            list.add(m.s("memberID"));
        }
        return env(200, String.valueOf(list.size()), like ? "点赞成功" : "已取消点赞");
    }

    private Object commentPraise(Req r) {
        Row m = member(r);
        Row c = st.find("comments", "commentId", r.s("commentId"));
        if (m == null) {
            return login();
        }
        if (c == null) {
            return fail("评论不存在");
        }
        List<String> list = c.list("praisers");
        list.remove(m.s("memberID"));
        boolean like = !"2".equals(r.s("praiseStatus"));
        if (like) {
            list.add(m.s("memberID"));
        }
        return env(200, String.valueOf(list.size()), like ? "点赞成功" : "已取消点赞");
    }

    private Object addComment(Req r) {
        Row m = member(r);
        Row n = st.newsById.get(r.s("newsId"));
        String text = r.s("commentContent");
        if (m == null) {
            return login();
        }
        if (n == null) {
            return fail("文章不存在");
        }
        if (text.isEmpty()) {
            return fail("请输入评论内容");
        }
        if (text.length() > 500) {
            return fail("评论不能超过500字");
        }
        String replyTo = r.s("replyCommentId");
        Row target = replyTo.isEmpty() || "0".equals(replyTo) ? null : st.find("comments", "commentId", replyTo);
        if (!replyTo.isEmpty() && !"0".equals(replyTo) && (target == null || !target.s("newsId").equals(n.s("newsId")))) {
            return fail("回复的评论不存在");
        }
        String root = target == null ? "0" : "0".equals(target.s("parentCommentId"))
                ? target.s("commentId") : target.s("parentCommentId");
        Row c = Row.of("commentId", st.next("comment", 1), "newsId", n.s("newsId"), "memberId", m.s("memberID"),
                "content", text, "createDate", Store.now(), "parentCommentId", root,
                "replyCommentId", target == null ? "0" : target.s("commentId"),
                "replyMemberId", target == null ? "0" : target.s("memberId"), "praisers", new ArrayList<String>());
        st.t("comments").add(c);
        if (target != null && !target.s("memberId").equals(m.s("memberID"))) {
            st.message(target.s("memberId"), 1, "收到新回复", name(m) + "回复了您的评论：" + text, n.s("newsId"));
        }
        return env(200, c.s("commentId"), "评论成功");
    }

    private String name(Row m) {
        return m.s("fullName").isEmpty() ? "用户" + mask(m.s("mobile")) : m.s("fullName");
    }

    private Row comment(Req r, Row c, String viewer, boolean withReplies) {
        Row author = st.member(c.s("memberId"));
        Row replyTo = st.member(c.s("replyMemberId"));
        List<String> praisers = c.list("praisers");
        List<Row> replies = new ArrayList<>();
        if (withReplies) {
            for (Row x : st.t("comments")) {
                if (x.s("parentCommentId").equals(c.s("commentId"))) {
                    replies.add(comment(r, x, viewer, false));
                }
            }
        }
        Row parent = st.find("comments", "commentId", c.s("replyCommentId"));
        return Row.of("commentId", c.l("commentId"), "commentContent", c.s("content"), "createDate", c.s("createDate"),
                "memberId", c.l("memberId"), "userName", name(author),
                "userImg", url(r, author.s("userImg")), "praiseNum", praisers.size(),
                "isExistPraise", praisers.contains(viewer) ? 1 : 0, "parentCommentId", c.l("parentCommentId"),
                "replyCommentId", c.l("replyCommentId"), "replyMemberId", c.l("replyMemberId"),
                "replyUserName", "0".equals(c.s("replyMemberId")) ? "" : name(replyTo),
                "replyUserImg", replyTo == null ? "" : url(r, replyTo.s("userImg")),
                "parentContent", parent == null ? "" : parent.s("content"),
                "isHaveChild", replies.isEmpty() ? 0 : 1, "replyDetailList", replies);
    }

    private Object commentList(Req r) {
        String newsId = r.s("newsId");
        if (!st.newsById.containsKey(newsId)) {
            return fail("文章不存在");
        }
        String viewer = r.s("memberId");
        List<Row> tops = new ArrayList<>();
        for (Row c : st.t("comments")) {
            if (c.s("newsId").equals(newsId) && "0".equals(c.s("parentCommentId"))) {
                tops.add(c);
            }
        }
        tops = reversed(tops);
        List<Row> out = new ArrayList<>();
        for (Row c : page(tops, r, 10)) {
            out.add(comment(r, c, viewer, true));
        }
        Set<String> likes = praisers(newsId);
        Row d = Row.of("allCommentNum", commentCount(newsId), "allPraiseNum", likes.size(),
                "isHavePraise", likes.contains(viewer) ? 1 : 0, "commentlist", out);
        return env(200, String.valueOf(out.size()), "成功").with("rowcount", tops.size()).with("data", d);
    }

    private Object commentDetail(Req r) {
        Row c = st.find("comments", "commentId", r.s("commentId"));
        if (c == null) {
            return fail("评论不存在");
        }
        Row d = comment(r, c, r.s("memberId"), true);
        List<Row> replies = d.list("replyDetailList");
        d.put("replyDetailList", page(replies, r, 10));
        return one(d).with("rowcount", replies.size());
    }

    private Object accusationTypes(Req r) {
        List<Row> out = new ArrayList<>();
        for (List<Object> t : st.<List<Object>>items(st.data, "accusationTypes")) {
            out.add(Row.of("accusationTypeId", t.get(0), "typeName", t.get(1)));
        }
        return list(out);
    }

    private Object addAccusation(Req r) {
        Row m = member(r);
        if (m == null) {
            return login();
        }
        String content = r.s("content");
        Set<String> types = new HashSet<>();
        for (List<Object> t : st.<List<Object>>items(st.data, "accusationTypes")) {
            types.add(String.valueOf(t.get(0)));
        }
        if (!types.contains(r.s("accusationTypeId"))) {
            return fail("请选择投诉类型");
        }
        if (content.isEmpty()) {
            return fail("请填写投诉内容");
        }
        Row a = Row.of("id", st.next("accusation", 1), "memberId", m.s("memberID"), "typeId", r.s("accusationTypeId"),
                "contact", r.s("contact"), "imagePaths", r.s("imagePaths"), "content", content, "date", Store.now());
        st.t("accusations").add(a);
        return env(200, a.s("id"), "投诉已提交，我们会尽快处理");
    }

    // ---- web pages

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private Object page(String name) {
        String body = st.data.row("pages").s(name);
        return Router.Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + name
                + "</title><style>body{font-family:sans-serif;padding:12px;line-height:1.6;color:#333}</style></head>"
                + "<body>" + body + "</body></html>");
    }

    private Object newsPage(Req r) {
        Row n = st.newsById.get(r.s("newsid", "newsId"));
        if (n == null) {
            return new Router.Raw(404, "text/html; charset=utf-8",
                    "<html><body><p>文章不存在或已删除</p></body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        n.put("hits", n.l("hits") + 1);
        Row m = st.member(r.s("memberid"));
        if (m != null) {
            List<String> read = cares("m" + m.s("memberID")).list("read");
            if (!read.contains(n.s("newsId"))) {
                read.add(n.s("newsId"));
            }
        }
        Row col = st.columnById.get(n.s("itemId"));
        StringBuilder imgs = new StringBuilder();
        for (Object o : n.list("images")) {
            imgs.append("<img src=\"").append(esc(url(r, String.valueOf(o)))).append("\">");
        }
        StringBuilder comments = new StringBuilder();
        int shown = 0;
        for (Row c : reversed(st.t("comments"))) {
            if (c.s("newsId").equals(n.s("newsId")) && shown++ < 20) {
                comments.append("<li><b>").append(esc(name(st.member(c.s("memberId"))))).append("</b> ")
                        .append(esc(c.s("content"))).append(" <small>").append(c.s("createDate")).append("</small></li>");
            }
        }
        String share = "{\"title\":\"" + n.s("title").replace("\"", "'") + "\",\"url\":\"" + r.base
                + "hybrid/newsDetail.html?newsid=" + n.s("newsId") + "&source=" + source(n) + "&memberid=0\",\"img\":\""
                + r.base + "Images/share/logo.png\"}";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(n.s("title"))
                + "</title><style>body{font-family:sans-serif;padding:12px;line-height:1.7;color:#222}"
                + "img{max-width:100%;display:block;margin:8px 0}.meta{color:#888;font-size:13px}</style></head><body>"
                + "<h2 id=\"title\">" + esc(n.s("title")) + "</h2>"
                + "<p class=\"meta\">" + esc(col == null ? "" : col.s("name")) + " · " + esc(n.s("copyFrom")) + " · "
                + n.s("date") + " · 阅读 " + n.s("hits") + "</p>"
                + "<div id=\"content\" style=\"font-size:16px\"><p>" + esc(n.s("content")) + "</p>" + imgs + "</div>"
                + "<p class=\"meta\">点赞 " + praisers(n.s("newsId")).size() + " · 评论 " + commentCount(n.s("newsId")) + "</p>"
                + "<ul id=\"comments\">" + comments + "</ul>"
                + "<script>var share=" + share + ";window.sdk={getShareData:function(){"
                + "if(window.webCallLocal&&webCallLocal.getShareData){webCallLocal.getShareData(JSON.stringify(share));}"
                + "return JSON.stringify(share);},controlFont:function(s){"
                + "document.getElementById('content').style.fontSize=s+'px';}};"
                + "if(window.webCallLocal&&webCallLocal.getH5Info){webCallLocal.getH5Info('true');}" // page ready
                + "</script></body></html>";
        return Router.Raw.html(html);
    }
}
