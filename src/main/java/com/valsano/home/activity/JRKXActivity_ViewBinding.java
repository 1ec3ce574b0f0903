/*
 * Connects the fields of a JRKXActivity to the views of its layout, and later disconnects them.
 * Both constructors end in the same lookups; the first uses the window's decor view as the search
 * root, and the second accepts any root. Each field is filled by finding its view by id and
 * casting it to the field's type, and unbind() clears the same fields. unbind() may run only once
 * per instance, because a second call throws.
 */
package com.valsano.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.home.R;

/**
 * @Package: com.valsano.home.activity
 * @ClassName: JRKXActivity_ViewBinding
 */
public class JRKXActivity_ViewBinding implements Unbinder {
  private JRKXActivity target;

  @UiThread
  public JRKXActivity_ViewBinding(JRKXActivity target) {
    // Searches the activity's whole window, so the content view must already be set when this
    // runs, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JRKXActivity_ViewBinding(JRKXActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is not found under source or
    // the view has a different class. The quoted field name appears in that message.
    target.jrkxRecycleView = Utils.findRequiredViewAsType(source, R.id.jrkxRecycleView, "field 'jrkxRecycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JRKXActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so a second unbind() stops at the check above.
    this.target = null;

    target.jrkxRecycleView = null;
    target.smartRefreshLayout = null;
    target.backImageView = null;
    target.topBackBtn = null;
    target.toolbar = null;
    target.topTitle = null;
    target.parentLayout = null;
    target.defaultLayout = null;
  }
}
