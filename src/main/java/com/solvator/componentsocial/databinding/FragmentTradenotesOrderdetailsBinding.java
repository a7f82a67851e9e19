/*
 * Declares the binding type for the fragment_tradenotes_orderdetails layout. Its public final
 * fields are a RecyclerView and two TextViews, each set once by the constructor that a generated
 * subclass calls with the mapped views. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in the
 * library's bind with the same id. Where the caller passes no component, DataBindingUtil's default
 * component is filled in, and the deprecated overloads let a caller pass the component explicitly
 * as a plain Object.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentsocial.R;

public abstract class FragmentTradenotesOrderdetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView orderDetailsRecycler;

  @NonNull
  public final TextView topTextView;

  @NonNull
  public final TextView bottomTextView;

  /**
   * The views must arrive in this parameter order: the list first, then the top text and the
   * bottom text; _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected FragmentTradenotesOrderdetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView orderDetailsRecycler, TextView topTextView,
      TextView bottomTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderDetailsRecycler = orderDetailsRecycler;
    this.topTextView = topTextView;
    this.bottomTextView = bottomTextView;
  }

  @NonNull
  public static FragmentTradenotesOrderdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the inflated root is returned detached.
    return FragmentTradenotesOrderdetailsBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTradenotesOrderdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only adds the default component.
    return FragmentTradenotesOrderdetailsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTradenotesOrderdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root and attachToRoot false, the view stays detached; with a root and false,
    // that root only supplies layout params, and with true the view is added to it.
    return ViewDataBinding.<FragmentTradenotesOrderdetailsBinding>inflateInternal(inflater, R.layout.fragment_tradenotes_orderdetails, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTradenotesOrderdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This behaves like the four-argument overload called with a null parent and attachToRoot
    // false.
    return ViewDataBinding.<FragmentTradenotesOrderdetailsBinding>inflateInternal(inflater, R.layout.fragment_tradenotes_orderdetails, null, false, component);
  }

  public static FragmentTradenotesOrderdetailsBinding bind(@NonNull View view) {
    // Fills in the default component when binding a view that is already inflated, such as one
    // from an existing layout.
    return FragmentTradenotesOrderdetailsBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTradenotesOrderdetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library creates the binding registered for this layout id from the given view, and the
    // result is cast to this type.
    return (FragmentTradenotesOrderdetailsBinding)bind(component, view, R.layout.fragment_tradenotes_orderdetails);
  }
}
