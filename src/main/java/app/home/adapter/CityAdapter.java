/*
 * Drives a two-level location picker: the province level shows provinces grouped under
 * letter-range headers, and tapping a province swaps the same list to that province's cities.
 * initData builds the grouped province list from a CitylistBean, and the mode field decides
 * whether getItemCount, getItemViewType and onBindViewHolder read provinces or cities. Taps go
 * through selectProvince or selectCity, which report the level, name and code to the
 * OnItemSelectListener. selectProvince then calls getCities, which fills cities from cityCache or
 * from the source data and switches mode. Selection indices are kept in public fields so
 * restoreSelection can replay an earlier choice without a user action.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.network2.EmptyUtils;

import com.valsano.home.R;
import com.valsano.home.model.CityBean;
import com.valsano.home.model.CitylistBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of group header rows; province and city rows use type 0, so onCreateViewHolder
     * inflates the header layout only for this value.
     */
    public static final int TYPE_HEADER = 1;

    /**
     * Indices into provinces include header rows, so every selection position and currentProvince
     * counts headers too.
     */
    private List<CityBean> provinces; // 存储分组标题和省级单位的集合
    private List<CityBean> cities; // 存储城市的集合
    /**
     * These values are also passed to the listener as the level of a province tap (3) and of a
     * city tap (2).
     */
    public static final int MODE_PROVINCE = 3;
    public static final int MODE_CITY = 2;

    /**
     * Starts in province mode so the constructor's initData call builds the lists; initData does
     * nothing while mode is MODE_CITY.
     */
    private int mode = MODE_PROVINCE;
    private CitylistBean cityData;
    /**
     * Row index drawn highlighted in whichever list mode currently selects; -1 means no row is
     * highlighted.
     */
    public int selectedPosition = -1;

    /**
     * provinces is always null at this point, so a new list is made; initData then fills provinces
     * and a flat cities list.
     */
    public CityAdapter(CitylistBean cityData1) {
        this.cityData = cityData1;
        if (provinces == null) {
            provinces = new ArrayList<>();
        } else {
            provinces.clear();
        }
        initData(cityData);
    }

    /**
     * Last committed province and city indices, set by selectCity and by getCities for a province
     * without cities; -1 means none.
     */
    public int selectedProvince = -1;
    public int selectedCity = -1;

    /**
     * Replays a stored choice with isUserAction false so the listener can tell it from a tap;
     * selectedPosition is assigned after selectProvince because selectProvince resets it to -1.
     */
    public void restoreSelection() {
        // With no city chosen the province is selected again; if it has cities, getCities switches
        // mode to MODE_CITY, so the list ends up showing cities with the province index as the
        // highlight.
        if (selectedCity == -1) {
            mode = MODE_PROVINCE;
            if (selectedProvince != -1) {
                selectProvince(selectedProvince, false);
                selectedPosition = selectedProvince;
            }
            notifyDataSetChanged();
        } else {
            // selectedProvince must be a valid index here because selectProvince reads
            // provinces.get on it; the province goes first so getCities loads the city list that
            // selectedCity indexes.
            selectProvince(selectedProvince, false);
            selectCity(selectedCity, false);
            selectedPosition = selectedCity;
        }
    }

    // 根据城市数据按首字母分组生成省级列表和市级列表
    private void initData(CitylistBean cityData) {
        if (mode == MODE_CITY) {
            return; // 如果是选择城市模式，则不执行此方法
        }
        // Both lists are emptied before rebuilding, so calling setData again does not duplicate
        // rows.
        if (cities == null) {
            cities = new ArrayList<>();
        } else {
            cities.clear();
        }

        if (provinces == null) {
            provinces = new ArrayList<>();
        } else {
            provinces.clear();
        }

        // Null data or a null data list leaves both lists empty, so no rows are shown.
        if (cityData == null) {
            return;
        }

        if (cityData.getData() == null) {
            return;
        }

        // 临时变量，用于存储当前处理的省级单位的信息
        CitylistBean.DataBean cityBean = null;
        // Each flag lets a header appear once, just before the first province of its range met in
        // input order; a province of that range that comes later, after other ranges, is appended
        // without a new header, so grouping follows the input order.
        boolean isAG = false; // 标记是否已为字母A到G的省级单位添加了分组标题
        boolean isHK = false; // 标记是否已为字母H到K的省级单位添加了分组标题
        boolean isLS = false; // 标记是否已为字母L到S的省级单位添加了分组标题
        boolean isTZ = false; // 标记是否已为字母T到Z的省级单位添加了分组标题

        // 遍历所有省级单位
        for (int i = 0; i < cityData.getData().size(); i++) {
            // Entries whose first code EmptyUtils reports empty are skipped; only the first
            // character is compared, and a character outside 'A' to 'Z', such as a lowercase
            // letter, fits no range, so that province gets no row.
            if (!EmptyUtils.isEmptyString(cityData.getData().get(i).getFirstCode())) {
                // 获取当前省级单位的首字母
                char first = (cityData.getData().get(i).getFirstCode()).charAt(0);
                cityBean = cityData.getData().get(i);

                // 处理字母A到G的省级单位
                if (first >= 'A' && first <= 'G') {
                    if (!isAG) { // 如果还没有为A到G的省级单位添加分组标题
                        CityBean city = new CityBean();
                        city.setName("A~G");
                        // A header's code is the id of the first province in its range; header
                        // rows get no click handler.
                        city.setCode(cityBean.getId());
                        city.setType(TYPE_HEADER);
                        provinces.add(city);
                        isAG = true; // 标记已添加分组标题
                    }

                    // 添加当前省级单位到provinces列表
                    CityBean city = new CityBean();
                    city.setName(cityBean.getProvinceName());
                    city.setCode(cityData.getData().get(i).getId());
                    // Type 0 marks a selectable row, which onCreateViewHolder maps to the row
                    // layout.
                    city.setType(0);
                    provinces.add(city);

                    // 如果当前省级单位下有城市，则将它们添加到cities列表
                    if (cityBean.getCityList() != null) {
                        // 遍历当前省级单位下的每一个城市
                        for (int j = 0; j < cityBean.getCityList().size(); j++) {
                            CityBean cities1 = new CityBean(); // 创建一个新的CityBean对象，用于存储城市信息
                            cities1.setName(cityData.getData().get(i).getCityList().get(j).getCityName());
                            cities1.setCode((cityData.getData().get(i).getCityList().get(j).getCityCodes()));
                            cities1.setType(0);
                            cities.add(cities1);
                        }
                    }
                }

                // 处理字母H到K的省级单位
                if (first >= 'H' && first <= 'K') {
                    // 如果还没有为H到K的省级单位添加分组标题
                    if (!isHK) {
                        CityBean city = new CityBean();
                        city.setName("H~K");
                        city.setType(TYPE_HEADER);
                        city.setCode(cityData.getData().get(i).getId());
                        provinces.add(city);
                        isHK = true; // 标记已添加分组标题
                    }

                    // 添加当前省级单位到provinces列表
                    CityBean city = new CityBean();
                    city.setName("" + cityBean.getProvinceName()); // 不使用前缀，直接显示省级单位名称
                    city.setType(0);
                    city.setCode(cityData.getData().get(i).getId());
                    provinces.add(city);

                    // 如果当前省级单位下有城市，则将它们添加到cities列表
                    if (cityBean.getCityList() != null) {
                        // 遍历当前省级单位下的每一个城市
                        for (int j = 0; j < cityData.getData().get(i).getCityList().size(); j++) {
                            CityBean cities1 = new CityBean(); // 创建一个新的CityBean对象，用于存储城市信息
                            cities1.setName(cityData.getData().get(i).getCityList().get(j).getCityName());
                            cities1.setCode((cityData.getData().get(i).getCityList().get(j).getCityCodes()));
                            cities1.setType(0);
                            cities.add(cities1);
                        }

                    }
                }

                // 处理字母L到S的省级单位
                if (first >= 'L' && first <= 'S') {
                    if (!isLS) { // 如果还没有为L到S的省级单位添加分组标题
                        CityBean city = new CityBean();
                        city.setType(TYPE_HEADER);
                        city.setName("L~S");
                        city.setCode(cityData.getData().get(i).getId());
                        provinces.add(city);
                        isLS = true; // 标记已添加分组标题
                    }

                    // 添加当前省级单位到provinces列表
                    CityBean city = new CityBean();

                    city.setType(0);
                    city.setName("" + cityBean.getProvinceName()); // 不使用前缀
                    city.setCode(cityData.getData().get(i).getId());
                    provinces.add(city);

                    // 如果当前省级单位下有城市，则将它们添加到cities列表
                    if (cityBean.getCityList() != null) {
                        // 遍历当前省级单位下的每一个城市
                        for (int j = 0; j < cityData.getData().get(i).getCityList().size(); j++) {
                            CityBean cities1 = new CityBean(); // 创建一个新的CityBean对象，用于存储城市信息
                            cities1.setName(cityData.getData().get(i).getCityList().get(j).getCityName());
                            cities1.setCode((cityData.getData().get(i).getCityList().get(j).getCityCodes()));
                            cities1.setType(0);
                            cities.add(cities1);
                        }
                    }
                }

                // 处理字母T到Z的省级单位
                if (first >= 'T' && first <= 'Z') {
                    if (!isTZ) { // 如果还没有为T到Z的省级单位添加分组标题
                        CityBean city = new CityBean();
                        city.setType(TYPE_HEADER);
                        city.setName("T~Z");
                        city.setCode(cityData.getData().get(i).getId());
                        provinces.add(city);
                        isTZ = true; // 标记已添加分组标题
                    }

                    // 添加当前省级单位到provinces列表
                    CityBean city = new CityBean();
                    city.setType(0);
                    city.setName("" + cityBean.getProvinceName()); // 不使用前缀
                    city.setCode(cityData.getData().get(i).getId());
                    provinces.add(city);

                    // 如果当前省级单位下有城市，则将它们添加到cities列表
                    if (cityBean.getCityList() != null) {
                        // 遍历当前省级单位下的每一个城市
                        for (int j = 0; j < cityData.getData().get(i).getCityList().size(); j++) {
                            CityBean cities1 = new CityBean(); // 创建一个新的CityBean对象，用于存储城市信息
                            cities1.setName(cityData.getData().get(i).getCityList().get(j).getCityName());
                            cities1.setCode((cityData.getData().get(i).getCityList().get(j).getCityCodes()));
                            cities1.setType(0);
                            cities.add(cities1);
                        }
                    }
                }
            }
        }
    }

    /**
     * Levels 3 and 2 equal MODE_PROVINCE and MODE_CITY; position indexes the list shown at the
     * time, and isUserAction is true for taps and false for restoreSelection replays.
     */
    public interface OnItemSelectListener {

        /**
         * 选择省级时回调 3
         * 选择市级时回调 2
         * 省级下没有市级时返回 1  此时不展示市级
         */
        void onItemSelected(int level, String name, String code, int position, boolean isUserAction);
    }

    // 缓存每个省份的城市列表
    public Map<String, List<CityBean>> cityCache = new HashMap<>();

    public boolean enabled = true;
    /**
     * Index of the province last passed to selectProvince; selectCity copies it into
     * selectedProvince.
     */
    public int currentProvince = -1;
    public OnItemSelectListener listener;

    /**
     * Does not call notifyDataSetChanged; the tap handler has already done so before calling it.
     */
    private void selectCity(int position, boolean isUserAction) {
        selectedCity = position;
        selectedProvince = currentProvince;
        if (listener != null) {
            listener.onItemSelected(MODE_CITY, cities.get(position).getName(), cities.get(position).getCode() + "", position, isUserAction);
        }
    }

    /**
     * Reports the province first, then loads its cities; clearing selectedPosition keeps the
     * province's row index from highlighting a row of the city list. For a province without cities
     * the listener gets a second call, with level 1, from getCities.
     */
    private void selectProvince(int position, boolean isUserAction) {
        currentProvince = position;
        selectedPosition = -1;
        if (listener != null) {
            listener.onItemSelected(MODE_PROVINCE, provinces.get(position).getName(), provinces.get(position).getCode() + "", position, isUserAction);
        }
        getCities(provinces.get(position).getCode() + "", position, isUserAction);
    }

    // 根据省级编码加载其下的城市列表，并缓存结果
    private void getCities(String code, int position, boolean isUserAction) {
        // cities is emptied first, so if no province matches, the city list stays empty.
        if (cities == null) {
            cities = new ArrayList<CityBean>();
        } else {
            cities.clear();
        }
        // A cached list is used only when it has entries, and it replaces cities by reference.
        if (cityCache.get(code) != null && cityCache.get(code).size() > 0) {
            cities = cityCache.get(code);
            notifyDataSetChanged();
            mode = MODE_CITY;
        } else {
            List<CityBean> cityBeanList = new ArrayList<>();
            // code must have at least five characters, otherwise substring throws
            // StringIndexOutOfBoundsException.
            String newCode = (code.substring(0, 5));
            if (cityData.getData() == null || cityData.getData().size() == 0) {
                notifyDataSetChanged();
                return;
            }

            for (int i = 0; i < cityData.getData().size(); i++) {
                // A province matches when its id minus its last two characters equals the first
                // five characters of code; for an id of 1234567 both sides give 12345.
                String sub = cityData.getData().get(i).getId() + "";
                String subCode = sub.substring(0, sub.length() - 2);

                if (subCode.equals(newCode)) {
                    // A matching province without cities ends the search: level 1 is reported, the
                    // province becomes the committed selection and highlight, mode is left
                    // unchanged so the province list stays on screen, and nothing is cached.
                    if (cityData.getData().get(i).getCityList() == null || cityData.getData().get(i).getCityList().size() == 0) {
                        notifyDataSetChanged();
                        if (listener != null) {
                            listener.onItemSelected(1, provinces.get(position).getName(), provinces.get(position).getCode() + "", position, isUserAction);
                        }
                        selectedPosition = position;
                        selectedProvince = position;
                        selectedCity = -1;

                        return;
                    }

                    // Cities of a matching province go both into the live list and into
                    // cityBeanList, which is cached under code; when several provinces match,
                    // their cities are joined in input order.
                    mode = MODE_CITY;
                    for (int j = 0; j < cityData.getData().get(i).getCityList().size(); j++) {
                        CityBean cities1 = new CityBean();
                        cities1.setType(0);
                        cities1.setCode((cityData.getData().get(i).getCityList().get(j).getCityCodes()));
                        cities1.setName(cityData.getData().get(i).getCityList().get(j).getCityName());
                        cities.add(cities1);
                        cityBeanList.add(cities1);
                    }
                }
            }
            // The list is cached even when empty, but the size check above ignores an empty entry,
            // so the search runs again next time.
            cityCache.put(code, cityBeanList);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes only the highlight; selectedProvince and selectedCity are kept for restoreSelection.
     */
    public void clearSelection() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Shows the province list again without clearing cities or any selection; a later province tap
     * reloads cities through getCities.
     */
    public void resetToProvinces() {
        mode = MODE_PROVINCE;
        notifyDataSetChanged();
    }

    /**
     * New data rebuilds the lists only in province mode, because initData returns early in
     * MODE_CITY; cityCache is not cleared, so city lists already cached for a code are still used.
     */
    public void setData(CitylistBean cityData1) {
        cityData = cityData1;
        initData(cityData1);
        notifyDataSetChanged(); // 通知适配器数据已变化，更新RecyclerView
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The list is chosen by mode; the TYPE_HEADER comparison makes mode value 1 read the
        // province list as well.
        if (mode == MODE_PROVINCE || mode == TYPE_HEADER) {
            return provinces.size();
        } else {
            return cities.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mode == MODE_PROVINCE || mode == TYPE_HEADER) {
            return provinces.get(position).getType();
        } else {
            return cities.get(position).getType();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Header rows exist only in the province list, so their title is read from provinces.
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).getTitleNameView().setText(provinces.get(position).getName().trim());
        } else {
            String name = mode == MODE_PROVINCE || mode == TYPE_HEADER ? provinces.get(position).getName() : cities.get(position).getName();
            ((CityViewHolder) holder).getCityNameView().setText(name.trim());
            // The colors are opaque ARGB values.
            if (selectedPosition == position) {
                ((CityViewHolder) holder).getCityNameView().setBackgroundColor(0xffff7100);//选中时改变背景颜色
            } else {
                ((CityViewHolder) holder).getCityNameView().setBackgroundColor(0xff2c2c2c);//默认背景色
            }
            ((CityViewHolder) holder).getCityNameView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The highlight is set and redrawn before the selection call; in province mode
                    // selectProvince then resets selectedPosition to -1 while switching to the
                    // city list.
                    selectedPosition = position;
                    notifyDataSetChanged();
                    if (mode == MODE_PROVINCE) {
                        selectProvince(position, true);
                    } else if (mode == MODE_CITY) {
                        selectCity(position, true);
                    } else {
                        getCities(provinces.get(position).getCode() + "", position, true);
                        mode = MODE_PROVINCE;
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header type gets the title layout; every other type, including 0, gets the
        // selectable row layout.
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.left_city_item, parent, false);
            return new TitleViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.left_city_item_xuanzechengshi, parent, false);
            return new CityViewHolder(view);
        }
    }

    /**
     * Holder for header rows; it registers no click listener, so headers cannot be selected.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleNameView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleNameView = itemView.findViewById(R.id.tv_title_name);
        }

        public TextView getTitleNameView() {
            return titleNameView;
        }
    }

    /**
     * Holder for province and city rows alike; onBindViewHolder attaches the click handler to its
     * text view.
     */
    public class CityViewHolder extends RecyclerView.ViewHolder {
        private TextView cityNameView;

        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
            cityNameView = itemView.findViewById(R.id.city_name);
        }

        public TextView getCityNameView() {
            return cityNameView;
        }
    }
}
