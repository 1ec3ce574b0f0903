/*
 * Concrete binding for top_toolbar_layout. mapBindings fills six slots, slot 0 the Toolbar root
 * and 1 to 5 the views with ids, and they are handed to the superclass in its argument order. The
 * layout has no variables, includes or observed fields, so dirtyFlags is the only state:
 * invalidateAll sets it and executeBindings clears it.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.valsano.user.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TopToolbarBindingImpl extends TopToolbarBinding {
  /**
   * Null because this layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * -1 at construction makes hasPendingBindings true until executeBindings first runs;
   * invalidateAll later sets it to 0x1.
   */
  private long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topBackBtn, 1);
    sViewsWithIds.put(R.id.backImageView, 2);
    sViewsWithIds.put(R.id.topTitle, 3);
    sViewsWithIds.put(R.id.rightTitle, 4);
    sViewsWithIds.put(R.id.shareBtn, 5);
  }

  public TopToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots: the root plus the five ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private TopToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Zero local fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (ImageView) bindings[5]
        , (Toolbar) bindings[0]
        , (FrameLayout) bindings[1]
        , (TextView) bindings[3]
        );
    // Clears the layout tag on the root once its views are mapped.
    this.toolbar.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the flags, since there are no expressions to evaluate.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
