/*
 * Shows a full-width bottom popup with a text field and a publish button, and hands the typed
 * comment to a registered OnPublishListener. The constructor inflates the layout, looks up the
 * views through bindViews and wires one CommentClickListener to both the publish button and the
 * surrounding place view. showPopup opens the popup and toggles the keyboard. Every dismissal
 * resets the hosting activity window's alpha through setWindowAlpha, and closePopup additionally
 * hides the keyboard. setPublishListener must be called before publishing, because without a
 * listener the text is dropped and the popup simply closes.
 */
package app.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import util.ClickGuard;
import toasts.ToastHelper;

import com.valsano.webview.R;

/**
 * 评论弹出层PopupWindow实现
 */
public class CommentPopupWindow extends PopupWindow {
    private Activity activity;
    private View contentView;
    private View placeView;
    private EditText commentEditText;
    private TextView publishButton;
    /**
     * Null until setPublishListener is called; onClick then skips both the empty-text check and
     * the callback.
     */
    private OnPublishListener publishListener;


    /**
     * Takes an Activity because the window alpha and soft input mode are later changed on that
     * activity's window.
     */
    @SuppressLint("WrongConstant")
    public CommentPopupWindow(Activity context) {
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = context;
        // Inflated with a null parent, so the root layout params are not applied; the width and
        // height set below decide the popup's size.
        contentView = inflater.inflate(R.layout.comment_popupwindow, null);

        bindViews(contentView);

        // 设置弹出窗体的View
        setContentView(contentView);
        /** 设置弹出窗体的宽 **/
        this.setWidth(context.getResources().getDisplayMetrics().widthPixels);
        /** 设置弹出窗体的高 **/
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        /** 设置弹出窗体可聚焦 **/
        this.setFocusable(true);
        /** 更新视图 **/
        this.update();
        /** 设置弹出窗体允许被外部触摸消失 **/
        this.setOutsideTouchable(true);
        /** 设置弹出窗体的背景 **/
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        /** 关闭监听 **/
        this.setOnDismissListener(new OnDismissListener() {
            // Runs on every dismissal, including outside taps and both dismiss calls in
            // CommentClickListener, so each path restores the activity alpha.
            @Override
            public void onDismiss() {
                /** 恢复窗口透明度为1 **/
                setOuterWindowAlpha(CommentPopupWindow.this, 1f);
            }
        });
        // Applies to the popup's own window; the keyboard is opened explicitly in showPopup, not
        // by this mode.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setAnimationStyle(R.style.style_share_popupwindow);

        // One listener instance serves both views and tells them apart by view id.
        CommentClickListener listener = new CommentClickListener();
        publishButton.setOnClickListener(listener);
        placeView.setOnClickListener(listener);
    }

    private void bindViews(View view) {
        placeView = view.findViewById(R.id.place);
        commentEditText = view.findViewById(R.id.et_comment);
        publishButton = view.findViewById(R.id.tv_publish);
    }

    /**
     * 展示键盘
     *
     * @param context
     * @param view
     */
    private void showSoftInput(Context context, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // toggleSoftInput flips the current keyboard state, so if the keyboard is already
            // visible this call hides it.
            inputMethodManager.toggleSoftInput(0,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 关闭评论弹层，重置界面和关闭键盘
     */
    public void closePopup() {
        // dismiss already fires the OnDismissListener, so the alpha reset on the next line repeats
        // that reset.
        this.dismiss();
        setWindowAlpha(1f);
        hideSoftInput(activity, commentEditText);
    }

    /**
     * 隐藏键盘
     *
     * @param mActivity 上下文容器
     * @param view 传递一个view
     */
    public void hideSoftInput(Activity mActivity, View view) {
        InputMethodManager imm =
                (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Changes the soft input mode of the activity's window, not the popup's, and the mode
        // stays in effect after the popup closes.
        mActivity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public void setPublishListener(OnPublishListener listener) {
        publishListener = listener;
    }

    /**
     * 监听事件
     */
    public class CommentClickListener implements View.OnClickListener {
        @SuppressLint("InvalidR2Usage")
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_publish) {
                // Taps for which ClickGuard.isFastClick reports a fast click are ignored entirely,
                // before any validation or dismissal.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (null != publishListener) {
                    // Empty text shows a toast and returns before dismiss, keeping the popup open;
                    // TextUtils.isEmpty only checks for zero length, so whitespace-only text still
                    // passes.
                    if (TextUtils.isEmpty(commentEditText.getText().toString())) {
                        ToastHelper.show(activity, "请输入内容");
                        return;
                    }
                    // The listener always receives a one-element array holding the typed text.
                    publishListener.obtain(new String[] {
                            "" + commentEditText.getText().toString()
                    });
                }
                // Also reached when no listener is set, in which case the typed text is discarded.
                dismiss();
            } else if (id == R.id.place) {
                dismiss();
            }
        }
    }

    public void showPopup(View parent) {
        if (!isShowing()) {
            // Anchored at the bottom of the parent's window with offsets of -1 on each axis; the
            // isShowing check keeps a second call from reopening it.
            this.showAtLocation(parent, Gravity.BOTTOM, -1, -1);
            setWindowAlpha(1f);
            showSoftInput(activity, commentEditText);
            commentEditText.requestFocus();
            // Puts the cursor at position 0, before any text already in the field.
            commentEditText.setSelection(0);
            commentEditText.setFocusable(true);
        }
    }

    /**
     * alpha is a boxed Float, so null would fail when unboxed into lp.alpha; every call here
     * passes 1f, keeping the activity opaque while FLAG_DIM_BEHIND is added.
     */
    private void setWindowAlpha(Float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public static void setOuterWindowAlpha(CommentPopupWindow popupWindow, Float alpha) {
        // Static entry point used by the dismiss listener to reset the given popup's activity
        // alpha.
        popupWindow.setWindowAlpha(alpha);
    }

    /**
     * obtain runs inside the publish click handler, before the popup is dismissed.
     */
    public interface OnPublishListener {
        void obtain(String[] contents);
    }
}
