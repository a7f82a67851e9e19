/*
 * Exposes the six views of the trader detail social info layout as typed fields: two
 * ExpandTextView2 widgets from the basic library, an image and three plain text views. A binding
 * is made either by inflating the layout through an inflate overload or by wrapping an existing
 * root with bind. Each path reaches ViewDataBinding with this layout's resource id, and the
 * concrete subclass built there assigns every field exactly once in its constructor.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.textview.ExpandTextView2;
import com.solvator.componentfollowtraders.R;

/**
 * Binding for R.layout.followtraders_view_trader_detail_socialinfo. The trader's honours and introduction, the location rows and the expand arrow.
 */
public abstract class FollowtradersViewTraderDetailSocialinfoBinding extends ViewDataBinding {
  /**
   * ExpandTextView2 comes from the basic library module; its expand behaviour lives there, not in
   * this binding.
   */
  @NonNull
  public final ExpandTextView2 expandTextSecond;

  @NonNull
  public final ExpandTextView2 honorText;

  /**
   * Final and set once, so it keeps naming the same ImageView for the binding's life.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * The three TextView fields are in alphabetical id order, fourth before second before third, not
   * in numeric order.
   */
  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  /**
   * Parameters follow the alphabetical order of the ids; the three TextViews share a type, so a
   * swap would compile but bind the wrong rows.
   */
  protected FollowtradersViewTraderDetailSocialinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandTextView2 expandTextSecond,
      ExpandTextView2 honorText,
      ImageView imageView,
      TextView textFourth,
      TextView textSecond,
      TextView textThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandTextSecond = expandTextSecond;
    this.honorText = honorText;
    this.imageView = imageView;
    this.textFourth = textFourth;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @NonNull
  public static FollowtradersViewTraderDetailSocialinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowtradersViewTraderDetailSocialinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<FollowtradersViewTraderDetailSocialinfoBinding>inflateInternal(inflater, R.layout.followtraders_view_trader_detail_socialinfo, root, attachToRoot, component);
  }

  @NonNull
  public static FollowtradersViewTraderDetailSocialinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowtradersViewTraderDetailSocialinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root has no parent layout parameters until the caller
    // attaches it.
    return ViewDataBinding.<FollowtradersViewTraderDetailSocialinfoBinding>inflateInternal(inflater, R.layout.followtraders_view_trader_detail_socialinfo, null, false, component);
  }

  public static FollowtradersViewTraderDetailSocialinfoBinding bind(@NonNull View view) {
    // Wraps a root that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of followtraders_view_trader_detail_socialinfo, because the result is cast to this type.
   */
  @Deprecated
  public static FollowtradersViewTraderDetailSocialinfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FollowtradersViewTraderDetailSocialinfoBinding)bind(component, view, R.layout.followtraders_view_trader_detail_socialinfo);
  }
}
