/*
 * Looks up the views of HQSubscriptionTabActivity by id and writes them into its fields, then sets
 * those fields back to null on unbind. target holds the activity from construction until unbind,
 * which may be called only once.
 */
package com.valsano.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsano.home.R;

/**
 * Binds the activity's annotated view fields and nulls them again on unbind.
 */
public class HQSubscriptionTabActivity_ViewBinding implements Unbinder {
  private HQSubscriptionTabActivity target;

  @UiThread
  public HQSubscriptionTabActivity_ViewBinding(HQSubscriptionTabActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HQSubscriptionTabActivity_ViewBinding(HQSubscriptionTabActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type.
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.subSelectedRv = Utils.findRequiredViewAsType(source, R.id.subSelectedRv, "field 'subSelectedRv'", RecyclerView.class);
    target.suUnSelectedRv = Utils.findRequiredViewAsType(source, R.id.suUnSelectedRv, "field 'suUnSelectedRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HQSubscriptionTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running again.
    this.target = null;

    target.backImageView = null;
    target.topBackBtn = null;
    target.toolbar = null;
    target.topTitle = null;
    target.rightTitle = null;
    target.subTitle = null;
    target.subSelectedRv = null;
    target.suUnSelectedRv = null;
  }
}
