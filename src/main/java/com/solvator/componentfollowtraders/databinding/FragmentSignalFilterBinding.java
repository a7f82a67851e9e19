/*
 * Declares the view fields for the fragment_signal_filter layout, plus static entry points that
 * either inflate that layout or attach to a view already inflated from it. Every inflate path ends
 * in ViewDataBinding.inflateInternal and every bind path ends in bind, each with
 * R.layout.fragment_signal_filter, and the result is cast to this type. The data binding library
 * chooses the concrete class for that layout id, so the cast assumes that class extends this one.
 * The overloads without a component argument pass DataBindingUtil's default component. Each field
 * is assigned once in the constructor and declared non-null.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentfollowtraders.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentSignalFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView brokerRecyclerView;

  @NonNull
  public final ConstraintLayout clBrokerParent;

  @NonNull
  public final ConstraintLayout clResultParentO;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView horizontalRecyclerView;

  @NonNull
  public final DividerLine line;

  @NonNull
  public final DividerLine line0;

  @NonNull
  public final LinearLayoutCompat llDefault;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvArrangement;

  @NonNull
  public final TextView tvFilterTotal;

  @NonNull
  public final TextView tvTraderListOrder;

  /**
   * Parameters arrive in alphabetical field-name order, and a subclass must pass its views in
   * exactly this sequence. Two DividerLine and three RecyclerView parameters share a type, so a
   * swap among them would compile and run but put the wrong view in a field.
   */
  protected FragmentSignalFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RecyclerView brokerRecyclerView, ConstraintLayout clBrokerParent,
      ConstraintLayout clResultParentO, CoordinatorLayout coordinatorLayout,
      RecyclerView horizontalRecyclerView, DividerLine line, DividerLine line0,
      LinearLayoutCompat llDefault, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
      TextView tvArrangement, TextView tvFilterTotal, TextView tvTraderListOrder) {
    // _localFieldCount sizes the parent's table of observed fields; the subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.brokerRecyclerView = brokerRecyclerView;
    this.clBrokerParent = clBrokerParent;
    this.clResultParentO = clResultParentO;
    this.coordinatorLayout = coordinatorLayout;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.line = line;
    this.line0 = line0;
    this.llDefault = llDefault;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvArrangement = tvArrangement;
    this.tvFilterTotal = tvFilterTotal;
    this.tvTraderListOrder = tvTraderListOrder;
  }

  @NonNull
  public static FragmentSignalFilterBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, LayoutInflater creates the view without a parent and ignores attachToRoot.
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 
   * @deprecated use {@link #inflateView(LayoutInflater, ViewGroup, boolean)} instead. use
   * {@link #bindView} for fragments.
   */
  @Deprecated
  @NonNull
  public static FragmentSignalFilterBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id fixes which binding class the library builds, and the cast relies on that
    // class extending this one.
    return (FragmentSignalFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_signal_filter, root, attachToRoot, component);
  }

  /**
   * 
   * @deprecated use {@link #inflateView(LayoutInflater, ViewGroup, boolean)} instead. use
   * {@link #bindView} for fragments.
   */
  @Deprecated
  @NonNull
  public static FragmentSignalFilterBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false returns a detached view, which the caller must add to a parent
    // itself.
    return (FragmentSignalFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_signal_filter, null, false, component);
  }

  @NonNull
  public static FragmentSignalFilterBinding inflateView(@NonNull LayoutInflater inflater) {
    // Adds the default component so callers need not supply one.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind an inflated view to its binding.
   */
  public static FragmentSignalFilterBinding bindView(@NonNull View view) {
    // Performs no inflation; use it when the view already exists, such as a fragment view created
    // elsewhere.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignalFilterBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind uses the layout id to build the binding for this view, or to return the one already
    // stored on it, so the view must come from fragment_signal_filter.
    return (FragmentSignalFilterBinding)bind(component, view, R.layout.fragment_signal_filter);
  }
}
