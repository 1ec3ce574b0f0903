/*
 * Shows a city picker popup with three ways to choose: a grid of hot cities (HotCityAdapter), a
 * province and city grid in a RecyclerView (CityAdapter laid out by MeasuringGridLayoutManager),
 * and a label with the located city. setCityData fills both grids; until it runs, listAdapter and
 * gridAdapter are null and the reset helpers do nothing. Choices go out through
 * CityCallback.obtain as an array of type, name, code and, from the grid, a close flag. A choice
 * in one source clears the other. closeOnSelect decides whether the next show restores the grid or
 * resets it to provinces.
 */
package popup;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsano.base.component.ZGWGridView;
import com.valsano.home.R;
import com.valsano.home.model.CitylistBean;

import common.ApiConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import app.home.adapter.CityAdapter;

public class CityPopup extends PopupWindow implements OnClickListener {

    private Context context;
    private TextView tv_location, rb_province, rb_city;
    private HotCityAdapter listAdapter;
    private CityAdapter gridAdapter;
    private CitylistBean cityData;
    /**
     * -1 means no hot city is checked. HotCityAdapter.getView checks only the row whose position
     * equals this value.
     */
    private int selectedIndex = -1;
    public RecyclerView recyclerView;
    public ZGWGridView hotCityGrid;
    public List<CitylistBean.DataBean.CityListBean> hotCities = new ArrayList<>();
    /**
     * Set true by a last-level grid pick and false by resetProvince. toggleShowAt reads it to
     * restore the previous grid selection instead of going back to the province level.
     */
    public boolean closeOnSelect = false;
    private CityCallback callback;

    public CityPopup(Context ctx) {
        super(ctx);
        context = ctx;
        initPopup();
    }

    public interface CityCallback {
        void obtain(String[] params);
    }

    public void setCallback(CityCallback callback) {
        this.callback = callback;
    }

