/*
 * Gives typed access to the fragment_tradenotes_praiselist layout, whose one view with an id is a
 * RecyclerView. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_tradenotes_praiselist, and every bind overload ends in ViewDataBinding.bind
 * with the same id. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the RecyclerView in the
 * inflated tree and passes it to the constructor, which stores it in a final field.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.solvator.componentsocial.R;

/**
 * Views with ids in the fragment_tradenotes_praiselist layout.
 */
public abstract class FragmentTradenotesPraiselistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observable fields this binding tracks; the subclass passes
   * 0.
   */
  protected FragmentTradenotesPraiselistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentTradenotesPraiselistBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with a null parent, so the root is inflated detached
    // and its own layout params are ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTradenotesPraiselistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTradenotesPraiselistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view; with true,
    // the view is also added to root.
    return ViewDataBinding.<FragmentTradenotesPraiselistBinding>inflateInternal(inflater, R.layout.fragment_tradenotes_praiselist, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTradenotesPraiselistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTradenotesPraiselistBinding>inflateInternal(inflater, R.layout.fragment_tradenotes_praiselist, null, false, component);
  }

  public static FragmentTradenotesPraiselistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTradenotesPraiselistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from this same layout.
    return (FragmentTradenotesPraiselistBinding)bind(component, view, R.layout.fragment_tradenotes_praiselist);
  }
}
