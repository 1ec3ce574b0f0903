/*
 * Shows a news article in a WebView with a paged comment list beneath it, and handles praising the
 * article or a comment, posting comments and replies, sharing, font size and a floating reading
 * service. initView parses newsId and dataSource out of linkUrl, configures the WebView and loads
 * the page. Each time loading reaches 100%, initData fetches a comment page, and
 * fillGetCommentListByNewsIdBean updates the counters, the praise icon and the adapter. User
 * actions first set shared fields (parentCommentId, replyCommentId, replyMemberId, commentId,
 * typeComment, requestTypeJustInit) and later requests read them. When the user is not logged in,
 * requestTypeJustInit records the pending action, and ifNeedaddCommentOrZan replays it once the
 * login broadcast arrives. The page's JavaScript bridge talks back through handler, which opens
 * the share popup or closes the first loading dialog.
 */
package com.valsano.webview;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import app.comment.CommentAdapter;

import app.newsapi.NewsApi;

import butterknife.ButterKnife;

import ui.callback.UpdateCheckListener;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.tencent.mmkv.MMKV;
import com.valsano.base.model.BaseBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.common.customview.WindowShowService;
import com.valsano.webview.bean.AddCommentBean;
import com.valsano.webview.bean.GetCommentDetailBean;
import com.valsano.webview.bean.GetCommentListByNewsIdBean;
import com.valsano.webview.broadcast.NeedPubCommentReceiver;

import detail.CommentDetailPopupWindow;

import event.EventMessage;

import app.fontsize.FontSizePopupWindow;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import app.network2.ApiClient;

import net.BaseObserver;

import app.webview.CommentPopupWindow;

import router.Router;

import share.SharePopupWindow;

import rx.ProgressTransformers;

import util.ClickGuard;
import util.DialogUtil;
import util.EventBus;
import util.LogUtil;
import toasts.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A single onClick serves every toolbar and bottom-bar view and dispatches on the view id.
 */
public class CommentActivity extends BaseActivity implements View.OnClickListener {

    private ListView          lv_comment;
    private WebView webView;
    /**
     * Taken from the "newsid=" query value of linkUrl in initView and sent with every
     * comment-list, add-comment and article-praise request.
     */
    private String  newsId;
    /**
     * Read from the intent and sent only as part of a new comment.
     */
    private String  itemId;
    private SmartRefreshLayout layout_refresh;
    private ImageView backImageView;
    private ImageView iv_fenxiang;
    private ImageView iv_pinglun;
    private View      layout_bottom_pinglun;
    private View      layout_see_pinglun;
    private FrameLayout topBackBtn;
    private TextView    topTitle;
    private TextView    tv_count;
    /**
     * Anchor view for the share popup.
     */
    public LinearLayout  parentLayout;//屏幕的跟布局
    private ImageView iv_dianzan;
    private TextView tv_dianzan;
    private TextView tv_read;

    private TextView tv_comment;

    private String shareImgUrl; // 分享在外头展示的图片的url
    private String shareDesc; // 分享在外头展示的描述文字
    private String shareLinkUrl; // 分享的链接地址
    private String shareTitle; // 分享在弹出框上的title

    private SharePopupWindow sharePopupWindow; // 分享的popwindow
    /**
     * The what values that handleMessage reacts to.
     */
    public static final int LOCAL_CALL_SHARE = 9;
    public static final int GET_H5_INFO = 3; // 去获取 html5 返回的数据

    private static final int GET_INFO_SUCCESS = 0;
    private static final int GET_INFO_FAIL = 1;
    /**
     * Request code of the image chooser started by takePhoto; onActivityResult matches on it.
     */
    public static final int REQUEST_CODE = 2; // 上传图片
    /**
     * Request code of the overlay-permission settings screen; onActivityResult checks the
     * permission again when it sees this code.
     */
    private static final int REQUEST_DIALOG_PERMISSION = 10001; // 开启悬浮框界面 返回码
    /**
     * Read from the intent and passed on unchanged to the share popup.
     */
    private String minLink;
    private ImageView shareBtn;

    private View    layout_pinglun_tip;
    /**
     * True while a comment-list or praise request is running; praise clicks in onClick are ignored
     * until it drops back to false.
     */
    private boolean isLoading;

    /**
     * Remembered so that a comment praise replayed after login still knows whether to refresh the
     * detail popup.
     */
    public boolean needShow;
    public AnimationDrawable animationDrawable;
    /**
     * Comment list of the latest page, with each comment's nested replies flattened into one list.
     */
    public List<GetCommentListByNewsIdBean.DataBean.CommentlistBean> commentlistBeanList;

    /**
     * Copies of newsId and dataSource that are handed to WindowShowService as extras.
     */
    private String readNewsId;
    private String dataSourceRead;



    public AddCommentBean              addCommentBean;
    /**
     * Filled in initView with the "newid" and "datasource" keys.
     */
    public Map<String, String>         mapForSpeak;
    /**
     * Last praise value passed to youarebangbangda_to_judgemant, kept so ifNeedaddCommentOrZan can
     * resend it.
     */
    public String                      praiseStatus;
    /**
     * Created on the first successful detail fetch and then reused; later fetches only update its
     * data.
     */
    public CommentDetailPopupWindow    getCommentDetailPopipwindow;

    /**
     * The array most recently passed to seeDetail. Element 2 is the comment id used for the detail
     * request. It is resent after a reply or comment praise so the open detail popup refreshes.
     */
    public String[]                    commeniDetail = new String[4];//用来记录 commentliD ，replyId,go  ---,replyId（go） autoid



