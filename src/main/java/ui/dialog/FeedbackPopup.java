/*
 * Shows a bottom popup with a grid of feedback types and cancel and select buttons, and dims the
 * host activity while it is open. The constructor wires an adapter built from the given bean, so
 * each type selection stores the chosen array and reports it through the callback. The select
 * button reports the stored array with its first slot set to "1", and cancel reports {"-1", ""}.
 * setCallback must be called before either button is tapped, since their handlers call the
 * callback without a check. show and close pair the activity alpha change with showing and
 * dismissing the popup.
 */
package ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.adapter.AccusationTypeAdapter;

import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;
import com.valsano.user.model.GetAccusationTypeBean;

public class FeedbackPopup extends PopupWindow {

    private View contentView;
    private GridView gridView;
    private ShapeTextView selectedButton;
    private ImageView cancelButton;
    private View anchorView;
    private Activity activity;

    private AccusationTypeAdapter adapter;

    /**
     * Holds the last selection reported by the adapter. It starts as two nulls, so pressing select
     * before any type tap reports {"1", null}.
     */
    private String[] selectedValues = new String[2];


    @SuppressLint("WrongConstant")
    public FeedbackPopup(Activity activity, GetAccusationTypeBean bean,View anchorView) {

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
        contentView = layoutInflater.inflate(R.layout.feedback_popupwindow, null);
        gridView = contentView.findViewById(R.id.gridView);
        selectedButton = contentView.findViewById(R.id.selectedBtn);
        cancelButton = contentView.findViewById(R.id.feedCancleBtn);
        // 设置控件
        setContentView(contentView);
        // 设置宽度
        setWidth(anchorView.getWidth());
        //设置高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        this.anchorView = anchorView;
        // 更新status
        update();
        // 不允许点击外面取消
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0x0b000000));
        // Restores full activity opacity whenever the popup is dismissed, including by back press,
        // and not only through close.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
        // 设置软键盘弹出模式
        this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置动画
        setAnimationStyle(R.style.style_share_popupwindow);


        adapter = new AccusationTypeAdapter(activity );

        adapter.setBean(bean);

        gridView.setAdapter(adapter);

        adapter.setListener(new AccusationTypeAdapter.TypeSelectListener() {
            @Override
            public void onTypeSelected(String[] typeCode) {

                // Selections are ignored until a callback is set, so selectedValues keeps its
                // previous contents.
                if(callback!=null){

                    // This keeps the adapter's array itself, so the later write to index 0 on
                    // select lands in that same array.
                    selectedValues = typeCode;
                    callback.obtain(typeCode);

                }

            }
        });

        ActionClickListener actionClickListener = new ActionClickListener();

        cancelButton.setOnClickListener(actionClickListener);
        selectedButton.setOnClickListener(actionClickListener);

    }


    /**
     * 设置窗口变暗变亮。
     */
    private void setWindowAlpha(Float bgAlpha) {

        // Changes the alpha of the host activity's window. FLAG_DIM_BEHIND is added on each call
        // and is not cleared here.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();

        layoutParams.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(layoutParams);

    }

    public class ActionClickListener implements View.OnClickListener {

        @Override
        @SuppressLint("InvalidR2Usage")
        public void onClick(View view) {

            int id = view.getId();

            if (id == R.id.feedCancleBtn) {
                callback.obtain(new String[]{"-1", ""});
                close();
            } else if (id == R.id.selectedBtn){
                selectedValues[0] = "1";
                callback.obtain(selectedValues);

                close();
            }

        }
    }


    public interface SelectionCallback {
        public void obtain(String[] typeCode);
    }

    private SelectionCallback callback;

    public void close() {

        this.dismiss();
        this.setWindowAlpha(1.0f);


    }

    public void setCallback(SelectionCallback callback) {
        this.callback = callback;

    }


    public void show(View parent) {

        if (!isShowing()) {
            // Shows the popup at the bottom of the window that holds the anchor. The isShowing
            // guard keeps a second call from showing the popup twice or dimming again.
            showAtLocation(anchorView, Gravity.BOTTOM, -1, -1);
            this.setWindowAlpha(0.9f);

        }
    }


}
