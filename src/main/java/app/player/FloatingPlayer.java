/*
 * Shows a draggable system overlay window that reads a news article aloud with the iFlytek speech
 * synthesizer and spins a background image while it is on screen. show stores the context, builds
 * the window in initView and calls loadArticle, whose success callback starts speech and keeps the
 * article's first recommendation. The next button posts a web-view refresh event for that
 * recommendation and loads it the same way, so each article leads to the next. All window, view
 * and speech state lives in fields of one shared instance; destroy removes the window and nulls
 * the window manager and synthesizer, which also makes later network results and control clicks do
 * nothing.
 */
package app.player;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import common.ApiConfig;
import util.DensityUtil;
import util.EventBus;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.tencent.mmkv.MMKV;
import com.valsano.common.R;
import com.valsano.common.bean.GetArticleDetailBean;

import event.EventMessage;

import net.BaseObserver;

import rx.ProgressTransformers;

import app.newsapi.NewsApi;

import app.network2.ApiClient;

public class FloatingPlayer {
    /**
     * Lazy-holder singleton: the instance is created when this nested class is first used, which
     * getInstance triggers.
     */
    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        private static final FloatingPlayer instance = new FloatingPlayer();

        private InstanceHolder() {
        }

        public static FloatingPlayer get() {
            return instance;
        }
    }

    /**
     * Set in initView and nulled in destroy; the loadArticle callback checks it to drop results
     * that arrive after the window is gone.
     */
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View rootView;
    private Context context;

    private ImageView bgImage;
    private ImageView nextButton;
    private ImageView playButton;
    private ImageView stopButton;

    private ObjectAnimator rotateAnimator;
    private Point screenSize = new Point();
    /**
     * Subtracted from the raw touch Y while dragging; stays 0 if the platform has no
     * status_bar_height dimension.
     */
    private int statusBarHeight = 0;
    private boolean controlsVisible = true;
    public boolean shown = false;
    /**
     * Decides whether the play button pauses or resumes; each newly loaded article resets it to
     * true.
     */
    private boolean speaking = true;

    private String articleContent;
    private SpeechSynthesizer synthesizer;

    /**
     * First recommendation of the last loaded article, cleared on every extraction; an empty
     * newsId makes the next button do nothing.
     */
    private String newsId;
    private String dataSource;
    /**
     * Copy of the recommendation being opened, taken when next is pressed, so a new extraction
     * cannot change the ids mid-request.
     */
    private String currentNewsId;
    private String currentSource;

    /**
     * Pushes changed layoutParams to the window; skipped until initView has created both the view
     * and the params.
     */
    private void applyLayoutParams() {
        if (rootView != null && layoutParams != null) {
            windowManager.updateViewLayout(rootView, layoutParams);
        }
    }

    /**
     * Creates the synthesizer once, on the application context, then on every call sets voice,
     * speed and volume and speaks the text with markup removed. The listener ignores every
     * callback, so nothing here reacts to the end of speech or to errors.
     */
    private void startSpeaking(String text) {
        if (synthesizer == null) {
            synthesizer = SpeechSynthesizer.createSynthesizer(context.getApplicationContext(), new InitListener() {
                @Override
                public void onInit(int i) {
                }
            });
        }
        synthesizer.setParameter("params", null);
        synthesizer.setParameter("speed", "60");
        synthesizer.setParameter("voice_name", "xiaoyan");
        synthesizer.setParameter("volume", "100");
        synthesizer.startSpeaking(stripHtml(text), new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {

            }

            @Override
            public void onSpeakPaused() {

            }

            @Override
            public void onSpeakResumed() {

            }

            @Override
            public void onBufferProgress(int i, int i1, int i2, String s) {

            }

            @Override
            public void onSpeakProgress(int i, int i1, int i2) {

            }

            @Override
            public void onCompleted(SpeechError speechError) {

            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {

            }
        });
    }

    /**
     * Turns HTML into speakable text in passes: tags, then "&...;" entities, then leftover
     * fragments. The input must not be null. Each pass uses replace on a found substring, so all
     * copies of it go at once.
     */
    private String stripHtml(String html) {
        while(html.contains("<") && html.contains(">")) {
            // Removes everything from the first "<" to the next ">" inclusive, and every copy of
            // that exact text. For example "<b>Hi</b>" loses "<b>" and then "</b>", leaving "Hi".
            // The loop runs while both brackets are still present and a ">" follows the first "<".
            int start = html.indexOf("<");
            int end = html.indexOf(">", start);
            if (end < 0) {
                break;
            }
            html = html.replace(html.substring(start, end + 1), "");
        }
        // Remove entities such as "&nbsp;"
        while(html.contains("&") && html.contains(";")) {
            int index = html.indexOf("&");
            // Strips "&...;" only when a ";" follows the first "&", so "a&nbsp;b" becomes "ab". A
            // lone "&" with no later ";" ends the loop rather than spinning forever.
            if (index < html.indexOf(";", index)) {
                html = html.replace(html.substring(html.indexOf("&"), html.indexOf(";", index) + 1), "");
            } else {
                break;
            }
        }
        if (html.contains("<p>")) {
            html = html.replace("<p>", "");
        }
        if (html.contains("</p>")) {
            html = html.replace("</p>", "");
        }
        // These match a backslash followed by r or n as literal text, as found in escaped content,
        // not real line-break characters.
        if (html.contains("\\r")) {
            html = html.replace("\\r", "");
        }
        if (html.contains("\\n")) {
            html = html.replace("\\n", "");
        }
        // Catches quote entities written without a closing ";", which the entity loop above cannot
        // remove.
        if (html.contains("&ldquo")) {
            html = html.replace("&ldquo", "");
        }
        if (html.contains("&rdquo")) {
            html = html.replace("&rdquo", "");
        }
        return html;
    }

    /**
     * Returns the one shared player; the constructor is private, so callers must come through
     * here.
     */
    public static FloatingPlayer getInstance() {
        return InstanceHolder.get();
    }

    private FloatingPlayer() {

    }

    /**
     * Spins the background a full turn every 10 seconds at constant speed, repeating without end;
     * each call replaces rotateAnimator with a new animator.
     */
    private void startRotation() {
        bgImage.clearAnimation();
        rotateAnimator = ObjectAnimator.ofFloat(bgImage, "rotation", 0f, 360f);
        rotateAnimator.setDuration(10000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.start();
    }

    /**
     * One handler for the three control buttons, chosen by view id. Clicks are ignored until the
     * first article has created the synthesizer, and again after destroy nulls it.
     */
    public class ControlClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (synthesizer == null) {
                return;
            }
            if (id == R.id.next) {
                openNewsDetail();
            } else if (id == R.id.play) {
                // The icon always offers the opposite action: pausing shows the play icon,
                // resuming shows the pause icon, and the flag flips after either branch.
                if (speaking) {
                    playButton.setBackgroundResource(R.drawable.icon_bofang);
                    synthesizer.pauseSpeaking();
                } else {
                    synthesizer.resumeSpeaking();
                    playButton.setBackgroundResource(R.drawable.icon_zanting);
                }
                speaking = !speaking;
            } else if (id == R.id.stop) {
                // Stop halts speech and tears down the whole window, so show must be called again
                // to continue.
                synthesizer.stopSpeaking();
                FloatingPlayer.this.destroy();
            }
        }
    }

    /**
     * A tap toggles the controls, a drag moves the window, and every release bounces it back to
     * the left edge; touchSlop is the system distance in pixels that separates the two.
     */
    private void setupTouch(Context context) {
        rootView.setOnClickListener(v -> toggleControls(v));
        int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        //获取statusBar的高度
        int statusBarId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(statusBarId);
        }
        rootView.setOnTouchListener(new View.OnTouchListener() {
            // Touch point inside the view at ACTION_DOWN, subtracted from raw screen coordinates
            // so the spot under the finger stays under it while dragging; isClick stays true until
            // movement reaches touchSlop.
            public int x;
            public int y;
            public boolean isClick;
            public int targetX;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        x = (int) motionEvent.getX();
                        y = (int) motionEvent.getY();
                        isClick = true;
                        return true;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // With a slop of 24 px, a press at (10,10) moved to (30,12) is still a
                        // tap, while moving to (34,10) makes it a drag.
                        if (Math.abs(x - motionEvent.getX()) >= touchSlop || Math.abs(y - motionEvent.getY()) >= touchSlop) {
                            isClick = false;
                        }
                        //得到手指移动的偏移量后，设置self的新位置
                        layoutParams.x = (int) (motionEvent.getRawX() - x);
                        // Example: raw Y 500, touch offset 20 and a 60 px status bar put the
                        // window top at 420; x uses the same sum without the bar.
                        layoutParams.y = (int) (motionEvent.getRawY() - y - statusBarHeight);
                        applyLayoutParams();
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        // A tap runs the view's click listener, toggling the controls; the event
                        // is reported unconsumed for a tap and consumed for a drag.
                        if (isClick) {
                            rootView.performClick();
                        }
                        // The target is always 0, so the window returns to the left edge after
                        // taps as well as drags.
                        targetX = 0;
                        animateToEdge();
                        return !isClick;
                    }
                }
                return false;
            }

            // Bounces the window back to the left edge
            private void animateToEdge() {
                // Duration equals the distance in pixels as milliseconds, e.g. from x=300 to 0
                // takes 300 ms; a window already at 0 finishes at once.
                ValueAnimator animator = ValueAnimator.ofInt(layoutParams.x, targetX)
                        .setDuration(Math.abs(layoutParams.x - targetX));
                animator.setInterpolator(new BounceInterpolator());
                animator.addUpdateListener((ValueAnimator animation) -> applyAnimatedX(animation));
                animator.start();
            }

            // Each animation frame writes the new x into layoutParams and reapplies it to the
            // window.
            private void applyAnimatedX(ValueAnimator animation) {
                layoutParams.x = (int) animation.getAnimatedValue();
                applyLayoutParams();
            }
        });
    }

    private void toggleControls(View v) {
        if (controlsVisible) {
            playButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            stopButton.setVisibility(View.GONE);
        } else {
            playButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            stopButton.setVisibility(View.VISIBLE);
        }

        controlsVisible = !controlsVisible;
    }

    /**
     * Only the first recommendation is kept. Both fields are cleared first, so a missing or empty
     * list leaves newsId empty; concatenating with "" turns a null id or source into the text
     * "null".
     */
    private void extractRecommendIds(GetArticleDetailBean bean) {
        newsId = "";
        dataSource = "";
        if (bean == null || bean.getData() == null || bean.getData().getRecommentList() == null || bean.getData().getRecommentList().size() <= 0) {
            return;
        }
        dataSource = dataSource + bean.getData().getRecommentList().get(0).getDataSource();
        newsId = newsId + bean.getData().getRecommentList().get(0).getNewsId();
    }

    /**
     * Inflates the layout, wires the three controls, installs touch handling, then adds a window
     * at the left edge halfway down the screen, 40 dp high and as wide as its content. The system
     * rejects addView for this window type unless the user has granted overlay permission.
     */
    @SuppressLint("CheckResult")
    private void initView(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        rootView = LayoutInflater.from(context).inflate(R.layout.article_window, null);
        windowManager.getDefaultDisplay().getSize(screenSize);
        bgImage = rootView.findViewById(R.id.imgBg);
        nextButton = rootView.findViewById(R.id.next);
        playButton = rootView.findViewById(R.id.play);
        stopButton = rootView.findViewById(R.id.stop);
        nextButton.setOnClickListener(new ControlClickListener());
        playButton.setOnClickListener(new ControlClickListener());
        stopButton.setOnClickListener(new ControlClickListener());
        setupTouch(context);
        layoutParams = new WindowManager.LayoutParams();
        //设置悬浮窗口长宽数据
        WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
        // From API 26 apps must use TYPE_APPLICATION_OVERLAY for overlays; older versions use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            //这里表示系统级别的window
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        //window 能让用户交互
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = DensityUtil.dp2px(40f);
        layoutParams.y = DensityUtil.getScreenHeight(context) / 2;
        windowManager.addView(rootView, layoutParams);
        startRotation();
    }

    /**
     * Tells the app's web view, through an EventBus message, to load the recommended article's
     * detail page, then fetches the same article here so it is spoken. The member id defaults to
     * "0" when none is stored.
     */
    private void openNewsDetail() {
        if (TextUtils.isEmpty(newsId)) {
            return;
        }
        currentNewsId = newsId;
        currentSource = dataSource;
        String memberId = MMKV.defaultMMKV().decodeString("memberID", "0");
        EventMessage eventMessage = new EventMessage("refreshWebView");
        eventMessage.setUrl(ApiConfig.BASE_URL + "hybrid/newsDetail.html?newsid=" + currentNewsId + "&source=" + currentSource + "&memberid=" + memberId);
        EventBus.getInstance().post(eventMessage);
        loadArticle(currentNewsId, currentSource);
    }

    private void stopRotation() {
        if (rotateAnimator != null && bgImage != null) {
            bgImage.clearAnimation();
        }
    }

    /**
     * Fetches the article off the main thread and delivers the result on it; success speaks the
     * content, shows the pause icon and stores the next recommendation. A null source is sent as
     * the text "null".
     */
    public void loadArticle(String id, String source) {
        ApiClient.create(NewsApi.class).getArticleDetail(id, source + "").compose(ProgressTransformers.ioToMain())
                .subscribe(new BaseObserver<GetArticleDetailBean>() {
                    @Override
                    public void onSuccess(GetArticleDetailBean bean) {
                        // destroy nulls windowManager, so a response that arrives after the window
                        // closed is dropped instead of being spoken.
                        if (windowManager == null) {
                            return;
                        }
                        articleContent = bean.getData().getArticleContent();
                        startSpeaking(articleContent);
                        speaking = true;
                        playButton.setBackgroundResource(R.drawable.icon_zanting);
                        extractRecommendIds(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Every step checks for null first, so a second call removes and releases nothing.
     */
    public void destroy() {
        stopRotation();
        if (windowManager != null && rootView != null) {
            windowManager.removeView(rootView);
        }
        windowManager = null;
        if (synthesizer != null) {
            synthesizer.destroy();
        }
        synthesizer = null;
    }

    /**
     * Hides or shows the whole window without stopping speech; does nothing before the first show.
     */
    public void setVisible(boolean visible) {
        if (rootView == null) {
            return;
        }
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Must run on the main thread, since initView adds the overlay window and its views.
     */
    public void show(Context context, String newsId, String dataSource) {
        this.context = context;
        this.initView(context);
        this.loadArticle(newsId, dataSource);
        this.shown = true;

    }
}
