package popup;

import androidx.fragment.app.FragmentActivity;

import com.valsano.home.model.SteelCityMapBean;

/**
 * Choice list of the lengths of the chosen product on the mill map.
 */
public class LengthPopup extends SteelOptionPopup {

    public LengthPopup(FragmentActivity activity) {
        super(activity);
    }

    @Override
    protected String labelOf(SteelCityMapBean bean) {
        return bean.getName();
    }
}
