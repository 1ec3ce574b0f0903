/*
 * Declares the binding for setting_layout: it keeps one final reference to each view on the
 * settings screen, plus the binding of the included toolbar layout. The static bind and inflate
 * factories all end in ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.setting_layout. The data binding library then builds the concrete binding for that
 * layout, and the result is cast to this type. Callers reach rows, arrows and text views through
 * the public fields once a factory returns.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valsano.base.component.ShapeTextView;
import com.valsano.user.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Every field is final and set once in the constructor, so each reference points at the same view
 * for the binding's whole lifetime.
 */
public abstract class SettingBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView abortBtn;

  @NonNull
  public final RelativeLayout aboutLayout;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final RelativeLayout cashLayout;

  /**
   * This holds a binding rather than a view, so the toolbar's own views are one level deeper, e.g.
   * toolbar.topTitle or toolbar.toolbar.
   */
  @NonNull
  public final TopToolbarBinding toolbar;

  @NonNull
  public final ImageView loginArrow;

  @NonNull
  public final RelativeLayout loginLayout;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final RelativeLayout modifyLayout;

  @NonNull
  public final RelativeLayout modifyPhoneLayout;

  @NonNull
  public final RelativeLayout pingJiaLayout;

  @NonNull
  public final RelativeLayout pushLayout;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final ImageView versionArrow;

  @NonNull
  public final RelativeLayout versionLayout;

  @NonNull
  public final TextView versionTv;

  /**
   * Subclasses call this through super; SettingBindingImpl passes 1 as _localFieldCount, for its
   * single observed field, the toolbar.
   */
  public SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView abortBtn, RelativeLayout aboutLayout, ImageView arrowImg,
      RelativeLayout cashLayout, TopToolbarBinding toolbar, ImageView loginArrow,
      RelativeLayout loginLayout, RelativeLayout messageLayout, RelativeLayout modifyLayout,
      RelativeLayout modifyPhoneLayout, RelativeLayout pingJiaLayout, RelativeLayout pushLayout,
      TextView totalTv, ImageView versionArrow, RelativeLayout versionLayout, TextView versionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abortBtn = abortBtn;
    this.aboutLayout = aboutLayout;
    this.arrowImg = arrowImg;
    this.cashLayout = cashLayout;
    this.toolbar = toolbar;
    this.loginArrow = loginArrow;
    this.loginLayout = loginLayout;
    this.messageLayout = messageLayout;
    this.modifyLayout = modifyLayout;
    this.modifyPhoneLayout = modifyPhoneLayout;
    this.pingJiaLayout = pingJiaLayout;
    this.pushLayout = pushLayout;
    this.totalTv = totalTv;
    this.versionArrow = versionArrow;
    this.versionLayout = versionLayout;
    this.versionTv = versionTv;
  }

  /**
   * Overloads without a component forward to the component variants, passing androidx.databinding.DataBindingUtil.i().
   */
  public static SettingBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from setting_layout instead of inflating a new one; the cast
    // fails if the binding built for it is of another type.
    return (SettingBinding)ViewDataBinding.bind(component, view, R.layout.setting_layout);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params, and a null root gives none.
    return (SettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.setting_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument variant with no parent and no attach, so the returned root has no
    // parent layout params.
    return (SettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.setting_layout, null, false, component);
  }
}
