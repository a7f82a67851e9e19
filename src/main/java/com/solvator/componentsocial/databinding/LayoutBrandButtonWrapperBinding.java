/*
 * Gives typed access to the layout_brand_button_wrapper layout through four views with ids: two
 * ImageViews, ivAttentioned and ivToChat, and two TextViews, tvAddSign and tvFollowBrand. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_brand_button_wrapper, and every bind overload ends in ViewDataBinding.bind with
 * that id. The overloads that take no component fill in DataBindingUtil.getDefaultComponent(). The
 * views arrive through the protected constructor and are stored in final fields, so each binding
 * keeps the views of the one tree it wraps.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solvator.componentsocial.R;

/**
 * Views with ids in the layout_brand_button_wrapper layout.
 */
public abstract class LayoutBrandButtonWrapperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAttentioned;

  @NonNull
  public final ImageView ivToChat;

  @NonNull
  public final TextView tvAddSign;

  @NonNull
  public final TextView tvFollowBrand;

  /**
   * A subclass must pass the four views in this order. Both pairs share a type, so swapping
   * ivAttentioned with ivToChat, or tvAddSign with tvFollowBrand, would compile and silently cross
   * the fields.
   */
  protected LayoutBrandButtonWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAttentioned, ImageView ivToChat, TextView tvAddSign, TextView tvFollowBrand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAttentioned = ivAttentioned;
    this.ivToChat = ivToChat;
    this.tvAddSign = tvAddSign;
    this.tvFollowBrand = tvFollowBrand;
  }

  @NonNull
  public static LayoutBrandButtonWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent, so the root is inflated detached and its own layout params are
    // ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBrandButtonWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBrandButtonWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // also added to root.
    return ViewDataBinding.<LayoutBrandButtonWrapperBinding>inflateInternal(inflater, R.layout.layout_brand_button_wrapper, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutBrandButtonWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBrandButtonWrapperBinding>inflateInternal(inflater, R.layout.layout_brand_button_wrapper, null, false, component);
  }

  public static LayoutBrandButtonWrapperBinding bind(@NonNull View view) {
    // Looks up the binding with the default component; the view must come from
    // layout_brand_button_wrapper.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBrandButtonWrapperBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (LayoutBrandButtonWrapperBinding)bind(component, view, R.layout.layout_brand_button_wrapper);
  }
}
