/*
 * Declares the binding type for the fragment_comment_detail layout. It exposes three public final
 * views: a TextDrawable, a ConstraintLayout and a RecyclerView, each set once by the constructor
 * that a generated subclass calls. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and every bind overload ends in the library's bind with the same id.
 * DataBindingUtil's default component is used wherever the caller gives none.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentsocial.R;
import com.solvator.componentsocial.widget.TextDrawable;

public abstract class FragmentCommentDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextDrawable comment;

  @NonNull
  public final ConstraintLayout commentReplayLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Callers must pass the views in this parameter order; _localFieldCount tells the base class how
   * many observable fields the subclass tracks.
   */
  protected FragmentCommentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextDrawable comment, ConstraintLayout commentReplayLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.commentReplayLayout = commentReplayLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the inflated root is not attached anywhere.
    return FragmentCommentDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through and adds only the default component.
    return FragmentCommentDetailBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root and attachToRoot false, the view is detached; with a root and false, that
    // root only provides layout params.
    return ViewDataBinding.<FragmentCommentDetailBinding>inflateInternal(inflater, R.layout.fragment_comment_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as the four-argument overload with a null parent and no attach.
    return ViewDataBinding.<FragmentCommentDetailBinding>inflateInternal(inflater, R.layout.fragment_comment_detail, null, false, component);
  }

  public static FragmentCommentDetailBinding bind(@NonNull View view) {
    // Fills in the default component for binding a view that already exists.
    return FragmentCommentDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library creates the binding for this layout id from the given view, and the result is
    // cast to this type.
    return (FragmentCommentDetailBinding)bind(component, view, R.layout.fragment_comment_detail);
  }
}
