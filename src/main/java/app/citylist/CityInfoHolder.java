/*
 * Holds one CityInfoBean in a static field shared app-wide; getCityInfo returns null until set.
 */
package app.citylist;

import com.valsano.style.citylist.bean.CityInfoBean;

public class CityInfoHolder {
    private static CityInfoBean cityInfo;

    public static CityInfoBean getCityInfo() {
        return cityInfo;
    }

    public static void setCityInfo(CityInfoBean info) {
        cityInfo = info;
    }
}
