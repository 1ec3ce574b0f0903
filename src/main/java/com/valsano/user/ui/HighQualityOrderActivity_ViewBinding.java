/*
 * Fills the view fields of a HighQualityOrderActivity from its layout and later clears them. The
 * constructor looks up each field by id and type under a root view; the one-argument form uses the
 * window decor view. unbind() nulls the stored target and every field, and can run only once.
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

import butterknife.internal.Utils;

public class HighQualityOrderActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(); a null here means the bindings have already been released.
     */
    private HighQualityOrderActivity target;

    @UiThread
    public HighQualityOrderActivity_ViewBinding(HighQualityOrderActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HighQualityOrderActivity_ViewBinding(HighQualityOrderActivity target, View source) {
        // Every lookup is required: a missing id or a view of the wrong class makes
        // Utils.findRequiredViewAsType throw with a message naming the field. For example, refresh
        // must be a SmartRefreshLayout.
        this.target = target;

        target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.ivSortArrow = Utils.findRequiredViewAsType(source, R.id.iv_sort_arrow, "field 'ivSortArrow'", ImageView.class);
        target.llDatePicker = Utils.findRequiredViewAsType(source, R.id.ll_datePicker, "field 'llDatePicker'", LinearLayout.class);
        target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.countImg = Utils.findRequiredViewAsType(source, R.id.countImg, "field 'countImg'", ImageView.class);
        target.countBtn = Utils.findRequiredViewAsType(source, R.id.countBtn, "field 'countBtn'", TextView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HighQualityOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
