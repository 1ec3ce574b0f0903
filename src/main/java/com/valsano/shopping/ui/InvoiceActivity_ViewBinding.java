/*
 * Looks up the fifteen views that InvoiceActivity declares as public fields, assigns them, and
 * clears them on unbind. The one-argument constructor uses the activity's window decor view as the
 * search root, so the content view must already be set. The two-argument form takes any root view.
 * Each lookup throws, naming the field in its message, when the id is absent from the layout or
 * the view found is not of the expected type. unbind can succeed only once: it nulls its own
 * target reference before clearing the fields, and it throws if called again.
 */
package com.valsano.shopping.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsano.base.component.ShapeTextView;
import com.valsano.shopping.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    // Using the decor view means every lookup searches the whole window, toolbar included, not
    // just one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
    // The nine form inputs are all bound as AppCompatEditText. A layout that puts a different
    // widget type at one of these ids makes the lookup throw here, before initView runs.
    target.companyEdit = Utils.findRequiredViewAsType(source, R.id.companyEdit, "field 'companyEdit'", AppCompatEditText.class);
    target.invoiceFaxNoEdit = Utils.findRequiredViewAsType(source, R.id.invoiceFaxNoEdit, "field 'invoiceFaxNoEdit'", AppCompatEditText.class);
    target.registerAddress = Utils.findRequiredViewAsType(source, R.id.registerAddress, "field 'registerAddress'", AppCompatEditText.class);
    target.registerTel = Utils.findRequiredViewAsType(source, R.id.registerTel, "field 'registerTel'", AppCompatEditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", AppCompatEditText.class);
    target.invoiceAccountNo = Utils.findRequiredViewAsType(source, R.id.invoiceAccountNo, "field 'invoiceAccountNo'", AppCompatEditText.class);
    target.invoiceName = Utils.findRequiredViewAsType(source, R.id.invoiceName, "field 'invoiceName'", AppCompatEditText.class);
    target.invoiceTel = Utils.findRequiredViewAsType(source, R.id.invoiceTel, "field 'invoiceTel'", AppCompatEditText.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.detailAddress, "field 'detailAddress'", AppCompatEditText.class);
    // okBtn is bound as ShapeTextView, so the layout must use that component or a subclass of it
    // at this id.
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.okBtn, "field 'okBtn'", ShapeTextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.rightTitle, "field 'rightTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceActivity target = this.target;
    // Checking the stored target first turns a second unbind into an IllegalStateException instead
    // of a repeated clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every view field on the activity is null, so no click handler or network callback
    // may touch the form fields once bindings are cleared.
    target.toolbar = null;
    target.backImageView = null;
    target.topTitle = null;
    target.topBackBtn = null;
    target.companyEdit = null;
    target.invoiceFaxNoEdit = null;
    target.registerAddress = null;
    target.registerTel = null;
    target.bankName = null;
    target.invoiceAccountNo = null;
    target.invoiceName = null;
    target.invoiceTel = null;
    target.detailAddress = null;
    target.okBtn = null;
    target.rightTitle = null;
  }
}
