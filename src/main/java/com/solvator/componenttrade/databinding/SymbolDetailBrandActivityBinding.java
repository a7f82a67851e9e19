/*
 * Declares the ten typed view fields for the symbol_detail_brand_activity layout and the static
 * ways to obtain them. Each inflate overload creates the views through inflateInternal, and each
 * bind overload attaches to views that are already inflated. Both cast the library's result to
 * this type, whose constructor fills the fields once. Overloads without a component argument
 * supply DataBindingUtil's default component and delegate to the deprecated overload that takes
 * one.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.imageview.AvatarViewPlus;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componenttrade.R;

public abstract class SymbolDetailBrandActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adImage;

  @NonNull
  public final AvatarViewPlus avatar;

  @NonNull
  public final ImageView avatarRole;

  @NonNull
  public final DividerLine divider;

  @NonNull
  public final TextView adSubtitle;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final TextView timeText;

  /**
   * The parameter order differs from the field order, and the subclass passes views by position,
   * so reordering or retyping a parameter means changing that call too. _localFieldCount is the
   * number of observable fields the base class tracks.
   */
  protected SymbolDetailBrandActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView adImage,
      AvatarViewPlus avatar, ImageView avatarRole, ImageView tagIcon, DividerLine divider,
      TextView adSubtitle, TextView adTitle, TextView nameText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.adImage = adImage;
    this.avatar = avatar;
    this.avatarRole = avatarRole;
    this.tagIcon = tagIcon;
    this.divider = divider;
    this.adSubtitle = adSubtitle;
    this.adTitle = adTitle;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @NonNull
  public static SymbolDetailBrandActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and its layout params are not
    // resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SymbolDetailBrandActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SymbolDetailBrandActivityBinding)inflateInternal(inflater, R.layout.symbol_detail_brand_activity, null, false, component);
  }

  @NonNull
  public static SymbolDetailBrandActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SymbolDetailBrandActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every overload builds the same view tree.
    return (SymbolDetailBrandActivityBinding)inflateInternal(inflater, R.layout.symbol_detail_brand_activity, root, attachToRoot, component);
  }

  public static SymbolDetailBrandActivityBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout instead of creating one; the cast assumes
    // the view came from symbol_detail_brand_activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SymbolDetailBrandActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SymbolDetailBrandActivityBinding)bind(component, view, R.layout.symbol_detail_brand_activity);
  }
}
