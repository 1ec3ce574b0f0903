package app.adapter;

import android.content.Context;

import com.valsano.user.model.SteelFactoryBean;

import java.util.List;

/**
 * The steel-mill choice grid of the product form: the mills by name, the chosen one marked.
 */
public class SteelFactoryAdapter extends ChoiceGridAdapter<SteelFactoryBean> {

    public SteelFactoryAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the values (null for none); the caller refreshes the grid.
     */
    public void setSteelFactories(List<SteelFactoryBean> steelFactories) {
        setValues(steelFactories);
    }

    @Override
    protected String nameOf(SteelFactoryBean value) {
        return value.getSteelName();
    }
}
