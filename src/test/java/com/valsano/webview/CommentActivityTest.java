/*
 * Drives the app through AppDriver under Robolectric to check the article page. Each test launches
 * the app and reaches CommentActivity in one of two ways: by tapping a news row, or by routing an
 * article URL through ContextActionHandler. It then acts on views by id and compares what they
 * show with the server's answers fetched through NewsHost. The member id stored in MMKV links the
 * two sides, since it goes into both the article URL and the comment-list query. After each test,
 * tearDown closes the windows the driver opened.
 */
package com.valsano.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.belbeto.activity.AppDriver;
import com.belbeto.activity.Members;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;
import com.valsano.home.NewsHost;
import com.valsano.user.ui.CodeLoginActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.ApiConfig;
import router.Router;
import ui.callback.ContextActionHandler;

/** The article page: opened from a news row, its comments and likes, font size, share and listen. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own driver.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() throws Exception {
        NewsHost.closeWindows(app);
    }

    /**
     * Falls back to "0" when no member id is stored; the first test treats "0" as not logged in.
     */
    private static String memberId() {
        return MMKV.defaultMMKV().decodeString("memberID", "0");
    }

    private static String articleUrl(String newsId, String source) {
        // Builds the URL the WebView is expected to load. For example, newsId 1009, source "1" and
        // member "0" give BASE_URL + "hybrid/newsDetail.html?newsid=1009&source=1&memberid=0".
        return ApiConfig.BASE_URL + "hybrid/newsDetail.html?newsid=" + newsId + "&source=" + source + "&memberid=" + memberId();
    }

    /** As a news row does: the article page through ContextActionHandler, then the page loads. */
    private WebView openArticle(String newsId, String itemId) {
        // Source is fixed at "1" here, whereas the news-row path takes it from the server's
        // dataSource; the itemId is passed separately and the last argument is left empty.
        Router.get(ContextActionHandler.class).openArticle(app.current(), articleUrl(newsId, "1"), itemId, "");
        // settle lets the started activity come up before current() is checked.
        app.settle();
        assertTrue(app.current() instanceof CommentActivity);
        // Returns the page's WebView once NewsHost reports it loaded, so callers can read its last
        // loaded URL.
        return NewsHost.pageLoaded(app);
    }

    private static JsonObject comments(String newsId) throws Exception {
        // Returns the data object of the comment-list answer for the current member; the tests
        // read allPraiseNum, allCommentNum, isHavePraise and commentlist from it.
        return NewsHost.get("api/Comment/GetCommentListByNewsId?newsId=" + newsId + "&memberId=" + memberId()).getAsJsonObject("data");
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /**
     * Precondition: the code-login screen is showing. The SMS code is read from the driver's
     * server only after sendCodeBtn is tapped, so these steps must keep this order.
     */
    private void logInHere(String mobile) {
        assertTrue(app.current() instanceof CodeLoginActivity);
        app.step("type:phone_edit=" + mobile);
        app.tap("sendCodeBtn");
        app.step("type:password_edit=" + AppDriver.server().lastSmsCode(mobile));
        app.tap("loginBtn");
    }

    @Test
    public void newsRowOpensTheArticlePageOfTheStoredMember() throws Exception {
        NewsHost.newProcess();
        app.launch();
        Members.logIn(app, "13911220021");
        app.tap("menu_services");
        // The first topList entry of page 1 for item 0 is the row tapped below, found by its
        // title.
        JsonObject top = NewsHost.get("api/Master/GetMulNewsIndexList?itemId=0&pageIndex=1&pageSize=20")
                .getAsJsonObject("data").getAsJsonArray("topList").get(0).getAsJsonObject();
        app.tap(top.get("title").getAsString());
        assertTrue(app.current() instanceof CommentActivity);
        // After login the stored id must no longer be the "0" default, so the expected URL carries
        // a real member.
        assertFalse("0".equals(memberId()));
        // Unlike openArticle, the source here comes from the row's dataSource.
        assertEquals(articleUrl(top.get("newsId").getAsString(), top.get("dataSource").getAsString()),
                shadowOf((WebView) app.find("webView")).getLastLoadedUrl());
        // the page has loaded: the likes are counted
        assertEquals(comments(top.get("newsId").getAsString()).get("allPraiseNum").getAsString(), text("tv_dianzan"));
    }

    @Test
    public void aboutOpensThePlainPageInTheViewer() {
        app.launch();
        app.tap("tv_iknow");
        app.tap("menu_account");
        app.find("aboutLayout").performClick();
        // The about page is checked through the next started intent, an ACTION_VIEW with the page
        // URL as its data.
        Intent page = shadowOf(app.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(ApiConfig.BASE_URL + "hybrid/about.html", page.getDataString());
    }

    @Test
    public void commentReplyLikesAndACommentsThread() throws Exception {
        app.launch();
        Members.logIn(app, "13911220022");
        openArticle("1009", "52");
        app.tap("tv_comment");
        app.step("type:et_comment=好文");
        app.tap("tv_publish");
        // The comment just published is expected first in lv_comment.
        assertEquals("好文", NewsHost.texts(app.find("lv_comment")).get(0));
        // Four replies to the first comment; the thread link tapped at the end carries this count
        // of 4.
        for (int i = 1; i <= 4; i++) {
            app.tap("tv_answer");
            app.step("type:et_comment=回复" + i);
            app.tap("tv_publish");
        }
        // The first reply row ends with a full-width colon and the first reply's text.
        assertTrue(NewsHost.texts(app.find("layout_reply")).get(0).endsWith("：回复1"));
        assertEquals(comments("1009").get("allCommentNum").getAsString(), text("tv_count"));

        // iv_dianzan likes the article and iv_count_zan likes the first comment, so afterwards
        // both the article's and that comment's counts are 1 on the server.
        app.tap("iv_dianzan");
        app.tap("iv_count_zan");
        JsonObject after = comments("1009");
        assertEquals("1", after.get("allPraiseNum").getAsString());
        assertEquals(after.get("allPraiseNum").getAsString(), text("tv_dianzan"));
        assertEquals("1", after.getAsJsonArray("commentlist").get(0).getAsJsonObject().get("praiseNum").getAsString());

        // The driver taps this link by its visible text, which holds the reply count.
        app.tap("查看全部4回复");
        assertEquals("4条回复", text("detailTitle"));
    }

    @Test
    public void emptyCommentIsNotSentAndALoggedOutCommentIsSentAfterLogin() throws Exception {
        app.launch();
        app.tap("tv_iknow");
        openArticle("1010", "52");
        app.tap("tv_comment");
        // Publishing with the field empty only shows a toast.
        app.tap("tv_publish");
        assertEquals("请输入内容", AppDriver.toast());
        app.step("type:et_comment=登录后发出");
        // With text but no member, publishing shows another toast and opens the login screen that
        // logInHere requires.
        app.tap("tv_publish");
        assertEquals("请先登录", AppDriver.toast());
        logInHere("13911220023");
        // After login the app returns to the article and the held comment is sent, so the server
        // counts exactly 1.
        assertTrue(app.current() instanceof CommentActivity);
        assertEquals("登录后发出", NewsHost.texts(app.find("lv_comment")).get(0));
        assertEquals(1, comments("1010").get("allCommentNum").getAsInt());
    }

    @Test
    public void loggedOutLikeIsSentAfterLogin() throws Exception {
        app.launch();
        app.tap("tv_iknow");
        openArticle("1011", "52");
        // A like while logged out is held the same way and sent after login; isHavePraise 1 shows
        // the server recorded it for the new member.
        app.tap("iv_dianzan");
        assertEquals("请先登录", AppDriver.toast());
        logInHere("13911220024");
        assertEquals("1", text("tv_dianzan"));
        assertEquals(1, comments("1011").get("isHavePraise").getAsInt());
    }

    @Test
    public void fontSizeIsKeptAndAppliedToThePage() {
        app.launch();
        app.tap("tv_iknow");
        WebView web = openArticle("1012", "52");
        // With no size chosen yet, the loaded page is given size 16 through a javascript: URL.
        assertEquals("javascript:sdk.controlFont('16')", shadowOf(web).getLastLoadedUrl());
        app.tap("iv_change_font_size");
        // Choosing rb_text_size_da applies 20 at once and keeps it in MMKV under font_size.
        app.tap("rb_text_size_da");
        assertEquals("javascript:sdk.controlFont('20')", shadowOf(web).getLastLoadedUrl());
        assertEquals("20", MMKV.defaultMMKV().decodeString("font_size"));
        app.tap("tv_cancel");
        app.step("back");
        // Another article opened after going back also gets 20, so the kept size is read on each
        // load.
        web = openArticle("1016", "26");
        assertEquals("javascript:sdk.controlFont('20')", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void shareOffersThePagesShareData() throws Exception {
        app.launch();
        app.tap("tv_iknow");
        WebView web = openArticle("1018", "112");
        app.tap("shareBtn");
        // shareBtn asks the page for its data with a javascript: call; the answer arrives through
        // the bridge.
        assertEquals("javascript:sdk.getShareData()", shadowOf(web).getLastLoadedUrl());
        // the page's script answers with its share data
        Matcher share = Pattern.compile("var share=(\\{.*?\\});").matcher(NewsHost.text(articleUrl("1018", "1")));
        assertTrue(share.find());
        // Hands the extracted JSON to the bridge as the page's answer; settle lets the share panel
        // appear.
        NewsHost.bridge(web).getShareData(share.group(1));
        app.settle();
        app.tap("share_qq");
        // With no QQ package installed, share_qq ends in a toast.
        assertEquals("您尚未安装QQ!", AppDriver.toast());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package named com.tencent.mm lets the next tap get past the installed check
        // to the share call itself.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        app.step("wait"); // the share buttons ignore a second tap within a second
        app.tap("share_weichat");
        assertEquals("分享失败啦", AppDriver.toast()); // the platform is not available here
        // The panel is gone after the failed share.
        assertFalse(app.screen().contains("#share_weichat"));
    }

    @Test
    public void listenShowsTheFloatingPlayerWithPauseNextAndStop() throws Exception {
        app.launch();
        app.tap("tv_iknow");
        WebView web = openArticle("1014", "26");
        app.tap("tv_read");
        app.step("allow"); // in the overlay settings; the driver starts the player service
        View play = app.find("play");
        app.tap("play");
        // Drawables are compared by constant state, because each getDrawable call returns a new
        // object.
        assertEquals(RuntimeEnvironment.getApplication().getDrawable(com.belbeto.activity.R.drawable.icon_bofang).getConstantState(),
                play.getBackground().getConstantState());
        // next loads the first recommentList entry of article 1014 into the same WebView, with
        // that entry's dataSource as the source.
        app.tap("next");
        JsonObject next = NewsHost.get("api/Master/GetArticleDetail?newsid=1014").getAsJsonObject("data")
                .getAsJsonArray("recommentList").get(0).getAsJsonObject();
        assertEquals(articleUrl(next.get("newsId").getAsString(), next.get("dataSource").getAsString()),
                shadowOf(web).getLastLoadedUrl());
        app.tap("stop");
        // stop removes the player, so the screen no longer lists #play.
        assertFalse(app.screen().contains("#play"));
    }
}
