/*
 * Concrete binding for setting_layout, filled from a 17-slot table: slot 0 is the root
 * LinearLayout, slot 1 the included toolbar binding, and slots 2 to 16 the views with ids. The
 * constructor maps the views once, hands them to the superclass, links the toolbar binding as
 * contained, and schedules a first rebind. dirtyFlags records pending work: bit 0x1 for a toolbar
 * change and 0x2 for a full invalidation. executeBindings clears the flags and runs the toolbar's
 * pending bindings, because no variables of this layout's own are bound.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import databinding.BR;

public class SettingBindingImpl extends SettingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starting at -1 sets every bit, so hasPendingBindings reports true until executeBindings first
   * runs.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  static {
    // 17 is the slot count that mapBindings fills: root, toolbar and the fifteen id views below.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    // The toolbar layout sits inside slot 0, the root, and its binding is stored in slot 1.
    sIncludes.setIncludes(0, new String[]{"top_toolbar_layout"}, new int[]{1}, new int[]{R.layout.top_toolbar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.modifyLayout, 2);
    sViewsWithIds.put(R.id.modifyPhoneLayout, 3);
    sViewsWithIds.put(R.id.loginLayout, 4);
    sViewsWithIds.put(R.id.loginArrow, 5);
    sViewsWithIds.put(R.id.cashLayout, 6);
    // R.id.arrowimg fills slot 7, which the constructor passes on as arrowImg.
    sViewsWithIds.put(R.id.arrowimg, 7);
    sViewsWithIds.put(R.id.totalTv, 8);
    sViewsWithIds.put(R.id.messageLayout, 9);
    sViewsWithIds.put(R.id.aboutLayout, 10);
    sViewsWithIds.put(R.id.versionLayout, 11);
    sViewsWithIds.put(R.id.versionArrow, 12);
    sViewsWithIds.put(R.id.versionTv, 13);
    sViewsWithIds.put(R.id.pingJiaLayout, 14);
    sViewsWithIds.put(R.id.pushLayout, 15);
    sViewsWithIds.put(R.id.abortBtn, 16);
  }

  public SettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private SettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count, for the toolbar at local field id 0; each cast relies on the
    // slot numbers above, e.g. slot 16 is abortBtn.
    super(bindingComponent, root, 1
        , (ShapeTextView) bindings[16]
        , (RelativeLayout) bindings[10]
        , (ImageView) bindings[7]
        , (RelativeLayout) bindings[6]
        , (TopToolbarBinding) bindings[1]
        , (ImageView) bindings[5]
        , (RelativeLayout) bindings[4]
        , (RelativeLayout) bindings[9]
        , (RelativeLayout) bindings[2]
        , (RelativeLayout) bindings[3]
        , (RelativeLayout) bindings[14]
        , (RelativeLayout) bindings[15]
        , (TextView) bindings[8]
        , (ImageView) bindings[12]
        , (RelativeLayout) bindings[11]
        , (TextView) bindings[13]
        );
    // Makes this binding the container of the included toolbar binding.
    this.setContainedBinding(toolbar);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the layout tag on the root once its views are mapped.
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // Sets the dirty bits, invalidates the toolbar as well and schedules the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in the included toolbar counts too, even when this binding's own flags are
    // zero.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    // requestRebind schedules executeBindings instead of running it at once.
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No value is stored; true comes back for any variable id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((TopToolbarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onToolbarChanged(TopToolbarBinding Toolbar, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field id
    // returns false and leaves the flags unchanged.
    if (fieldId == BR._all) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Flags are cleared before the toolbar runs, so a change raised during that run sets fresh
      // bits.
      this.dirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings as part of this pass, so both layouts update together.
    ViewDataBinding.executeBindingsOn(toolbar);
  }
}
