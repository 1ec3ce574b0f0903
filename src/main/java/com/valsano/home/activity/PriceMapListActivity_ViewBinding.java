/*
 * Assigns PriceMapListActivity's annotated view fields by looking up each id under a source view
 * as the field's type, and clears the fields again on unbind. The one-argument constructor uses
 * the activity window's decor view as the source. unbind may run only once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.valsano.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.home.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import binding.ViewFinder;

public class PriceMapListActivity_ViewBinding implements Unbinder {
    private PriceMapListActivity target;

    @UiThread
    public PriceMapListActivity_ViewBinding(PriceMapListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PriceMapListActivity_ViewBinding(PriceMapListActivity target, View source) {
        this.target = target;

        // Each lookup passes the id, a label naming the field and the class the view is expected
        // to be.
        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.topBackBtn = ViewFinder.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
        target.smartRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.listView = ViewFinder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
        target.topTitle = ViewFinder.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PriceMapListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are, so a repeated call fails the check above.
        this.target = null;

        target.toolbar = null;
        target.topBackBtn = null;
        target.smartRefreshLayout = null;
        target.listView = null;
        target.topTitle = null;
    }
}
