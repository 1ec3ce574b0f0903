package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.valsano.user.R;

import d.h0_2;
import d.i0_2;

public class TopToolbarBindingImpl extends TopToolbarBinding {
  /**
   * No included layouts, unlike SettingBindingImpl.
   */
  @i0_2
  private static final j_2 sIncludes = null;

  @i0_2
  private static final SparseIntArray sViewsWithIds;

  private long dirtyFlags = -1L;

  static {
    // Six slots: 0 holds the Toolbar, which has no entry here, and 1 to 5 hold the views below by
    // id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topBackBtn, 1);
    sViewsWithIds.put(R.id.backImageView, 2);
    sViewsWithIds.put(R.id.topTitle, 3);
    sViewsWithIds.put(R.id.rightTitle, 4);
    sViewsWithIds.put(R.id.shareBtn, 5);
  }

  public TopToolbarBindingImpl(@i0_2 h1.k_2 bindingComponent,
      @h0_2 View root) {
    this(bindingComponent, root, ViewDataBinding.X(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private TopToolbarBindingImpl(h1.k_2 bindingComponent, View root, Object[] bindings
      ) {
    // Zero local fields, so Z has nothing to route and always returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (ImageView) bindings[5]
        , (Toolbar) bindings[0]
        , (FrameLayout) bindings[1]
        , (TextView) bindings[3]
        );
    this.toolbar.setTag(null);
    this.y0(root);
    U();
  }

  @Override
  public boolean S() {
    // With no included bindings, only this binding's own flags decide.
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void U() {
    synchronized (this) {
      // 0x1 is the only flag bit, and m resets it to 0.
      this.dirtyFlags = 0x1L;
    }
    m0();
  }

  @Override
  public boolean R0(int variableId, @i0_2 Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean Z(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void m() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