    //用于评论
    private String parentCommentId = "0";
    /**
     * Reply target sent with a new comment; "0" in all three means a top-level comment, and a
     * click on tv_comment resets them to "0".
     */
    private String replyCommentId  = "0";
    private String replyMemberId   = "0";


    /**
     * Set only by ifIsHavePraise from the server's isHavePraise value; onClick uses it to choose
     * between cancelling ("2") and praising.
     */
    private boolean     isHavePraise;
    private CommentPopupWindow commentPopupwindow;
    private CommentAdapter     getCommentListByNewsIdAdapter;
    public String              memberId;
    private String             dataSource;
    private String             type;
    /**
     * 1-based comment page number. It goes up on load-more and is rolled back when a page fails or
     * comes back empty, so the same page is asked for again next time.
     */
    private int                pageIndex         = 1;
    /**
     * Shared with the JavaScript bridge and the share popup.
     */
    private ClickGuard       clickGuard        = new ClickGuard();
    public String             userId      = "0";
    /**
     * Pending action code: -1 none, 0 add comment, 1 praise article, 2 cancel article praise, 3
     * praise a comment. ifNeedaddCommentOrZan reads it after login.
     */
    private int                      requestTypeJustInit = -1;
    /**
     * When true, fillGetCommentListByNewsIdBean stops after updating the counters and the praise
     * icon and leaves the list as it is; a successful article praise sets it.
     */
    private boolean            needOnlyThumbCount;
    private String linkUrl;
    private ImageView iv_change_font_size;
    private Toolbar   toolbar;
    /**
     * progressDialog covers the first page load and is closed on GET_H5_INFO; progressDialogCommon
     * is opened by showLoding and closed by finishLoad.
     */
    private ProgressDialog progressDialog;
    private ProgressDialog progressDialogCommon;
    private FontSizePopupWindow setFontsizePopwindow;
    /**
     * EventBus subscription from refreshWebView; disposed in onDestroy.
     */
    private Disposable disposable;
    /**
     * Registered in initView and unregistered in onDestroy; toLoginActivity attaches the listener
     * that replays pending actions.
     */
    private NeedPubCommentReceiver needPubCommentReceiver;


    /**
     * Creates the font popup on first use. Its callback applies the chosen size to the page and
     * stores it under "font_size", which endFirstLoading reads on later loads.
     */
    private void setFontsizeBottom(View view) {
        if (setFontsizePopwindow == null) {
            setFontsizePopwindow = new FontSizePopupWindow(this);
            setFontsizePopwindow.setFontSizeCallback(new CommentPopupWindow.OnPublishListener() {
                @Override
                public void obtain(String[] content) {
                    setFontsize(content[0]);
                    MMKV.defaultMMKV().encode("font_size", content[0]);

                }
            });
        }
        setFontsizePopwindow.showPopup(view);
    }
    /**
     * 处理分享请求
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any exception from a missing or odd bundle value is caught and printed instead of
            // crashing.
            try {
                switch (msg.what) {
                    case GET_INFO_FAIL:
                        String info = msg.getData().getString("message");
                        ToastHelper.show(CommentActivity.this, info);
                        break;

                    case LOCAL_CALL_SHARE:
                        Bundle data = msg.getData();
                        shareImgUrl = data.getString("shareImgUrl");
                        shareLinkUrl = data.getString("shareLinkUrl");
                        shareTitle = data.getString("shareTitle");
                        shareDesc = data.getString("shareDesc");
                        if (sharePopupWindow == null) {
                            sharePopupWindow = new SharePopupWindow();
                        }
                        String shareLinkUrlTrue = shareLinkUrl + "&type=web";
                        sharePopupWindow.show(parentLayout, CommentActivity.this, shareImgUrl, shareLinkUrlTrue, shareTitle, shareDesc);
                        sharePopupWindow.setNewsInfo(dataSource, newsId, minLink);
                        sharePopupWindow.setClickGuard(clickGuard);
                        break;
                    // The page's answer ends the first loading dialog; the saved font size is
                    // applied here, after the page has signalled it is ready.
                    case GET_H5_INFO: // 返回响应码
                        Bundle response = msg.getData();
                        String responseCanClose = response.getString("canClose");
                        endFirstLoading();

                        if (responseCanClose != null) {
                            responseCanClose.trim().equals("true");
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The load is cancelled on any certificate error, so such a page is never shown.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                // History is cleared after every page, so the WebView keeps no back stack and Back
                // is handled by the activity.
                webView.clearHistory();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Any URL containing "shareTrue" is consumed without navigating; all others take the
            // default handling.
            if (url.contains("shareTrue")) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    /**
     * 网页webView 设置
     */
    private void initWebToLoadUrl() {
        webView.loadUrl(linkUrl);
        ClickGuard.init(this);
        // Exposes the bridge to page JavaScript as "webCallLocal"; it receives handler, so its
        // results come back through handleMessage.
        webView.addJavascriptInterface(// 本地及方法
                new ActionWebCallLocal(CommentActivity.this, handler, webView, clickGuard), // 本实体返回实例
                "webCallLocal");

        int sysVersion = Build.VERSION.SDK_INT;
        // On API 11 to 16 the platform WebView registers its own JavaScript interfaces, and
        // fixWebView removes them.
        if (sysVersion > 10 && sysVersion < 17) {
            fixWebView();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void fixWebView() {
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * webView 画面的设置
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Each load that reaches 100%, including reloads from refreshWebView, fetches comments
            // again with the current pageIndex and full list handling.
            if (newProgress == 100) {
                needOnlyThumbCount = false;
                initData();
            }
        }


        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // The callback is kept until the picker returns. chooseAbove answers it, and returning
            // true tells the WebView the app will call it.
            mUploadCallbackAboveL = filePathCallback;
            takePhoto();
            return true;
        }
    };
    private Uri     imageUri;
    private ValueCallback<Uri>   mUploadCallbackBelow;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;


