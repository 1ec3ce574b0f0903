/*
 * Connects AddressActivity's public view fields to its inflated layout, in the generated form that
 * ButterKnife.bind looks up for the activity. The two-argument constructor finds each view by id
 * under the given root and casts it to the field's type. findRequiredViewAsType throws if a view
 * is missing or has the wrong type, so every id must exist in address_layout. unbind then nulls
 * the same fields and the target reference.
 */
package com.valsano.shopping.ui;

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
import com.valsano.shopping.R;

public class AddressActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are bound; it becomes null after unbind, which marks the binding as
     * released.
     */
    private AddressActivity target;

    @UiThread()
    public AddressActivity_ViewBinding(AddressActivity activity) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * 查找并绑定视图
     */
    @UiThread()
    public AddressActivity_ViewBinding(AddressActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
        target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
        target.districtLayout = Utils.findRequiredViewAsType(source, R.id.districtLayout, "field 'districtLayout'", RelativeLayout.class);
        target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditText.class);
        target.detailAddressEdit = Utils.findRequiredViewAsType(source, R.id.detailAddressEdit, "field 'detailAddressEdit'", EditText.class);
        target.districtTv = Utils.findRequiredViewAsType(source, R.id.districtTv, "field 'districtTv'", TextView.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
        target.okBtn = Utils.findRequiredViewAsType(source, R.id.okBtn, "field 'okBtn'", ShapeTextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    }

    /**
     * 解除视图绑定
     */
    @Override
    @CallSuper
    public void unbind() {
        AddressActivity target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.backImageView = null;
        target.topTitle = null;
        target.topBackBtn = null;
        target.districtLayout = null;
        target.nameEditText = null;
        target.phoneEdit = null;
        target.detailAddressEdit = null;
        target.districtTv = null;
        target.parentLayout = null;
        target.okBtn = null;
        target.rightTitle = null;
    }
}
