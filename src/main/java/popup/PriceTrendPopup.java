/*
 * Shows a two-column picker: parts on the left and, on the right, the textures of the selected
 * part. The constructor builds the whole UI. It keeps the choice as two indices, selectedPart and
 * selectedTexture, where -1 means nothing is chosen. OK reports the part name, the texture plus
 * specs, and an id to the listener, while cancel clears both choices and calls onReset. show()
 * dims the activity window to 0.9 alpha, and any dismissal sets it back to 1.0. A listener must be
 * set before OK or cancel is tapped.
 */
package popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import util.DensityUtil;
import toasts.ToastHelper;

import com.valsano.home.R;
import com.valsano.home.model.PriceTrendBean;

import java.util.List;

import app.home.adapter.MaterialLeftAdapter;
import app.home.adapter.MaterialRightAdapter;

public class PriceTrendPopup extends PopupWindow {

    private Activity activity;
    private ListView leftList, rightList;
    private TextView cancelView, okView;
    private List<PriceTrendBean> priceList;
    private MaterialLeftAdapter partAdapter;
    private MaterialRightAdapter textureAdapter;
    private View contentView;
    /**
     * Both start at 0. If the name searches below find no match, index 0 stays chosen: a texture
     * name that matches nothing leaves selectedTexture at 0.
     */
    private int selectedPart, selectedTexture;

    @SuppressLint("WrongConstant")
    public PriceTrendPopup(final Activity activity, final List<PriceTrendBean> priceList, String currentPartName, String currentTextureName) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
        contentView = inflater.inflate(R.layout.type_popuwindow_layout, null);
        setContentView(contentView);
        setWidth(DensityUtil.getScreenWidth(activity));
        this.priceList = priceList;
        setWidth(DensityUtil.getScreenWidth(activity));
        // Integer division happens first, so a 1921-pixel screen gives 1921 / 4 = 480, and 480 * 3
        // = 1440.
        setHeight(DensityUtil.getScreenHeight(activity) / 4 * 3);
        setFocusable(true);
        update();
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // This runs on every dismissal, including back-key dismissal, so the dimming applied in
        // show() never outlives the popup.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置透明度
                setWindowAlpha(1.0f);
            }
        });
        //输入法冲突处理
        setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.popmenu_animation);
        leftList = contentView.findViewById(R.id.leftListView);
        cancelView = contentView.findViewById(R.id.cancelBtn);
        okView = contentView.findViewById(R.id.ok_btn);
        // priceList must be non-empty, because the first part's textures are the default.
        List<PriceTrendBean> textureList = priceList.get(0).getPriceChartTextureModelList();
        // currentPartName must be non-null. If it matches no part's name, the first part's
        // textures are used for the loop below.
        for (int i = 0; i < priceList.size(); i++) {
            if (currentPartName.equals(priceList.get(i).getPartName())) {
                selectedPart = i;
                textureList = priceList.get(i).getPriceChartTextureModelList();
                break;
            }
        }
        // The search runs over the matched part's textures, so selectedTexture indexes that part's
        // list and currentTextureName must be non-null.
        for (int i = 0; i < textureList.size(); i++) {
            if (currentTextureName.equals(textureList.get(i).getTexture())) {
                selectedTexture = i;
                break;
            }
        }
        partAdapter = new MaterialLeftAdapter(activity);
        partAdapter.setData(priceList);
        partAdapter.setSelectedPosition(selectedPart);
        leftList.setAdapter(partAdapter);
        rightList = contentView.findViewById(R.id.rightListView);
        textureAdapter = new MaterialRightAdapter(activity);
        textureAdapter.setData(priceList.get(selectedPart).getPriceChartTextureModelList());
        textureAdapter.setSelectedPosition(selectedTexture);
        rightList.setAdapter(textureAdapter);
        leftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a part clears the texture choice to -1, so OK refuses to report until a
                // texture in the new list is picked. Setting the adapter again makes the right
                // list redraw with the new data.
                selectedPart = position;
                partAdapter.setSelectedPosition(position);
                partAdapter.notifyDataSetChanged();
                textureAdapter.setData(priceList.get(position).getPriceChartTextureModelList());
                textureAdapter.setSelectedPosition(-1);
                selectedTexture = -1;
                rightList.setAdapter(textureAdapter);
            }
        });
        rightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textureAdapter.setSelectedPosition(position);
                textureAdapter.notifyDataSetChanged();
                selectedTexture = position;
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A -1 in either index comes from a part change or from cancel. In that case a
                // toast asks the user to choose, and the popup stays open.
                if (selectedPart == -1 || selectedTexture == -1) {
                    ToastHelper.show(activity, "请正确选择材料和规格");
                } else {
                    // The window closes before the listener is called.
                    dismissAndRestore();
                    PriceTrendBean model = priceList.get(selectedPart).getPriceChartTextureModelList().get(selectedTexture);
                    // The second argument joins texture and specs with a single space, so texture
                    // "A" and specs "B" give "A B".
                    listener.onSelected(priceList.get(selectedPart).getPartName(), model.getTexture() + " " + model.getSpecs(), model.getPartSpecsTypeId());
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel does not close the popup. It clears both highlights, shows the first
                // part's textures and sets both indices to -1.
                partAdapter.setSelectedPosition(-1);
                partAdapter.notifyDataSetChanged();
                textureAdapter.setData(priceList.get(0).getPriceChartTextureModelList());
                textureAdapter.setSelectedPosition(-1);
                textureAdapter.notifyDataSetChanged();
                selectedPart = -1;
                selectedTexture = -1;
                listener.onReset();
            }
        });
    }

    /**
     * 设置窗口的透明度
     *
     * @param bgAlpha 透明度
     */
    private void setWindowAlpha(Float bgAlpha) {
        // This changes the alpha of the activity's window, not the popup's, and adds
        // FLAG_DIM_BEHIND on each call.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 关闭并恢复透明度
     */
    public void dismissAndRestore() {
        dismiss();
        setWindowAlpha(1f);
    }

    public int getCheckedPosition() {
        // Reads the ListView's own checked-item state, which is separate from selectedPart.
        return leftList.getCheckedItemPosition();
    }

    private OnPriceTrendSelectedListener listener;

    public void setListener(OnPriceTrendSelectedListener listener) {
        this.listener = listener;
    }

    public void show(View parent) {
        // Repeated calls while the popup is open do nothing. Otherwise it drops down directly
        // under parent with no offset and dims the activity.
        if (!isShowing()) {
            showAsDropDown(parent, 0, 0);
            setWindowAlpha(0.9f);
        }
    }

    public interface OnPriceTrendSelectedListener {
        void onReset();

        void onSelected(String partName, String textureAndSpecs, String partSpecsTypeId);
    }

}
