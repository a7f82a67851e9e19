/*
 * Binds the item_search_hot_broker layout, which has no views with ids, so the binding carries
 * only what ViewDataBinding holds, such as the root. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_search_hot_broker, and every bind overload
 * ends in ViewDataBinding.bind with that id. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solvator.componentsocial.R;

/**
 * Views with ids in the item_search_hot_broker layout.
 */
public abstract class ItemSearchHotBrokerBinding extends ViewDataBinding {
  /**
   * No view parameters follow the base ones, because the layout names no views with ids.
   */
  protected ItemSearchHotBrokerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSearchHotBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its own layout params are ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchHotBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHotBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params; with true, the inflated view is also
    // added.
    return ViewDataBinding.<ItemSearchHotBrokerBinding>inflateInternal(inflater, R.layout.item_search_hot_broker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSearchHotBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchHotBrokerBinding>inflateInternal(inflater, R.layout.item_search_hot_broker, null, false, component);
  }

  public static ItemSearchHotBrokerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchHotBrokerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_search_hot_broker.
    return (ItemSearchHotBrokerBinding)bind(component, view, R.layout.item_search_hot_broker);
  }
}
