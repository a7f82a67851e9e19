/*
 * Gives typed access to the header_comment_detail layout through three views with ids: a
 * ConstraintLayout, a TextView and a ConstraintLayout Group. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.header_comment_detail, and every bind overload
 * ends in ViewDataBinding.bind with that id. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). The subclass locates the three views in the inflated tree
 * and hands them to the constructor in a fixed order.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solvator.componentsocial.R;

/**
 * Views with ids in the header_comment_detail layout.
 */
public abstract class HeaderCommentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout commentMain;

  @NonNull
  public final TextView commentReplyCount;

  /**
   * Setting visibility on a Group applies it to every view the Group references, not just to one
   * view.
   */
  @NonNull
  public final Group subCommentGroup;

  /**
   * The order commentMain, commentReplyCount, subCommentGroup matches slots 1, 2 and 3 in the
   * subclass; a mismatch would fail its casts.
   */
  protected HeaderCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout commentMain, TextView commentReplyCount, Group subCommentGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentMain = commentMain;
    this.commentReplyCount = commentReplyCount;
    this.subCommentGroup = subCommentGroup;
  }

  @NonNull
  public static HeaderCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is inflated detached and its own layout params are ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params; with true, the inflated view is also
    // added to root.
    return ViewDataBinding.<HeaderCommentDetailBinding>inflateInternal(inflater, R.layout.header_comment_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaderCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderCommentDetailBinding>inflateInternal(inflater, R.layout.header_comment_detail, null, false, component);
  }

  public static HeaderCommentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderCommentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from header_comment_detail.
    return (HeaderCommentDetailBinding)bind(component, view, R.layout.header_comment_detail);
  }
}
