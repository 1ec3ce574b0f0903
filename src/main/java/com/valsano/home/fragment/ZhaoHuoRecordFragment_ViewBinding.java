/*
 * Binds the fragment's listView field to the ListView with id listView in the root view, and
 * clears that field on unbind.
 */
package com.valsano.home.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.valsano.home.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ZhaoHuoRecordFragment_ViewBinding implements Unbinder {
  private ZhaoHuoRecordFragment target;

  @UiThread
  public ZhaoHuoRecordFragment_ViewBinding(ZhaoHuoRecordFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhaoHuoRecordFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing fields
    // that no longer belong to a live binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
