/*
 * Binds `JGHZFragment`'s view fields from an inflated layout and clears them again. The
 * constructor looks up each required view by id in `source` and assigns it to the target's public
 * field, failing when a view is missing or of the wrong type. `unbind` nulls every field and drops
 * the target, so a second `unbind` throws `IllegalStateException`.
 */
package com.valsano.home.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.home.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class JGHZFragment_ViewBinding implements Unbinder {

    /**
     * Non-null only between construction and the first `unbind`.
     */
    private JGHZFragment target;

    @UiThread
    public JGHZFragment_ViewBinding(JGHZFragment target, View source) {
        this.target = target;

        target.jghzRecycleView = Utils.findRequiredViewAsType(source, R.id.jghzRecycleView, "field 'jghzRecycleView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
        target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", RelativeLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", RelativeLayout.class);
        target.loadingImg = Utils.findRequiredViewAsType(source, R.id.loadingImg, "field 'loadingImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JGHZFragment target = this.target;
        // Guards against unbinding twice; the field is nulled right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jghzRecycleView = null;
        target.smartRefreshLayout = null;
        target.gridView = null;
        target.defaultLayout = null;
        target.loadingLayout = null;
        target.loadingImg = null;
    }
}
