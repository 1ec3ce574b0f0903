/*
 * Connects BindPhoneActivity's public view fields to the views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * looks up each id in the given view and stores the typed result on the activity. unbind sets the
 * same fields to null and throws if it is called a second time.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards, which marks the binding as already
     * released.
     */
    private BindPhoneActivity target;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // Uses the decor view, so this must run after the activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception that names the quoted field when the id is missing or
        // the view is not of the requested class, so all of these ids must be in the bound layout.
        target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
        target.phone_edit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phone_edit'", EditText.class);
        target.password_edit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'password_edit'", EditText.class);
        target.sendCodeBtn = Utils.findRequiredViewAsType(source, R.id.sendCodeBtn, "field 'sendCodeBtn'", ShapeTextView.class);
        target.loginBtn = Utils.findRequiredViewAsType(source, R.id.loginBtn, "field 'loginBtn'", ShapeTextView.class);
        target.clearNumber = Utils.findRequiredViewAsType(source, R.id.clearNumber, "field 'clearNumber'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target is cleared before the fields, so a repeated call fails at the null check and
        // this call still clears every field.
        BindPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any code in the activity that touches these views fails with a
        // NullPointerException, including the countdown label updates.
        target.backImageView = null;
        target.toolbar = null;
        target.topBackBtn = null;
        target.topTitle = null;
        target.phone_edit = null;
        target.password_edit = null;
        target.sendCodeBtn = null;
        target.loginBtn = null;
        target.clearNumber = null;
    }
}
