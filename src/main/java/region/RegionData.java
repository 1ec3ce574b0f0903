/*
 * Holds the data of a province, city and district picker: lists nested by level, lookup maps keyed
 * by string, and the selected item at each level. fillProvinces is the only method that builds
 * data, turning each AllCityBean into a ProvinceBean with the same name. Every other list, map and
 * selection is only stored and read back through plain setters and getters. initialize has an
 * empty body and changes nothing.
 */
package region;

import android.content.Context;

import com.valsano.bean.AllCityBean;
import com.valsano.bean.CityBean;
import com.valsano.bean.DistrictBean;
import com.valsano.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegionData {

    /**
     * getProvinceList and setProvinceList read and replace it.
     */
    private ArrayList<ProvinceBean> provinceList = new ArrayList<>();
    /**
     * Null until setCityList is called; it has one more level of nesting than provinceList.
     */
    private ArrayList<ArrayList<CityBean>> cityList;
    /**
     * Null until setDistrictList is called; it has one more level of nesting than cityList.
     */
    private ArrayList<ArrayList<ArrayList<DistrictBean>>> districtList;
    /**
     * A separate list from provinceList, null until setProvinces; fillProvinces does not touch it.
     */
    private List<ProvinceBean> provinces;
    private CityBean selectedCity;
    private DistrictBean selectedDistrict;
    private ProvinceBean selectedProvince;
    /**
     * The three maps start empty rather than null, but their setters may replace them with any
     * map, null included.
     */
    private Map<String, List<CityBean>> cityMap = new HashMap();
    private Map<String, List<DistrictBean>> districtMap = new HashMap();
    private Map<String, DistrictBean> districtBeanMap = new HashMap();

    public RegionData() {
    }

    /**
     * Its body is empty, so no argument is read and no state changes.
     */
    public void initialize(Context context, String title, String selectedInit) {
    }


    private void fillProvinces(List<AllCityBean> list) {
        // A null or empty list leaves the current provinces in place rather than clearing them.
        if (list != null && list.size() != 0) {
            // Clearing first means a repeated call replaces the list, e.g. two calls with 3
            // entries each leave 3 provinces, not 6.
            this.provinceList.clear();

            for (int i = 0; i < list.size(); i++) {
                ProvinceBean areaBean = new ProvinceBean();
                // Only the name is copied, taken from each entry's getCityName.
                areaBean.setName(list.get(i).getCityName());
                this.provinceList.add(areaBean);

            }
        }

    }


    public CityBean getSelectedCity() {
        return this.selectedCity;
    }

    public ArrayList<ArrayList<CityBean>> getCityList() {
        return this.cityList;
    }

    public Map<String, List<DistrictBean>> getDistrictMap() {
        return this.districtMap;
    }

    public Map<String, DistrictBean> getDistrictBeanMap() {
        return this.districtBeanMap;
    }

    public DistrictBean getSelectedDistrict() {
        return this.selectedDistrict;
    }

    public ArrayList<ArrayList<ArrayList<DistrictBean>>> getDistrictList() {
        return this.districtList;
    }

    public Map<String, List<CityBean>> getCityMap() {
        return this.cityMap;
    }

    public ProvinceBean getSelectedProvince() {
        return this.selectedProvince;
    }

    public ArrayList<ProvinceBean> getProvinceList() {
        // Returns the live list, so changes a caller makes show up here.
        return this.provinceList;
    }

    public List<ProvinceBean> getProvinces() {
        return this.provinces;
    }

    public void setSelectedCity(CityBean selectedCity) {
        this.selectedCity = selectedCity;
    }

    public void setCityList(ArrayList<ArrayList<CityBean>> cityList) {
        this.cityList = cityList;
    }

    public void setDistrictMap(Map<String, List<DistrictBean>> districtMap) {
        this.districtMap = districtMap;
    }

    public void setDistrictBeanMap(Map<String, DistrictBean> districtBeanMap) {
        this.districtBeanMap = districtBeanMap;
    }

    public void setSelectedDistrict(DistrictBean selectedDistrict) {
        this.selectedDistrict = selectedDistrict;
    }

    public void setDistrictList(ArrayList<ArrayList<ArrayList<DistrictBean>>> districtList) {
        this.districtList = districtList;
    }

    public void setCityMap(Map<String, List<CityBean>> cityMap) {
        this.cityMap = cityMap;
    }

    public void setSelectedProvince(ProvinceBean selectedProvince) {
        this.selectedProvince = selectedProvince;
    }

    public void setProvinceList(ArrayList<ProvinceBean> provinceList) {
        // Replaces the list object; a later fillProvinces clears and refills the new list.
        this.provinceList = provinceList;
    }

    public void setProvinces(List<ProvinceBean> provinces) {
        this.provinces = provinces;
    }


}
