package com.valsano.user.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valsano.user.R;

import d.i_2;
import d.v0_2;

import d3.f_2;

/**
 * Binds PbActivity's view fields from a root view and clears them in unbind. Each instance serves
 * one target and can be unbound once.
 */
public class PbActivity_ViewBinding implements Unbinder {
  private PbActivity target;

  @v0_2
  public PbActivity_ViewBinding(PbActivity target) {
    // The decor view is used as the root, so this constructor should run only after the layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @v0_2
  public PbActivity_ViewBinding(PbActivity target, View source) {
    this.target = target;

    target.toolbar = f_2.f(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pbSelectedRv = f_2.f(source, R.id.pbSelectedRv, "field 'pbSelectedRv'", RecyclerView.class);
    target.topTitle = f_2.f(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.rightTitle = f_2.f(source, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    target.topBackBtn = f_2.f(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.backImageView = f_2.f(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
  }

  @Override
  @i_2
  public void unbind() {
    PbActivity target = this.target;
    // Unbinding twice throws, so the binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.pbSelectedRv = null;
    target.topTitle = null;
    target.rightTitle = null;
    target.topBackBtn = null;
    target.backImageView = null;
  }
}
