package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.valsano.user.R;

import d.h0_2;
import d.i0_2;

/**
 * Binding for top_toolbar_layout. toolbar fills slot 0 in TopToolbarBindingImpl, the one slot with
 * no id mapping, and the other fields are views found by id.
 */
public abstract class TopToolbarBinding extends ViewDataBinding {
  @h0_2
  public final ImageView backImageView;

  @h0_2
  public final TextView rightTitle;

  @h0_2
  public final ImageView shareBtn;

  @h0_2
  public final Toolbar toolbar;

  @h0_2
  public final FrameLayout topBackBtn;

  @h0_2
  public final TextView topTitle;

  /**
   * Parameter order is mirrored by index in TopToolbarBindingImpl, so change both together.
   */
  public TopToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, TextView rightTitle, ImageView shareBtn, Toolbar toolbar,
      FrameLayout topBackBtn, TextView topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.rightTitle = rightTitle;
    this.shareBtn = shareBtn;
    this.toolbar = toolbar;
    this.topBackBtn = topBackBtn;
    this.topTitle = topTitle;
  }

  /**
   * Overloads without a component forward with h1.l_2.i(). The deprecated ones take the component
   * explicitly.
   */
  public static TopToolbarBinding bind(@h0_2 View view) {
    return bind(view, h1.l_2.i());
  }

  @Deprecated
  public static TopToolbarBinding bind(@h0_2 View view, @i0_2 Object component) {
    return (TopToolbarBinding)ViewDataBinding.j(component, view, R.layout.top_toolbar_layout);
  }

  @h0_2
  public static TopToolbarBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflate(inflater, h1.l_2.i());
  }

  @h0_2
  public static TopToolbarBinding inflate(@h0_2 LayoutInflater inflater, @i0_2 ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, h1.l_2.i());
  }

  @Deprecated
  @h0_2
  public static TopToolbarBinding inflate(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup root, boolean attachToRoot, @i0_2 Object component) {
    return (TopToolbarBinding)ViewDataBinding.T(inflater, R.layout.top_toolbar_layout, root, attachToRoot, component);
  }

  @Deprecated
  @h0_2
  public static TopToolbarBinding inflate(@h0_2 LayoutInflater inflater,
      @i0_2 Object component) {
    // With a null root and no attach, the returned view has no parent.
    return (TopToolbarBinding)ViewDataBinding.T(inflater, R.layout.top_toolbar_layout, null, false, component);
  }
}
