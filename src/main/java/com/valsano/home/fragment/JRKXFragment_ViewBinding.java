/*
 * Binds `JRKXFragment`'s four view fields from an inflated layout and clears them again. The
 * constructor finds each required view by id in `source`, typed to the field, and fails when one
 * is missing. `unbind` nulls those fields and the target reference, so a second `unbind` throws
 * `IllegalStateException`.
 */
package com.valsano.home.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.home.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class JRKXFragment_ViewBinding implements Unbinder {

    /**
     * Cleared by `unbind`; its null value marks bindings as released.
     */
    private JRKXFragment target;

    @UiThread
    public JRKXFragment_ViewBinding(JRKXFragment target, View source) {
        this.target = target;

        target.jrkxRecycleView = Utils.findRequiredViewAsType(source, R.id.jrkxRecycleView, "field 'jrkxRecycleView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JRKXFragment target = this.target;
        // Prevents unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jrkxRecycleView = null;
        target.smartRefreshLayout = null;
        target.gridView = null;
        target.parentLayout = null;
    }
}
