/*
 * Connects a login activity to its views by looking up fifteen layout ids and storing each result
 * in a matching field of that activity, then later clearing those fields. The constructor fills
 * the fields and unbind empties them, so unbind is expected after construction. The shared state
 * is the target reference, which stays set from construction until the first unbind call and is
 * null afterwards.
 */
package com.valsano.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import binding.ViewFinder;

public class CodeLoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bindings are live; unbind uses it to detect a second call.
     */
    private CodeLoginActivity target;

    @UiThread
    public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
        // The window's decor view is used as the lookup root, so ids are searched across the whole
        // activity window, and its content must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CodeLoginActivity_ViewBinding(CodeLoginActivity target, View source) {
        // Stored first so that unbind can later find the activity whose fields it must clear.
        this.target = target;

        // Each lookup passes the root, a layout id, a field description for error text and the
        // expected view class, and its result is assigned directly to the activity field.
        target.topBackBtn = ViewFinder.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
        target.topTitle = ViewFinder.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
        target.accountLogin = ViewFinder.findRequiredViewAsType(source, R.id.accountLogin, "field 'accountLogin'", TextView.class);
        target.clearNumber = ViewFinder.findRequiredViewAsType(source, R.id.clearNumber, "field 'clearNumber'", ImageView.class);
        target.phone_edit = ViewFinder.findRequiredViewAsType(source, R.id.phone_edit, "field 'phone_edit'", EditText.class);
        target.sendCodeBtn = ViewFinder.findRequiredViewAsType(source, R.id.sendCodeBtn, "field 'sendCodeBtn'", ShapeTextView.class);
        target.backImageView = ViewFinder.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
        target.rightTitle = ViewFinder.findRequiredViewAsType(source, R.id.rightTitle, "field 'rightTitle'", TextView.class);
        target.warnTextView = ViewFinder.findRequiredViewAsType(source, R.id.warnTextView, "field 'warnTextView'", TextView.class);
        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.loginBtn = ViewFinder.findRequiredViewAsType(source, R.id.loginBtn, "field 'loginBtn'", ShapeTextView.class);
        target.password_edit = ViewFinder.findRequiredViewAsType(source, R.id.password_edit, "field 'password_edit'", EditText.class);
        target.qq_login = ViewFinder.findRequiredViewAsType(source, R.id.qq_login, "field 'qq_login'", ImageView.class);
        target.we_chat = ViewFinder.findRequiredViewAsType(source, R.id.we_chat, "field 'we_chat'", ImageView.class);
        target.xieYiLayout = ViewFinder.findRequiredViewAsType(source, R.id.xieYiLayout, "field 'xieYiLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CodeLoginActivity target = this.target;
        // A second unbind throws here instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means any later unbind hits the guard above.
        this.target = null;

        // Nulling every field drops the activity's references to its views.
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
