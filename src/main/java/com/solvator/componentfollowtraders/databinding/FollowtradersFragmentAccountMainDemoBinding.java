/*
 * Typed access to the two controls of the demo account layout, with inflate and bind entry points
 * for R.layout.followtraders_fragment_account_main_demo. The account main binding holds one of
 * these as includedDemo. Standalone use goes through the same overloads, and those without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FollowtradersFragmentAccountMainDemoBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnOpenAccount;

  @NonNull
  public final TextView btnReset;

  /**
   * Only subclasses call this. The two views become final fields, fixed for the life of the
   * binding.
   */
  protected FollowtradersFragmentAccountMainDemoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btnOpenAccount, TextView btnReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenAccount = btnOpenAccount;
    this.btnReset = btnReset;
  }

  @NonNull
  public static FollowtradersFragmentAccountMainDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowtradersFragmentAccountMainDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowtradersFragmentAccountMainDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout with the given component. When attachToRoot is true,
    // the views are added to root.
    return ViewDataBinding.<FollowtradersFragmentAccountMainDemoBinding>inflateInternal(inflater, R.layout.followtraders_fragment_account_main_demo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FollowtradersFragmentAccountMainDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FollowtradersFragmentAccountMainDemoBinding>inflateInternal(inflater, R.layout.followtraders_fragment_account_main_demo, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, using the default component.
   */
  public static FollowtradersFragmentAccountMainDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersFragmentAccountMainDemoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the library lookup for this layout id is cast to this type.
    return (FollowtradersFragmentAccountMainDemoBinding)bind(component, view, R.layout.followtraders_fragment_account_main_demo);
  }
}
