/*
 * Fills the nine annotated view fields of UserLoveSettingActivity by looking up each id under a
 * source view, and clears them again on unbind. The fields stay populated until unbind is called,
 * and a second unbind throws IllegalStateException.
 */
package com.taltadex.user.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.taltadex.user.AppResources;

import d.W_2;
import d.i_2;

import fb.f_2;

public class UserLoveSettingActivity_ViewBinding implements Unbinder {
  public UserLoveSettingActivity target;

  @W_2
  public UserLoveSettingActivity_ViewBinding(UserLoveSettingActivity target) {
    // With no explicit source, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @W_2
  public UserLoveSettingActivity_ViewBinding(UserLoveSettingActivity target, View source) {
    this.target = target;

    // Each lookup passes the field description and expected class along with the id, and the
    // result is assigned straight into the activity's public field.
    target.typeLayout = f_2.c(source, AppResources.ViewIds.typeLayout, "field 'typeLayout'", RelativeLayout.class);
    target.homeTablayout = f_2.c(source, AppResources.ViewIds.homeTablayout, "field 'homeTablayout'", RelativeLayout.class);
    target.baojiaLayout = f_2.c(source, AppResources.ViewIds.baojiaLayout, "field 'baojiaLayout'", RelativeLayout.class);
    target.ziXunLayout = f_2.c(source, AppResources.ViewIds.ziXunLayout, "field 'ziXunLayout'", RelativeLayout.class);
    target.toolbar = f_2.c(source, AppResources.ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.topBackBtn = f_2.c(source, AppResources.ViewIds.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.backImageView = f_2.c(source, AppResources.ViewIds.backImageView, "field 'backImageView'", ImageView.class);
    target.topTitle = f_2.c(source, AppResources.ViewIds.topTitle, "field 'topTitle'", TextView.class);
    target.pbLayout = f_2.c(source, AppResources.ViewIds.pbLayout, "field 'pbLayout'", RelativeLayout.class);
  }

  @Override
  @i_2
  public void unbind() {
    UserLoveSettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so a repeated call hits the null check above and
    // does not touch the activity again.
    this.target = null;

    target.typeLayout = null;
    target.homeTablayout = null;
    target.baojiaLayout = null;
    target.ziXunLayout = null;
    target.toolbar = null;
    target.topBackBtn = null;
    target.backImageView = null;
    target.topTitle = null;
    target.pbLayout = null;
  }
}
