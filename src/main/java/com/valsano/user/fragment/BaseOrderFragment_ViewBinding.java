/*
 * Binds and releases the two views BaseOrderFragment displays: the empty-data text and the order
 * list. The constructor requires both ids under the given root. unbind nulls them and the target,
 * and throws if called again.
 */
package com.valsano.user.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsano.user.R;

public class BaseOrderFragment_ViewBinding implements Unbinder {
  private BaseOrderFragment target;

  @UiThread
  public BaseOrderFragment_ViewBinding(BaseOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class.
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
    target.orderRecycleView = Utils.findRequiredViewAsType(source, R.id.orderRecycleView, "field 'orderRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no_data = null;
    target.orderRecycleView = null;
  }
}
