/*
 * Looks up the twelve views of ContactHeaderActivity's layout and stores them in its public
 * fields, and clears those fields on unbind. The one-argument constructor uses the window's decor
 * view as the search root, so it can run only after the content view is set. The two-argument
 * constructor looks up each id with findRequiredViewAsType and casts it to the field's type.
 * unbind nulls every field and may run only once.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;

public class ContactHeaderActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared.
   */
  private ContactHeaderActivity target;

  @UiThread
  public ContactHeaderActivity_ViewBinding(ContactHeaderActivity target) {
    // The decor view contains the layout set by setContentView, so each id is searched within the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactHeaderActivity_ViewBinding(ContactHeaderActivity target, View source) {
    this.target = target;

    // Each lookup needs the view to exist and to match the declared class; the quoted field name
    // only labels the failure.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.helpBtn = Utils.findRequiredViewAsType(source, R.id.helpBtn, "field 'helpBtn'", ShapeTextView.class);
    target.passBtn = Utils.findRequiredViewAsType(source, R.id.passBtn, "field 'passBtn'", ImageView.class);
    target.exampleImg = Utils.findRequiredViewAsType(source, R.id.exampleImg, "field 'exampleImg'", ImageView.class);
    target.downloadBtn = Utils.findRequiredViewAsType(source, R.id.downloadBtn, "field 'downloadBtn'", ShapeTextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.okBtn, "field 'okBtn'", ShapeTextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", EditText.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.accountName, "field 'accountName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactHeaderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so that the activity no longer holds its views after unbinding.
    target.toolbar = null;
    target.topBackBtn = null;
    target.topTitle = null;
    target.helpBtn = null;
    target.passBtn = null;
    target.exampleImg = null;
    target.downloadBtn = null;
    target.parentLayout = null;
    target.okBtn = null;
    target.companyName = null;
    target.bankName = null;
    target.accountName = null;
  }
}
