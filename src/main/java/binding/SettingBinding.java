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

import d.h0_2;
import d.i0_2;

/**
 * Binding for setting_layout, with one final field per view that has an id. toolbar is the binding
 * of the included toolbar layout, not a view.
 */
public abstract class SettingBinding extends ViewDataBinding {
  @h0_2
  public final ShapeTextView abortBtn;

  @h0_2
  public final RelativeLayout aboutLayout;

  @h0_2
  public final ImageView arrowImg;

  @h0_2
  public final RelativeLayout cashLayout;

  @h0_2
  public final TopToolbarBinding toolbar;

  @h0_2
  public final ImageView loginArrow;

  @h0_2
  public final RelativeLayout loginLayout;

  @h0_2
  public final RelativeLayout messageLayout;

  @h0_2
  public final RelativeLayout modifyLayout;

  @h0_2
  public final RelativeLayout modifyPhoneLayout;

  @h0_2
  public final RelativeLayout pingJiaLayout;

  @h0_2
  public final RelativeLayout pushLayout;

  @h0_2
  public final TextView totalTv;

  @h0_2
  public final ImageView versionArrow;

  @h0_2
  public final RelativeLayout versionLayout;

  @h0_2
  public final TextView versionTv;

  /**
   * Parameter order matters: SettingBindingImpl passes views by slot index in this order, so any
   * reordering here must be mirrored there.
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
   * Overloads without a component forward to the component variants, passing h1.l_2.i().
   */
  public static SettingBinding bind(@h0_2 View view) {
    return bind(view, h1.l_2.i());
  }

  @Deprecated
  public static SettingBinding bind(@h0_2 View view, @i0_2 Object component) {
    // The layout id fixes which layout the view must come from, and the cast assumes the result is
    // a SettingBinding.
    return (SettingBinding)ViewDataBinding.j(component, view, R.layout.setting_layout);
  }

  @h0_2
  public static SettingBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflate(inflater, h1.l_2.i());
  }

  @h0_2
  public static SettingBinding inflate(@h0_2 LayoutInflater inflater, @i0_2 ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, h1.l_2.i());
  }

  @Deprecated
  @h0_2
  public static SettingBinding inflate(@h0_2 LayoutInflater inflater, @i0_2 ViewGroup root,
      boolean attachToRoot, @i0_2 Object component) {
    return (SettingBinding)ViewDataBinding.T(inflater, R.layout.setting_layout, root, attachToRoot, component);
  }

  @Deprecated
  @h0_2
  public static SettingBinding inflate(@h0_2 LayoutInflater inflater,
      @i0_2 Object component) {
    // With a null root and attachToRoot false, the returned view has no parent.
    return (SettingBinding)ViewDataBinding.T(inflater, R.layout.setting_layout, null, false, component);
  }
}
