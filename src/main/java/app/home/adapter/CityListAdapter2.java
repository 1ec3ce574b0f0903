/*
 * Drives a two-level picker: a province list grouped under letter-range title rows, and the city
 * list of one chosen province. buildItems turns the data bean into province rows, loadCities fills
 * cities for one province code and switches level to LEVEL_CITY, and resetToProvinces switches
 * back. getItemCount, getItemViewType and binding all read level to decide which list backs the
 * rows. A click on a province row runs handleProvinceClick and then loadCities, and a click on a
 * city row runs handleCityClick; each step reports to CityChangeListener. provincePosition and
 * cityPosition keep the last committed choice so that restoreSelection can replay it with start
 * false.
 */
package app.home.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network2.EmptyUtils;

import com.valsano.home.R;
import com.valsano.home.model.CityBean;
import com.valsano.home.model.CitylistBean;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Item type of the letter-range header rows. Every other row carries type 0, so
     * onCreateViewHolder picks its layout by comparing against this value.
     */
    public static final int VIEW_TYPE_TITLE = 1;
    /**
     * Values of level, which decides whether provinces or cities backs the list. loadCities also
     * reports level 1 to the listener when a province has no cities.
     */
    public static final int LEVEL_PROVINCE = 3;
    public static final int LEVEL_CITY = 2;

    private List<CityBean> provinces;// 省
    /**
     * Holds every city of every province after buildItems, and only the chosen province's cities
     * once loadCities runs. On a cache hit it becomes the very list object stored in cityCache.
     */
    private List<CityBean> cities;// 地市

    private CitylistBean cityData;

    public CityChangeListener listener;

    private int level = LEVEL_PROVINCE;
    /**
     * Row index in whichever list is shown whose check box is checked; -1 checks none.
     */
    private int selectedPosition = -1;
    /**
     * Index of the last clicked city row. It is -1 when the last committed choice was a province
     * without cities, and restoreSelection branches on it.
     */
    private int cityPosition = -1;

    /**
     * Province row that restoreSelection replays. It is copied from provinceIndex when a city is
     * clicked, or set directly when a province has no cities.
     */
    private int provincePosition = -1;

    /**
     * Province row of the most recent handleProvinceClick. It reaches provincePosition only once a
     * city under that province is picked.
     */
    private int provinceIndex = -1;

    /**
     * City lists keyed by the province code string given to loadCities. An empty entry counts as a
     * miss, so a province with no match is searched again on every call.
     */
    public Map<String, List<CityBean>> cityCache = new HashMap<>();

    /**
     * Moves the check mark and rebinds every row. The index must refer to the list that level
     * currently shows.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * level is LEVEL_PROVINCE, LEVEL_CITY or 1 for a province without cities, and code is the bean
     * code turned into a string. start is true for clicks on a row and false for selections made
     * through selectProvinceByName, selectCityByName or restoreSelection.
     */
    public interface CityChangeListener {
        public void onItemSelected(int level, String name, String code, boolean start);
    }

    /**
     * Builds the province rows at once. level starts at LEVEL_PROVINCE, so buildItems does not
     * return early and the list opens on provinces.
     */
    public CityListAdapter2(CitylistBean cityData2) {
        this.cityData = cityData2;
        if (provinces == null) {
            provinces = new ArrayList<>();
        } else {
            provinces.clear();
        }
        buildItems(cityData2);
    }
    public void setListener(CityChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the index; nothing is rebound until restoreSelection replays it.
     */
    public void setCityPosition(int cityPosition) {
        this.cityPosition = cityPosition;
    }

    /**
     * This must be a valid province row before restoreSelection runs with cityPosition set, since
     * that branch reads provinces at this index.
     */
    public void setProvincePosition(int provincePosition) {
        this.provincePosition = provincePosition;
    }


    /**
     * Loads the matching province's cities, then checks the province row unless the city list is shown.
     * The last match wins.
     */
    public void selectProvinceByName(String name) {
        // Title rows take part in the match too, because they sit in provinces with a name and a
        // code. name must not be null, as equals is called on it.
        for (int i = 0; i < provinces.size(); i++) {
            if (name.equals(provinces.get(i).getName())) {
                // Calls loadCities directly, so provinceIndex is not updated. The listener hears
                // only the level-1 call that loadCities makes for a province without cities.
                loadCities(provinces.get(i).getCode() + "", i,false);
                // level stays LEVEL_PROVINCE when the province has no cities or no data entry
                // matches its code, so row i is checked. After a switch to cities, nothing is
                // checked.
                selectedPosition = level == LEVEL_CITY ? -1 : i;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * provinceName is matched against province rows and cityName against city rows. With several
     * matches the last one wins.
     */
    public void selectCityByName(String provinceName, String cityName) {
        // After loadCities, cities holds only that province's cities, so j indexes the list now
        // shown. If no city name matches, selectedPosition keeps whatever loadCities or earlier
        // calls left.
        for (int i = 0; i < provinces.size(); i++) {
            if (provinceName.equals(provinces.get(i).getName())) {
                loadCities(provinces.get(i).getCode() + "", i,false);
                for (int j = 0; j < cities.size(); j++) {
                    // A city bean with a null name throws here, because equals is called on the
                    // bean's name rather than on cityName.
                    if (cities.get(j).getName().equals(cityName)) {
                        selectedPosition = j;
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count follows level, so every change of level has to be followed by a notify before
        // RecyclerView queries the adapter again.
        if (level == LEVEL_PROVINCE || level == 1) {
            return provinces.size();
        } else {
            return cities.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (level == LEVEL_PROVINCE || level == 1) {
            // Title rows carry VIEW_TYPE_TITLE and are only added to provinces; buildItems and
            // loadCities give every city bean type 0.
            return provinces.get(position).getType();
        } else {
            return cities.get(position).getType();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Title holders are only created for type-1 rows, and those rows only exist in provinces.
        // The title text is therefore always read from provinces, even while level is LEVEL_CITY.
        if (holder instanceof TitleItemHolder) {
            TitleItemHolder.getTitleView(((TitleItemHolder) holder)).setText(provinces.get(position).getName().trim());
        } else {
            // A recycled holder is set again on every bind, so the check mark follows
            // selectedPosition and not the check box's own toggle state.
            CityItemHolder.getCheckBox(((CityItemHolder) holder)).setChecked(position == selectedPosition);
            String title = "";
            if (level == LEVEL_PROVINCE) {
                title = provinces.get(position).getName();
            } else if (level == LEVEL_CITY) {
                title = cities.get(position).getName();
            } else if (level == 1) {
                title = provinces.get(position).getName();
            }
            // 设置数据
            CityItemHolder.getCheckBox((CityItemHolder) holder).setText(title.trim());
            // The listener captures the position given to this bind. The click handlers use it as
            // an index into whichever list level names at click time.
            CityItemHolder.getCheckBox((CityItemHolder) holder).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Set before dispatch, but handleProvinceClick resets it to -1 at once; for
                    // city rows handleCityClick sets the same value again.
                    selectedPosition = position;
                    if (level == LEVEL_PROVINCE) {
                    	provinceClickFromHolder(CityListAdapter2.this, position, true);
                    } else if (level == LEVEL_CITY) {
                    	cityClickFromHolder(CityListAdapter2.this, position, true);
                    }
                }
            });

        }

    }

    /**
     * Commits a city. The province row from the latest province click and this city row become the
     * pair that restoreSelection replays. The rows are rebound before the listener is told.
     */
    private void handleCityClick(int position,boolean start) {
        // 1.记录选中的城市位置
        provincePosition = provinceIndex;
        cityPosition = position;
        selectedPosition = position;
        notifyDataSetChanged();
        if (listener != null) {
            listener.onItemSelected(LEVEL_CITY, cities.get(position).getName(), cities.get(position).getCode() + "",start);
        }
    }

    /**
     * Reports the province first and then loads its cities. When the province has no cities,
     * loadCities reports it again with level 1, so the listener can get two calls for one click.
     */
    private void handleProvinceClick(int position,boolean start) {
        // Cleared because the shown list is about to change to cities; a province without cities
        // gets its row checked again inside loadCities.
        selectedPosition = -1;
        // 记录选择省的位置
        provinceIndex = position;
        if (listener != null) {
            listener.onItemSelected(LEVEL_PROVINCE, provinces.get(position).getName(), provinces.get(position).getCode() + "",start);
        }
        loadCities(provinces.get(position).getCode() + "", position,start);
    }


    /**
     * Every type other than VIEW_TYPE_TITLE, which is 0 for all rows built here, gets the
     * check-box row layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == VIEW_TYPE_TITLE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_title, parent, false);
            holder = new TitleItemHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xuanzechengshi_jinrihangqing, parent, false);
            holder = new CityItemHolder(view);
        }
        return holder;
    }

    /**
     * Header row showing a letter range such as A~G; it has no click handling.
     */
    public class TitleItemHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        public TitleItemHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title_name);
        }
        public static TextView getTitleView(TitleItemHolder instance) {
            return instance.titleView;
        }

    }

    /**
     * Province or city row; its check box both shows the name and takes the click.
     */
    public class CityItemHolder extends RecyclerView.ViewHolder {

        private CheckBox checkBox;

        public CityItemHolder(@NonNull View itemView) {

            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.city_name);

        }
        public static CheckBox getCheckBox(CityItemHolder instance) {
            return instance.checkBox;
        }

    }

   /**
     * 解析省市数据到列表
     */
    private void buildItems(CitylistBean cityData2) {

        // While cities are shown the lists are left as they are, so updateData only swaps
        // cityData. The new data is read by the next loadCities.
        if (level == LEVEL_CITY) {
            return;
        }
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
        // Null data leaves both lists empty and returns before resetToProvinces, so level and
        // selectedPosition keep their values.
        if(cityData2==null){
            return;
        }
        if(cityData2.getData() == null){
            return;
        }

        // Each flag records that its range's title row has been added. A title goes in just before
        // the first province of its range in data order. So data ordered B, M, C gives the rows
        // A~G, B, L~S, M, C, with no second A~G title.
        int titleAG=0;
        int titleHK=0;
        int titleLS=0;
        int titleTZ=0;
        for(int i=0;i<cityData2.getData().size();i++){//遍历所有省市
            // Entries with an empty first code are skipped, and only the first character counts.
            // Only uppercase A to Z fall into a range, so a first code starting with a lowercase
            // letter or a digit adds no row at all.
            if(EmptyUtils.isEmptyString(cityData2.getData().get(i).getFirstCode())){
                continue;
            }
            char firstLetter=cityData2.getData().get(i).getFirstCode().charAt(0);
            CitylistBean.DataBean pro=cityData2.getData().get(i);
            if(firstLetter>='A'&&firstLetter<='G'){
                if(titleAG==0){
                    CityBean title=new CityBean();
                    title.setName("A~G");
                    // A title row takes the id of the first province of its range as its code.
                    title.setCode(pro.getId());
                    title.setType(VIEW_TYPE_TITLE);
                    provinces.add(title);
                    titleAG=1;
                }
                CityBean p=new CityBean();
                p.setName(pro.getProvinceName());
                p.setCode(pro.getId());
                p.setType(0);
                provinces.add(p);
                //将省份下面的城市添加至城市列表
                if(pro.getCityList()==null){
                    continue;
                }
                // Every city of every province is added to one flat list here; loadCities later
                // replaces it with a single province's cities.
                for(int j=0;j<pro.getCityList().size();j++){
                    CityBean ci1=new CityBean();
                    ci1.setName(cityData2.getData().get(i).getCityList().get(j).getCityName());
                    ci1.setCode(cityData2.getData().get(i).getCityList().get(j).getCityCodes());
                    ci1.setType(0);
                    cities.add(ci1);
                }
            }

            if(firstLetter>='H'&&firstLetter<='K'){
                if(titleHK==0){
                    CityBean title2=new CityBean();
                    title2.setName("H~K");
                    title2.setType(VIEW_TYPE_TITLE);
                    title2.setCode(cityData2.getData().get(i).getId());
                    provinces.add(title2);
                    titleHK=1;
                }

                CityBean p=new CityBean();
                p.setName(""+pro.getProvinceName());
                p.setType(0);
                p.setCode(cityData2.getData().get(i).getId());
                provinces.add(p);
                if(pro.getCityList()==null){
                    continue;
                }
                //将省份下面的城市添加至城市列表
                for(int j=0;j<cityData2.getData().get(i).getCityList().size();j++){
                    CityBean ci1=new CityBean();
                    ci1.setName(cityData2.getData().get(i).getCityList().get(j).getCityName());
                    ci1.setCode(cityData2.getData().get(i).getCityList().get(j).getCityCodes());
                    ci1.setType(0);
                    cities.add(ci1);
                }
            }

            if(firstLetter>='L'&&firstLetter<='S'){
                if(titleLS==0){
                    CityBean title3=new CityBean();
                    title3.setType(VIEW_TYPE_TITLE);
                    title3.setName("L~S");
                    title3.setCode(cityData2.getData().get(i).getId());
                    provinces.add(title3);
                    titleLS=1;
                }


                CityBean p=new CityBean();
                p.setType(0);
                p.setName(""+pro.getProvinceName());
                p.setCode(cityData2.getData().get(i).getId());
                provinces.add(p);
                if(pro.getCityList()==null){
                    continue;
                }
                //将省份下面的城市添加至城市列表
                for(int j=0;j<cityData2.getData().get(i).getCityList().size();j++){
                    CityBean ci1=new CityBean();
                    ci1.setName(cityData2.getData().get(i).getCityList().get(j).getCityName());
                    ci1.setCode(cityData2.getData().get(i).getCityList().get(j).getCityCodes());
                    ci1.setType(0);
                    cities.add(ci1);
                }
            }

            if(firstLetter>='T'&&firstLetter<='Z'){
                if(titleTZ==0){
                    CityBean title4=new CityBean();
                    title4.setType(VIEW_TYPE_TITLE);
                    title4.setName("T~Z");
                    title4.setCode(cityData2.getData().get(i).getId());
                    provinces.add(title4);
                    titleTZ=1;
                }
                CityBean p=new CityBean();
                p.setType(0);
                p.setName(""+pro.getProvinceName());
                p.setCode(cityData2.getData().get(i).getId());
                provinces.add(p);
                if(pro.getCityList()==null){
                   continue;
                }
                //将省份下面的城市添加至城市列表
                for(int j=0;j<cityData2.getData().get(i).getCityList().size();j++){
                    CityBean ci1=new CityBean();
                    ci1.setName(cityData2.getData().get(i).getCityList().get(j).getCityName());
                    ci1.setCode(cityData2.getData().get(i).getCityList().get(j).getCityCodes());
                    ci1.setType(0);
                    cities.add(ci1);
                }
            }
        }
        // Switches to province mode with nothing checked and rebinds.
        resetToProvinces();
    }

    /**
     * Fills cities for one province and shows them. A non-empty cached list is reused; otherwise
     * data entries are matched by code, their city lists are copied, and the result is cached. A
     * province whose matching entry has no cities is committed at once instead: its row is
     * checked, the listener gets level 1 and level stays LEVEL_PROVINCE. position is the
     * province's row in provinces.
     */
    private void loadCities(String codeTemp, int position,boolean start) {
        if (cities == null) {
            cities = new ArrayList<>();
        } else {
            cities.clear();
        }
        List<CityBean> tempList;
        // A cache hit skips the data scan and never calls the listener.
        if (cityCache.get(codeTemp) != null && cityCache.get(codeTemp).size() > 0) {
            cities = cityCache.get(codeTemp);
            notifyDataSetChanged();
            level = LEVEL_CITY;
            return;
        }
        tempList = new ArrayList<CityBean>();
        // codeTemp must have at least five characters, or substring throws. For example, the code
        // 1234500 gives the prefix 12345.
        String provinceCodePrefix = codeTemp.substring(0, 5);

        if (cityData.getData() == null || cityData.getData().size() == 0) {//没有数据直接返回吧
        	notifyDataSetChanged();
        	return;
        }
        for (int j = 0; j < cityData.getData().size(); j++) {//导航二级列表
            String cityCodeStr=cityData.getData().get(j).getId()+"";
            // An entry matches when its id, with the last two characters dropped, equals the
            // prefix. The id 1234567 becomes 12345 and matches the prefix above. Ids shorter than
            // two characters make substring throw.
            if (cityCodeStr.substring(0,cityCodeStr.length()-2).equals(provinceCodePrefix)
                    ) {
                if (cityData.getData().get(j).getCityList() == null || cityData.getData().get(j).getCityList().size() == 0) {//该市下面没有区县时返回
                    selectedPosition = position;
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onItemSelected(1, provinces.get(position).getName(),
                                provinces.get(position).getCode() + "",start);
                    }
                    // cityPosition -1 together with a set provincePosition is the state that
                    // restoreSelection treats as a province-only choice.
                    cityPosition = -1;
                    provincePosition = position;
                    return;
                }
                // If several entries match, all of them add their cities, one after another.
                level = LEVEL_CITY;
                for (int k = 0; k < cityData.getData().get(j).getCityList().size(); k++) {
                    CityBean c = new CityBean();
                    c.setType(0);
                    c.setCode(cityData.getData().get(j).getCityList().get(k).getCityCodes());
                    c.setName(cityData.getData().get(j).getCityList().get(k).getCityName());
                    cities.add(c);
                    tempList.add(c);
                }
            }
        }
        Log.e("==========", "notifyDataSetChangedCity.codeTemp: " + codeTemp);
        // The list is stored even when it is empty, for example when no entry matched. The lookup
        // above ignores such an entry, and in that case level is left unchanged.
        cityCache.put(codeTemp, tempList);
        notifyDataSetChanged();
    }

    /**
     * 重置为省份列表
     */
    public void resetToProvinces() {
        // cities, cityCache and the stored positions are kept, so restoreSelection still works
        // afterwards.
        level = LEVEL_PROVINCE;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * cityCache is kept, so a province whose cities were cached earlier shows the cached list
     * rather than one built from the new data.
     */
    public void updateData(CitylistBean cityData2){
        this.cityData = cityData2;
        buildItems(cityData2);
        notifyDataSetChanged();
    }

    /**
     * Replays the last committed choice with start false, so the listener sees the same calls as
     * for a click, marked as not started by a tap.
     */
    public void restoreSelection() {
        // No city was committed: return to provinces and, if a province was committed, click it
        // again.
        if (cityPosition == -1) {
            level = LEVEL_PROVINCE;
            if (provincePosition != -1) {
                handleProvinceClick(provincePosition,false);
                // For a province without cities, loadCities has already checked this row, and this
                // assignment keeps it checked.
                selectedPosition = provincePosition;
            }
        }else{
            // provincePosition must be a valid row, as handleProvinceClick reads provinces at it.
            // The province click loads the city list first, so cityPosition indexes into that
            // list.
            handleProvinceClick(provincePosition,false);
           handleCityClick(cityPosition,false);
        }

    }

    /**
     * Sets the check mark without notifying; the caller must rebind.
     */
    public static int updateSelection(CityListAdapter2 adapter, int position) {
        adapter.selectedPosition = position;
        return position;
    }

    /**
     * Returns the raw level: 3 while provinces are shown, 2 while cities are.
     */
    public static int getLevel(CityListAdapter2 adapter) {
        return adapter.level;
    }

    /**
     * Static entry points that the row click listener uses to reach the private handlers.
     */
    public static void provinceClickFromHolder(CityListAdapter2 adapter, int position, boolean value) {
        adapter.handleProvinceClick(position, value);
    }

    public static void cityClickFromHolder(CityListAdapter2 adapter, int position, boolean value) {
        adapter.handleCityClick(position, value);
    }
}
