/*
 * Finds sixteen required views in a PasswordActivity's layout and assigns them to the activity's
 * fields. The same sixteen fields are set back to null on unbind. The target reference held by the
 * binding is the only state. It is set once in the constructor and cleared by the first unbind,
 * after which further unbind calls throw.
 */
package com.taltadex.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltadex.user.R2;
import com.valsano.base.component.ShapeTextView;

public class PasswordActivity_ViewBinding implements Unbinder {
    /**
     * Null only after unbind, and unbind relies on that to detect a second call.
     */
    public PasswordActivity target;
    @UiThread
    public PasswordActivity_ViewBinding(PasswordActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's content
        // view has to be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PasswordActivity_ViewBinding(PasswordActivity target, View source) {
        this.target = target;

        // Each lookup is required. ButterKnife's findRequiredViewAsType throws
        // IllegalStateException, naming the field, when the id is absent under source or the view
        // has another class. One missing view therefore aborts the constructor with the fields
        // above it already assigned.
        target.topTitle = Utils.findRequiredViewAsType(source, R2.id.topTitle, "field 'topTitle'", TextView.class);
        target.topBackBtn = Utils.findRequiredViewAsType(source,R2.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
        target.nextBtn = Utils.findRequiredViewAsType(source, R2.id.nextBtn, "field 'nextBtn'", ShapeTextView.class);
        target.okBtn = Utils.findRequiredViewAsType(source, R2.id.okBtn, "field 'okBtn'", ShapeTextView.class);
        target.newPasswordEdit = Utils.findRequiredViewAsType(source, R2.id.newPasswordEdit, "field 'newPasswordEdit'", EditText.class);
        target.phoneCheckLayout = Utils.findRequiredViewAsType(source,R2.id.phoneCheckLayout, "field 'phoneCheckLayout'", LinearLayout.class);
        target.againPasswordEdit = Utils.findRequiredViewAsType(source, R2.id.againPasswordEdit, "field 'againPasswordEdit'", EditText.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R2.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.backImageView = Utils.findRequiredViewAsType(source, R2.id.backImageView, "field 'backImageView'", ImageView.class);
        target.code_edit = Utils.findRequiredViewAsType(source, R2.id.code_edit, "field 'code_edit'", EditText.class);
        target.passwordLayout = Utils.findRequiredViewAsType(source, R2.id.passwordLayout, "field 'passwordLayout'", LinearLayout.class);
        target.checkTv = Utils.findRequiredViewAsType(source, R2.id.checkTv, "field 'checkTv'", TextView.class);
        target.settingTv = Utils.findRequiredViewAsType(source, R2.id.settingTv, "field 'settingTv'", TextView.class);
        target.clearNumber = Utils.findRequiredViewAsType(source, R2.id.clearNumber, "field 'clearNumber'", ImageView.class);
        target.seePassword = Utils.findRequiredViewAsType(source, R2.id.seePassword, "field 'seePassword'", ImageView.class);
        target.seePasswordAgain = Utils.findRequiredViewAsType(source, R2.id.seePasswordAgain, "field 'seePasswordAgain'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PasswordActivity target = this.target;
        // A second unbind throws here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field bound in the constructor drops the activity's references to these
        // views. A field added to the constructor needs a matching line here, or it keeps its view
        // after unbind.
        target.topTitle = null;
        target.topBackBtn = null;
        target.nextBtn = null;
        target.okBtn = null;
        target.newPasswordEdit = null;
        target.phoneCheckLayout = null;
        target.againPasswordEdit = null;
        target.toolbar =null;
        target.backImageView = null;
        target.code_edit = null;
        target.passwordLayout = null;
        target.checkTv = null;
        target.settingTv = null;
        target.clearNumber = null;
        target.seePassword = null;
        target.seePasswordAgain = null;
    }
}
