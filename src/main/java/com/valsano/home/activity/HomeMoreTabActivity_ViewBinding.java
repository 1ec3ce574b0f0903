/*
 * Binds the seven view fields of HomeMoreTabActivity by finding each id in a source view, and
 * clears them again on unbind. The one-argument constructor uses the activity's window decor view
 * as the source.
 */
package com.valsano.home.activity;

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

import com.valsano.home.R;

public class HomeMoreTabActivity_ViewBinding implements Unbinder {
  private HomeMoreTabActivity target;

  @UiThread
  public HomeMoreTabActivity_ViewBinding(HomeMoreTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with a message naming the field if the view is missing or of another type;
   * selectedRecycleView is found through the id selectedRe.
   */
  @UiThread
  public HomeMoreTabActivity_ViewBinding(HomeMoreTabActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.unSelectedRecycleView = Utils.findRequiredViewAsType(source, R.id.unSelectedRecycleView, "field 'unSelectedRecycleView'", RecyclerView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.selectedRecycleView = Utils.findRequiredViewAsType(source, R.id.selectedRe, "field 'selectedRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMoreTabActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.unSelectedRecycleView = null;
    target.topTitle = null;
    target.rightTitle = null;
    target.backImageView = null;
    target.topBackBtn = null;
    target.selectedRecycleView = null;
  }
}
