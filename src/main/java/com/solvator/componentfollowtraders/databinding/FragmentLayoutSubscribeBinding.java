/*
 * Exposes the nickname search field, its clear button and the result list of one layout, so code
 * can wire text input, clearing and list updates to fixed views. Bindings come from inflate, which
 * creates the views, or from bind, which adopts an existing root. The overloads without a
 * component route through DataBindingUtil.getDefaultComponent() to the deprecated forms, which do
 * the work. The fields are final and set once by the protected constructor.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentfollowtraders.R;

/**
 * Binding for R.layout.fragment_layout_subscribe. The subscription list with its nickname search box.
 */
public abstract class FragmentLayoutSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The subclass supplies the views from slots 1 to 3 of its mapped array in this same order:
   * search field, clear button, list.
   */
  protected FragmentLayoutSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      ImageView ivSearchClear,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivSearchClear = ivSearchClear;
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentLayoutSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) gives the views the parent's layout parameters
    // without adding them to parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLayoutSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLayoutSubscribeBinding>inflateInternal(inflater, R.layout.fragment_layout_subscribe, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLayoutSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLayoutSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLayoutSubscribeBinding>inflateInternal(inflater, R.layout.fragment_layout_subscribe, null, false, component);
  }

  public static FragmentLayoutSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of fragment_layout_subscribe, because the result is cast to this type.
   */
  @Deprecated
  public static FragmentLayoutSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLayoutSubscribeBinding)bind(component, view, R.layout.fragment_layout_subscribe);
  }
}
