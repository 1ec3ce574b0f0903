/*
 * Fills each bound view field of CustomerListActivity by looking up its id in a source view as the
 * field's declared type, and clears those fields again on unbind. The one-argument constructor
 * uses the activity window's decor view as the source, so it only finds views after setContentView
 * has run. unbind works once: it clears target first, and a second call throws
 * IllegalStateException.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.user.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import binding.ViewFinder;

public class CustomerListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between construction and unbind, and is null after unbind.
     */
    private CustomerListActivity target;

    @UiThread
    public CustomerListActivity_ViewBinding(CustomerListActivity target) {
        // Delegates with the decor view, which holds the whole content layout set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerListActivity_ViewBinding(CustomerListActivity target, View source) {
        this.target = target;

        // Each lookup passes the id, a label naming the field it fills, and the class the view is
        // returned as.
        target.backImageView = ViewFinder.findViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
        target.topTitle = ViewFinder.findViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
        target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvDate = ViewFinder.findViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.ivSortArrow = ViewFinder.findViewAsType(source, R.id.iv_sort_arrow, "field 'ivSortArrow'", ImageView.class);
        target.llDatePicker = ViewFinder.findViewAsType(source, R.id.ll_datePicker, "field 'llDatePicker'", LinearLayout.class);
        target.llSort = ViewFinder.findViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
        target.recyclerView = ViewFinder.findViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.countBtn = ViewFinder.findViewAsType(source, R.id.countBtn, "field 'countBtn'", TextView.class);
        target.countImg = ViewFinder.findViewAsType(source, R.id.countImg, "field 'countImg'", ImageView.class);
        target.refresh = ViewFinder.findViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.defaultLayout = ViewFinder.findViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerListActivity target = this.target;
        // Guards against a second unbind, since target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this every view field of the activity is null, so activity code that touches these
        // views must not run after unbind.
        target.backImageView = null;
        target.topTitle = null;
        target.toolbar = null;
        target.tvDate = null;
        target.ivSortArrow = null;
        target.llDatePicker = null;
        target.llSort = null;
        target.recyclerView = null;
        target.countBtn = null;
        target.countImg = null;
        target.refresh = null;
        target.defaultLayout = null;
    }
}
