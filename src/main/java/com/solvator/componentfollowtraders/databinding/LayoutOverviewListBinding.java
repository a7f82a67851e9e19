/*
 * Gives typed access to the views in layout_overview_list: two divider lines, a recycler view and
 * a title text view. The inflate overloads create a new view tree, and the bind overloads attach
 * to an existing one. All of them hand this layout id to the DataBinding library, using the
 * default component when the caller gives none. The subclass in this package finds the four views
 * and passes them through the protected constructor.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentfollowtraders.R;

public abstract class LayoutOverviewListBinding extends ViewDataBinding {
  @NonNull
  public final DividerLine divider;

  /**
   * Filled from the view with id line_top.
   */
  @NonNull
  public final DividerLine lineTop;

  /**
   * Filled from the view with id recyclerview, which is a child of the root and not the root
   * itself.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the view with id tv_title.
   */
  @NonNull
  public final TextView titleText;

  /**
   * The subclass passes 0 for _localFieldCount. The two DividerLine arguments share a type, so
   * swapping divider and lineTop would compile but wire them the wrong way round.
   */
  protected LayoutOverviewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DividerLine divider, DividerLine lineTop, RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.lineTop = lineTop;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static LayoutOverviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOverviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the view is added to root. Otherwise root only provides layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOverviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate ends in inflateInternal with this layout id, and the result is cast to this
    // type.
    return (LayoutOverviewListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_overview_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutOverviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutOverviewListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_overview_list, null, false, component);
  }

  /**
   * The view must come from this layout, because the lookup is keyed by its layout id.
   */
  public static LayoutOverviewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOverviewListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutOverviewListBinding)bind(component, view, R.layout.layout_overview_list);
  }
}
