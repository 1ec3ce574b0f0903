package com.valsano.user.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.valsano.base.component.ShapeTextView;
import com.valsano.common.customview.NoscrollListView;
import com.valsano.common.customview.SyncHorizontalScrollView;
import com.valsano.user.R;
import com.valsano.user.compontent.MyNestedScrollView;

import d.i_2;
import d.v0_2;

import d3.f_2;

/**
 * Binds the views of ResourceManagerActivity's layout into its public fields and clears them again
 * on unbind. Each field name and view type here must match the activity's declaration, and the
 * quoted name in the third argument should match the field.
 */
public class ResourceManagerActivity_ViewBinding implements Unbinder {
  private ResourceManagerActivity target;

  /**
   * Uses the window's decor view as the root. setContentView must therefore have run first, or the
   * layout's ids are not under this root yet.
   */
  @v0_2
  public ResourceManagerActivity_ViewBinding(ResourceManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @v0_2
  public ResourceManagerActivity_ViewBinding(ResourceManagerActivity target, View source) {
    // Kept so that unbind clears this same activity instance.
    this.target = target;

    target.topBackBtn = f_2.f(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.backImageView = f_2.f(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.topTitle = f_2.f(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.rightTitle = f_2.f(source, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    target.toolbar = f_2.f(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listView = f_2.f(source, R.id.listView, "field 'listView'", NoscrollListView.class);
    // leftTopView and topTempView go through the call with no class argument, so the activity must
    // declare them as plain View.
    target.leftTopView = f_2.e(source, R.id.leftTopView, "field 'leftTopView'");
    target.bottomLayout = f_2.f(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    target.allCheckBtn = f_2.f(source, R.id.allCheckBtn, "field 'allCheckBtn'", AppCompatCheckBox.class);
    target.priceAdjustBtn = f_2.f(source, R.id.priceAdjustBtn, "field 'priceAdjustBtn'", ShapeTextView.class);
    target.headerTitleLayout = f_2.f(source, R.id.headerTitleLayout, "field 'headerTitleLayout'", SyncHorizontalScrollView.class);
    target.titleLayout = f_2.f(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.data_horizontal = f_2.f(source, R.id.data_horizontal, "field 'data_horizontal'", SyncHorizontalScrollView.class);
    target.addressLayout = f_2.f(source, R.id.addressLayout, "field 'addressLayout'", LinearLayout.class);
    target.stateLayout = f_2.f(source, R.id.stateLayout, "field 'stateLayout'", LinearLayout.class);
    target.steelLayout = f_2.f(source, R.id.steelLayout, "field 'steelLayout'", LinearLayout.class);
    target.productNameLayout = f_2.f(source, R.id.productNameLayout, "field 'productNameLayout'", LinearLayout.class);
    target.materialLayout = f_2.f(source, R.id.materialLayout, "field 'materialLayout'", LinearLayout.class);
    target.formatLayout = f_2.f(source, R.id.formatLayout, "field 'formatLayout'", LinearLayout.class);
    target.lengthLayout = f_2.f(source, R.id.lengthLayout, "field 'lengthLayout'", LinearLayout.class);
    target.priceLayout = f_2.f(source, R.id.priceLayout, "field 'priceLayout'", LinearLayout.class);
    target.tonnesLayout = f_2.f(source, R.id.tonnesLayout, "field 'tonnesLayout'", LinearLayout.class);
    target.jiZhongLayout = f_2.f(source, R.id.jiZhongLayout, "field 'jiZhongLayout'", LinearLayout.class);
    target.cangKuLayout = f_2.f(source, R.id.cangKuLayout, "field 'cangKuLayout'", LinearLayout.class);
    target.topTempView = f_2.e(source, R.id.topTempView, "field 'topTempView'");
    target.releaseBtn = f_2.f(source, R.id.releaseBtn, "field 'releaseBtn'", ShapeTextView.class);
    target.leftListView = f_2.f(source, R.id.leftListView, "field 'leftListView'", NoscrollListView.class);
    target.parentLayout = f_2.f(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.allReleaseBtn = f_2.f(source, R.id.allReleaseBtn, "field 'allReleaseBtn'", ShapeTextView.class);
    // The field drawerLayout is the LinearLayout with id drawer_content. The DrawerLayout itself
    // is mDrawerLayout, so keep the two apart when renaming.
    target.drawerLayout = f_2.f(source, R.id.drawer_content, "field 'drawerLayout'", LinearLayout.class);
    target.mDrawerLayout = f_2.f(source, R.id.mDrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.closeBtn = f_2.f(source, R.id.closeBtn, "field 'closeBtn'", TextView.class);
    target.okBtn = f_2.f(source, R.id.okBtn, "field 'okBtn'", TextView.class);
    target.myNestedScrollView = f_2.f(source, R.id.myNestedScrollView, "field 'myNestedScrollView'", MyNestedScrollView.class);
    target.deleteBtn = f_2.f(source, R.id.deleteBtn, "field 'deleteBtn'", ShapeTextView.class);
    target.addResourceBtn = f_2.f(source, R.id.addResourceBtn, "field 'addResourceBtn'", ShapeTextView.class);
    target.defaultLayout = f_2.f(source, R.id.defaultLayout, "field 'defaultLayout'", RelativeLayout.class);
  }

  @Override
  @i_2
  public void unbind() {
    ResourceManagerActivity target = this.target;
    // Unbinding twice throws. The reference is cleared before the fields, so any later call fails
    // at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so that the activity keeps no view references after unbind. A
    // field added to the constructor needs a matching line here.
    target.topBackBtn = null;
    target.backImageView = null;
    target.topTitle = null;
    target.rightTitle = null;
    target.toolbar = null;
    target.listView = null;
    target.leftTopView = null;
    target.bottomLayout = null;
    target.allCheckBtn = null;
    target.priceAdjustBtn = null;
    target.headerTitleLayout = null;
    target.titleLayout = null;
    target.data_horizontal = null;
    target.addressLayout = null;
    target.stateLayout = null;
    target.steelLayout = null;
    target.productNameLayout = null;
    target.materialLayout = null;
    target.formatLayout = null;
    target.lengthLayout = null;
    target.priceLayout = null;
    target.tonnesLayout = null;
    target.jiZhongLayout = null;
    target.cangKuLayout = null;
    target.topTempView = null;
    target.releaseBtn = null;
    target.leftListView = null;
    target.parentLayout = null;
    target.allReleaseBtn = null;
    target.drawerLayout = null;
    target.mDrawerLayout = null;
    target.closeBtn = null;
    target.okBtn = null;
    target.myNestedScrollView = null;
    target.deleteBtn = null;
    target.addResourceBtn = null;
    target.defaultLayout = null;
  }
}
