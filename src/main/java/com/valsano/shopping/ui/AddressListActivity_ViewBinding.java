/*
 * Assigns each view field of AddressListActivity from its layout id and clears the fields again on
 * unbind. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches a given root. Each lookup fails if the view is missing or of the wrong
 * type. unbind nulls its target first, so a second call throws instead of running twice.
 */
package com.valsano.shopping.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsano.shopping.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target, View source) {
    this.target = target;

    // The quoted field description is used in the error raised when the view cannot be found or
    // cast.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.addressRecycleView = Utils.findRequiredViewAsType(source, R.id.addressRecycleView, "field 'addressRecycleView'", RecyclerView.class);
    target.addReBtn = Utils.findRequiredViewAsType(source, R.id.addReBtn, "field 'addReBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // Checking the stored target turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so they must not be used once unbound.
    target.toolbar = null;
    target.backImageView = null;
    target.topTitle = null;
    target.topBackBtn = null;
    target.addressRecycleView = null;
    target.addReBtn = null;
  }
}
