/*
 * Declares five typed view fields for the symbol_detail_im_group layout, filled once by a subclass
 * constructor. Its static factories either inflate that layout through inflateInternal or bind
 * views already inflated. Each overload without a component argument supplies DataBindingUtil's
 * default component and defers to the deprecated overload that takes one.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.imageview.AvatarViewPlus;
import com.solvator.componenttrade.R;
import com.solvator.widget.marquee.MarqueeView;

public abstract class SymbolDetailImGroupBinding extends ViewDataBinding {
  @NonNull
  public final AvatarViewPlus avatar;

  @NonNull
  public final TextView joinText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MarqueeView marquee;

  /**
   * Views are passed by position, so this parameter order must match the subclass's super call;
   * MarqueeView comes before the two TextViews.
   */
  protected SymbolDetailImGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AvatarViewPlus avatar, MarqueeView marquee, TextView joinText,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.marquee = marquee;
    this.joinText = joinText;
    this.nameText = nameText;
  }

  @NonNull
  public static SymbolDetailImGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the binding's root
    // to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SymbolDetailImGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SymbolDetailImGroupBinding)inflateInternal(inflater, R.layout.symbol_detail_im_group, null, false, component);
  }

  @NonNull
  public static SymbolDetailImGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SymbolDetailImGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SymbolDetailImGroupBinding)inflateInternal(inflater, R.layout.symbol_detail_im_group, root, attachToRoot, component);
  }

  public static SymbolDetailImGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SymbolDetailImGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result, so the view must come from symbol_detail_im_group.
    return (SymbolDetailImGroupBinding)bind(component, view, R.layout.symbol_detail_im_group);
  }
}
