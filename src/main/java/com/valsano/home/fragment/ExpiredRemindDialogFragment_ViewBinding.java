/*
 * Connects ExpiredRemindDialogFragment's title, close button and body fields to views in the given
 * root by id, and sets them to null on unbind. A missing or wrongly typed view makes the
 * constructor fail with the field's name.
 */
package com.valsano.home.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsano.home.R;

public class ExpiredRemindDialogFragment_ViewBinding implements Unbinder {
  private ExpiredRemindDialogFragment target;

  @UiThread
  public ExpiredRemindDialogFragment_ViewBinding(ExpiredRemindDialogFragment target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'body'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpiredRemindDialogFragment target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnClose = null;
    target.body = null;
  }
}
