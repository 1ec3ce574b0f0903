/*
 * Connects the view fields of UserLoveSettingActivity to its layout and clears them again. The
 * two-argument constructor looks up each id under the given view and assigns the matching public
 * field. unbind empties each of those fields and forgets the target.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsano.user.R;

public class UserLoveSettingActivity_ViewBinding implements Unbinder {
  private UserLoveSettingActivity target;

  @UiThread
  public UserLoveSettingActivity_ViewBinding(UserLoveSettingActivity target) {
    // Searches the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLoveSettingActivity_ViewBinding(UserLoveSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and its message
    // names the quoted field.
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.typeLayout, "field 'typeLayout'", RelativeLayout.class);
    target.homeTablayout = Utils.findRequiredViewAsType(source, R.id.homeTablayout, "field 'homeTablayout'", RelativeLayout.class);
    target.baojiaLayout = Utils.findRequiredViewAsType(source, R.id.baojiaLayout, "field 'baojiaLayout'", RelativeLayout.class);
    target.ziXunLayout = Utils.findRequiredViewAsType(source, R.id.ziXunLayout, "field 'ziXunLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.pbLayout = Utils.findRequiredViewAsType(source, R.id.pbLayout, "field 'pbLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLoveSettingActivity target = this.target;
    // Guards against a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
