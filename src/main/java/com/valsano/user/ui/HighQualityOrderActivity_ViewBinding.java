package com.valsano.user.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valsano.user.R;

import d.i_2;
import d.v0_2;

import d3.f_2;

/**
 * Binds HighQualityOrderActivity's twelve view fields from their resource ids; unbind clears them
 * again.
 */
public class HighQualityOrderActivity_ViewBinding implements Unbinder {
    private HighQualityOrderActivity target;

    @v0_2
    public HighQualityOrderActivity_ViewBinding(HighQualityOrderActivity target) {
        // Lookups run against the window's decor view, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @v0_2
    public HighQualityOrderActivity_ViewBinding(HighQualityOrderActivity target, View source) {
        this.target = target;

        target.backImageView = f_2.f(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
        target.topTitle = f_2.f(source, R.id.topTitle, "field 'topTitle'", TextView.class);
        target.toolbar = f_2.f(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvDate = f_2.f(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.ivSortArrow = f_2.f(source, R.id.iv_sort_arrow, "field 'ivSortArrow'", ImageView.class);
        target.llDatePicker = f_2.f(source, R.id.ll_datePicker, "field 'llDatePicker'", LinearLayout.class);
        target.llSort = f_2.f(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
        target.recyclerView = f_2.f(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.countImg = f_2.f(source, R.id.countImg, "field 'countImg'", ImageView.class);
        target.countBtn = f_2.f(source, R.id.countBtn, "field 'countBtn'", TextView.class);
        target.refresh = f_2.f(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.defaultLayout = f_2.f(source, R.id.defaultLayout, "field 'defaultLayout'", RelativeLayout.class);
    }

    @Override
    @i_2
    public void unbind() {
        HighQualityOrderActivity target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field, so the activity keeps no view references after unbind. Any
        // later use of these fields throws NullPointerException.
        target.backImageView = null;
        target.topTitle = null;
        target.toolbar = null;
        target.tvDate = null;
        target.ivSortArrow = null;
        target.llDatePicker = null;
        target.llSort = null;
        target.recyclerView = null;
        target.countImg = null;
        target.countBtn = null;
        target.refresh = null;
        target.defaultLayout = null;
    }
}
