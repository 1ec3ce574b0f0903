/*
 * Finds the seven views that SelfSettingActivity marks with @BindView, casts them to the declared
 * types, and writes them into the activity's public fields; unbind sets them back to null.
 * SelfSettingActivity.onCreate reaches this class through ButterKnife.bind after setContentView,
 * so the layout is already inflated when the lookups run.
 */
package com.belbeto.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belbeto.activity.R;
import com.valsano.base.component.ShapeTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class SelfSettingActivity_ViewBinding implements Unbinder {
  private SelfSettingActivity target;

  @UiThread
  public SelfSettingActivity_ViewBinding(SelfSettingActivity target) {
    // With no explicit root, the whole window is searched from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfSettingActivity_ViewBinding(SelfSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from self_setting_layout or its view is not of the
    // given class. Binding therefore fails at once instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.okBtn, "field 'okBtn'", ShapeTextView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfSettingActivity target = this.target;
    // Once cleared, target stays null, so unbind may be called only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycleView = null;
    target.rightTitle = null;
    target.okBtn = null;
    target.topTitle = null;
    target.topBackBtn = null;
    target.backImageView = null;
  }
}
