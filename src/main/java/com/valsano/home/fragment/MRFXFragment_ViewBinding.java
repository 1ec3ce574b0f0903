/*
 * Binds the MRFXFragment's view fields to views found in an inflated layout and clears those
 * fields again. The constructor looks up each view by id and assigns it to the fragment's public
 * field. unbind sets every field to null and can succeed only once per binding.
 */
package com.valsano.home.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.home.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class MRFXFragment_ViewBinding implements Unbinder {

    private MRFXFragment target;

    @UiThread
    public MRFXFragment_ViewBinding(MRFXFragment target, View source) {
        this.target = target;
        target.mrfxRecycleView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.mrfxRecycleView, "field 'mrfxRecycleView'",RecyclerView.class);
        target.smartRefreshLayout = (SmartRefreshLayout)Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'",  SmartRefreshLayout.class);
        target.gridView = (GridView)Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
        target.defaultLayout = (RelativeLayout)Utils.findRequiredViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", RelativeLayout.class);
        target.loadingLayout = (RelativeLayout)Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'",  RelativeLayout.class);
        target.loadingImg = (ImageView)Utils.findRequiredViewAsType(source, R.id.loadingImg, "field 'loadingImg'",ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MRFXFragment target = this.target;
        // A second unbind throws, because the first one already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbinding, any access to these fields gets null.
        target.mrfxRecycleView = null;
        target.smartRefreshLayout = null;
        target.gridView = null;
        target.defaultLayout = null;
        target.loadingLayout = null;
        target.loadingImg = null;
    }

}
