/*
 * Finds five required views in a LoginActivity's layout and stores them in the activity's fields,
 * then clears those fields again on unbind. Binding happens once in a constructor. Unbind may then
 * run only once, because a second call finds the target already null and throws.
 */
package com.taltadex.user.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltadex.user.R2;
import com.valsano.base.component.ShapeTextView;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's content
        // view must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.qq_login = Utils.findRequiredViewAsType(source, R2.id.qq_login, "field 'qq_login'", ImageView.class);
        target.we_chat = Utils.findRequiredViewAsType(source, R2.id.we_chat, "field 'we_chat'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R2.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.loginBtn = Utils.findRequiredViewAsType(source, R2.id.loginBtn, "field 'loginBtn'", ShapeTextView.class);
        target.xieYiLayout = Utils.findRequiredViewAsType(source, R2.id.xieYiLayout, "field 'xieYiLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Clearing target before the fields marks this binding as spent, so any repeat call stops
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qq_login = null;
        target.we_chat = null;
        target.toolbar = null;
        target.loginBtn =null;
        target.xieYiLayout = null;
    }
}
