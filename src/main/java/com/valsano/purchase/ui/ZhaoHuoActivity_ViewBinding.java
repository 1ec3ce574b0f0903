/*
 * ButterKnife binder for ZhaoHuoActivity. It looks up barView and slidingLayout in a source view
 * and assigns them to the activity's public fields. unbind clears those fields and lets the
 * binding be released only once.
 */
package com.valsano.purchase.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.valsano.purchase.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ZhaoHuoActivity_ViewBinding implements Unbinder {
    private ZhaoHuoActivity target;


    @UiThread
    public ZhaoHuoActivity_ViewBinding(ZhaoHuoActivity target) {
        // With no explicit source, the search runs over the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhaoHuoActivity_ViewBinding(ZhaoHuoActivity target, View source) {
        this.target = target;

        // Both lookups are required: a missing id makes ButterKnife throw an exception that names
        // the field, instead of leaving it null.
        target.barView = Utils.findRequiredView(source, R.id.barView, "field 'barView'");
        target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.slidingLayout, "field 'slidingLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhaoHuoActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind call hits this check
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barView = null;
        target.slidingLayout  = null;
    }
}
