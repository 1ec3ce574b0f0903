/*
 * Declares the binding for top_toolbar_layout and exposes six views: the Toolbar root, a
 * back-button frame with its image, a title, a right-hand title and a share image. Its static
 * factories either bind a view already inflated or inflate the layout through ViewDataBinding,
 * then cast the result. The overloads without a component pass the default component on.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * SettingBinding types its included toolbar as this class, so its screen reaches these views
 * through that field.
 */
public abstract class TopToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final ImageView shareBtn;

  /**
   * The layout's root view; inside SettingBinding it is reached as toolbar.toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topBackBtn;

  @NonNull
  public final TextView topTitle;

  /**
   * TopToolbarBindingImpl passes 0 as _localFieldCount because it observes no fields.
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
   * Overloads without a component forward with androidx.databinding.DataBindingUtil.i(). The deprecated ones take the component
   * explicitly.
   */
  public static TopToolbarBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from top_toolbar_layout; the cast fails if the binding built
    // for it is of another type.
    return (TopToolbarBinding)ViewDataBinding.bind(component, view, R.layout.top_toolbar_layout);
  }

  @NonNull
  public static TopToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the toolbar is added to root; with false, root only supplies layout
    // params.
    return (TopToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.top_toolbar_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TopToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned Toolbar has no parent layout params.
    return (TopToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.top_toolbar_layout, null, false, component);
  }
}
