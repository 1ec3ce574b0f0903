package app.adapter;

import android.content.Context;

import com.valsano.user.model.ProductBean;

import java.util.List;

/**
 * One choice grid of the product form (name, material, spec, length or weighing method): the
 * values by name, the chosen one marked.
 */
public class ProductAdapter extends ChoiceGridAdapter<ProductBean> {

    public ProductAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the values (null for none); the caller refreshes the grid.
     */
    public void setProducts(List<ProductBean> products) {
        setValues(products);
    }

    @Override
    protected String nameOf(ProductBean value) {
        return value.getName();
    }
}
