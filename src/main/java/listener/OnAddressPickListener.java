package listener;

import com.valsano.bean.CityBean;
import com.valsano.bean.DistrictBean;
import com.valsano.bean.ProvinceBean;

/**
 * Result of citypicker.CityPicker. The picker calls onAddressPicked; onAddressSelected and
 * onSelected are the same callback under other names, so a listener overrides whichever one it
 * uses. district is null when the picker stops at the city.
 */
public interface OnAddressPickListener {

    default void onAddressPicked(ProvinceBean province, CityBean city, DistrictBean district) {
        onAddressSelected(province, city, district);
    }

    default void onAddressSelected(ProvinceBean province, CityBean city, DistrictBean district) {
        onSelected(province, city, district);
    }

    default void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    void onCancel();
}
