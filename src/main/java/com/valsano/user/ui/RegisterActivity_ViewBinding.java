package com.valsano.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.valsano.user.R;

import d.i_2;
import d.v0_2;

import d3.f_2;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    @v0_2
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // The window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @i_2
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topBackBtn = null;
        target.seePassword = null;
        target.toolbar = null;
        target.loginBtn = null;
        target.code_edit = null;
        target.agreeBtn = null;
        target.tv_agreement = null;
    }

    @v0_2
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;
        target.topBackBtn = f_2.f(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
        target.seePassword = f_2.f(source, R.id.seePassword, "field 'seePassword'", ImageView.class);
        target.toolbar = f_2.f(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.loginBtn = f_2.f(source, R.id.loginBtn, "field 'loginBtn'", TextView.class);
        target.code_edit = f_2.f(source, R.id.code_edit, "field 'code_edit'", EditText.class);
        target.agreeBtn = f_2.f(source, R.id.agreeBtn, "field 'agreeBtn'", ImageView.class);
        target.tv_agreement = f_2.f(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    }
}
