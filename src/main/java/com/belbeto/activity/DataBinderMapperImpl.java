/*
 * Maps data-binding layout ids and binding ids for this module, and lists two further mappers for
 * the data-binding library to consult through collectDependencies. Its lookup tables are empty
 * apart from binding id 0, so each getDataBinder call returns null and getLayoutId returns 0 for
 * any tag.
 */
package com.belbeto.activity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * This table is empty, so get returns the default 0 for every layout id and the tag checks below
   * never throw.
   */
  private static final SparseIntArray requiredTagIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valsano.user.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if(requiredTagIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }

    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views != null && views.length != 0 && requiredTagIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }

    return null;
  }


  @Override
  public String convertBrIdToString(int localId) {
    return BindingIdNames.idToName.get(localId);
  }

  public static class BindingIdNames {
    /**
     * Holds only id 0, named "_all"; convertBrIdToString returns null for any other id.
     */
    public static final SparseArray<String> idToName = new SparseArray<>(1);
    static {
      idToName.put(0, "_all");
    }

    private BindingIdNames() {  }
  }
  public static class BindingNameIds {
    public static final HashMap<String, Integer> nameToId = new HashMap<>(0);

    private BindingNameIds() {  }
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }

    // nameToId is empty, so a non-null tag also yields 0.
    Integer tmpVal = BindingNameIds.nameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
}
