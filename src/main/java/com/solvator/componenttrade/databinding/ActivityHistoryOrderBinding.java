/*
 * Holds the views of the activity_history_order layout in public final fields set once in the
 * constructor. It offers the same inflate and bind entry points, all tied to
 * R.layout.activity_history_order. Unlike the buzz detail binding, the root ConstraintLayout is a
 * public field here, so callers can use it directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componenttrade.R;

public abstract class ActivityHistoryOrderBinding extends ViewDataBinding {
  /**
   * The root view of the layout; the subclass fills it from slot 0 of its mapped array.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DividerLine dividerLine;

  @NonNull
  public final ImageView ivShareOrder;

  /**
   * Filled from the view with id recyclerview.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters start with rootLayout and are not in name order, so a subclass must pass its views
   * in exactly this order.
   */
  protected ActivityHistoryOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, DividerLine dividerLine, ImageView ivShareOrder,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dividerLine = dividerLine;
    this.ivShareOrder = ivShareOrder;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates without a parent or attaching, so the caller adds getRoot() where it belongs.
   */
  @NonNull
  public static ActivityHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryOrderBinding>inflateInternal(inflater, R.layout.activity_history_order, null, false, component);
  }

  @NonNull
  public static ActivityHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryOrderBinding>inflateInternal(inflater, R.layout.activity_history_order, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from activity_history_order instead of inflating a new one.
   */
  public static ActivityHistoryOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHistoryOrderBinding)bind(component, view, R.layout.activity_history_order);
  }
}
