/*
 * Gives typed access to the single title text view of layout_add_signal_empty_view. The inflate
 * overloads create a new view tree from the layout. The bind overloads wrap a tree that already
 * exists. Every route reaches the DataBinding library with this layout id, and the default
 * component is used when the caller gives none. The subclass in this package supplies the text
 * view through the protected constructor.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

public abstract class LayoutAddSignalEmptyViewBinding extends ViewDataBinding {
  /**
   * Filled from the view with id tv_title.
   */
  @NonNull
  public final TextView title;

  /**
   * The subclass passes 0 for _localFieldCount, so nothing is observed.
   */
  protected LayoutAddSignalEmptyViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static LayoutAddSignalEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAddSignalEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. Otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAddSignalEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate ends in inflateInternal with this layout id, and the result is cast to this
    // type.
    return (LayoutAddSignalEmptyViewBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_add_signal_empty_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAddSignalEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutAddSignalEmptyViewBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_add_signal_empty_view, null, false, component);
  }

  /**
   * The view must belong to this layout, because the lookup uses its layout id.
   */
  public static LayoutAddSignalEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAddSignalEmptyViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAddSignalEmptyViewBinding)bind(component, view, R.layout.layout_add_signal_empty_view);
  }
}
