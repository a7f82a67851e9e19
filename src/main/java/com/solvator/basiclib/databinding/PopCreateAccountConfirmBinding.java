/*
 * Exposes the title, content and two round buttons of the pop_create_account_confirm layout, plus
 * static factories that inflate it or bind a view already inflated from it. The overloads without
 * a component supply the library default component and delegate to deprecated forms. Those forms
 * give the layout id to ViewDataBinding, which builds the concrete binding.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class PopCreateAccountConfirmBinding extends ViewDataBinding {

  /**
   * Comes from the view with id btn, slot 4 in the concrete binding.
   */
  @NonNull
  public final QMUIRoundButton btnConfirm;

  /**
   * Typed as a QMUIRoundButton, so round-button methods are available on it without a cast.
   */
  @NonNull
  public final QMUIRoundButton tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes these views by position, so parameter order here must match its super
   * call.
   */
  protected PopCreateAccountConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btnConfirm, QMUIRoundButton tvCancel, TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopCreateAccountConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopCreateAccountConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters; with true, the new view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopCreateAccountConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding the library creates for the inflated tree.
    return ViewDataBinding.<PopCreateAccountConfirmBinding>inflateInternal(inflater, R.layout.pop_create_account_confirm, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopCreateAccountConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopCreateAccountConfirmBinding>inflateInternal(inflater, R.layout.pop_create_account_confirm, null, false, component);
  }

  public static PopCreateAccountConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopCreateAccountConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the cast. The default component may be null
    // when none is registered.
    return (PopCreateAccountConfirmBinding)bind(component, view, R.layout.pop_create_account_confirm);
  }
}
