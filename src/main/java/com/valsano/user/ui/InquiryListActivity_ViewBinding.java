/*
 * Finds the inquiry list screen's eight annotated views by id under a root view, assigns them to
 * the activity's public fields, and sets them back to null on unbind. The constructors must run
 * after the activity's content view is set, because the lookups happen immediately. After unbind,
 * those fields are null, so code must not touch them again.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.user.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class InquiryListActivity_ViewBinding implements Unbinder {
  private InquiryListActivity target;

  @UiThread
  public InquiryListActivity_ViewBinding(InquiryListActivity target) {
    // The window's decor view is used as the root, so all eight ids must be present in the layout
    // set before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryListActivity_ViewBinding(InquiryListActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class fails at once and names
    // the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", TextView.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryListActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
