/*
 * Drives the news tab and checks its tabs and lists against server answers fetched through
 * NewsHost. openNewsTab starts a new process, launches the app, taps away tv_iknow when it shows
 * and opens menu_services. page fetches one page of a channel's mixed news list for the member
 * stored in MMKV, and firstTitle and rows give the expected first title and the texts a list
 * shows. The overview list's row count comes from the page's sections, and the show-less test uses
 * the same sum to find an article's adapter position. tearDown closes the windows after each test.
 */
package com.valsano.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbeto.activity.AppDriver;
import com.belbeto.activity.Members;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.valsano.home.NewsHost;
import com.valsano.user.ui.CodeLoginActivity;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.network2.ApiClient;

/** The news tab: the member's channels as tabs, each page's rows, "show less" and the placeholder. */
@RunWith(RobolectricTestRunner.class)
public class ZiXunFragmentTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() throws Exception {
        // Runs after every test, pass or fail.
        NewsHost.closeWindows(app);
    }

    private void openNewsTab() throws Exception {
        NewsHost.newProcess();
        app.launch();
        // tv_iknow is tapped only when the screen shows it, so this works whether or not the
        // prompt appears at launch.
        if (app.screen().contains("#tv_iknow")) {
            app.tap("tv_iknow");
        }
        app.tap("menu_services");
    }

    private static JsonObject page(String itemId, int index) throws Exception {
        // memberId falls back to "0" when MMKV holds no memberID.
        return NewsHost.get("api/Master/GetMulNewsIndexList?itemId=" + itemId + "&pageIndex=" + index
                + "&pageSize=20&memberId=" + MMKV.defaultMMKV().decodeString("memberID", "0")).getAsJsonObject("data");
    }

    private static String firstTitle(JsonObject data) {
        // A page with no top items leads with its first hot item, so that item's title is the
        // expected first row.
        JsonArray first = data.getAsJsonArray("topList").size() > 0 ? data.getAsJsonArray("topList") : data.getAsJsonArray("hotList");
        return first.get(0).getAsJsonObject().get("title").getAsString();
    }

    private List<String> rows(String list) {
        return NewsHost.texts(app.find(list));
    }

    @Test
    public void channelsAsTabsEachPageListsItsRowsPaged() throws Exception {
        openNewsTab();
        List<String> channels = new ArrayList<>();
        for (JsonElement p : NewsHost.get("api/Preference/GetPreferenceByMemberId?settingTypeId=2").getAsJsonArray("data")) {
            // Only preferences with isHave "1" are the member's channels, kept in server order;
            // the tabs must match them exactly.
            if ("1".equals(p.getAsJsonObject().get("isHave").getAsString())) {
                channels.add(p.getAsJsonObject().get("preferenceName").getAsString());
            }
        }
        TabLayout tabs = (TabLayout) app.find("zxTabLayout");
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            shown.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(channels, shown);

        // overview: top, hot, one hot-comment row, one recommended row, then articles; more on pull-up
        JsonObject overview = page("0", 1);
        assertEquals(firstTitle(overview), rows("recyclerView").get(0));
        RecyclerView list = (RecyclerView) app.find("recyclerView");
        // Rows before the articles are every top and hot item, one hot-comment row only when there
        // are any comments, and one recommended row. For example, 2 top and 3 hot with comments
        // give 2 + 3 + 1 + 1 = 7, so 20 articles make a first page of 27 items.
        int sections = overview.getAsJsonArray("topList").size() + overview.getAsJsonArray("hotList").size()
                + (overview.getAsJsonArray("hotCommentList").size() > 0 ? 1 : 0) + 1;
        int firstPage = sections + overview.getAsJsonArray("newsArticleList").size();
        assertEquals(firstPage, list.getAdapter().getItemCount());
        // Position sections - 1 is the recommended row, the last row before the articles;
        // scrolling there makes it render so its title can be found.
        list.scrollToPosition(sections - 1);
        app.settle();
        assertTrue(rows("recyclerView").contains(overview.getAsJsonArray("reCommendList").get(0).getAsJsonObject().get("title").getAsString()));
        ((SmartRefreshLayout) app.find("homeRefreshLayout")).autoLoadMore();
        // Loading more must append exactly page 2's articles to the count.
        app.settle();
        assertEquals(firstPage + page("0", 2).getAsJsonArray("newsArticleList").size(), list.getAdapter().getItemCount());

        // Each entry holds the tab text, the id of that page's list, and the channel itemId whose
        // first title the list must lead with.
        String[][] pages = {{"钢市日报", "gsrbRecycleView", "202"}, {"钢铁新闻", "gtxwRecycleView", "46"},
                {"钢厂动态", "gcdtRecycleView", "52"}, {"产经新闻", "cjxwRecycleView", "112"}};
        for (String[] p : pages) {
            app.tap(p[0]);
            // The tab text is the assertion message, so a failure names the page.
            assertEquals(p[0], firstTitle(page(p[2], 1)), rows(p[1]).get(0));
        }
        // industry news: its second sub-tab
        GridView subTabs = (GridView) app.find("gridview");
        assertEquals("国际产经", NewsHost.texts(subTabs.getChildAt(1)).get(0));
        // Clicking the second child at position 1 switches to the second sub-tab, channel 113.
        subTabs.performItemClick(subTabs.getChildAt(1), 1, 1);
        app.settle();
        assertEquals(firstTitle(page("113", 1)), rows("cjxwRecycleView").get(0));
    }

    @Test
    public void showLessHidesTheArticleForTheMember() throws Exception {
        NewsHost.newProcess();
        app.launch();
        Members.logIn(app, "13911220001");
        app.tap("menu_services");
        JsonObject overview = page("0", 1);
        // Starts at the first article's adapter position, summed as in the test above, and counts
        // forward past each article until the first one with dataType above 2. For example, with 7
        // leading rows and that article third in the list, position ends at 9.
        int position = overview.getAsJsonArray("topList").size() + overview.getAsJsonArray("hotList").size()
                + (overview.getAsJsonArray("hotCommentList").size() > 0 ? 1 : 0) + 1;
        JsonObject article = null;
        for (JsonElement a : overview.getAsJsonArray("newsArticleList")) {
            if (Integer.parseInt(a.getAsJsonObject().get("dataType").getAsString()) > 2) { // rows with a delete button
                article = a.getAsJsonObject();
                break;
            }
            position++;
        }
        RecyclerView list = (RecyclerView) app.find("recyclerView");
        int count = list.getAdapter().getItemCount();
        list.scrollToPosition(position);
        app.settle();
        // The row is scrolled to and settled first, because findViewHolderForAdapterPosition only
        // finds rows that are laid out.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(com.valsano.home.R.id.deleteBtn).performClick();
        app.settle();
        app.tap("itemLayout"); // 减少资讯类内容
        assertEquals("将减少此类内容推荐", AppDriver.toast());
        // The list loses the row at once, and a fresh fetch of the overview must no longer contain
        // the article's newsId.
        assertEquals(count - 1, list.getAdapter().getItemCount());
        assertFalse(page("0", 1).toString().contains("\"newsId\":\"" + article.get("newsId").getAsString() + "\""));
    }

    @Test
    public void showLessAsksForLoginWhenLoggedOut() throws Exception {
        openNewsTab();
        app.tap("钢铁新闻");
        RecyclerView list = (RecyclerView) app.find("gtxwRecycleView");
        View delete = null;
        // Walks the list's children until one has a delete button that is shown.
        for (int i = 0; delete == null; i++) {
            View button = list.getChildAt(i).findViewById(com.valsano.home.R.id.deleteBtn);
            delete = button != null && button.isShown() ? button : null;
        }
        delete.performClick();
        app.settle();
        app.tap("itemLayout");
        assertEquals("请先登录", AppDriver.toast());
        // Logged out, show-less gives a toast and opens CodeLoginActivity.
        assertTrue(app.current() instanceof CodeLoginActivity);
    }

    @Test
    public void failedLoadShowsThePlaceholderAndRefreshLoadsTheTabs() throws Exception {
        // Swaps ApiClient's static retrofit field for a client aimed at a local port with nothing
        // listening, so the tab's requests fail to connect.
        Field retrofit = ApiClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        // create runs before the field is read, so the value saved in server is the one present
        // after a normal create call.
        ApiClient.create(api.HomeApi.class);
        Object server = retrofit.get(null);
        int closed;
        // Binding port 0 yields a free port; the socket closes at the end of the try, leaving the
        // port unused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        retrofit.set(null, new retrofit2.Retrofit.Builder().baseUrl("http://127.0.0.1:" + closed + "/")
                .addConverterFactory(net.alsanix.converter.GsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()).build());
        try {
            openNewsTab(); // the network is down
            assertTrue(app.find("defaultLayout").isShown());
            assertFalse(app.screen().contains("#zxTabLayout"));
        } finally {
            // Restored in finally, even when an assertion fails, so the refresh below and later
            // tests use the saved client.
            retrofit.set(null, server);
        }
        // With the saved client back, refreshBtn must load the tabs and remove the placeholder.
        app.tap("refreshBtn");
        assertTrue(app.find("zxTabLayout").isShown());
        assertFalse(app.screen().contains("#refreshBtn"));
    }
}
