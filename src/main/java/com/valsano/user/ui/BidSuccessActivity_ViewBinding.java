/*
 * Looks up the four views BidSuccessActivity exposes, stores each in its public field, and clears
 * them on unbind. The one-argument constructor starts the search at the window decor view, so the
 * layout must already be set.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;

public class BidSuccessActivity_ViewBinding implements Unbinder {
  private BidSuccessActivity target;

  @UiThread
  public BidSuccessActivity_ViewBinding(BidSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidSuccessActivity_ViewBinding(BidSuccessActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view is not the expected
    // class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirm'", ShapeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidSuccessActivity target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.topTitle = null;
    target.topBackBtn = null;
    target.confirm = null;
  }
}
