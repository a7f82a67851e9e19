/*
 * Holds typed references to the five views of the activity_registe_advertising_dialog layout; the
 * subclass constructor sets them once and they never change. Every inflate overload ends in
 * inflateInternal with this layout's resource id, and bind wraps a view that is already inflated.
 * Variants without a component argument substitute DataBindingUtil's default component.
 */
package com.solvator.followme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.followme.R;

public abstract class ActivityRegisteAdvertisingDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ImageView picImageView;

  /**
   * The concrete class fills this from slot 1, the first id it maps.
   */
  @NonNull
  public final RelativeLayout relaContainer;

  @NonNull
  public final TextView tvGetRightNow;

  @NonNull
  public final TextView tvLogin;

  /**
   * Views must arrive in the declared parameter order, because the subclass casts each array slot
   * to match it; a swapped type fails with ClassCastException at construction.
   */
  protected ActivityRegisteAdvertisingDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImageView, ImageView picImageView,
      RelativeLayout relaContainer, TextView tvGetRightNow, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.picImageView = picImageView;
    this.relaContainer = relaContainer;
    this.tvGetRightNow = tvGetRightNow;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static ActivityRegisteAdvertisingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached until the caller adds it to a
    // view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisteAdvertisingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params; when true, the layout is added
    // to root and the binding still wraps the inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisteAdvertisingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityRegisteAdvertisingDialogBinding>inflateInternal(inflater, R.layout.activity_registe_advertising_dialog, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityRegisteAdvertisingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityRegisteAdvertisingDialogBinding>inflateInternal(inflater, R.layout.activity_registe_advertising_dialog, null, false, bindingComponent);
  }

  public static ActivityRegisteAdvertisingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisteAdvertisingDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes view was inflated from activity_registe_advertising_dialog, the layout id
    // passed for the lookup.
    return (ActivityRegisteAdvertisingDialogBinding)bind(bindingComponent, view, R.layout.activity_registe_advertising_dialog);
  }
}
