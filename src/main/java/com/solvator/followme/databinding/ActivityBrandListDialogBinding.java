/*
 * Typed holder for the brand-list dialog layout, exposing its root frame, its list and five text
 * views as final fields. The static inflate overloads create the view tree and its binding in one
 * step. bind attaches a binding to a view that is already inflated. In both cases the concrete
 * object is an ActivityBrandListDialogBindingImpl, which the module's mapper builds for this
 * layout id.
 */
package com.solvator.followme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.followme.R;

public abstract class ActivityBrandListDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEnterHint;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views that the subclass has already located, in a fixed order.
   * ActivityBrandListDialogBindingImpl passes 0 for _localFieldCount because it tracks no
   * observable fields.
   */
  protected ActivityBrandListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, RecyclerView recyclerView, TextView tvEnterHint, TextView tvHint,
      TextView tvKnow, TextView tvListTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.tvEnterHint = tvEnterHint;
    this.tvHint = tvHint;
    this.tvKnow = tvKnow;
    this.tvListTitle = tvListTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityBrandListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrandListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBrandListDialogBinding>inflateInternal(inflater, R.layout.activity_brand_list_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBrandListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrandListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root gets no layout params from a parent
    // until the caller adds it.
    return ViewDataBinding.<ActivityBrandListDialogBinding>inflateInternal(inflater, R.layout.activity_brand_list_dialog, null, false, component);
  }

  public static ActivityBrandListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrandListDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds ActivityBrandListDialogBindingImpl for this layout
    // id. A view whose tag is not "layout/activity_brand_list_dialog_0" makes the mapper throw
    // instead.
    return (ActivityBrandListDialogBinding)bind(component, view, R.layout.activity_brand_list_dialog);
  }
}
