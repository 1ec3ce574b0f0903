/*
 * Fills the eight view fields of BindAccountActivity from a view tree and clears them on unbind.
 * Without an explicit root it searches the activity window's decor view, so setContentView must
 * have run first. ButterKnife.bind(this) in onCreate is what reaches this class.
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

public class BindAccountActivity_ViewBinding implements Unbinder {
  private BindAccountActivity target;

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws with the quoted
    // field name, so the layout must declare all eight ids with these types.
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.qqLayout = Utils.findRequiredViewAsType(source, R.id.qqLayout, "field 'qqLayout'", RelativeLayout.class);
    target.weChatLayout = Utils.findRequiredViewAsType(source, R.id.weChatLayout, "field 'weChatLayout'", RelativeLayout.class);
    target.qqText = Utils.findRequiredViewAsType(source, R.id.qqText, "field 'qqText'", TextView.class);
    target.weChatText = Utils.findRequiredViewAsType(source, R.id.weChatText, "field 'weChatText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAccountActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImageView = null;
    target.toolbar = null;
    target.topBackBtn = null;
    target.topTitle = null;
    target.qqLayout = null;
    target.weChatLayout = null;
    target.qqText = null;
    target.weChatText = null;
  }
}
