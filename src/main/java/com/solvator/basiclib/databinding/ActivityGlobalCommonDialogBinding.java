/*
 * Exposes the picture view, its close button and the progress bar of activity_global_common_dialog
 * as final fields. The concrete binding is built either by inflating that layout or by attaching
 * to a view already inflated from it. Each static factory funnels into ViewDataBinding's
 * inflateInternal or bind with the layout id. The overloads without a component argument pass
 * DataBindingUtil's default component. The fields are set once in the constructor and never
 * change.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solvator.basiclib.R;

/**
 * Views of activity_global_common_dialog: the picture, its close button and the load progress bar.
 */
public abstract class ActivityGlobalCommonDialogBinding extends ViewDataBinding {

  @NonNull
  public final ImageView picImage;
  @NonNull
  public final ImageView closeImage;
  @NonNull
  public final ProgressBar webviewLoadProgressbar;

  /**
   * The subclass passes the views found by id in this order. Because both ImageView parameters
   * share a type, swapping them would still compile but would wire the close button into picImage.
   */
  protected ActivityGlobalCommonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView picImage, ImageView closeImage, ProgressBar webviewLoadProgressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picImage = picImage;
    this.closeImage = closeImage;
    this.webviewLoadProgressbar = webviewLoadProgressbar;
  }

  @NonNull
  public static ActivityGlobalCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGlobalCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGlobalCommonDialogBinding>inflateInternal(inflater, R.layout.activity_global_common_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGlobalCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGlobalCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the layout root unattached, for the caller to
    // add later.
    return ViewDataBinding.<ActivityGlobalCommonDialogBinding>inflateInternal(inflater, R.layout.activity_global_common_dialog, null, false, component);
  }

  public static ActivityGlobalCommonDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGlobalCommonDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to an existing view without inflating; the view must have been inflated from this
    // layout.
    return (ActivityGlobalCommonDialogBinding)bind(component, view, R.layout.activity_global_common_dialog);
  }
}
