package popup;

import androidx.fragment.app.FragmentActivity;

import com.valsano.home.model.SteelCityMapBean;

/**
 * Choice list of the materials (材质) of the chosen product on the mill map.
 */
public class TypePopup extends SteelOptionPopup {

    public TypePopup(FragmentActivity activity) {
        super(activity);
    }

    @Override
    protected String labelOf(SteelCityMapBean bean) {
        return bean.getName();
    }
}