    /**
     * Order matters: the first loading dialog must exist before initView starts the page load,
     * whose GET_H5_INFO message closes it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        showLodingfirst();
        initView();
    }

    private void showLodingfirst() {
        progressDialog = DialogUtil.createProgressDialog(this,"");
    }

    /**
     * Font size defaults to "16" when none has been saved.
     */
    private void endFirstLoading() {
        DialogUtil.closeProgressDialog(progressDialog);
        String fontSize = MMKV.defaultMMKV().decodeString("font_size", "16");
        setFontsize(fontSize);
    }

    private void initView() {
        toolbar = ($(R.id.toolbar));
        iv_change_font_size = ($(R.id.iv_change_font_size));
        if (toolbar != null) {
            // Pads the toolbar below the status bar and switches status-bar icons to dark.
            ImmersionBar.setTitleBar(this, toolbar);
        }
        ImmersionBar.with(this) // 深色状态栏
                .statusBarDarkFont(true)
                .init();
        lv_comment = (ListView) $(R.id.lv_comment);
        webView = (WebView) $(R.id.webView);
        layout_pinglun_tip = ($(R.id.layout_pinglun_tip));
        // The footer is added before any adapter is set, which older ListView versions require; it
        // starts hidden.
        addFootView(lv_comment);
        layout_refresh = (SmartRefreshLayout) $(R.id.layout_refresh);
        backImageView = (ImageView) $(R.id.backImageView);
        iv_fenxiang = (ImageView) $(R.id.iv_fenxiang);
        iv_pinglun = (ImageView) $(R.id.iv_pinglun);
        layout_see_pinglun = ($(R.id.layout_see_pinglun));
        backImageView.setBackgroundResource(R.drawable.top_back_pic);
        topBackBtn = ($(R.id.topBackBtn));
        topTitle = ($(R.id.topTitle));
        tv_count = ($(R.id.tv_count));
        parentLayout = ($(R.id.container));//分享需要

        iv_dianzan = ($(R.id.iv_dianzan));
        tv_dianzan = ($(R.id.tv_dianzan));
        tv_read = ($(R.id.tv_read));
        tv_comment = ($(R.id.tv_comment));

        scroll_layout = ($(R.id.scroll_layout));

        shareBtn = (ImageView) $(R.id.shareBtn);
        shareBtn.setVisibility(View.VISIBLE);


        iv_fenxiang.setOnClickListener(this);
        tv_count.setOnClickListener(this);
        tv_comment.setOnClickListener(this);
        tv_read.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        tv_dianzan.setOnClickListener(this);
        iv_dianzan.setOnClickListener(this);
        topBackBtn.setOnClickListener(this);
        layout_see_pinglun.setOnClickListener(this);
        iv_change_font_size.setOnClickListener(this);
        iv_pinglun.setOnClickListener(this);
        topTitle.setText(" ");
        topTitle.setTextColor(android.graphics.Color.BLACK);

        // linkUrl is dereferenced right away, so the intent must supply it.
        minLink = getIntent().getStringExtra("minLink");
        linkUrl = getIntent().getStringExtra("linkUrl");
        refreshWebView();
        // The toolbar and its back button are only enabled when the link contains "title=true".
        if (linkUrl.contains("title=true")) {
            toolbar.setVisibility(View.VISIBLE);
            topBackBtn.setOnClickListener(this);
        }


        if (mapForSpeak == null) {
            mapForSpeak = new HashMap<>();
        }
        // Example: in "...?newsid=123&source=4&memberid=9", indexOf("newsid=")+7 lands on '1' and
        // the cut ends at "&source", giving "123". If "&source" is missing, indexOf returns -1 and
        // substring throws.
        newsId = linkUrl.substring(linkUrl.indexOf("newsid=") + 7, linkUrl.indexOf("&source"));
        readNewsId = newsId;
        mapForSpeak.put("newid", newsId);
        mapForSpeak.put("datasource", "2");

        // The first "source=" is used. In the same example the value runs up to "&memberid=" and
        // gives "4".
        dataSource = linkUrl.substring(linkUrl.indexOf("source=") + 7, linkUrl.indexOf("&memberid="));
        dataSourceRead = dataSource;
        itemId = getIntent().getStringExtra("itemId");
        toolbar.setBackgroundColor(Color.WHITE);

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setUseWideViewPort(true);//自适应屏幕
        // JavaScript must be on for the sdk.* calls and the webCallLocal bridge.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);



        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        webView.getSettings().setDomStorageEnabled(true);
        // Every load goes to the network; from API 21, mixed HTTP content on HTTPS pages is
        // allowed in compatibility mode.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 监听返回
        backImageView.setOnClickListener(this);


        // 刷新监听
        layout_refresh.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Scale));//传入SpinnerStyle枚举值
        layout_refresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Pull-to-refresh is off; only the load-more footer is active.
        layout_refresh.setEnableRefresh(false);

        layout_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only a real load-more state moves to the next page; onError or an empty result
                // rolls pageIndex back.
                if (refreshLayout.getState() == RefreshState.Loading) {
                    pageIndex++;
                    needOnlyThumbCount = false;
                    initData();
                }
            }
        });
        // Runs after both clients and all settings are in place, so the first load uses them.
        checkUrlToViewState();
        // memberId falls back to "0"; userId may be null when nothing has been stored.
        memberId = MMKV.defaultMMKV().getString("memberID", "0");
        userId = MMKV.defaultMMKV().decodeString("memberID");
        if (!TextUtils.isEmpty(userId)) {
            userId.equals("0");
        }

        // Login broadcasts of this action reach the receiver; toLoginActivity sets what it does
        // with them.
        needPubCommentReceiver = new NeedPubCommentReceiver();
        IntentFilter intent = new IntentFilter();
        intent.addAction("com.valsano.webview.broadcast.NeedPubCommentReceiver");
        registerReceiver(needPubCommentReceiver, intent);

    }

    private void refreshWebView() {
        // An EventMessage whose action is "refreshWebView" loads its content as the new URL.
        disposable = EventBus.getDefault().subscribe(EventMessage.class, new Consumer<EventMessage>() {
            @Override
            public void accept(EventMessage eventMessage) throws Exception {
                if ("refreshWebView".equals(eventMessage.getAction())) {
                    webView.loadUrl(eventMessage.getContent());
                }
            }
        });
    }

    /**
     * 有链接时加载网页
     */
    private void checkUrlToViewState() {
        if (!TextUtils.isEmpty(linkUrl)) {
            //加载网页
            webView.setVisibility(View.VISIBLE);
            initWebToLoadUrl();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        // pauseTimers stops JavaScript timers for all WebViews in the process; onResume resumes
        // them.
        webView.pauseTimers();
    }

    private NestedScrollView scroll_layout;

    /**
     * 加载评论列表
     */
    private void initData() {
        // memberId is re-read on every fetch so that a login since the last fetch is used.
        this.memberId = MMKV.defaultMMKV().getString("memberID", "0");

        isLoading = true;
        // Asks for page pageIndex with a page size of 10 while a progress indicator is shown.
        ApiClient.create(NewsApi.class)
                .getCommentListByNewsId(memberId, newsId, dataSource, pageIndex, 10)
                .compose(ProgressTransformers.withProgressText(this,""))
                .subscribe(new BaseObserver<GetCommentListByNewsIdBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isLoading = false;
                        finishLoad();
                        // A failed later page is rolled back so load-more asks for it again; page
                        // 1 stays 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        Log.e("========", "onError.GetCommentListByNewsId: " + e.toString());
                    }

                    @Override
                    public void onSuccess(GetCommentListByNewsIdBean bean) {
                        finishLoad();
                        fillGetCommentListByNewsIdBean(bean);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.resumeTimers();
        //恢复pauseTimers状态
        webView.onResume();
    }

    private void addFootView(ListView lv) {
        layout_bottom_pinglun = LayoutInflater.from(this).inflate(R.layout.comment_bottom_layout, null);
        lv.addFooterView(layout_bottom_pinglun);
        layout_bottom_pinglun.setVisibility(View.GONE);
        // A footer tap moves to the next page, and the clamp keeps the page number from going
        // below 1.
        layout_bottom_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取更多数据
                pageIndex = pageIndex + 1;
                needOnlyThumbCount = false;
                showLoding();
                if (pageIndex <= 1) {
                    pageIndex = 1;
                }
                initData();
            }
        });
    }

    private void fillGetCommentListByNewsIdBean(GetCommentListByNewsIdBean bean) {
        isLoading = false;
        // Any empty result rolls the page back. Example: if page 3 is empty, pageIndex returns to
        // 2 and the next load-more asks for 3 again.
        if (bean == null) {
            pageIndex--;
        } else if (bean.getData() == null) {
            pageIndex--;
        } else if (bean.getData().getCommentlist() == null) {
            pageIndex--;
        } else if (bean.getData().getCommentlist().size() == 0) {
            pageIndex--;
        }

        if (getCommentListByNewsIdAdapter == null) {
            // The adapter is built once, from the first response, and later pages go through
            // setComments or appendComments.
            getCommentListByNewsIdAdapter = new CommentAdapter(CommentActivity.this, bean);
            getCommentListByNewsIdAdapter.setActionListener(new CommentAdapter.CommentActionListener() {
                @Override
                public void onClick(String[] stringArray) {
                    // Element 1 sets the parent id, element 2 the reply and praise target, and
                    // element 3 the reply member. Element 0 chooses the action: "1" opens the
                    // input, "0" sends element 3 as the comment praise value, anything else opens
                    // the detail popup from its first page.
                    parentCommentId = stringArray[1];
                    replyCommentId = stringArray[2];
                    commentId = stringArray[2];
                    replyMemberId = stringArray[3] + "";
                    if (stringArray[0].equals("1")) {
                        Iwannatalk(tv_comment);
                    } else if (stringArray[0].equals("0")) {
                        youarebangbangda_to_judgemant(stringArray[3], false);
                    } else {
                        pageIndexOfDetail = 1;
                        seeDetail(stringArray);
                    }

                }
            });
            lv_comment.setAdapter(getCommentListByNewsIdAdapter);
        }
        // The count and footer are reset on every response before the data decides what to show
        // again.
        tv_count.setVisibility(View.INVISIBLE);
        layout_bottom_pinglun.setVisibility(View.GONE);
        lv_comment.removeFooterView(layout_bottom_pinglun);


        if (bean == null) {
            layout_pinglun_tip.setVisibility(View.GONE);
            return;
        } else {
            // A non-200 status hides the comment header and leaves the list untouched.
            if (bean.getStatuscode() != 200) {
                layout_pinglun_tip.setVisibility(View.GONE);
                return;
            }
        }
        if (bean.getData() == null) {
            if (pageIndex == 1) {
                layout_pinglun_tip.setVisibility(View.GONE);
            } else {
                layout_bottom_pinglun.setVisibility(View.GONE);
                lv_comment.removeFooterView(layout_bottom_pinglun);
            }
            return;
        }

        // Example: 150 shows "99+", 42 shows "42", and 0 hides the count.
        if (bean.getData().getAllCommentNum() > 99) {
            tv_count.setVisibility(View.VISIBLE);
            tv_count.setText("99+");
        } else if (bean.getData().getAllCommentNum() > 0) {
            tv_count.setVisibility(View.VISIBLE);
            tv_count.setText("" + bean.getData().getAllCommentNum());
        } else {
            layout_pinglun_tip.setVisibility(View.GONE);
            tv_count.setVisibility(View.INVISIBLE);
        }
        tv_dianzan.setText(bean.getData().getAllPraiseNum() + "");
        if (bean.getData().getIsHavePraise() >= 1) {
            ifIsHavePraise(tv_dianzan, true);
        } else {
            ifIsHavePraise(tv_dianzan, false);
        }

        // Set after an article praise, so only the counters and the icon refresh.
        if (needOnlyThumbCount) {
            return;
        }

        if (bean.getData().getCommentlist() == null) {
            return;
        }
        if (bean.getData().getCommentlist().size() <= 0) {
            return;
        }
        layout_bottom_pinglun.setVisibility(View.GONE);
        lv_comment.removeFooterView(layout_bottom_pinglun);
        tv_count.setVisibility(View.VISIBLE);
        layout_pinglun_tip.setVisibility(View.VISIBLE);

        commentlistBeanList = bean.getData().getCommentlist();
        for (int i = 0; i < bean.getData().getCommentlist().size(); i++) {

            // Each comment gets a fresh list, which makeData fills depth-first. Example: replies B
            // and C, where B has reply D, become [B, D, C].
            replyDetailListBeanList = new ArrayList<>();
            makeData(bean.getData().getCommentlist().get(i).getReplyDetailList());
            commentlistBeanList.get(i).setReplyDetailList(replyDetailListBeanList);
        }

        // Page 1 replaces the adapter contents and later pages are appended.
        if (pageIndex == 1) {
            getCommentListByNewsIdAdapter.setComments(bean);
        } else {
            getCommentListByNewsIdAdapter.appendComments(bean);
        }

    }

    public List<GetCommentListByNewsIdBean.DataBean.CommentlistBean.ReplyDetailListBean>    replyDetailListBeanList = new ArrayList<>();
    /**
     * Appends to the replyDetailListBeanList field, so the caller must reset it first; each reply
     * must return a non-null reply list or the size call throws.
     */
    private void makeData(List<GetCommentListByNewsIdBean.DataBean.CommentlistBean.ReplyDetailListBean> replyDetailList) {
        for (int i = 0; i < replyDetailList.size(); i++) {
            replyDetailListBeanList.add(replyDetailList.get(i));
            if (replyDetailList.get(i).getReplyDetailList().size() > 0) {
                makeData(replyDetailList.get(i).getReplyDetailList());
            }

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        //返回键
        if (id == R.id.topBackBtn) {
            finish();
        } else if (id == R.id.backImageView) { //图片返回键健
            finish();
        } else if (id == R.id.tv_comment) { //发表
            // The plain comment button always starts a top-level comment.
            parentCommentId = "0";
            replyCommentId = "0";
            replyMemberId = "0";
            Iwannatalk(v);
        } else if (id == R.id.tv_read) {
            checkFloatPermission();
        } else if (id == R.id.iv_dianzan) { //点赞图片点击
            if (!isLoading) {
                // An existing praise is cancelled at once with "2"; a new praise goes through
                // preDianzan for the animation and login check.
                if (isHavePraise) {
                    type = "2";
                    requestTypeJustInit = 2;
                    youarebangbangda("2");
                } else {
                    preDianzan();
                }
            }
        } else if (id == R.id.tv_dianzan) { //点赞汉字
            if (!isLoading) {
                if (isHavePraise) {
                    type = "2";
                    requestTypeJustInit = 2;
                    youarebangbangda("2");
                } else {
                    preDianzan();
                }
            }
        } else if (id == R.id.layout_see_pinglun) {
            toBottom();
        } else if (id == R.id.iv_fenxiang) {
            //菜单里的分享
            toShowSharePoP(linkUrl);
        } else if (id == R.id.iv_pinglun) {
            toBottom();
        } else if (id == R.id.tv_count) {
            toBottom();
        } else if (id == R.id.shareBtn) {
            //标题上菜单栏里的分享
            toShowSharePoP(linkUrl);
        } else if (id == R.id.iv_change_font_size) { //重置字体
            setFontsizeBottom(iv_change_font_size);
        }
    }

    private void toBottom() {
        // getY is relative to the scroll view's child, so this puts the comment header at the top.
        scroll_layout.scrollTo(0, (int) layout_pinglun_tip.getY());
    }

    private void toShowSharePoP(String url) {
        // Asks the page's sdk object for share data; the popup itself is opened in handleMessage
        // on LOCAL_CALL_SHARE.
        webView.loadUrl("javascript:sdk.getShareData()");
    }







    /**
     * 弹出键盘
     */
    private void Iwannatalk(View v) {

        // Type 0 marks a comment that does not need the detail popup refreshed after posting.
        Iwannatalk(v, 0);
    }



    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if ("window_broad_cast".equals(action)) {


            }
        }
    }

    /**
     * Comment id sent with comment praise requests; set from list or detail clicks.
     */
    private String commentId;

    /**
     * The publish listener reads the typeComment field when it fires, so the type set just before
     * showPopup is the one used.
     */
    private void Iwannatalk(View v, final int type) {
        if (commentPopupwindow == null) {
            commentPopupwindow = new CommentPopupWindow(CommentActivity.this);
            commentPopupwindow.setPublishListener(new CommentPopupWindow.OnPublishListener() {
                @Override
                public void obtain(String[] content) {
                    addComment(content[0], typeComment);
                }
            });
        }
        typeComment = type;
        commentPopupwindow.showPopup(v);
    }

    /**
     * 字体大小控制
     *
     * @param type
     */
    private void setFontsize(String type) {
        // Example: type "18" loads "javascript:sdk.controlFont('18')", which only works once the
        // page defines sdk.
        webView.loadUrl("javascript:sdk.controlFont('" + type + "')");
    }
    /**
     * 添加评论
     */
    private void addComment(String comment, int typeComment) {

        if (addCommentBean == null) {
            addCommentBean = new AddCommentBean();


        }
        this.typeComment = typeComment;
        addCommentBean.setCommentContent(comment);
        addCommentBean.setMemberId(memberId);
        addCommentBean.setNewsId(newsId);
        addCommentBean.setItemId(itemId);
        addCommentBean.setDataSource(dataSource);
        addCommentBean.setParentCommentId(parentCommentId);
        addCommentBean.setReplyCommentId(replyCommentId);
        addCommentBean.setReplyMemberId(replyMemberId);
        userId = MMKV.defaultMMKV().decodeString("memberID");
        if (TextUtils.isEmpty(userId)) {
            requestTypeJustInit =0; //请求类型代表的意思请求类型 , 0--添加评论,1 点赞 ,2 取消赞, 3点赞of评论，
            toLoginActivity();
        } else {
            if (userId.equals("0")) {
                requestTypeJustInit =0; //请求类型代表的意思请求类型 , 0--添加评论,1 点赞 ,2 取消赞, 3点赞of评论，
                toLoginActivity();
            } else {

                addComment();

            }
        }


    }

    public int typeComment;

    private void addComment() {
        // memberId is read again, so a replayed comment carries the account that just logged in.
        memberId = MMKV.defaultMMKV().getString("memberID", "0");
        addCommentBean.setMemberId(memberId);
        showLoding();
        Log.e("===========", "addComment: " + new Gson().toJson(addCommentBean));
        ApiClient.create(NewsApi.class)
                .addComment(addCommentBean)
                .compose(ProgressTransformers.withProgressText(this,""))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finishLoad();
                        ToastHelper.show(CommentActivity.this, "评论失败");
                        Log.e("====", "onError.AddComment: " + e.toString());
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        finishLoad();
                        if (bean.getStatuscode() == 200) {
                            // After a successful post the list reloads from page 1, and the popup
                            // is dropped so the next one is created fresh.
                            pageIndex = 1;
                            needOnlyThumbCount = false;
                            showLoding();
                            initData();
                            if (commentPopupwindow != null) {
                                commentPopupwindow.closePopup();
                                commentPopupwindow = null;
                            }
                            // Replies written from the detail popup (type 1) also refresh that
                            // popup from its first page.
                            if (typeComment > 0) {
                                pageIndexOfDetail = 1;
                                seeDetail(commeniDetail);
                            }


                        }
                        ToastHelper.show(CommentActivity.this, "评论" + ((bean.getStatuscode() == 200) ? "成功" : "失败"));

                    }
                });
    }

    private void seeDetail(final String[] stringArray) {
        // Stored so later replies and praises can refresh the same detail.
        commeniDetail = stringArray;
        ApiClient.create(NewsApi.class)
                .getCommentDetail(memberId, stringArray[2], pageIndexOfDetail, 10)
                .compose(ProgressTransformers.withProgressText(this,""))
                .subscribe(new BaseObserver<GetCommentDetailBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("==========", "onError.GetCommentDetail: " + e.toString());
                    }

                    @Override
                    public void onSuccess(GetCommentDetailBean bean) {
                        finishLoad();
                        if (bean.getStatuscode() == 200) {
                            showDetailOfNewsComment(bean, stringArray);
                        }
                    }
                });
    }

    private void showDetailOfNewsComment(GetCommentDetailBean bean, final String[] stringArray) {

        if (bean == null) {
            return;
        } else if (bean.getStatuscode() != 200) {
            return;
        } else if (bean.getData() == null) {
            return;
        } else if (bean.getData().getReplyDetailList() == null) {
            return;
        }


        // The first detail builds the popup and its listener; later calls only update its data and
        // clear the praising flag.
        if (getCommentDetailPopipwindow == null) {
            getCommentDetailPopipwindow = new CommentDetailPopupWindow(this, bean);
            getCommentDetailPopipwindow.setActionListener(new CommentDetailPopupWindow.CommentDetailActionListener() {
                @Override
                public void onClick(String[] stringArrayIn) {


                    // "1" replies with type 1, so a successful post refreshes the detail. "0"
                    // marks the popup as praising and sends element 3 as the praise value with
                    // needShow true, so the detail is fetched again.
                    if (stringArrayIn[0].equals("1")) {
                        //stringArray[0] 是否回复
                        //stringArray[1] 该被回复评论的唯一标识
                        //stringArray[2] 该评论autoid
                        //stringArray[3]  该评论的人的id
                        parentCommentId = stringArrayIn[1];
                        replyCommentId = stringArrayIn[2];
                        commentId = stringArrayIn[2];
                        replyMemberId = stringArrayIn[3] + "";
                        Iwannatalk(tv_comment, 1);
                    } else if (stringArrayIn[0].equals("0")) {
                        commentId = stringArrayIn[2];
                        getCommentDetailPopipwindow.setPraising(true);
                        youarebangbangda_to_judgemant(stringArrayIn[3], true);

                    }
                }
            });
        } else {
            getCommentDetailPopipwindow.setPraising(false);
            getCommentDetailPopipwindow.updateData(bean);
        }

        // An already open popup is updated in place rather than shown again.
        if (!getCommentDetailPopipwindow.isShowing()) {
            getCommentDetailPopipwindow.showPopup(tv_comment);
        }

    }

    /**
     * Detail page number; callers reset it to 1 before opening a comment's detail.
     */
    public  int    pageIndexOfDetail = 1;

    /**
     * 文章点赞或取消赞方法
     */
    private void youarebangbangda(String parise) {

        isLoading = true;
        Map<String, String> map = new HashMap<>();
        map.put("memberId", memberId + "");
        map.put("newsId", newsId);
        map.put("dataSource", dataSource);
        map.put("praiseStatus", parise + "");
        // The login check comes after the map is built. On failure the caller's
        // requestTypeJustInit stays set, so the same value is sent after login.
        if (!ClickGuard.isLoggedIn()) {
            isLoading=false;
            ToastHelper.show(this, "请先登录");
            toLoginActivity();
            return;
        }
        ApiClient.create(NewsApi.class).manageNewsPraise(map)
                .compose(ProgressTransformers.withProgressText(this,""))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isLoading = false;
                        requestTypeJustInit = -1;
                        Log.e("=========", "ManageCommentPraise.onError: " + e.toString());
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        finishLoad();
                        // isLoading stays true here until the follow-up list fetch finishes, which
                        // keeps further praise clicks out meanwhile.
                        if (bean.getStatuscode() == 200) {
                            needOnlyThumbCount = true;
                            initData();
                            requestTypeJustInit = -1;
                        }
                    }
                });
    }

    /**
     * 评论点赞或取消赞方法
     */
    private void youarebangbangda_to_judgemant(String parise, boolean needShow) {

        this.needShow = needShow;
        praiseStatus = parise;
        isLoading = true;
        // Marked as pending action 3 before the login check, together with praiseStatus and
        // needShow, so a replay after login repeats the same request.
        requestTypeJustInit = 3;
        Map<String, String> map = new HashMap<>();
        map.put("memberId", memberId + "");
        map.put("commentId", commentId);
        map.put("praiseStatus", parise + "");


        if (!ClickGuard.isLoggedIn()) {
            isLoading = false;
            ToastHelper.show(this, "请先登录");
            toLoginActivity();
            return;
        }

        ApiClient.create(NewsApi.class)
                .manageCommentPraise(map)
                .compose(ProgressTransformers.withProgressText(this,""))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isLoading = false;
                        Log.e("========", "ManageCommentPraise.onError: " + e.toString());
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        finishLoad();
                        bean.getStatuscode();
                        isLoading = false;
                        // After any response the list reloads from page 1, whatever the status
                        // code.
                        pageIndex = 1;
                        initData();
                        //需要显示就刷新
                        if (needShow) {
                            seeDetail(commeniDetail);
                        }
                    }
                });
    }

    /**
     * 检测是否点赞
     */
    private void ifIsHavePraise(TextView tv_dianzan, boolean b) {
        // Records the state for onClick and shows the praised or the unpraised icon.
        isHavePraise = b;
        Drawable drawable1 = getResources().getDrawable(R.drawable.dianzan_18);
        drawable1.setBounds(0, 0, dipToPx(this, 24), dipToPx(this, 24));
        Drawable drawable2 = getResources().getDrawable(R.drawable.icon_zan1);
        drawable2.setBounds(0, 0, dipToPx(this, 24), dipToPx(this, 24));
        if (b) {
            iv_dianzan.setImageDrawable(drawable1);
        } else {
            iv_dianzan.setImageDrawable(getResources().getDrawable(R.drawable.icon_zan1));
        }


    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    private static int dipToPx(Context context, float value) {
        // Rounds to the nearest pixel. Example: 24dp at density 1.33 gives 31.92 + 0.5 = 32.42,
        // cast to 32.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }


    private void preDianzan() {
        if (!ClickGuard.isLoggedIn()) {
            isLoading = false;
            // A praise started while logged out is remembered as action 1.
            requestTypeJustInit = 1; // the like is sent after login (ifNeedaddCommentOrZan)
            ToastHelper.show(this, "请先登录");
            toLoginActivity();
            return;
        }
        showDianzanAnimation();

        // The request is sent 500 ms later on the UI thread, so the animation starts first.
        iv_dianzan.postDelayed(new Runnable() {
            @Override
            public void run() {
                type = "1";
                requestTypeJustInit = 1;
                youarebangbangda("1");
            }
        }, 500);
    }

    private void showDianzanAnimation() {
        // A fresh animation is loaded each time; the field keeps it for later use.
        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.dianzan_anima);
        iv_dianzan.setImageDrawable(animationDrawable);
        animationDrawable.start();
    }


    private void requestSettingCanDrawOverlays() {
        if (Build.VERSION.SDK_INT >= 23) {
            // From API 23 this opens the overlay settings for this package; the result comes back
            // under REQUEST_DIALOG_PERMISSION.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQUEST_DIALOG_PERMISSION);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkFloatPermission() {
        //6.0执行

        if (!Settings.canDrawOverlays(this)) {
            requestSettingCanDrawOverlays();
        } else {
            // A running service is stopped first, so the new start delivers the current article's
            // extras.
            if (ClickGuard.isServiceRunning(this, "com.valsano.common.customview.WindowShowService")) {
                stopService(new Intent(this, WindowShowService.class));
            }
            Intent intent = new Intent(this, WindowShowService.class);
            intent.putExtra("readNewsId", readNewsId);
            intent.putExtra("dataSourceRead", dataSourceRead);
            startService(intent);

        }
    }

    private void finishLoad() {
        // Closes the common dialog and ends the refresh and load-more animations; each response
        // path calls it.
        DialogUtil.closeProgressDialog(progressDialogCommon);
        layout_refresh.finishRefresh();
        layout_refresh.finishLoadMore();
    }

    private void showLoding() {
        progressDialogCommon=DialogUtil.createProgressDialog(this,"");
    }

    private void toLoginActivity() {
        ToastHelper.show(this, "请先登录");
        Router.get(UpdateCheckListener.class).toLogin(this);
        // The next login broadcast runs ifNeedaddCommentOrZan, which repeats whichever action
        // requestTypeJustInit recorded.
        needPubCommentReceiver.setListener(new NeedPubCommentReceiver.ReceiveListener() {
            @Override
            public void onReceive(String receiveMail) {
                ifNeedaddCommentOrZan();
            }
        });
    }

    private void ifNeedaddCommentOrZan() {
        // Uses the newly stored member id; with requestTypeJustInit at -1, nothing is sent.
        memberId = MMKV.defaultMMKV().getString("memberID", "0"); // the member who just logged in
        if (requestTypeJustInit == 0) {
            addComment();
        } else if (requestTypeJustInit == 1) {
            youarebangbangda("1");
        } else if (requestTypeJustInit == 2) {
            youarebangbangda("2");
        } else if (requestTypeJustInit == 3) {
            youarebangbangda_to_judgemant(praiseStatus, needShow);
        }
    }

    @Override
    public void onBackPressed() {
        // With the comment popup open, Back only closes and drops it; otherwise the activity
        // finishes.
        if (commentPopupwindow != null && commentPopupwindow.isShowing()) {
            if (commentPopupwindow.isShowing()) {
                commentPopupwindow.closePopup();
            }
            commentPopupwindow = null;
        } else {
            super.onBackPressed();
        }
    }

    private void takePhoto() {
        // Opens a picker limited to image types; the result arrives under REQUEST_CODE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent,
                "Image Chooser"), REQUEST_CODE);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // The older single-URI callback is checked first; only one of the two is expected to
            // be set.
            if (null != mUploadCallbackBelow) {
                chooseBelow(resultCode, data);
            } else if (null != mUploadCallbackAboveL) {
                chooseAbove(resultCode, data);
            }
        } else if (requestCode == REQUEST_DIALOG_PERMISSION) {//用来是否授予悬浮框的
            if (!Settings.canDrawOverlays(CommentActivity.this)) {
                ToastHelper.show(CommentActivity.this, "权限授予失败，无法开启悬浮窗");
            } else {
                Intent intent1 = new Intent(this, WindowShowService.class);
                intent1.putExtra("readNewsId", readNewsId);
                intent1.putExtra("dataSourceRead", dataSourceRead);
                startService(intent1);
            }
        }
    }

    //<21
    private void chooseBelow(int resultCode, Intent data) {
        // Every path calls onReceiveValue once and then clears the field; the WebView does not
        // offer another file chooser until its callback has been answered.
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {

                Uri result = data.getData();
                if (null != result) {
                    mUploadCallbackBelow.onReceiveValue(result);
                } else {
                    mUploadCallbackBelow.onReceiveValue(null);
                }
            } else {
                //imageUri 自定义的
                LogUtil.debug("TAG", "自定义结果：" + imageUri.toString());
                mUploadCallbackBelow.onReceiveValue(imageUri);
            }

        } else {
            updatePhotos();
            mUploadCallbackBelow.onReceiveValue(null);
        }
        mUploadCallbackBelow = null;
    }

    private void chooseAbove(int resultCode, Intent data) {
        // A picked URI is wrapped in a one-element array; a cancel or missing URI answers null so
        // the page sees no file.
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {
                //这里可以感知Uri,此情况正式我们需要的
                Uri result = data.getData();
                if (null != result) {
                    Uri[] results = new Uri[]{result};
                    for (int i = 0, length = results.length; i < length; i++) {
                        LogUtil.debug("TAG", "系统返回URI：" + results[i].toString());
                    }
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            } else {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }

        } else {
            updatePhotos();
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = null;
    }


    /**
     * 通知相册更新
     */
    private void updatePhotos() {
        // Asks the media scanner to index imageUri so it shows up in the gallery.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription from initView is disposed so EventBus stops calling into this destroyed
        // activity.
        disposable.dispose();
        if (needPubCommentReceiver != null) {
            unregisterReceiver(needPubCommentReceiver);
        }
        webView.clearHistory();
        // The WebView is destroyed after its history is cleared, and then the popups and the
        // adapter's praise animation are released.
        webView.destroy();

        if (commentPopupwindow != null) {
            commentPopupwindow.closePopup();
            commentPopupwindow = null;
        }
        if (getCommentListByNewsIdAdapter != null) {
            getCommentListByNewsIdAdapter.clearPraiseAnimation();
        }
        if (setFontsizePopwindow != null) {
            setFontsizePopwindow.dismiss();
            setFontsizePopwindow = null;
        }
        iv_dianzan.clearAnimation();


    }
}
