/*
 * Binds and clears the two views of WXPayEntryActivity. The constructors look up the result text
 * and toolbar by id inside a source view and assign them to the activity's public fields. unbind
 * sets those fields and the stored target to null, so calling it a second time throws.
 */
package com.belbeto.activity.wxapi;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.belbeto.activity.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import binding.ViewFinder;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
    private WXPayEntryActivity target;

    @UiThread
    public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
        // Uses the window's decor view as the source, so the whole content view set by
        // setContentView is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target, View source) {
        this.target = target;

        target.result_show_text = ViewFinder.findRequiredViewAsType(source, R.id.result_show_text, "field 'result_show_text'", TextView.class);
        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WXPayEntryActivity target = this.target;
        // The target is null only after an earlier unbind, so this catches a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.result_show_text = null;
        target.toolbar = null;
    }
}
