/*
 * Gives typed access to the RecyclerView and its SwipeRefreshLayout in layout_recyclerview_only,
 * plus static factories that inflate that layout or bind a view already built from it. Overloads
 * without a component fill in the library default component and funnel into the deprecated ones.
 * Those pass the layout id to ViewDataBinding, which builds the concrete subclass.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.R;

public abstract class LayoutRecyclerviewOnlyBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The refresh container; in the concrete binding it is the layout's root view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Views arrive by position from the subclass, so the parameter order must stay in step with its
   * super call.
   */
  protected LayoutRecyclerviewOnlyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static LayoutRecyclerviewOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and without attaching it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRecyclerviewOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecyclerviewOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which binding the library instantiates.
    return ViewDataBinding.<LayoutRecyclerviewOnlyBinding>inflateInternal(inflater, R.layout.layout_recyclerview_only, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRecyclerviewOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRecyclerviewOnlyBinding>inflateInternal(inflater, R.layout.layout_recyclerview_only, null, false, component);
  }

  public static LayoutRecyclerviewOnlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerviewOnlyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding. The default component used
    // by the one-argument form may be null.
    return (LayoutRecyclerviewOnlyBinding)bind(component, view, R.layout.layout_recyclerview_only);
  }
}
