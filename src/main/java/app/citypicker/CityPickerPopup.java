/*
 * Shows a bottom-anchored popup of up to three linked wheels for picking a province, city and
 * district from the TreeNode tree supplied by the config, and reports the choice to a listener.
 * show() rebuilds every view through initView, which inflates the layout, applies the config's
 * colors, texts and sizes, wires the buttons and wheel listeners, and then calls setupWheels to
 * fill the province wheel and cascade into the lower wheels. Turning the province wheel reloads
 * the city wheel, and through it the district wheel. Turning the city wheel reloads the districts,
 * and each reloaded wheel is reset to its first item. Confirm reads the current wheel indices back
 * through the same tree, so the adapters and the tree must stay aligned.
 */
package app.citypicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsano.citywheel.CustomConfig;
import com.valsano.citywheel.CustomConfig.WheelType;
import com.valsano.style.citypickerview.R;
import com.valsano.style.citypickerview.widget.wheel.WheelView;

import java.util.List;

import app.wheel.OnWheelChangedListener;

import model.TreeNode;

import util.DensityUtil;

import toasts.ToastHelper;

import listener.OnCitySelectedListener;

import picker.PickerPopup;

import adapter.CityWheelAdapter;
import adapter.WheelAdapter;

public class CityPickerPopup implements PickerPopup, OnWheelChangedListener {

    private Context context;
    private CustomConfig config;
    private OnCitySelectedListener listener = null;
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView districtWheel;
    private TextView titleView;
    private TextView confirmView;
    private TextView cancelView;
    private RelativeLayout titleLayout;
    /**
     * Copied from config on every initView; the confirm handler and setupWheels branch on this
     * copy, so the default only holds until the first initView with a config.
     */
    private CustomConfig.WheelType wheelType = WheelType.PRO_CITY_DIS;

    private View contentView;

    /**
     * Null until the first initView that has a config, and replaced by a new window on each show()
     * while not already showing.
     */
    private PopupWindow popupWindow;

    public CityPickerPopup(Context context) {
        this.context = context;
    }

    public void setConfig(CustomConfig config) {
        this.config = config;
    }

