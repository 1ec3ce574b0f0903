/*
 * Binds the customer-service screen's seven views into ServiceOnlineActivity's fields and nulls
 * them on unbind. Each required lookup throws if its id is missing from the layout, and a second
 * unbind throws.
 */
package com.valsano.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valsano.home.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ServiceOnlineActivity_ViewBinding implements Unbinder {
  private ServiceOnlineActivity target;

  @UiThread
  public ServiceOnlineActivity_ViewBinding(ServiceOnlineActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceOnlineActivity_ViewBinding(ServiceOnlineActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // topBackBtn is declared as a plain View, so it is fetched without a type check, unlike the
    // other fields.
    target.topBackBtn = Utils.findRequiredView(source, R.id.topBackBtn, "field 'topBackBtn'");
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.iv_service = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'iv_service'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOnlineActivity target = this.target;
    // A null target means the bindings were already cleared, so repeated unbinds fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tv_ok = null;
    target.et_name = null;
    target.et_phone = null;
    target.topBackBtn = null;
    target.backImageView = null;
    target.iv_service = null;
  }
}
