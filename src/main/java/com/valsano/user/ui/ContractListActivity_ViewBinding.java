/*
 * Looks up the eight views of ContractListActivity's layout and stores them in its public fields,
 * and clears them on unbind. The one-argument constructor searches the window's decor view, so it
 * needs the content view to be set first. The two-argument constructor looks up each id with
 * findRequiredViewAsType, which needs the view to exist and to match the field's type. unbind
 * nulls every field and may run only once.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.user.R;

public class ContractListActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared.
   */
  private ContractListActivity target;

  @UiThread
  public ContractListActivity_ViewBinding(ContractListActivity target) {
    // Searches the whole window through its decor view, which holds the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractListActivity_ViewBinding(ContractListActivity target, View source) {
    this.target = target;

    // Each quoted field name only labels a lookup failure; the cast target is the declared field
    // type.
    target.lv_contract = Utils.findRequiredViewAsType(source, R.id.lv_contract, "field 'lv_contract'", ListView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contract_lv_layout = Utils.findRequiredViewAsType(source, R.id.contract_lv_layout, "field 'contract_lv_layout'", SmartRefreshLayout.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractListActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field so the activity no longer references its views.
    target.lv_contract = null;
    target.topTitle = null;
    target.rightTitle = null;
    target.backImageView = null;
    target.toolbar = null;
    target.contract_lv_layout = null;
    target.topBackBtn = null;
    target.defaultLayout = null;
  }
}
