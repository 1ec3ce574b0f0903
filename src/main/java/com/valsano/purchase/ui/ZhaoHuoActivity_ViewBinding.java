package com.valsano.purchase.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.valsano.purchase.R;

import d.i_2;
import d.v0_2;

import d3.f_2;

public class ZhaoHuoActivity_ViewBinding implements Unbinder {
    private ZhaoHuoActivity target;


    @v0_2
    public ZhaoHuoActivity_ViewBinding(ZhaoHuoActivity target) {
        // Looks views up from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @v0_2
    public ZhaoHuoActivity_ViewBinding(ZhaoHuoActivity target, View source) {
        this.target = target;

        target.barView = f_2.e(source, R.id.barView, "field 'barView'");
        target.slidingLayout = f_2.f(source, R.id.slidingLayout, "field 'slidingLayout'", LinearLayout.class);
    }

    @Override
    @i_2
    public void unbind() {
        ZhaoHuoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind throws instead of repeating. The view
        // fields are nulled so the activity no longer holds them.
        this.target = null;

        target.barView = null;
        target.slidingLayout  = null;
    }
}
