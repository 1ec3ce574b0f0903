package popup;

import androidx.fragment.app.FragmentActivity;

import com.valsano.home.model.SteelCityMapBean;

/**
 * Choice list of the product names (品名) on the mill map.
 */
public class MaterialPopup extends SteelOptionPopup {

    public MaterialPopup(FragmentActivity activity) {
        super(activity);
    }

    @Override
    protected String labelOf(SteelCityMapBean bean) {
        return bean.getPm();
    }
}
