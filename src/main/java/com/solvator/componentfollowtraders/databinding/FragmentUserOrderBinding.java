/*
 * Wraps the fragment_user_order layout, whose only named view is a NoTouchScrollViewpager, in a
 * binding and provides static ways to inflate that layout or attach to an existing view of it.
 * Inflation ends in ViewDataBinding.inflateInternal and binding ends in bind, both keyed by
 * R.layout.fragment_user_order. The result is cast to this type, relying on the library's subclass
 * for that layout. The overloads without a component use DataBindingUtil's default one.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager;
import com.solvator.componentfollowtraders.R;

public abstract class FragmentUserOrderBinding extends ViewDataBinding {
  @NonNull
  public final NoTouchScrollViewpager viewPager;

  /**
   * Takes a single view argument, which becomes the viewPager field; it is assigned once.
   */
  protected FragmentUserOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoTouchScrollViewpager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentUserOrderBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both inflate paths share one call.
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 
   * @deprecated use {@link #inflateView(LayoutInflater, ViewGroup, boolean)} instead. use
   * {@link #bindView} for fragments.
   */
  @Deprecated
  @NonNull
  public static FragmentUserOrderBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentUserOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_order, root, attachToRoot, component);
  }

  /**
   * 
   * @deprecated use {@link #inflateView(LayoutInflater, ViewGroup, boolean)} instead. use
   * {@link #bindView} for fragments.
   */
  @Deprecated
  @NonNull
  public static FragmentUserOrderBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container.
    return (FragmentUserOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_order, null, false, component);
  }

  @NonNull
  public static FragmentUserOrderBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind an inflated view to its binding.
   */
  public static FragmentUserOrderBinding bindView(@NonNull View view) {
    // Binds a view that is already inflated, without creating a new one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserOrderBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_user_order for bind to yield this type.
    return (FragmentUserOrderBinding)bind(component, view, R.layout.fragment_user_order);
  }
}
