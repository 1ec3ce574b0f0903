package com.valsano.user.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.valsano.user.R;

import d.i_2;
import d.v0_2;

import d3.f_2;

/**
 * Binds the four InquiryDetailActivity views by id. unbind clears them.
 */
public class InquiryDetailActivity_ViewBinding implements Unbinder {
  private InquiryDetailActivity target;

  @v0_2
  public InquiryDetailActivity_ViewBinding(InquiryDetailActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @v0_2
  public InquiryDetailActivity_ViewBinding(InquiryDetailActivity target, View source) {
    this.target = target;

    target.topBackBtn = f_2.f(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.listView = f_2.f(source, R.id.listView, "field 'listView'", ListView.class);
    target.toolbar = f_2.f(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topTitle = f_2.f(source, R.id.topTitle, "field 'topTitle'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    InquiryDetailActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBackBtn = null;
    target.listView = null;
    target.toolbar = null;
    target.topTitle = null;
  }
}
