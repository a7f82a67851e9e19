/*
 * Exposes the header, list and side bar of the user_activity_select_country layout as typed final
 * fields, with static factories that inflate that layout or bind a view already inflated from it.
 * Overloads without a component supply DataBindingUtil's default component and delegate to
 * deprecated forms. Those forms give the layout id to ViewDataBinding, which creates the concrete
 * binding and passes the located views into the protected constructor.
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

import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.seekbar.SideBar;
import com.solvator.basiclib.widget.titlebar.HeaderView;

public abstract class UserActivitySelectCountryBinding extends ViewDataBinding {

  @NonNull
  public final HeaderView header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideBar sideBar;

  /**
   * Views arrive by position from the concrete subclass, so reordering these parameters must be
   * matched in its super call. Each field is assigned once here and never reassigned.
   */
  protected UserActivitySelectCountryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderView header, RecyclerView recyclerView, SideBar sideBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
  }

  @NonNull
  public static UserActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, and a null root supplies nothing.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the library pick and construct the concrete binding.
    return ViewDataBinding.<UserActivitySelectCountryBinding>inflateInternal(inflater, R.layout.user_activity_select_country, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivitySelectCountryBinding>inflateInternal(inflater, R.layout.user_activity_select_country, null, false, component);
  }

  public static UserActivitySelectCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivitySelectCountryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base method returns ViewDataBinding, so the result is cast. The default component used
    // by the one-argument form is null unless one has been registered.
    return (UserActivitySelectCountryBinding)bind(component, view, R.layout.user_activity_select_country);
  }
}
