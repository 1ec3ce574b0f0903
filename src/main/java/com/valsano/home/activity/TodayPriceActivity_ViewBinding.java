/*
 * Binds views from a TodayPriceActivity layout to that activity's fields, and clears them again on
 * unbind. The one-argument constructor takes the window's decor view as the lookup root and hands
 * off to the two-argument constructor. That constructor finds each view by resource id and assigns
 * it to the activity. unbind then nulls those fields and drops the held activity, so it can
 * succeed only once per binding.
 */
package com.valsano.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valsano.base.component.ZGWGridView;
import com.valsano.home.R;

public class TodayPriceActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings were already cleared.
     */
    private TodayPriceActivity target;

    @UiThread
    public TodayPriceActivity_ViewBinding(TodayPriceActivity todayPriceActivity) {
        // Searching the decor view covers the whole window, so the activity's content view must
        // already be set or the required lookups fail.
        this(todayPriceActivity, todayPriceActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        TodayPriceActivity todayPriceActivity = this.target;
        // A second unbind finds target null and throws instead.
        if (todayPriceActivity != null) {
            this.target = null;
            todayPriceActivity.todayViewPager = null;
            todayPriceActivity.listView_jinribaojia = null;
            todayPriceActivity.todayTabLayout = null;
            todayPriceActivity.topTitle = null;
            todayPriceActivity.tv_select_calendar = null;
            todayPriceActivity.topBackBtn = null;
            todayPriceActivity.backImageView = null;
            todayPriceActivity.empty_layout = null;
            todayPriceActivity.line = null;
            todayPriceActivity.zGWGridViewOut = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public TodayPriceActivity_ViewBinding(TodayPriceActivity target, View source) {
        this.target = target;
        // Each required lookup throws if the id is absent or the view has the wrong type; the
        // quoted text names the field in that error.
        target.todayViewPager = Utils.findRequiredViewAsType(source, R.id.todayViewPager, "field 'todayViewPager'", ViewPager.class);
        target.listView_jinribaojia = Utils.findRequiredViewAsType(source, R.id.listView_jinribaojia, "field 'listView_jinribaojia'", ListView.class);
        target.todayTabLayout = Utils.findRequiredViewAsType(source, R.id.todayTabLayout, "field 'todayTabLayout'", TabLayout.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
        target.tv_select_calendar = Utils.findRequiredViewAsType(source, R.id.tv_select_calendar, "field 'tv_select_calendar'", TextView.class);
        target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
        target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
        // These two are kept as plain View with no type check.
        target.empty_layout = Utils.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        // The field name differs from the layout id it is bound to.
        target.zGWGridViewOut = Utils.findRequiredViewAsType(source, R.id.jghz_zhonglei_gridview, "field 'zGWGridViewOut'", ZGWGridView.class);
    }
}
