/*
 * Declares typed handles for the fragment_message_list layout, which holds an image, a list and a
 * text view. It also declares factory methods that inflate or bind that layout through
 * ViewDataBinding. Each short overload adds DataBindingUtil's default component, and each long one
 * passes the layout id and casts the result to this type.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentchat.R;

public abstract class FragmentMessageListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks; the three
   * views arrive already looked up.
   */
  protected FragmentMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, RecyclerView recyclerView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params have no container to apply to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentMessageListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message_list,
        null, false, bindingComponent);
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentMessageListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message_list,
        root, attachToRoot, bindingComponent);
  }

  public static FragmentMessageListBinding bind(@NonNull View view) {
    // Binds a view that is already inflated; the cast below assumes it came from
    // fragment_message_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentMessageListBinding)bind(bindingComponent, view, R.layout.fragment_message_list);
  }
}
