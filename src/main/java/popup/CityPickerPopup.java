/*
 * Shows a dropdown for choosing a place three ways: a province/city list, a grid of hot cities,
 * and a shortcut for the located city. setCityData must run before the lists work: it builds the
 * hot-city grid and creates or refreshes the province/city RecyclerView adapter, whose callbacks
 * update the buttons and report choices. Every selection reaches the CityChosenListener as a
 * String array beginning with a level and a name. The outer field selectedPosition marks the
 * chosen hot city and is shared with the grid adapter, so a choice in one picker clears the other.
 * toggle opens the popup below an anchor view and restores whichever picker was last used.
 */
package popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ZGWGridView;
import com.valsano.home.R;
import com.valsano.home.model.CitylistBean;

import common.ApiConfig;

import androidx.annotation.NonNull;

import app.home.adapter.CityListAdapter2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class CityPickerPopup extends PopupWindow implements View.OnClickListener {
    private CityListAdapter2 provinceAdapter;
    private Context context;
    private RadioButton provinceButton;
    private RadioButton cityButton;
    private TextView thisCityText;
    private TextView currentCityText;
    private CityChosenListener listener;
    public RecyclerView cityRecycler;
    public ZGWGridView gridView;
    public CityAdapter gridAdapter;
    public List<CitylistBean.DataBean.CityListBean> hotCities;
    /**
     * Written by CityAdapter.selectCity and cleared by clearSelection; toggle reads it to decide
     * which picker's state to restore.
     */
    public int selectedPosition = -1;  // 当前选中的项索引，-1表示未选中

    /**
     * 构造城市选择窗口
     *
     * @param context
     */
    public CityPickerPopup(Context context) {
        super(context);
        this.context = context;
        setupPopup();
    }

    /**
     * Clears the hot-city highlight when a choice is made in the province/city list, so the two
     * pickers never both show a selection.
     */
    private void resetGridAdapter() {
        if (gridAdapter != null) {
            gridAdapter.clearSelection();
        }
    }

    /**
     * Returns the province/city list to its top level with no position marked and hides the city
     * button; selectCity calls this when a hot city is chosen.
     */
    private void resetSelection() {
        // 重置RecyclerView中的城市列表
        if (provinceAdapter != null) {
            provinceAdapter.resetToProvinces();
            provinceAdapter.setCityPosition(-1);
            provinceAdapter.setProvincePosition(-1);
            provinceAdapter.setSelectedPosition(-1);
        }
        // 重置按钮文字
        provinceButton.setText("选择省份");
        cityButton.setVisibility(View.INVISIBLE); // 隐藏市级按钮
    }

    /**
     * 布局初始化
     * @param mMenuView
     */
    private void bindViews(View mMenuView) {
        thisCityText = mMenuView.findViewById(R.id.tv_this_city);
        currentCityText = mMenuView.findViewById(R.id.tv_current_city);
        // Shows the last chosen city stored in MMKV under this key, or an empty label if none is
        // stored.
        currentCityText.setText(MMKV.defaultMMKV().decodeString("city_current_selected",""));
        thisCityText.setText(ApiConfig.city);
        provinceButton = mMenuView.findViewById(R.id.cb_xuanzechengshi_sheng);
        cityButton = mMenuView.findViewById(R.id.cb_xuanzechengshi_shi);
        cityRecycler = mMenuView.findViewById(R.id.recyclerview_xuanzechengshi);
        cityRecycler.setNestedScrollingEnabled(false);
        gridView = mMenuView.findViewById(R.id.gridView_changyongchengshi);
        // Only the located-city label and the province button are routed to onClick; the city
        // button gets no handler here.
        thisCityText.setOnClickListener(this);
        provinceButton.setOnClickListener(this);
    }

    /**
     * 解析热城数据
     * @param obj
     */
    private void collectHotCities(CitylistBean obj) {
        // The list is rebuilt on each call: a hot province is added as a city entry with its
        // province id as code and its name as city name, followed by each hot city under it. A
        // province marked hot that has one hot city and one ordinary city adds two entries.
        hotCities = new ArrayList<>();
        for (int i = 0; i < obj.getData().size(); i++) {
            if (obj.getData().get(i).getIsHotCity() > 0) {
                CitylistBean.DataBean.CityListBean hot = new CitylistBean.DataBean.CityListBean();
                hot.setCityCodes(obj.getData().get(i).getId());
                hot.setCityName(obj.getData().get(i).getProvinceName());
                hotCities.add(hot);
            }
            if (obj.getData().get(i).getCityList() != null) {
                for (int j = 0; j < obj.getData().get(i).getCityList().size(); j++) {
                    if (obj.getData().get(i).getCityList().get(j).getIsHotCity() > 0) {
                        hotCities.add(obj.getData().get(i).getCityList().get(j));
                    }
                }
            }
        }
        // A new grid adapter is created each time, so any earlier selection display is tied to the
        // replaced adapter.
        gridAdapter = new CityAdapter(hotCities);
        gridView.setAdapter(gridAdapter);
    }

    /**
     * 初始化城市选择窗口
     */
    private void setupPopup() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_xuanzechengshi, null);
        bindViews(contentView);
        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(context.getResources().getDisplayMetrics().widthPixels);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //计算popwindow的宽高
        this.getContentView().measure(0, View.MeasureSpec.AT_MOST);
        // 设置弹出窗体不获取焦点
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x0b000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.uptodown_popupwindow);
        // 刷新弹出窗体
        this.update();
    }

    /**
     * 从本地读取city.json
     * @return
     */
    private String readCityJson() {
        // Reads the city.json asset as UTF-8 and joins its lines with no separators; if the asset
        // cannot be read, the error is printed and null is returned.
        String json = null;
        InputStreamReader inputReader = null;
        BufferedReader bufReader = null;
        try {
            inputReader = new InputStreamReader(context.getAssets().open("city.json"), "UTF-8");
            bufReader = new BufferedReader(inputReader);
            StringBuilder buffer = new StringBuilder();
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                buffer.append(line);
            }
            inputReader.close();
            bufReader.close();
            json = buffer.toString();
            Log.e("TAG", buffer.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 设置城市选择数据
     */
    public void setCityData(CitylistBean obj) {
        // The hot-city grid is always rebuilt; the province/city adapter, layout manager and
        // callbacks are created once and later calls only pass it new data.
        collectHotCities(obj);
        if (provinceAdapter != null) {
            provinceAdapter.updateData(obj);
        } else {
            provinceAdapter = new CityListAdapter2(obj);
            // Four columns: items of view type 1 take all four spans, as a full-width row, and
            // every other item takes one. For example a header followed by six cities gives rows
            // of 1, 4 and 2 items.
            final GridLayoutManager mgr = new MeasuringGridLayoutManager(context, 4);
            mgr.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = provinceAdapter.getItemViewType(position);
                    if (type == 1) {
                        return 4;
                    } else {
                        return 1;
                    }
                }
            });
            cityRecycler.setLayoutManager(mgr);
            cityRecycler.setAdapter(provinceAdapter);

            provinceAdapter.setListener(new CityListAdapter2.CityChangeListener() {
                @Override
                public void onItemSelected(int level, String name, String code, boolean closeAfter) {
                    // The 200 ms delay lets the list show its new selection before the buttons
                    // change or the popup closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Level 3 only relabels and checks the province button and hides the
                            // city button; nothing is reported to the listener.
                            if (level == 3) {
                                provinceButton.setText(name);
                                provinceButton.setChecked(true);
                                cityButton.setVisibility(View.INVISIBLE);
                            } else if (level == 2) {
                                // Level 2 shows the city button with the chosen name and clears
                                // the hot grid; the current-city label changes only when a
                                // listener is set.
                                cityButton.setText(name);
                                cityButton.setVisibility(View.VISIBLE);
                                resetGridAdapter();
                                if (listener != null) {
                                    // Sends four elements: level, name, code and the close flag,
                                    // each as a string.
                                    listener.obtain(new String[]{"" + level, name, code,"" + closeAfter});
                                    if (closeAfter) {
                                        dismiss();
                                    }
                                    currentCityText.setText(name);
                                }
                            }else if (level == 1) {

                                // Level 1 updates the province button like level 3 but also
                                // reports the choice and always updates the current-city label.
                                provinceButton.setText(name);
                                provinceButton.setChecked(true);
                                cityButton.setVisibility(View.INVISIBLE);
                                if (listener != null) {
                                    listener.obtain(new String[]{"" + level, name, code,"" + closeAfter});
                                    if (closeAfter) {
                                        dismiss();
                                    }
                                }
                                currentCityText.setText(name);
                                resetGridAdapter();
                            }
                        }
                    }, 200);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the province button relabels it and returns the list to the province level; the
        // stored city and province positions are kept, unlike in resetSelection.
        if (v.getId() == R.id.cb_xuanzechengshi_sheng) {
            provinceButton.setText("全国");
            if (provinceAdapter != null) {
                provinceAdapter.resetToProvinces();
                provinceAdapter.setSelectedPosition(-1);  // 重置选中状态
            }
            cityButton.setVisibility(View.INVISIBLE);
        } else if (v.getId() == R.id.tv_this_city) {
            // Picking the located city clears both pickers before reporting it.
            if (provinceAdapter != null) {
                provinceAdapter.resetToProvinces();
                provinceAdapter.setCityPosition(-1);
                provinceAdapter.setProvincePosition(-1);
                provinceAdapter.setSelectedPosition(-1);
            }
            if (gridAdapter != null) {
                gridAdapter.clearSelection();
            }
            if (listener != null) {
                // Reported as a level-2 choice with the label text, the located city code and a
                // close flag of true; the popup closes only when a listener is set.
                listener.obtain(new String[]{"2",thisCityText.getText().toString(),ApiConfig.locationCityCode+"","true"});
                dismiss();
            }
        }
    }

    /**
     * 设置城市选择回调
     */
    public void setListener(CityChosenListener listener) {
        this.listener = listener;
    }

    public interface CityChosenListener{
        void obtain(String[] contents);
    }

    /**
     * 显示隐藏切换
     */
    public void toggle(View parent) {
        if (!isShowing()) {
            // 以下拉方式显示popupwindow
            int[] location = new int[2];
            // 获取parent在屏幕上的坐标
            parent.getLocationOnScreen(location);
            // The popup's top sits at the anchor's bottom edge, and its height fills the rest of
            // the screen.
            int popupY = location[1] + parent.getHeight() * 5 / 5;
            this.setHeight(context.getResources().getDisplayMetrics().heightPixels - popupY);
            this.showAtLocation(parent, Gravity.NO_GRAVITY, 0, popupY);
            // If a hot city was the last choice, the province/city list is reset to its top level;
            // otherwise the list adapter restores its own saved selection.
            if (selectedPosition != -1) {
                // 重置省市选择状态
                if (gridAdapter != null) {
                    gridAdapter.resetParentSelection();
                }
            }else {
                if (provinceAdapter != null) {
                    provinceAdapter.restoreSelection();
                }
            }
        } else {
            dismiss();
        }
    }

    /**
     * Grid adapter for hot cities; a null list passed to the constructor fails at getCount.
     */
    public class CityAdapter extends BaseAdapter{
        private List<CitylistBean.DataBean.CityListBean> cities;
        public class CityViewHolder {
            public CheckBox checkBox;
        }
        public CityAdapter(List<CitylistBean.DataBean.CityListBean> cities) {
            this.cities = cities;
        }


        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Drops the hot-city highlight by resetting the shared index and redrawing.
         */
        public void clearSelection() {
            selectedPosition = -1;
            notifyDataSetChanged();
        }

        //城市的选择
        public void selectCity(TextView tv, List<CitylistBean.DataBean.CityListBean> cityList, int position) {
            String cityName = cityList.get(position).getCityName();  // 获取选中的城市名称
            String cityCodes = cityList.get(position).getCityCodes()+"";
            // Marks the tapped city, resets the province/city list so only the grid shows a
            // choice, and redraws so the old checkbox clears.
            selectedPosition = position;  // 更新选中的项索引
            CityPickerPopup.this.resetSelection();
            notifyDataSetChanged(); // 刷新数据
            // 延迟回调选中的城市并关闭窗口
            tv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Sends three elements, level "2", name and code, with no close flag, then
                    // closes the popup 200 ms after the tap.
                    listener.obtain(new String[]{"2",cityName,cityCodes});
                    dismiss();
                }
            },200);
        }

        /**
         * Calls resetSelection only, leaving selectedPosition and the grid's checked cell as they
         * are.
         */
        public void resetParentSelection() {
            // 只重置省市选择器，保持城市选择器状态
            CityPickerPopup.this.resetSelection();
            // 不重置城市选择器的状态
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CityAdapter.CityViewHolder mViewCache;
            if (convertView == null) {
                mViewCache = new CityAdapter.CityViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_xuanzechengshi_jinrihangqing, parent, false);
                mViewCache.checkBox = convertView.findViewById(R.id.city_name);
                convertView.setTag(mViewCache);
            } else {
                mViewCache = (CityAdapter.CityViewHolder) convertView.getTag();
            }

            // 设置CheckBox的选中状态
            mViewCache.checkBox.setChecked(selectedPosition == position);

            // 设置CheckBox的文本
            mViewCache.checkBox.setText(cities.get(position).getCityName());

            // 添加点击监听器
            CityAdapter.CityViewHolder viewHolder = mViewCache;
            // The listener is reset on every bind so a recycled cell reports its current position.
            mViewCache.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectCity(viewHolder.checkBox, cities, position);
                }
            });

            return convertView;
        }
    }

    /**
     * Layout manager that sizes the RecyclerView to the total size of its items, and can also turn
     * off vertical scrolling.
     */
    public class MeasuringGridLayoutManager extends GridLayoutManager {
        /**
         * Reused width/height buffer that measureItem fills for each item in turn.
         */
        private int[] itemSize = new int[2];

        //控制列表是否可以滑动
        private boolean canScroll = true;

        /**
         * Creates a vertical GridLayoutManager
         *
         * @param context Current context, will be used to access resources.
         */
        public MeasuringGridLayoutManager(Context context, int columnCount) {
            super(context, columnCount);
        }

        public void setScrollEnabled(boolean b) {
            //设置是否可以滑动
            canScroll = b;
        }

        /**
         * Scrolling needs both the local switch set by setScrollEnabled and the base manager's own
         * answer.
         */
        @Override
        public boolean canScrollVertically() {
            //可滑动状态同时也是可滚动状态
            return canScroll && super.canScrollVertically();
        }

        @Override
        public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
            // The base measure runs first; its result is then replaced by the total computed
            // below.
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            int widthMode = View.MeasureSpec.getMode(widthSpec);
            int heightMode = View.MeasureSpec.getMode(heightSpec);
            int widthSize = View.MeasureSpec.getSize(widthSpec);
            int heightSize = View.MeasureSpec.getSize(heightSpec);
            int thisOrientation = getOrientation();
            int measureWidth = 0;
            int measureHeight = 0;
            int rowHeight = 0;
            for (int i = 0; i < getItemCount(); i++) {
                measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), itemSize);
                // Orientation 0 adds child widths and takes the height from the first child.
                // Otherwise it adds the tallest height of each row and takes the width from the
                // first child.
                if (thisOrientation == 0) {
                    measureWidth += itemSize[0];
                    if (i == 0) {
                        measureHeight = itemSize[1];
                    }
                } else {
                    // A span index of 0 starts a new row, so the finished row's tallest height is
                    // added. With spans 0,1,2,3,0 and heights 40,50,30,40,60 the first row gives
                    // 50 and the final add gives 60, 110 in total.
                    if (getSpanSizeLookup().getSpanIndex(i, getSpanCount()) == 0) {
                        measureHeight += rowHeight;
                        rowHeight = 0;
                    }
                    rowHeight = Math.max(rowHeight, itemSize[1]);
                    if (i == 0) {
                        measureWidth = itemSize[0];
                    }
                }
            }
            // Adds the last row, which has no following span index 0 to close it.
            measureHeight += rowHeight;
            // An EXACTLY spec from the parent wins; any other mode uses the summed item size.
            if (widthMode != View.MeasureSpec.EXACTLY) {
                widthSize = measureWidth;
            }
            if (heightMode != View.MeasureSpec.EXACTLY) {
                heightSize = measureHeight;
            }
            setMeasuredDimension(widthSize, heightSize);
        }

        private void measureItem(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
            try {
                // The view is measured and then recycled, so measuring does not keep views
                // attached.
                View view = recycler.getViewForPosition(position);
                if (null != view) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    // Margins are included so rows account for the spacing around each item.
                    measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
