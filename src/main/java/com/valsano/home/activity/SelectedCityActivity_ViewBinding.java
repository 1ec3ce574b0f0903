/*
 * Binds the city-selection screen's views into the activity's fields and clears them again. One
 * constructor looks them up under the activity window's decor view; the other looks them up under
 * any root view it is given. Each lookup uses ButterKnife's findRequiredViewAsType, which throws
 * if the id is missing or the view has a different class. The string passed to each lookup names
 * the field in that error. unbind must run at most once after binding, and a second call throws.
 */
package com.valsano.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valsano.home.R;
import com.valsano.home.view.SideBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class SelectedCityActivity_ViewBinding implements Unbinder {
  private SelectedCityActivity target;

  @UiThread
  public SelectedCityActivity_ViewBinding(SelectedCityActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedCityActivity_ViewBinding(SelectedCityActivity target, View source) {
    // Kept so that unbind can later null the same activity's fields.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_city, "field 'recyclerView'", RecyclerView.class);
    target.mContactSideber = Utils.findRequiredViewAsType(source, R.id.contact_sidebar, "field 'mContactSideber'", SideBar.class);
    target.mContactDialog = Utils.findRequiredViewAsType(source, R.id.contact_dialog, "field 'mContactDialog'", TextView.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.searchList, "field 'searchListView'", ListView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.allCityLayout = Utils.findRequiredViewAsType(source, R.id.allCityLayout, "field 'allCityLayout'", RelativeLayout.class);
    target.queryListView = Utils.findRequiredViewAsType(source, R.id.queryList, "field 'queryListView'", ListView.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the shared field is nulled before the views are cleared,
    // so a repeated call sees null and stops at the check.
    SelectedCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; any later use of them
    // before rebinding gets a NullPointerException.
    target.recyclerView = null;
    target.mContactSideber = null;
    target.mContactDialog = null;
    target.searchListView = null;
    target.searchView = null;
    target.allCityLayout = null;
    target.queryListView = null;
    target.topBackBtn = null;
  }
}
