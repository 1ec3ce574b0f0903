package com.valsano.home.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.valsano.home.R;

import d.i_2;
import d.v0_2;

import d3.f_2;

/**
 * Generated view binding for ZhaoHuoRecordFragment; unbind() releases the list view reference.
 */
public class ZhaoHuoRecordFragment_ViewBinding implements Unbinder {
  private ZhaoHuoRecordFragment target;

  @v0_2
  public ZhaoHuoRecordFragment_ViewBinding(ZhaoHuoRecordFragment target, View source) {
    this.target = target;

    target.listView = f_2.f(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @i_2
  public void unbind() {
    ZhaoHuoRecordFragment target = this.target;
    // target is cleared before the field, so a second unbind() finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
