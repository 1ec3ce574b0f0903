/*
 * Shows a full-screen popup at the bottom of the screen with choices to take a photo, pick from
 * the album, or cancel, and passes the choice to a PhotoPickListener. Each call to show() inflates
 * the layout, builds a new PopupWindow, stores it in the field and registers this object as the
 * click handler for all four child views. onClick closes the window first and then calls the
 * listener only for the two action views, so cancel and the blank area just close it. A listener
 * must be set before either action view is tapped.
 */
package popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valsano.home.R;

public class PhotoPickPopup implements View.OnClickListener {

    private Context context;
    /**
     * Held per instance. onClick closes the window this instance showed last.
     */
    private PopupWindow popupWindow;

    // UI components
    private TextView takePhotoView; // 拍照
    private TextView albumView; // 从相册选择图片
    private TextView cancelView; // 取消、退出
    private TextView blankView;

    /**
     * Read only in show(), where it is passed to setOutsideTouchable; nothing shown changes it
     * from true.
     */
    private boolean outsideTouchable = true;

    public interface PhotoPickListener {

        void onTakePhoto();// 拍照行为

        void onSelectAlbum(); // 从相册选择图片
    }

    private PhotoPickListener listener;

    public void setListener(PhotoPickListener listener){
        this.listener = listener;
    }

    // 显示弹框方法
    public PopupWindow show(View view, Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.select_photo_popupwindow, null);

        // 获取子View
        takePhotoView = contentView.findViewById(R.id.take_Photos);
        albumView = contentView.findViewById(R.id.select_From_Album);
        cancelView = contentView.findViewById(R.id.cancel);
        blankView = contentView.findViewById(R.id.share_linear_blank);

        // 创建PopupWindow对象，设置宽高
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 获取焦点,可以点击事件，触摸的时候
        popupWindow.setFocusable(true);
        // 设置点击外部是否消失，默认true 消失
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.update();
        // Gives the window a non-null background drawable, which PopupWindow uses when handling
        // outside touches and the back key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置窗口显示时添加动画效果
        popupWindow.setAnimationStyle(R.style.style_share_popupwindow);
        // 设置窗口显示的位置
        popupWindow.showAtLocation(view, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        // blankView fills the empty part of the full-screen layout, so tapping around the buttons
        // closes the popup through onClick.
        takePhotoView.setOnClickListener(this);
        albumView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        blankView.setOnClickListener(this);
        return popupWindow;
    }

    // 监听事件处理
    @Override
    public void onClick(View v){
        int id = v.getId();
        // Dismissing before calling the listener means the popup is already gone when the camera
        // or album flow starts.
        if (popupWindow.isShowing())
            popupWindow.dismiss();
        if (id == R.id.take_Photos) {
            listener.onTakePhoto();
        } else if (id == R.id.select_From_Album) {
            listener.onSelectAlbum();
        }
    }
}
