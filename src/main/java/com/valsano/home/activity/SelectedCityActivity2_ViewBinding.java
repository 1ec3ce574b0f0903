/*
 * Connects the activity's view fields to their views by id and clears them again. Each constructor
 * looks up the ten required views under a source view and casts them to the declared types; the
 * one-argument form uses the window's decor view as that source. unbind sets the same ten fields
 * back to null and may run only once.
 */
package com.valsano.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valsano.home.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class SelectedCityActivity2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind throws instead of clearing again.
   */
  private SelectedCityActivity2 target;

  @UiThread
  public SelectedCityActivity2_ViewBinding(SelectedCityActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedCityActivity2_ViewBinding(SelectedCityActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or has another type; the quoted text
    // names the field in that error.
    target.recyclerview_xuanzechengshi = Utils.findRequiredViewAsType(source, R.id.recyclerview_xuanzechengshi, "field 'recyclerview_xuanzechengshi'", RecyclerView.class);
    target.cb_xuanzechengshi_sheng = Utils.findRequiredViewAsType(source, R.id.cb_xuanzechengshi_sheng, "field 'cb_xuanzechengshi_sheng'", RadioButton.class);
    target.cb_xuanzechengshi_shi = Utils.findRequiredViewAsType(source, R.id.cb_xuanzechengshi_shi, "field 'cb_xuanzechengshi_shi'", RadioButton.class);
    target.tv_this_city = Utils.findRequiredViewAsType(source, R.id.tv_this_city, "field 'tv_this_city'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.gridView_changyongchengshi = Utils.findRequiredViewAsType(source, R.id.gridView_changyongchengshi, "field 'gridView_changyongchengshi'", GridView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.tv_current_city = Utils.findRequiredViewAsType(source, R.id.tv_current_city, "field 'tv_current_city'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedCityActivity2 target = this.target;
    // The target reference is dropped before the fields are cleared, so any later unbind call hits
    // this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_xuanzechengshi = null;
    target.cb_xuanzechengshi_sheng = null;
    target.cb_xuanzechengshi_shi = null;
    target.tv_this_city = null;
    target.toolbar = null;
    target.topBackBtn = null;
    target.backImageView = null;
    target.gridView_changyongchengshi = null;
    target.topTitle = null;
    target.tv_current_city = null;
  }
}