    public void toggleShowAt(View anchor) {
        if (!isShowing()) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int yOffset = location[1];
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Fills the screen below the anchor. For example, with a 1920 px screen and an anchor
            // at top 200 with height 100, the height is 1620 px and the popup is shown from y 300.
            setHeight(metrics.heightPixels - yOffset - anchor.getHeight());
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, yOffset + anchor.getHeight());
            if (closeOnSelect) {
                refreshCityGrid();
            } else {
                resetProvince();
            }
        } else {
            dismiss();
        }
    }

    public void show(View anchor) {
        toggleShowAt(anchor);
    }

    /**
     * Unchecks only the hot-city grid; the province and city grid stays as it is.
     */
    private void resetSelection() {
        if (listAdapter != null) {
            selectedIndex = -1;
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the hot-city check and returns the province and city grid to the province level.
     */
    private void resetAll() {
        if (listAdapter != null) {
            selectedIndex = -1;
            listAdapter.notifyDataSetChanged();
        }
        if (gridAdapter != null) {
            gridAdapter.resetToProvinces();
            resetProvince();
        }
    }

    /**
     * Casts context to Activity, so this works only when the popup was built with an Activity. It
     * sets the window alpha and turns on FLAG_DIM_BEHIND.
     */
    private void setWindowAlpha(Float alpha) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    private void bindViews(View view) {
        tv_location = view.findViewById(R.id.tv_location);
        // The location label is filled from ApiConfig.city here, and again on each tap of the
        // label.
        tv_location.setText(ApiConfig.city);
        rb_province = view.findViewById(R.id.cb_xuanzechengshi_sheng);
        rb_city = view.findViewById(R.id.cb_xuanzechengshi_shi);
        recyclerView = view.findViewById(R.id.recyclerview_xuanzechengshi);
        recyclerView.setNestedScrollingEnabled(false);
        hotCityGrid = view.findViewById(R.id.gridView_changyongchengshi);
        hotCityGrid.setFocusable(false);
        // Only the province label and the location label send clicks to onClick; rb_city has no
        // listener.
        rb_province.setOnClickListener(this);
        tv_location.setOnClickListener(this);
    }

    /**
     * Builds a fresh hot list. A province flagged hot is added as a city entry made from its id
     * and province name, followed by that province's own hot cities. For example, hot province P
     * with hot cities a and b gives P, a, b. A new HotCityAdapter is set each time, and
     * selectedIndex is not reset here.
     */
    private void buildHotCities(CitylistBean data) {
        hotCities = new ArrayList<>();
        for (int i = 0; i < data.getData().size(); i++) {
            if (data.getData().get(i).getIsHotCity() > 0) {
                CitylistBean.DataBean.CityListBean city = new CitylistBean.DataBean.CityListBean();
                city.setCityCodes(data.getData().get(i).getId());
                city.setCityName(data.getData().get(i).getProvinceName());
                hotCities.add(city);
            }

            if (data.getData().get(i).getCityList() != null) {
                for (int j = 0; j < data.getData().get(i).getCityList().size(); j++) {
                    if (data.getData().get(i).getCityList().get(j).getIsHotCity() > 0) {
                        hotCities.add(data.getData().get(i).getCityList().get(j));
                    }
                }
            }
        }
        listAdapter = new HotCityAdapter(hotCities);
        hotCityGrid.setAdapter(listAdapter);
    }

    private void initPopup() {
        View view = LayoutInflater.from(context).
                inflate(R.layout.price_trend_left_city_popupwindow, null);
        bindViews(view);
        setContentView(view);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        setWidth(metrics.widthPixels);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.AT_MOST);
        // Focusable, so the popup takes focus and receives key events while shown.
        setFocusable(true);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.uptodown_popupwindow);
        update();
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();

            // Tapping the province label returns the grid to the province level, sets a fixed
            // label and hides the city label. It reports nothing.
            if (id == R.id.cb_xuanzechengshi_sheng) {
                if (gridAdapter != null) {
                    gridAdapter.resetToProvinces();
                    resetProvince();
                }
                rb_province.setText("全国");
                rb_city.setVisibility(View.INVISIBLE);
            }

        if (id == R.id.tv_location) {
            tv_location.setText(ApiConfig.city);
            resetAll();
            if (callback != null) {
                // Reports type 2 with the located city name and code. This array has three
                // elements and no close flag.
                callback.obtain(new String[]{"2", ApiConfig.city, ApiConfig.locationCityCode});
            }
        }
    }

    /**
     * Does nothing before setCityData has created gridAdapter. Clearing closeOnSelect makes the
     * next show reset the grid again.
     */
    public void resetProvince() {
        if (gridAdapter != null) {
            rb_province.setText("选择省份");
            rb_city.setVisibility(View.INVISIBLE);
            gridAdapter.resetToProvinces();
            gridAdapter.clearSelection();
            closeOnSelect = false;
        }
    }

    public void setCityData(CitylistBean data) {
        buildHotCities(data);
        cityData = data;

        // Later calls only hand the new data to the existing adapter and return. The layout
        // manager and item listener made on the first call stay in place.
        if (gridAdapter != null) {
            gridAdapter.setData(data);
            return;
        }

        gridAdapter = new CityAdapter(data);
        RecyclerView.LayoutManager layoutManager = new MeasuringGridLayoutManager(context, 4);
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 1 fills all four columns as a full-width row; every other item takes
                // one cell.
                if (gridAdapter.getItemViewType(position) == 1) {
                    return 4;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(gridAdapter);
        recyclerView.setFocusable(false);
        gridAdapter.setListener(new CityAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(final int itemType, final String name, final String code, int id, final boolean isLastLevel) {
                // Handling runs 200 ms after the pick, on the looper of the thread that delivers
                // the pick; the no-argument Handler needs that thread to have a looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listAdapter != null) {
                            selectedIndex = -1;
                            listAdapter.notifyDataSetChanged();
                        }

                        // Type 3 only updates the province label and reports nothing.
                        if (itemType == 3) {
                            rb_province.setText(name);
                            rb_city.setVisibility(View.INVISIBLE);
                        } else {
                            String closeFlag = "";
                            if (itemType == 2) {
                                rb_city.setText(name);
                                rb_city.setVisibility(View.VISIBLE);
                                // The flag is "close" for a last-level pick and "donclose"
                                // otherwise. This listener only ever sets closeOnSelect true; it
                                // never clears it.
                                closeFlag = isLastLevel ? "close" : "donclose";
                                if (isLastLevel) {
                                    closeOnSelect = true;
                                }
                                if (callback != null) {
                                    callback.obtain(new String[]{itemType + "", name, code, closeFlag});
                                }
                                resetSelection();
                            } else {
                                // Any type other than 2 or 3 goes on the province label and is
                                // reported with the same array layout as type 2.
                                rb_province.setText(name);
                                rb_city.setVisibility(View.INVISIBLE);
                                closeFlag = isLastLevel ? "close" : "donclose";
                                if (isLastLevel) {
                                    closeOnSelect = true;
                                }
                                if (callback != null) {
                                    callback.obtain(new String[]{itemType + "", name, code, closeFlag});
                                }
                                resetSelection();
                            }
                        }
                    }
                }, 200);
            }
        });
    }

    /**
     * Asks the grid adapter to restore its selection. toggleShowAt calls this on show after a
     * last-level grid pick.
     */
    public void refreshCityGrid() {
        if (gridAdapter != null) {
            gridAdapter.restoreSelection();
        }
    }

    /**
     * Reads assets/city.json line by line and joins the lines with no separators, then logs the
     * result. On an encoding or I/O error it prints the stack trace and returns null.
     */
    private String readCityJson() {
        String result;
        try {
            InputStream is = context.getAssets().open("city.json");
            InputStreamReader reader = new InputStreamReader(is, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(reader);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            bufferedReader.close();
            result = sb.toString();
            Log.e("TAG", sb.toString());
            return result;
        } catch (UnsupportedEncodingException unsupportedException) {
            unsupportedException.printStackTrace();
        } catch (IOException io) {
            io.printStackTrace();
        }
        return null;
    }

    /**
     * Backs the hot-city grid. getItem and getItemId return null and 0, so rows are known only by
     * position.
     */
    public class HotCityAdapter extends BaseAdapter {
        private List<CitylistBean.DataBean.CityListBean> cities;

        public HotCityAdapter(List<CitylistBean.DataBean.CityListBean> cityList) {
            this.cities = cityList;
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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;

            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_left_city_selected, parent, false);
                holder.checkBox = view.findViewById(R.id.city_name);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            // Checked state and text are set again on every bind, because convertView may have
            // shown a different row.
            holder.checkBox.setChecked(selectedIndex == position);
            holder.checkBox.setText(cities.get(position).getCityName());
            // A tap checks this city alone and resets the province and city grid. After 200 ms it
            // reports type 2 with the city's name and code. callback is used without a null check,
            // so setCallback must come before the first tap.
            holder.checkBox.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = position;
                    HotCityAdapter.this.notifyDataSetChanged();
                    if (gridAdapter != null) {
                        gridAdapter.resetToProvinces();
                        resetProvince();
                    }
                    holder.checkBox.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callback.obtain(new String[]{"2", cities.get(position).getCityName(), cities.get(position).getCityCodes() + ""});
                        }
                    }, 200);
                }
            });
            return view;
        }

        public class ViewHolder {
            public CheckBox checkBox;
        }
    }

    /**
     * A grid layout manager that can turn off vertical scrolling and that sizes itself from its
     * children, so its height can match its content.
     */
    public class MeasuringGridLayoutManager extends GridLayoutManager {
        private int[] childSize = new int[2];
        private boolean scrollEnabled = true;

        public MeasuringGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        /**
         * Measures the view at pos against the given specs, less this manager's padding. It writes
         * the width and height plus margins into dims, then recycles the view. If an exception
         * occurs, it is printed and dims keeps its previous values.
         */
        private void measureChild(RecyclerView.Recycler recycler, int pos, int widthSpec, int heightSpec, int[] dims) {
            try {
                View child = recycler.getViewForPosition(pos);
                if (child != null) {
                    ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), params.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), params.height);
                    child.measure(childWidthSpec, childHeightSpec);
                    dims[0] = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                    dims[1] = child.getMeasuredHeight() + params.bottomMargin + params.topMargin;
                    recycler.recycleView(child);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void setScrollEnabled(boolean enabled) {
            scrollEnabled = enabled;
        }

        @Override
        public boolean canScrollVertically() {
            // After setScrollEnabled(false), vertical scrolling is off even when the grid could
            // scroll.
            return scrollEnabled && super.canScrollVertically();
        }

        // Sizes the list to the sum of its children so it can sit inside a scrolling parent
        @Override
        public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);

            int widthMode = View.MeasureSpec.getMode(widthSpec);
            int heightMode = View.MeasureSpec.getMode(heightSpec);
            int totalWidth = 0;
            int totalHeight = 0;

            int width = View.MeasureSpec.getSize(widthSpec);
            int height = View.MeasureSpec.getSize(heightSpec);

            // Vertical: the heights of the first item in each row are summed and width comes from
            // the first item. Horizontal: widths are summed and height comes from the first item.
            // For example, three rows 40 px high give a total height of 120.
            for (int i = 0; i < getItemCount(); i++) {
                int specWidth = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
                int specHeight = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
                measureChild(recycler, i, specWidth, specHeight, childSize);

                if (getOrientation() == HORIZONTAL) {
                    totalWidth += childSize[0];
                    if (i == 0) {
                        totalHeight = childSize[1];
                    }
                } else {
                    // Only items at span index 0 start a row. For example, with span count 4 and
                    // single-cell items 0 to 9, items 0, 4 and 8 add their heights. A type 1 item
                    // spans the whole row, so it also has index 0.
                    if (getSpanSizeLookup().getSpanIndex(i, getSpanCount()) == 0) {
                        totalHeight += childSize[1];
                    }
                    if (i == 0) {
                        totalWidth = childSize[0];
                    }
                }
            }

            // An EXACTLY spec keeps the size the parent gave; any other mode uses the summed
            // total.
            int finalWidth = (widthMode == View.MeasureSpec.EXACTLY) ? width : totalWidth;
            int finalHeight = (heightMode == View.MeasureSpec.EXACTLY) ? height : totalHeight;
            setMeasuredDimension(finalWidth, finalHeight);
        }
    }
}
