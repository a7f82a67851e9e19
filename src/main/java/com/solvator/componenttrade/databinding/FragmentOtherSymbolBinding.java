/*
 * Wraps the fragment_other_symbol layout, whose only exposed view is a RecyclerView, and provides
 * inflate and bind factories. The short overloads fill in DataBindingUtil's default component and
 * defer to the deprecated ones, which call into ViewDataBinding and cast the result.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componenttrade.R;

public abstract class FragmentOtherSymbolBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This RecyclerView is the layout's root, as the subclass passes bindings[0] here.
   */
  protected FragmentOtherSymbolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentOtherSymbolBinding inflateFrom(@NonNull LayoutInflater inflater) {
    return inflateFrom(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOtherSymbolBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithAttach(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherSymbolBinding inflateFrom(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached from any parent, so the caller must add the root to a container later.
    return (FragmentOtherSymbolBinding)inflateInternal(inflater, R.layout.fragment_other_symbol, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentOtherSymbolBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (FragmentOtherSymbolBinding)inflateInternal(inflater, R.layout.fragment_other_symbol, parent, attachToParent, bindingComponent);
  }

  public static FragmentOtherSymbolBinding bindView(@NonNull View view) {
    // The view should be the root of fragment_other_symbol, because bind resolves the binding by
    // that layout id.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtherSymbolBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentOtherSymbolBinding)bind(bindingComponent, view, R.layout.fragment_other_symbol);
  }
}
