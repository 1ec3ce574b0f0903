/*
 * Maps the account module's two layouts to their binding classes for the data-binding runtime: by
 * layout id when inflating, and by root view tag when binding views already inflated. Any other
 * layout id, tag or BR id gives null or 0, so lookups for other layouts are left to other mappers.
 */
package com.valsano.user;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.SettingBindingImpl;
import binding.TopToolbarBindingImpl;

import java.util.HashMap;

/**
 * Binding mapper of the account module: makes the bindings of setting_layout (SettingBindingImpl)
 * and top_toolbar_layout (TopToolbarBindingImpl, also as the toolbar included in setting_layout);
 * other layouts are not its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

    private static final SparseArray<String> BR_NAMES = new SparseArray<>();

    static {
        // Keys are the root view tags in the form "layout/<name>_0"; getLayoutId turns a tag back
        // into its layout id.
        LAYOUT_IDS.put("layout/setting_layout_0", R.layout.setting_layout);
        LAYOUT_IDS.put("layout/top_toolbar_layout_0", R.layout.top_toolbar_layout);
        // Only the _all id has a name; convertBrIdToString returns null for any other id.
        BR_NAMES.put(databinding.BR._all, "_all");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.setting_layout) {
            return new SettingBindingImpl(component, view);
        } else if (layoutId == R.layout.top_toolbar_layout) {
            return new TopToolbarBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Both layouts have a single root view.
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
        // A null or unknown tag gives 0 rather than an id.
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BR_NAMES.get(localId);
    }
}