    public void setListener(OnCitySelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Every call while not showing rebuilds all views, so config must be set first. Without it
     * initView only shows a toast and nothing is displayed.
     */
    public void show() {
        // Returning early keeps a showing popup's wheel positions; without it initView would build
        // a second window and overwrite popupWindow while the first is still on screen.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        initView();
        // Checking config first means isShowing, which reads popupWindow, is not called when
        // initView returned early without a config.
        if (config != null && !isShowing()) {
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        }
    }

    private void initView() {
        if (config == null) {
            ToastHelper.showToast(context, "请设置相关的config");
            return;
        }
        // Inflated with a null parent, so the root's size comes from the PopupWindow constructor
        // below: full width, height wrapping the content.
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_citypicker, null);
        provinceWheel = contentView.findViewById(R.id.id_province);
        cityWheel = contentView.findViewById(R.id.id_city);
        districtWheel = contentView.findViewById(R.id.id_district);
        titleLayout = contentView.findViewById(R.id.rl_title);
        confirmView = contentView.findViewById(R.id.tv_confirm);
        titleView = contentView.findViewById(R.id.tv_title);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        popupWindow = new PopupWindow(contentView,LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        //设置动画
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        //设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);

        // Undoes the 0.5 dim applied at the end of initView by restoring alpha 1, only when
        // showBackground is set; it runs for confirm, cancel and any other dismissal of this
        // window.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (config.isShowBackground()) {
                    DensityUtil.setBackgroundAlpha(context,1);
                }
            }
        });


        wheelType = config.getWheelType();

        // PRO shows only the province wheel, PRO_CITY adds the city wheel, and any other type
        // shows all three.
        updateVisibility(wheelType);

        // color strings may be given with or without the leading '#'
        if (!TextUtils.isEmpty(config.getTitleBackgroundColorStr())) {
            if (config.getTitleBackgroundColorStr().startsWith("#")) {
                titleLayout.setBackgroundColor(Color.parseColor(config.getTitleBackgroundColorStr()));
            } else {
                // For example "FF0000" becomes "#FF0000"; Color.parseColor throws
                // IllegalArgumentException for a string it cannot parse.
                titleLayout.setBackgroundColor(Color.parseColor("#" + config.getTitleBackgroundColorStr()));
            }
        }

        if (!TextUtils.isEmpty(config.getTitle())) {
            titleView.setText(config.getTitle());
        }

        // A size of zero or less keeps the layout's size; TextView.setTextSize with a single float
        // treats the value as sp.
        if (config.getTitleTextSize() > 0) {
            titleView.setTextSize(config.getTitleTextSize());
        }

        if (!TextUtils.isEmpty(config.getTitleTextColorStr())) {
            if (config.getTitleTextColorStr().startsWith("#")) {
                titleView.setTextColor(Color.parseColor(config.getTitleTextColorStr()));
            } else {
                titleView.setTextColor(Color.parseColor("#" + config.getTitleTextColorStr()));
            }
        }

        if (!TextUtils.isEmpty(config.getConfirmTextColorStr())) {
            if (config.getConfirmTextColorStr().startsWith("#")) {
                confirmView.setTextColor(Color.parseColor(config.getConfirmTextColorStr()));
            } else {
                confirmView.setTextColor(Color.parseColor("#" + config.getConfirmTextColorStr()));
            }
        }

        if (!TextUtils.isEmpty(config.getConfirmText())) {
            confirmView.setText(config.getConfirmText());
        }

        if (config.getConfirmTextSize() > 0) {
            confirmView.setTextSize(config.getConfirmTextSize());
        }


        if (!TextUtils.isEmpty(config.getCancelTextColorStr())) {
            if (config.getCancelTextColorStr().startsWith("#")) {
                cancelView.setTextColor(Color.parseColor(config.getCancelTextColorStr()));
            } else {
                cancelView.setTextColor(Color.parseColor("#" + config.getCancelTextColorStr()));
            }
        }


        if (!TextUtils.isEmpty(config.getCancelText())) {
            cancelView.setText(config.getCancelText());
        }


        if (config.getCancelTextSize() > 0) {
            cancelView.setTextSize(config.getCancelTextSize());
        }


        // All three wheels report to onChanged, which tells them apart by identity; hidden wheels
        // are registered too.
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        districtWheel.addChangingListener(this);

        // The listener is called before dismissing, so it must be set before the user taps cancel.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCancel();
                dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each visible level maps a wheel's current index back into the tree: the province
                // list, then that province's children, then that city's children. Levels the type
                // does not use are passed as new empty TreeNode objects.
                if (wheelType == CustomConfig.WheelType.PRO) {
                    int provinceCurrent = provinceWheel.getCurrentItem();
                    TreeNode province = config.getProvinceList().get(provinceCurrent);
                    // For example, with type PRO and the province wheel on item 2, the listener
                    // gets provinceList.get(2) plus two fresh TreeNodes.
                    listener.onSelected(province, new TreeNode(), new TreeNode());
                } else if (wheelType == CustomConfig.WheelType.PRO_CITY) {
                    int provinceCurrent = provinceWheel.getCurrentItem();
                    TreeNode province = config.getProvinceList().get(provinceCurrent);

                    int cityCurrent = cityWheel.getCurrentItem();
                    List<TreeNode> cities = province.getChildren();
                    if (cities == null) {
                        // Returning here also skips dismiss(), so the popup stays open and the
                        // listener is not called.
                        return;
                    }
                    TreeNode city = cities.get(cityCurrent);
                    listener.onSelected(province, city, new TreeNode());

                } else if (wheelType == CustomConfig.WheelType.PRO_CITY_DIS) {
                    int provinceCurrent = provinceWheel.getCurrentItem();
                    TreeNode province = config.getProvinceList().get(provinceCurrent);

                    int cityCurrent = cityWheel.getCurrentItem();
                    List<TreeNode> cities = province.getChildren();
                    if (cities == null) {
                        return;
                    }
                    TreeNode city = cities.get(cityCurrent);

                    int districtCurrent = districtWheel.getCurrentItem();
                    List<TreeNode> districts = city.getChildren();
                    if (districts == null) {
                        return;
                    }
                    TreeNode dis = districts.get(districtCurrent);

                    listener.onSelected(province, city, dis);
                }
                // Reached after the listener call for all three handled types; any other type only
                // dismisses.
                dismiss();
            }
        });


        // Dims the host window to half alpha while the popup shows; the dismiss listener above
        // restores it.
        if (config != null && config.isShowBackground()) {
            DensityUtil.setBackgroundAlpha(context,0.5f);
        }

        setupWheels();
    }

    private void setupWheels() {
        List provinces = config.getProvinceList();
        // A null province list leaves every wheel without an adapter and also skips the
        // visible-item, cyclic, shadow and line settings below.
        if (provinces == null) {
            return;
        }

        WheelAdapter adapter = new CityWheelAdapter<>(context, provinces);

        adapter.setItemResource(R.layout.default_item_city);
        adapter.setItemTextResource(R.id.default_item_city_name_tv);
        provinceWheel.setViewAdapter(adapter);
        provinceWheel.setVisibleItems(config.getVisibleItems());
        cityWheel.setVisibleItems(config.getVisibleItems());
        districtWheel.setVisibleItems(config.getVisibleItems());

        provinceWheel.setCyclic(config.isProvinceCyclic());
        cityWheel.setCyclic(config.isCityCyclic());
        districtWheel.setCyclic(config.isDistrictCyclic());

        provinceWheel.setDrawShadows(config.isDrawShadows());
        cityWheel.setDrawShadows(config.isDrawShadows());
        districtWheel.setDrawShadows(config.isDrawShadows());


        provinceWheel.setLineColorStr(config.getLineColor());
        provinceWheel.setLineWidth(config.getLineWidth());
        cityWheel.setLineColorStr(config.getLineColor());
        cityWheel.setLineWidth(config.getLineWidth());
        districtWheel.setLineColorStr(config.getLineColor());
        districtWheel.setLineWidth(config.getLineWidth());


        // The city wheel is filled only for types that show it; updateCityWheel fills the
        // districts in turn for PRO_CITY_DIS, so this one call cascades through both lower wheels
        // from the province wheel's current item.
        if (wheelType == WheelType.PRO_CITY || wheelType == WheelType.PRO_CITY_DIS) {
            updateCityWheel();
        }
    }

    private void updateVisibility(CustomConfig.WheelType type) {
        if (type == CustomConfig.WheelType.PRO) {
            provinceWheel.setVisibility(View.VISIBLE);
            cityWheel.setVisibility(View.GONE);
            districtWheel.setVisibility(View.GONE);
        } else if (type == WheelType.PRO_CITY) {
            provinceWheel.setVisibility(View.VISIBLE);
            cityWheel.setVisibility(View.VISIBLE);
            districtWheel.setVisibility(View.GONE);
        } else {
            provinceWheel.setVisibility(View.VISIBLE);
            cityWheel.setVisibility(View.VISIBLE);
            districtWheel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the district wheel from the children of the city at the city wheel's current index
     * under the current province. It runs after the city list is rebuilt and whenever the city
     * wheel turns.
     */
    private void updateDistrictWheel() {
        int provinceCurrent = provinceWheel.getCurrentItem();
        int cityCurrent  = cityWheel.getCurrentItem();

        List provinces = config.getProvinceList();
        TreeNode province = (TreeNode) provinces.get(provinceCurrent);
        List<TreeNode> cities = province.getChildren();

        // An index past the end of the city list, for example index 5 with a 3-city province,
        // returns here.
        if(cities == null || cities.size() <= cityCurrent){
            return;
        }

        TreeNode city = cities.get(cityCurrent);
        List<TreeNode> districts = city.getChildren();

        // A null district list keeps the previous adapter, so the wheel still shows the districts
        // of the earlier city.
        if(districts == null){
            return;
        }
        WheelAdapter districtAdapter = new CityWheelAdapter<>(context,districts);

        districtAdapter.setItemResource(R.layout.default_item_city);
        districtAdapter.setItemTextResource(R.id.default_item_city_name_tv);
        districtWheel.setViewAdapter(districtAdapter);
        // Resetting to 0 makes confirm read the first district of the new list, not an index
        // carried over from the previous city's list.
        districtWheel.setCurrentItem(0);
    }

    /**
     * Rebuilds the city wheel from the province at the province wheel's current index, resets it
     * to 0, and for PRO_CITY_DIS refreshes the districts, which then read city index 0.
     */
    private void updateCityWheel() {
        int provinceCurrent = provinceWheel.getCurrentItem();

        List provinces = config.getProvinceList();
        TreeNode province = (TreeNode) provinces.get(provinceCurrent);
        List<TreeNode> cities = province.getChildren();

        // A null city list keeps the old city adapter and also skips the district refresh.
        if(cities == null){
            return;
        }
        WheelAdapter cityAdapter = new CityWheelAdapter<>(context,cities);

        cityAdapter.setItemResource(R.layout.default_item_city);
        cityAdapter.setItemTextResource(R.id.default_item_city_name_tv);
        cityWheel.setViewAdapter(cityAdapter);
        // The reset must come before updateDistrictWheel so that the district lookup uses city 0
        // of the new province.
        cityWheel.setCurrentItem(0);

        if(wheelType == WheelType.PRO_CITY_DIS){
            updateDistrictWheel();
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Only province and city changes cascade; a district change needs no refresh because
        // confirm reads that index directly. oldValue and newValue are unused, since each refresh
        // rereads the current items.
        if(wheel == provinceWheel){
            updateCityWheel();
        }else if(wheel == cityWheel){
            updateDistrictWheel();
        }
    }

    @Override
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    @Override
    public void dismiss() {
        // The guard makes dismiss on a hidden popup do nothing; an actual dismissal fires the
        // dismiss listener that restores the background alpha.
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }

}
