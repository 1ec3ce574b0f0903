package com.valsano.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;

import d.i_2;
import d.v0_2;

import d3.f_2;

public class BindCodeActivity_ViewBinding implements Unbinder {
    private BindCodeActivity target;

    @v0_2
    public BindCodeActivity_ViewBinding(BindCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @v0_2
    public BindCodeActivity_ViewBinding(BindCodeActivity target, View source) {
        this.target = target;

        target.toolbar = f_2.f(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.topBackBtn = f_2.f(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
        target.topTitle = f_2.f(source, R.id.topTitle, "field 'topTitle'", TextView.class);
        target.bindCodeImg = f_2.f(source, R.id.bindCodeImg, "field 'bindCodeImg'", RelativeLayout.class);
        target.codeEditView = f_2.f(source, R.id.codeEditView, "field 'codeEditView'", EditText.class);
        target.commitBtn = f_2.f(source, R.id.commitBtn, "field 'commitBtn'", ShapeTextView.class);
        target.tipsLayout = f_2.f(source, R.id.tipsLayout, "field 'tipsLayout'", LinearLayout.class);
        target.tipsTv = f_2.f(source, R.id.tipsTv, "field 'tipsTv'", TextView.class);
    }

    @Override
    @i_2
    public void unbind() {
        BindCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.topBackBtn = null;
        target.topTitle = null;
        target.bindCodeImg = null;
        target.codeEditView = null;
        target.commitBtn = null;
        target.tipsLayout = null;
        target.tipsTv = null;
    }
}
