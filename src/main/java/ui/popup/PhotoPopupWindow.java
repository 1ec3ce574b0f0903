/*
 * PopupWindow subclass offering take-photo, album and cancel choices, which dims the host activity
 * while it is shown. The constructor inflates the layout, wires the three buttons to onClick, and
 * sizes the window to the screen minus the status bar. showAtBottom shows the window and lowers
 * the activity alpha to 0.9. dismissAndRestore and the dismiss listener set the alpha back to 1.
 * Choices reach the ItemSelectListener as 2 for photo and 1 for album, and a listener must be set
 * before those taps.
 */
package ui.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import util.DensityUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.valsano.user.R;


/**
 * 图片获取弹出窗口（拍照和相册）
 */
public class PhotoPopupWindow extends PopupWindow implements View.OnClickListener {

    private View contentView;
    private Activity activity;
    private TextView takePhotosView;
    private TextView selectAlbumView;
    private TextView cancelView;
    private ItemSelectListener listener;


    @SuppressLint("WrongConstant")
    public PhotoPopupWindow(Activity context) {
        super();
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.activity = context;

        contentView = layoutInflater.inflate(R.layout.headpic_popupwindow, null);

        takePhotosView = contentView.findViewById(R.id.take_Photos);
        selectAlbumView = contentView.findViewById(R.id.select_From_Album);
        cancelView = contentView.findViewById(R.id.cancel);

        takePhotosView.setOnClickListener(this);
        selectAlbumView.setOnClickListener(this);
        cancelView.setOnClickListener(this);


        setContentView(contentView);

        setWidth(DensityUtil.getScreenWidth(context));
        // Subtracts the status bar height from the screen height. For example, a 2340 px screen
        // with an 80 px status bar gives a 2260 px window.
        setHeight(DensityUtil.getScreenHeight(context) - ImmersionBar.getStatusBarHeight(context));

        setFocusable(true);

        update();
        setOutsideTouchable(false);

        // The background is fully transparent, so the only visual dimming comes from lowering the
        // activity window's alpha.
        setBackgroundDrawable(new ColorDrawable(0x00000000));// 设置弹出窗体的背景

        setAnimationStyle(R.style.style_share_popupwindow);
        // The back key dismisses the focusable window without dismissAndRestore.
        setOnDismissListener(() -> setWindowAlpha(1F));
    }

    /**
     * 设置背景透明度
     *
     * @param alpha 如1.0f、0.9f、0.8f、0.7f
     */
    private void setWindowAlpha(Float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Lowering alpha in the activity window's attributes fades the whole activity behind the
        // popup, and a value of 1 restores full opacity.
        params.alpha = alpha;
        // FLAG_DIM_BEHIND is added on every call, including the reset to 1, and this class never
        // clears it.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    /**
     * 取消显示且恢复窗口透明度
     */
    public void dismissAndRestore() {
        dismiss();
        // dismiss already triggers the dismiss listener, which sets alpha to 1, so this reset
        // repeats the same value.
        setWindowAlpha(1F);
    }

    /**
     * 设置回调监听
     *
     * @param listener
     */
    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showAtBottom(View parent) {
        // The isShowing guard stops a second call from showing the window again or lowering the
        // alpha again while the window is open.
        if (!isShowing()) {
            showAtLocation(parent, Gravity.BOTTOM, -1, -1);
            setWindowAlpha(0.9F);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.cancel) {
            dismissAndRestore();

        } else if (i == R.id.take_Photos) {
            // The listener is notified before dismissal, so the callback runs while the popup is
            // still on screen.
            listener.onItemSelected(2);
            dismissAndRestore();

        } else if (i == R.id.select_From_Album) {
            listener.onItemSelected(1);
            dismissAndRestore();

        }
    }

    /**
     * 获取图片弹出窗口点击事件监听接口
     * 拍照（2）,相册（1）
     */
    public interface ItemSelectListener {
        /**
         * 弹出窗口中item被选中时调用
         *
         * @param selectedId 图片来源id
         *                   拍照（2）,相册（1）
         */
        void onItemSelected(int selectedId);
    }
}
