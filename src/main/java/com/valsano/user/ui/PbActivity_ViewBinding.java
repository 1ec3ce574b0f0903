/*
 * Assigns PbActivity's six view fields from a layout by id and type, and releases them on unbind.
 * The one-argument constructor searches the activity's decor view, so the layout must be set
 * first. unbind clears target before nulling the fields, so a second call throws.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valsano.user.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class PbActivity_ViewBinding implements Unbinder {
  private PbActivity target;

  @UiThread
  public PbActivity_ViewBinding(PbActivity target) {
    // Searching the decor view covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PbActivity_ViewBinding(PbActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A missing id or a wrong view class stops binding with an exception that names the quoted
    // field.
    target.pbSelectedRv = Utils.findRequiredViewAsType(source, R.id.pbSelectedRv, "field 'pbSelectedRv'", RecyclerView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to its views, the RecyclerView included, once unbind
    // has run.
    target.toolbar = null;
    target.pbSelectedRv = null;
    target.topTitle = null;
    target.rightTitle = null;
    target.topBackBtn = null;
    target.backImageView = null;
  }
}
