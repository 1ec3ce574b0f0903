// Stand-in for androidx.databinding (databinding-runtime), which no served jar holds.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Makes the binding for a layout id; a module's mapper also names the mappers of the modules it
 * depends on.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int localId);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
