/*
 * Assigns ReviewActivity's top_view and backImageView from the layout and nulls them again on
 * unbind. A lookup throws IllegalStateException if either id is absent, and backImageView must
 * also be an ImageView.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.valsano.user.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ReviewActivity_ViewBinding implements Unbinder {
  private ReviewActivity target;

  @UiThread
  public ReviewActivity_ViewBinding(ReviewActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewActivity_ViewBinding(ReviewActivity target, View source) {
    this.target = target;

    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewActivity target = this.target;
    // Throws on a second unbind, because the first unbind already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.backImageView = null;
  }
}
