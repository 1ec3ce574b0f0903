/*
 * Sets MsgPromotionFragment's listView from the inflated view and clears it on unbind. The target
 * reference is cleared first, so a repeated unbind throws IllegalStateException rather than
 * passing silently.
 */
package com.valsano.home.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.valsano.home.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import binding.ViewFinder;

public class MsgPromotionFragment_ViewBinding implements Unbinder {
  private MsgPromotionFragment target;

  @UiThread
  public MsgPromotionFragment_ViewBinding(MsgPromotionFragment target, View source) {
    this.target = target;

    target.listView = ViewFinder.findViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgPromotionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
