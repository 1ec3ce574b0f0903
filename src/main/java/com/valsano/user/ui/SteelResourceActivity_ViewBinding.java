/*
 * Assigns the seven view fields of the steel resource screen from a root view and nulls them on
 * unbind. Without an explicit root, the activity window's decor view is searched, so the layout
 * must already be inflated. The stored target lets unbind release the fields once and reject a
 * second call.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsano.user.R;

public class SteelResourceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on it to detect a repeated release.
   */
  private SteelResourceActivity target;

  @UiThread
  public SteelResourceActivity_ViewBinding(SteelResourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SteelResourceActivity_ViewBinding(SteelResourceActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes Utils throw, with the quoted field name in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.resourceBtn = Utils.findRequiredViewAsType(source, R.id.resourceBtn, "field 'resourceBtn'", RelativeLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.inquiryPic = Utils.findRequiredViewAsType(source, R.id.inquiryPic, "field 'inquiryPic'", ImageView.class);
    target.topBackLayout = Utils.findRequiredViewAsType(source, R.id.topBackLayout, "field 'topBackLayout'", FrameLayout.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.rightPic = Utils.findRequiredViewAsType(source, R.id.rightPic, "field 'rightPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SteelResourceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.resourceBtn = null;
    target.topTitle = null;
    target.inquiryPic = null;
    target.topBackLayout = null;
    target.backImageView = null;
    target.rightPic = null;
  }
}
