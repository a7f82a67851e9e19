/*
 * Binds the social_fragment_brand_signal layout and exposes its RecyclerView. The inflate methods
 * build a new tree; the bind methods wrap a tree that already exists. The short forms fill in
 * DataBindingUtil's default component and delegate to the component-taking forms, which call
 * ViewDataBinding.inflateInternal or bind with this layout id.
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

public abstract class SocialFragmentBrandSignalBinding extends ViewDataBinding {
  /**
   * In this layout the list is the root view itself, so recyclerView and getRoot() refer to the
   * same object.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected SocialFragmentBrandSignalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * The returned root is not attached to any parent, so the caller adds it to a container.
   */
  @NonNull
  public static SocialFragmentBrandSignalBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing attachToRoot true adds the inflated tree to root straight away; passing false uses
   * root only for layout parameters.
   */
  @NonNull
  public static SocialFragmentBrandSignalBinding inflateViewAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandSignalBinding inflateViewAttachComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast is safe only because the layout id fixes which binding class inflateInternal
    // creates.
    return (SocialFragmentBrandSignalBinding)ViewDataBinding.<SocialFragmentBrandSignalBinding>inflateInternal(inflater, R.layout.social_fragment_brand_signal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandSignalBinding inflateViewComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (SocialFragmentBrandSignalBinding)ViewDataBinding.<SocialFragmentBrandSignalBinding>inflateInternal(inflater, R.layout.social_fragment_brand_signal, null, false, component);
  }

  /**
   * The view must come from this layout, since bind compares the view's tag with the layout id
   * before wrapping it.
   */
  public static SocialFragmentBrandSignalBinding bindView(@NonNull View view) {
    return bindViewComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentBrandSignalBinding bindViewComponent(@NonNull View view,
      @Nullable Object component) {
    return (SocialFragmentBrandSignalBinding)bind(component, view, R.layout.social_fragment_brand_signal);
  }
}
