/*
 * Collects nine views of the followed-signals layout, from its root container and list down to its
 * text labels, into final fields. Callers create an instance through inflate, which builds the
 * views from the layout, or through bind, which reuses a tree already inflated from it. The
 * overloads lacking a component delegate to the deprecated ones, passing the default component. A
 * subclass supplies the views in constructor order, and they are never reassigned afterwards.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.componentfollowtraders.R;

/**
 * Binding for R.layout.fragment_signal_attention. The followed signals of one group, its header and the empty state.
 */
public abstract class FragmentSignalAttentionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so showing or
   * hiding it toggles those views together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Wraps the list for pull-to-refresh; its spinner stays on until setRefreshing(false) is called.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  protected FragmentSignalAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      Group group,
      ImageView imageView,
      RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout,
      TextView firstTextView,
      TextView secondTextView,
      TextView thirdTextView,
      TextView fourthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.group = group;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
  }

  @NonNull
  public static FragmentSignalAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignalAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignalAttentionBinding>inflateInternal(inflater, R.layout.fragment_signal_attention, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignalAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignalAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds a detached tree with no parent, so call sites add getRoot() to a container
    // themselves.
    return ViewDataBinding.<FragmentSignalAttentionBinding>inflateInternal(inflater, R.layout.fragment_signal_attention, null, false, component);
  }

  public static FragmentSignalAttentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of fragment_signal_attention, because the result is cast to this type.
   */
  @Deprecated
  public static FragmentSignalAttentionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignalAttentionBinding)bind(component, view, R.layout.fragment_signal_attention);
  }
}
