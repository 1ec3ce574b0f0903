/*
 * Binds every view that the resource manager screen needs to fields on ResourceManagerActivity,
 * and clears them again later. The constructor looks up each id under a root view and assigns the
 * result straight into the activity's fields, so those fields are null until it runs and again
 * after unbind. ButterKnife.bind on the activity finds this class by its name and calls the
 * one-argument constructor. That call must come after setContentView so the ids exist. Each
 * binding object serves one activity instance and can be unbound once.
 */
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

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

/**
 * Holds the bound activity only between construction and unbind; unbind treats a null target as a
 * second call.
 */
public class ResourceManagerActivity_ViewBinding implements Unbinder {
  private ResourceManagerActivity target;

  @UiThread
  public ResourceManagerActivity_ViewBinding(ResourceManagerActivity target) {
    // Uses the window's decor view as the search root, so any id inside the activity's content,
    // including the toolbar and the drawer, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourceManagerActivity_ViewBinding(ResourceManagerActivity target, View source) {
    // The target is stored before the lookups; if a lookup below throws, the fields already
    // assigned stay set on the activity.
    this.target = target;

    // Each findRequiredViewAsType call finds the view by id under source and casts it to the given
    // class. A missing id or a view of another class throws IllegalStateException, and the quoted
    // field name appears in that message. Adding a view here means adding the matching field on
    // the activity and a null reset in unbind.
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoscrollListView.class);
    // leftTopView and topTempView use findRequiredView without a cast, so any View type in the
    // layout is accepted.
    target.leftTopView = Utils.findRequiredView(source, R.id.leftTopView, "field 'leftTopView'");
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    target.allCheckBtn = Utils.findRequiredViewAsType(source, R.id.allCheckBtn, "field 'allCheckBtn'", AppCompatCheckBox.class);
    target.priceAdjustBtn = Utils.findRequiredViewAsType(source, R.id.priceAdjustBtn, "field 'priceAdjustBtn'", ShapeTextView.class);
    target.headerTitleLayout = Utils.findRequiredViewAsType(source, R.id.headerTitleLayout, "field 'headerTitleLayout'", SyncHorizontalScrollView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    // data_horizontal is a second SyncHorizontalScrollView beside headerTitleLayout; each is bound
    // on its own and nothing here links the two.
    target.data_horizontal = Utils.findRequiredViewAsType(source, R.id.data_horizontal, "field 'data_horizontal'", SyncHorizontalScrollView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.addressLayout, "field 'addressLayout'", LinearLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", LinearLayout.class);
    target.steelLayout = Utils.findRequiredViewAsType(source, R.id.steelLayout, "field 'steelLayout'", LinearLayout.class);
    target.productNameLayout = Utils.findRequiredViewAsType(source, R.id.productNameLayout, "field 'productNameLayout'", LinearLayout.class);
    target.materialLayout = Utils.findRequiredViewAsType(source, R.id.materialLayout, "field 'materialLayout'", LinearLayout.class);
    target.formatLayout = Utils.findRequiredViewAsType(source, R.id.formatLayout, "field 'formatLayout'", LinearLayout.class);
    target.lengthLayout = Utils.findRequiredViewAsType(source, R.id.lengthLayout, "field 'lengthLayout'", LinearLayout.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.priceLayout, "field 'priceLayout'", LinearLayout.class);
    target.tonnesLayout = Utils.findRequiredViewAsType(source, R.id.tonnesLayout, "field 'tonnesLayout'", LinearLayout.class);
    target.jiZhongLayout = Utils.findRequiredViewAsType(source, R.id.jiZhongLayout, "field 'jiZhongLayout'", LinearLayout.class);
    target.cangKuLayout = Utils.findRequiredViewAsType(source, R.id.cangKuLayout, "field 'cangKuLayout'", LinearLayout.class);
    target.topTempView = Utils.findRequiredView(source, R.id.topTempView, "field 'topTempView'");
    target.releaseBtn = Utils.findRequiredViewAsType(source, R.id.releaseBtn, "field 'releaseBtn'", ShapeTextView.class);
    target.leftListView = Utils.findRequiredViewAsType(source, R.id.leftListView, "field 'leftListView'", NoscrollListView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.allReleaseBtn = Utils.findRequiredViewAsType(source, R.id.allReleaseBtn, "field 'allReleaseBtn'", ShapeTextView.class);
    // The field named drawerLayout is bound to the drawer_content id and typed as LinearLayout;
    // the DrawerLayout widget itself goes into mDrawerLayout on the next line.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerLayout'", LinearLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.mDrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", TextView.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.okBtn, "field 'okBtn'", TextView.class);
    target.myNestedScrollView = Utils.findRequiredViewAsType(source, R.id.myNestedScrollView, "field 'myNestedScrollView'", MyNestedScrollView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", ShapeTextView.class);
    target.addResourceBtn = Utils.findRequiredViewAsType(source, R.id.addResourceBtn, "field 'addResourceBtn'", ShapeTextView.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceManagerActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops pointing at the activity even though the
    // activity object keeps living.
    this.target = null;

    // Every field assigned in the constructor is reset to null here, in the same order, so the
    // activity stops holding the view hierarchy. A field added above but not here would keep its
    // view reachable after unbind.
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
