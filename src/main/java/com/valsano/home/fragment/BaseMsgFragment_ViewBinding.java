/*
 * Binds a ListView, the no_data TextView and a SmartRefreshLayout from a supplied root view to a
 * BaseMsgFragment's fields; unbind clears them and the stored target, throwing if called a second
 * time.
 */
package com.valsano.home.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.home.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import binding.ViewFinder;

public class BaseMsgFragment_ViewBinding implements Unbinder {
  private BaseMsgFragment target;

  @UiThread
  public BaseMsgFragment_ViewBinding(BaseMsgFragment target, View source) {
    this.target = target;

    target.listView = ViewFinder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.no_data = ViewFinder.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the target reachable after this.target is nulled, so all three fields
    // can still be cleared.
    BaseMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.no_data = null;
    target.refreshLayout = null;
  }
}
