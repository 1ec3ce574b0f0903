/*
 * Shows a full-screen popup from the bottom with take-photo, album, cancel and blank-area views,
 * and routes taps to a PickerListener. show inflates the layout, replaces any window still held in
 * the static field, and registers this object as the click handler of all four views. onClick
 * dismisses the window and then reports a photo or album choice. setListener must be called before
 * those taps, because the listener is used without a null check.
 */
package ui.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valsano.user.R;

public class PhotoPickerPopup implements View.OnClickListener {
    private PickerListener listener;
    private Context context;
    //弹窗外部是否可点击，默认为true，即可点击
    private boolean outsideTouchable = true;
    /**
     * 弹窗View
     */
    private static PopupWindow popupWindow;

    /**
     * Views of the popup built by the latest show call; each call reassigns them.
     */
    private TextView takePhotosView,selectAlbumView,cancelView,shareBlankView;


    public interface PickerListener {
        void onTakePhotos();
        void onSelectAlbum();
    }

    public void setListener(PickerListener listener) {
        this.listener = listener;
    }

    @SuppressLint("WrongConstant")
    public PopupWindow show(View view, Context context) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupWindowView = layoutInflater.inflate(R.layout.headpic_popupwindow, null);
        // 实例化控件
        takePhotosView = popupWindowView.findViewById(R.id.take_Photos);
        selectAlbumView = popupWindowView.findViewById(R.id.select_From_Album);
        cancelView = popupWindowView.findViewById(R.id.cancel);
        shareBlankView = popupWindowView.findViewById(R.id.share_linear_blank);

        // popupWindow is static, so a window left from an earlier call is closed and replaced with
        // one built for this content view.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Here -1 is MATCH_PARENT for both width and height, so the window covers the whole
        // screen.
        popupWindow = new PopupWindow(popupWindowView, -1, -1);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(outsideTouchable);

        // 刷新状态
        popupWindow.update();

        // On older Android versions, a background drawable is needed for outside touches and the
        // back key to dismiss the window.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //底部动画效果。
        popupWindow.setAnimationStyle(R.style.style_share_popupwindow);
        //设置窗口显示的位置。
        popupWindow.showAtLocation(view, Gravity.BOTTOM, -1, -1);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // This call overwrites the mode set on the previous line, so only ADJUST_RESIZE stays in
        // effect.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // "拍照" 按钮的点击事件
        takePhotosView.setOnClickListener(this);

        // 从相册选择
        selectAlbumView.setOnClickListener(this);
        // 取消按钮的点击事件
        cancelView.setOnClickListener(this);
        // 点击布局取消弹窗
        shareBlankView.setOnClickListener(this);

        return popupWindow;
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The window closes before the listener runs. Cancel and blank-area taps match neither id,
        // so they only close the window.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (id == R.id.take_Photos) {
            listener.onTakePhotos();
        } else if (id == R.id.select_From_Album) {
            listener.onSelectAlbum();
        }
    }

}
