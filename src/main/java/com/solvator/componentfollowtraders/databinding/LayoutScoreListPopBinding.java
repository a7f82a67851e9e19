/*
 * Holds typed references to the five views with ids in layout_score_list_pop, along with the
 * static factories that produce a binding for it. Every inflate overload ends in inflateInternal
 * with that layout id. The two-argument form passes no parent and attachToRoot false, and the
 * overloads without a component fill in DataBindingUtil's default. bind wraps a view that was
 * already inflated from the layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentfollowtraders.R;

/**
 * Binding for R.layout.layout_score_list_pop. The symbol list sheet: a title, the time chooser, the list and the confirm button.
 */
public abstract class LayoutScoreListPopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView maxHeightRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order puts ivDismiss first, which differs from its slot number in the
   * implementing class's sViewsWithIds, so the super call there and this signature must change
   * together.
   */
  protected LayoutScoreListPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDismiss,
      TextView maxHeightRecyclerView,
      RecyclerView recyclerView,
      TextView tvConfirm,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDismiss = ivDismiss;
    this.maxHeightRecyclerView = maxHeightRecyclerView;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters and the
   * returned binding's root is not added to it, as with LayoutInflater.
   */
  @NonNull
  public static LayoutScoreListPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScoreListPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutScoreListPopBinding>inflateInternal(inflater, R.layout.layout_score_list_pop, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutScoreListPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScoreListPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutScoreListPopBinding>inflateInternal(inflater, R.layout.layout_score_list_pop, null, false, component);
  }

  public static LayoutScoreListPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of layout_score_list_pop, because the result is cast to this type.
   */
  @Deprecated
  public static LayoutScoreListPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding already recorded on the view when there is one, so binding
    // the same view twice yields the same object.
    return (LayoutScoreListPopBinding)bind(component, view, R.layout.layout_score_list_pop);
  }
}
