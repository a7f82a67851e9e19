/*
 * Keeps typed references to five views of one activity layout, a search ConstraintLayout with its
 * EditText, a FrameLayout, a HeaderView and a TextView, and offers static helpers that inflate the
 * layout or bind an existing view of it. Overloads without a component add DataBindingUtil's
 * default and forward to deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with the layout resource id and cast the result.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentchat.R;

public abstract class ChatFollowmeActivityNewConversationBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 (cl_search) in the subclass.
   */
  @NonNull
  public final ConstraintLayout clSearch;

  /**
   * Filled from slot 3 (et_search).
   */
  @NonNull
  public final EditText etSearch;

  /**
   * Filled from slot 5 (fl_container); it is the only FrameLayout here.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Filled from slot 1, whose id is hv_header.
   */
  @NonNull
  public final HeaderView headerView;

  /**
   * Filled from slot 4 (tv_hint).
   */
  @NonNull
  public final TextView tvHint;

  /**
   * Parameters are in alphabetical field order, so the subclass passes slots 2, 3, 5, 1 and 4;
   * every parameter has a distinct type.
   */
  protected ChatFollowmeActivityNewConversationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSearch, EditText etSearch, FrameLayout flContainer,
      HeaderView headerView, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.flContainer = flContainer;
    this.headerView = headerView;
    this.tvHint = tvHint;
  }

  @NonNull
  public static ChatFollowmeActivityNewConversationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Default component, null parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatFollowmeActivityNewConversationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the returned root is detached and its layout params are not resolved.
    return (ChatFollowmeActivityNewConversationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chat_followme_activity_new_conversation, null, false, component);
  }

  public static ChatFollowmeActivityNewConversationBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatFollowmeActivityNewConversationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout resource id picks the binding type to build for view.
    return (ChatFollowmeActivityNewConversationBinding) bind(component, view, R.layout.chat_followme_activity_new_conversation);
  }

  @NonNull
  public static ChatFollowmeActivityNewConversationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatFollowmeActivityNewConversationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A non-null root gives the inflated view its layout params; attachToRoot true also adds the
    // view to root.
    return (ChatFollowmeActivityNewConversationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chat_followme_activity_new_conversation, root, attachToRoot, component);
  }
}
