/*
 * Full-width popup shown at the bottom of the screen that lets the user pick one of four font
 * sizes, "16", "18", "20" or "24", with radio buttons or a seek bar. The constructor inflates the
 * layout and calls initViews, which reads the stored size from the MMKV key "font_size" (default
 * "16") and applies it. Every change goes through updateFontSize, which stores the size in
 * fontSize, passes it to the callback as a one-element array and syncs the controls. Showing dims
 * the activity window to 0.8 alpha and dismissing restores it to 1.
 */
package app.fontsize;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import app.webview.CommentPopupWindow;
import com.tencent.mmkv.MMKV;
import com.valsano.webview.R;

public class FontSizePopupWindow extends PopupWindow {

    private Activity activity;
    private View contentView;
    private SeekBar seekBar;
    private TextView cancelButton;
    private RadioButton smallRadio;
    private RadioButton mediumRadio;
    private RadioButton largeRadio;
    private RadioButton extraLargeRadio;
    /**
     * Receives each applied size; null until setFontSizeCallback is called.
     */
    private CommentPopupWindow.OnPublishListener fontSizeCallback;
    /**
     * Last applied size, replaced by the stored value during initViews.
     */
    private String fontSize = "16";

    @SuppressLint("WrongConstant")
    public FontSizePopupWindow(Activity context) {
        // Kept so setWindowAlpha can change the host activity's window.
        activity = context;
        // 加载布局文件并初始化控件
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_setfontsize, null);

        // Runs before any callback can be set, so the initial size only updates fontSize and the
        // controls and is not reported.
        initViews(contentView);
        // 设置弹出窗口的内容视图
        setContentView(contentView);
        // 设置弹出窗口的宽度和高度
        setWidth(context.getResources().getDisplayMetrics().widthPixels);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 使弹出窗口可获取焦点
        setFocusable(true);
        // 更新弹出窗口的显示
        update();
        // 设置点击弹出窗口外部时关闭弹出窗口
        setOutsideTouchable(true);
        // 设置透明背景
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置弹出窗口关闭监听器
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // 弹出窗口关闭时恢复外部窗口的透明度
                setOuterWindowAlpha(FontSizePopupWindow.this, 1f);
            }
        });
        // 设置弹出窗口的软键盘输入模式
        setSoftInputMode(INPUT_METHOD_NEEDED);
        // 设置弹出窗口的动画效果
        setAnimationStyle(R.style.style_share_popupwindow);
    }

    public interface FontSizeListener {
        void obtain(String[] fontSize);
    }

    private String defaultFontSize = "16";

    /**
     * These static helpers let the anonymous listeners reach the private members; each one
     * forwards to the given popup.
     */
    public static void setOuterWindowAlpha(FontSizePopupWindow popupWindow, Float bgAlpha) {
        popupWindow.setWindowAlpha(bgAlpha);
    }

    public static void applyFontSize(FontSizePopupWindow popupWindow, String fontSize) {
        popupWindow.updateFontSize(fontSize);
    }

    public static String getFontSize(FontSizePopupWindow popupWindow) {
        return popupWindow.fontSize;
    }

    /**
     * Called with 0.8f on show and 1f on dismiss; FLAG_DIM_BEHIND is added on every call,
     * including the restore to 1f.
     */
    private void setWindowAlpha(Float bgAlpha) {
        // 设置外部窗口的透明度，并开启背景变暗
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    private void initViews(View view) {
        // 初始化控件并设置点击事件处理器
        cancelButton = view.findViewById(R.id.tv_cancel);
        seekBar = view.findViewById(R.id.seekbar_change_text_size);
        smallRadio = view.findViewById(R.id.rb_text_size_xiao);
        mediumRadio = view.findViewById(R.id.rb_text_size_biaozhun);
        largeRadio = view.findViewById(R.id.rb_text_size_da);
        extraLargeRadio = view.findViewById(R.id.rb_text_size_teda);
        // A stored value other than the four sizes still becomes fontSize, but it matches no
        // switch case and leaves the controls unchanged.
        String size = MMKV.defaultMMKV().decodeString("font_size", "16");
        fontSize = size;
        updateFontSize(size);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // Radio buttons map from small to extra large to "16", "18", "20" and "24".
                if (id == R.id.rb_text_size_xiao) {
                    applyFontSize(FontSizePopupWindow.this, "16");
                } else if (id == R.id.rb_text_size_biaozhun) {
                    applyFontSize(FontSizePopupWindow.this, "18");
                } else if (id == R.id.rb_text_size_da) {
                    applyFontSize(FontSizePopupWindow.this, "20");
                } else if (id == R.id.rb_text_size_teda) {
                    applyFontSize(FontSizePopupWindow.this, "24");
                } else if (id == R.id.tv_cancel) {
                    // Cancel applies the current size again, so the callback gets it once more
                    // before the popup closes.
                    applyFontSize(FontSizePopupWindow.this, getFontSize(FontSizePopupWindow.this));
                    dismiss();
                }
            }
        };
        smallRadio.setOnClickListener(clickListener);
        mediumRadio.setOnClickListener(clickListener);
        largeRadio.setOnClickListener(clickListener);
        extraLargeRadio.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // 根据SeekBar的进度设置字体大小
                if (progress <= 16) {
                    applyFontSize(FontSizePopupWindow.this, "16");
                } else if (progress < 50) {
                    applyFontSize(FontSizePopupWindow.this, "18");
                } else if (progress <= 82) {
                    applyFontSize(FontSizePopupWindow.this, "20");
                } else {
                    applyFontSize(FontSizePopupWindow.this, "24");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * The callback fires before the controls sync, and again for the same size when setProgress
     * moves the bar and re-enters onProgressChanged. For example, a drag to 40 reports "18" twice.
     */
    private void updateFontSize(String size) {
        fontSize = size;
        if (fontSizeCallback != null) {
            fontSizeCallback.obtain(new String[]{size});
        }
        // 更新字体大小，通知回调，并设置按钮的选中状态和SeekBar的进度
        switch (size) {
            case "16":
                seekBar.setProgress(0);
                smallRadio.setChecked(true);
                break;
            case "18":
                seekBar.setProgress(33);
                mediumRadio.setChecked(true);
                break;
            case "20":
                seekBar.setProgress(66);
                largeRadio.setChecked(true);
                break;
            case "24":
                seekBar.setProgress(100);
                extraLargeRadio.setChecked(true);
                break;
        }
    }

    @Override
    public void dismiss() {
        // The OnDismissListener also sets alpha to 1, so the restore happens twice.
        super.dismiss();
        setWindowAlpha(1f);
    }

    /**
     * Has the same effect as dismiss; the extra alpha reset repeats what dismiss already did.
     */
    public void dismissWindow() {
        dismiss();
        setWindowAlpha(1f);
    }

    /**
     * Sizes reach this listener through its obtain method as a one-element String array.
     */
    public void setFontSizeCallback(CommentPopupWindow.OnPublishListener callback) {
        this.fontSizeCallback = callback;
    }

    public void showPopup(View view) {
        // Guarded so showing again while visible doesn't reposition the popup or reapply the dim.
        if (!isShowing()) {
            showAtLocation(view, Gravity.BOTTOM, -1, -1);
            setWindowAlpha(0.8f);
        }
    }
}
