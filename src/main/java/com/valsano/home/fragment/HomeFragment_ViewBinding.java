/*
 * Connects HomeFragment's fifteen view fields to views under the inflated root, and clears them
 * again, through ButterKnife's Unbinder contract. Construction fills every field in one pass from
 * source. unbind empties the same fields and may run only once per instance, after which all the
 * fragment's view references are null.
 */
package com.valsano.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.base.util.VerticalScrollTextView;
import com.valsano.home.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set by the constructor and nulled by unbind, which uses it to detect
   * a repeated call.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing under source or the view is not of the
    // stated class; the string names the field in that error.
    target.headRv = Utils.findRequiredViewAsType(source, R.id.headRv, "field 'headRv'", RecyclerView.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.locationLayout, "field 'locationLayout'", RelativeLayout.class);
    target.locationBtn = Utils.findRequiredViewAsType(source, R.id.locationBtn, "field 'locationBtn'", TextView.class);
    // mapLayout is declared as plain View, so only presence is checked here, not type; any view
    // with this id is accepted.
    target.mapLayout = Utils.findRequiredView(source, R.id.mapLayout, "field 'mapLayout'");
    // The field appBarLayout is looked up under the id appbar, so renaming either the field or the
    // layout id means changing this line.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.homeTabLayout = Utils.findRequiredViewAsType(source, R.id.homeTabLayout, "field 'homeTabLayout'", TabLayout.class);
    target.homeViewPager = Utils.findRequiredViewAsType(source, R.id.homeViewPager, "field 'homeViewPager'", ViewPager.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.scrollTextView, "field 'scrollTextView'", VerticalScrollTextView.class);
    target.jgzsLayout = Utils.findRequiredViewAsType(source, R.id.jgzsLayout, "field 'jgzsLayout'", RelativeLayout.class);
    target.gjycLayout = Utils.findRequiredViewAsType(source, R.id.gjycLayout, "field 'gjycLayout'", RelativeLayout.class);
    target.zxhqLayout = Utils.findRequiredViewAsType(source, R.id.zxhqLayout, "field 'zxhqLayout'", RelativeLayout.class);
    target.gczxLayout = Utils.findRequiredViewAsType(source, R.id.gczxLayout, "field 'gczxLayout'", RelativeLayout.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Reading and then nulling target before touching the fields makes a second unbind on this
    // object throw IllegalStateException instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so code running after unbind must not
    // touch them.
    target.headRv = null;
    target.locationLayout = null;
    target.locationBtn = null;
    target.mapLayout = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.homeTabLayout = null;
    target.homeViewPager = null;
    target.smartRefreshLayout = null;
    target.scrollTextView = null;
    target.jgzsLayout = null;
    target.gjycLayout = null;
    target.zxhqLayout = null;
    target.gczxLayout = null;
    target.arrow = null;
  }
}
