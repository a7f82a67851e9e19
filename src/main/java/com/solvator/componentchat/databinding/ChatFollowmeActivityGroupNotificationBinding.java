/*
 * Exposes the header, list and divider views of one activity layout as final fields and offers
 * static helpers that inflate the layout or bind an existing view of it. Overloads without a
 * component use DataBindingUtil's default and forward to deprecated overloads. Those overloads
 * call ViewDataBinding.inflateInternal or bind with the layout resource id and cast the result.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentchat.R;

public abstract class ChatFollowmeActivityGroupNotificationBinding extends ViewDataBinding {
  /**
   * Filled from slot 1, whose id is hv_header.
   */
  @NonNull
  public final HeaderView headerView;

  /**
   * Filled from slot 3 (recycler_view).
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from slot 2 (view_divider).
   */
  @NonNull
  public final View viewDivider;

  /**
   * Arguments must come as headerView, recyclerView, viewDivider; the subclass passes slots 1, 3
   * and 2 to match.
   */
  protected ChatFollowmeActivityGroupNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderView headerView, RecyclerView recyclerView, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static ChatFollowmeActivityGroupNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with the default component, no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatFollowmeActivityGroupNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the returned root is detached and its layout params are not resolved
    // against a parent.
    return (ChatFollowmeActivityGroupNotificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chat_followme_activity_group_notification, null, false, component);
  }

  public static ChatFollowmeActivityGroupNotificationBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatFollowmeActivityGroupNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout resource id selects which binding type the lookup builds.
    return (ChatFollowmeActivityGroupNotificationBinding) bind(component, view, R.layout.chat_followme_activity_group_notification);
  }

  @NonNull
  public static ChatFollowmeActivityGroupNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatFollowmeActivityGroupNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A non-null root supplies layout params for the inflated view; with attachToRoot true the
    // view is also added to root.
    return (ChatFollowmeActivityGroupNotificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chat_followme_activity_group_notification, root, attachToRoot, component);
  }
}
