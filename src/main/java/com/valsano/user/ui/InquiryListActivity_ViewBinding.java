package com.valsano.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valsano.user.R;

import d.i_2;
import d.v0_2;

import d3.f_2;

/**
 * Binds the eight InquiryListActivity views by id, including the refresh layout, search box and
 * empty-state layout. unbind sets every one of them back to null.
 */
public class InquiryListActivity_ViewBinding implements Unbinder {
  private InquiryListActivity target;

  @v0_2
  public InquiryListActivity_ViewBinding(InquiryListActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @v0_2
  public InquiryListActivity_ViewBinding(InquiryListActivity target, View source) {
    this.target = target;

    target.toolbar = f_2.f(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topBackBtn = f_2.f(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.refreshLayout = f_2.f(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = f_2.f(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.topTitle = f_2.f(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.searchEdit = f_2.f(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    target.searchBtn = f_2.f(source, R.id.searchBtn, "field 'searchBtn'", TextView.class);
    target.defaultLayout = f_2.f(source, R.id.defaultLayout, "field 'defaultLayout'", RelativeLayout.class);
  }

  @Override
  @i_2
  public void unbind() {
    InquiryListActivity target = this.target;
    // A second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is captured locally and cleared before the fields, so any repeat call fails at
    // the check above instead of touching the activity.
    this.target = null;

    target.toolbar = null;
    target.topBackBtn = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.topTitle = null;
    target.searchEdit = null;
    target.searchBtn = null;
    target.defaultLayout = null;
  }
}
