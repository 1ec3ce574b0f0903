/*
 * Connects a CodeLoginActivity to its layout. A constructor looks up fifteen views under a source
 * view and stores each one in a field of the activity, keeping the activity in target. unbind
 * later clears those fields and the target. Both constructors share one path: the one-argument
 * form passes the window's decor view as the source. unbind works once per instance, after
 * construction.
 */
package com.taltadex.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.taltadex.user.AppResources;
import com.valsano.base.component.ShapeTextView;

import d.BindingConstructor;
import d.CallSuper;

import fb.ViewFinder;

public class CodeLoginActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which treats null here as the sign that the
     * bindings were already cleared.
     */
    public CodeLoginActivity target;

    @BindingConstructor
    public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
        // The decor view is the root of the activity's window, so the lookups search every view
        // the window holds when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @BindingConstructor
    public CodeLoginActivity_ViewBinding(CodeLoginActivity target, View source) {
        // Stored before the lookups so that unbind can reach the same activity later.
        this.target = target;

        // Each lookup passes the id from AppResources.ViewIds, a label naming the target field,
        // and the class the field expects, so the result is assigned without a cast.
        target.topBackBtn = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
        target.topTitle = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.topTitle, "field 'topTitle'", TextView.class);
        target.accountLogin = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.accountLogin, "field 'accountLogin'", TextView.class);
        target.clearNumber = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.clearNumber, "field 'clearNumber'", ImageView.class);
        target.phone_edit = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.phone_edit, "field 'phone_edit'", EditText.class);
        target.sendCodeBtn = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.sendCodeBtn, "field 'sendCodeBtn'", ShapeTextView.class);
        target.backImageView = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.backImageView, "field 'backImageView'", ImageView.class);
        target.rightTitle = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.rightTitle, "field 'rightTitle'", TextView.class);
        target.warnTextView = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.warnTextView, "field 'warnTextView'", TextView.class);
        target.toolbar = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        target.loginBtn = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.loginBtn, "field 'loginBtn'", ShapeTextView.class);
        target.password_edit = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.password_edit, "field 'password_edit'", EditText.class);
        target.qq_login = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.qq_login, "field 'qq_login'", ImageView.class);
        target.we_chat = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.we_chat, "field 'we_chat'", ImageView.class);
        target.xieYiLayout = ViewFinder.findRequiredViewAsType(source, AppResources.ViewIds.xieYiLayout, "field 'xieYiLayout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Read into a local first so the field can be nulled while the view fields below are still
        // cleared through the local reference.
        CodeLoginActivity target = this.target;
        // A second call finds null here and throws, so each binding can be cleared only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is nulled, dropping the activity's references to the
        // views; this list must stay in step with the constructor's lookups.
        target.topBackBtn = null;
        target.topTitle = null;
        target.accountLogin = null;
        target.clearNumber = null;
        target.phone_edit = null;
        target.sendCodeBtn = null;
        target.backImageView = null;
        target.rightTitle = null;
        target.warnTextView = null;
        target.toolbar = null;
        target.loginBtn = null;
        target.password_edit = null;
        target.qq_login = null;
        target.we_chat = null;
        target.xieYiLayout = null;
    }
}
