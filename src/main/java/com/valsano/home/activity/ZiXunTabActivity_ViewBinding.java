/*
 * Connects ZiXunTabActivity's view fields to the views in its layout and clears them again. The
 * constructor looks up each view by id under a root view and assigns it to the matching field;
 * unbind nulls every field and may run only once per instance.
 */
package com.valsano.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valsano.home.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ZiXunTabActivity_ViewBinding implements Unbinder {
    private ZiXunTabActivity target;

    @UiThread
    public ZiXunTabActivity_ViewBinding(ZiXunTabActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set; the
        // activity binds right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZiXunTabActivity_ViewBinding(ZiXunTabActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is missing or the view is of another type;
        // the quoted field name goes into that error message.
        target.ziXunSelectedRv = Utils.findRequiredViewAsType(source, R.id.ziXunSelectedRv, "field 'ziXunSelectedRv'", RecyclerView.class);
        target.ziXunUnSelectedRv = Utils.findRequiredViewAsType(source, R.id.ziXunUnSelectedRv, "field 'ziXunUnSelectedRv'", RecyclerView.class);
        target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
        target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.rightTitle, "field 'rightTitle'", TextView.class);
        target.subTitle1 = Utils.findRequiredViewAsType(source, R.id.subTitle1, "field 'subTitle1'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZiXunTabActivity target = this.target;
        // A second unbind call fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ziXunSelectedRv = null;
        target.ziXunUnSelectedRv = null;
        target.backImageView = null;
        target.topBackBtn = null;
        target.toolbar = null;
        target.topTitle = null;
        target.rightTitle = null;
        target.subTitle1 = null;
        target.subTitle = null;
    }
}
