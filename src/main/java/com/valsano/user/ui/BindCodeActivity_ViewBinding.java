/*
 * Connects BindCodeActivity's public view fields to the views in its layout and lets them be
 * released later. The one-argument constructor passes the window's decor view as the place to
 * search. The two-argument constructor looks up each id there and assigns the view to the matching
 * field of the activity. unbind clears the same fields and may be called only once per binding.
 */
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

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class BindCodeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind checks it to reject a second call.
     */
    private BindCodeActivity target;

    @UiThread
    public BindCodeActivity_ViewBinding(BindCodeActivity target) {
        // Searches the whole window, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindCodeActivity_ViewBinding(BindCodeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception that names the field in the quoted text
        // when the id is missing from source or the view has another type. That makes each of
        // these ids required in the layout.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.topBackBtn, "field 'topBackBtn'", FrameLayout.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
        target.bindCodeImg = Utils.findRequiredViewAsType(source, R.id.bindCodeImg, "field 'bindCodeImg'", RelativeLayout.class);
        target.codeEditView = Utils.findRequiredViewAsType(source, R.id.codeEditView, "field 'codeEditView'", EditText.class);
        target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commitBtn, "field 'commitBtn'", ShapeTextView.class);
        target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.tipsLayout, "field 'tipsLayout'", LinearLayout.class);
        target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tipsTv, "field 'tipsTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and this.target is cleared first. A second call then
        // finds null and throws, while this call still clears every field.
        BindCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to the views; any use of them
        // after unbind fails with a NullPointerException.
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
