/*
 * Connects MyOrderActivity's view fields to its layout: the constructors look up each view by id
 * under a root view and store it on the target, and unbind drops those references again. Every
 * lookup is a required one, so a missing id or a view of the wrong type fails at binding time,
 * with the quoted field name in the message.
 */
package com.valsano.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valsano.home.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  public MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // This form uses the window's decor view as the root, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.tab_layout_my_order = Utils.findRequiredViewAsType(source, R.id.tab_layout_my_order, "field 'tab_layout_my_order'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.topBackBtn = Utils.findRequiredView(source, R.id.topBackBtn, "field 'topBackBtn'");
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.vp_message = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vp_message'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind finds target null and throws, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout_my_order = null;
    target.toolbar = null;
    target.topTitle = null;
    target.topBackBtn = null;
    target.backImageView = null;
    target.vp_message = null;
  }
}
