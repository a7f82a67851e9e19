/*
 * Declares typed references to the camera-preview and title views of the scan layout, and the
 * static means to inflate or bind it. The inflate overloads go through inflateInternal with
 * R.layout.activity_zxing_scan, and the bind overloads wrap an already-inflated view.
 * ActivityZxingScanBindingImpl supplies the views; its mapping gives rootLayout the view with id
 * titlebar rather than the layout's root.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;
import com.king.zxing.ViewfinderView;

public abstract class ActivityZxingScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView titleBack;

  /**
   * The SurfaceView from the scan layout, found by id surfaceView.
   */
  @NonNull
  public final SurfaceView surfaceView;

  /**
   * Despite the name, the Impl fills this from slot 3, id titlebar, not from the root view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar updateProgress;

  /**
   * viewfinder view
   */
  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Parameter order differs from slot order; the Impl picks, for example, slot 4 (iv_back) for
   * titleBack.
   */
  protected ActivityZxingScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView titleBack, SurfaceView surfaceView, ConstraintLayout rootLayout, TextView titleText,
      ProgressBar updateProgress, ViewfinderView viewfinderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBack = titleBack;
    this.surfaceView = surfaceView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.updateProgress = updateProgress;
    this.viewfinderView = viewfinderView;
  }

  @NonNull
  public static ActivityZxingScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityZxingScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return ViewDataBinding.<ActivityZxingScanBinding>inflateInternal(inflater, R.layout.activity_zxing_scan, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityZxingScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lets its LayoutParams apply to the inflated root even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityZxingScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityZxingScanBinding>inflateInternal(inflater, R.layout.activity_zxing_scan, root, attachToRoot, bindingComponent);
  }

  public static ActivityZxingScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZxingScanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from activity_zxing_scan, the layout id passed here.
    return (ActivityZxingScanBinding)bind(bindingComponent, view, R.layout.activity_zxing_scan);
  }
}
