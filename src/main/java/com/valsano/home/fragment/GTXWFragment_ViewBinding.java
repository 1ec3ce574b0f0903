/*
 * Attaches the five view fields of a GTXWFragment to views found by id under a root view, and
 * detaches them again. The constructor looks up each id with findRequiredViewAsType, which throws
 * when a view is missing or of another type. unbind nulls every field and the stored target, and a
 * second call throws IllegalStateException.
 */
package com.valsano.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsano.home.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class GTXWFragment_ViewBinding implements Unbinder {
	private GTXWFragment target;

	@UiThread
	public GTXWFragment_ViewBinding(GTXWFragment target, View source) {
		this.target = target;

		// The quoted field names are used only in the exception message if lookup fails.
		target.gtxwRecycleView = Utils.findRequiredViewAsType(source, R.id.gtxwRecycleView, "field 'gtxwRecycleView'", RecyclerView.class);
		target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
		target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", RelativeLayout.class);
		target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", RelativeLayout.class);
		target.loadingImg = Utils.findRequiredViewAsType(source, R.id.loadingImg, "field 'loadingImg'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		GTXWFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing target first makes any later unbind call hit the check above.
		this.target = null;

		target.gtxwRecycleView = null;
		target.smartRefreshLayout = null;
		target.defaultLayout = null;
		target.loadingLayout = null;
		target.loadingImg = null;
	}
}
