/*
 * Holds typed references to sixteen views of one activity layout and offers static helpers that
 * inflate that layout or bind an existing view of it. Each overload without a component argument
 * fills in DataBindingUtil's default component and forwards to a deprecated overload. That
 * overload calls ViewDataBinding.inflateInternal or bind with the layout resource id and casts the
 * result to this type. A subclass fills every field once through the protected constructor, so the
 * fields are final and set before the binding is returned.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.imageview.AvatarViewPlus;
import com.solvator.basiclib.widget.switchbutton.SwitchButton;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentchat.R;

public abstract class ChatFollowmeActivityConversationInfoBinding extends ViewDataBinding {
  /**
   * Filled from slot 11 (cl_block) in ChatFollowmeActivityConversationInfoBindingImpl; the four
   * ConstraintLayout fields are told apart only by their constructor position.
   */
  @NonNull
  public final ConstraintLayout clBlock;

  /**
   * Filled from slot 3 (cl_info).
   */
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clMute;

  @NonNull
  public final ConstraintLayout clSticky;

  /**
   * Filled from slot 1, whose id is hv_header rather than a name matching this field.
   */
  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final AvatarViewPlus ivAvatar;

  /**
   * sbBlock, sbMute and sbTop share one type, so swapping their arguments would compile and wire
   * the wrong switches; the subclass passes slots 12, 10 and 8 in that order.
   */
  @NonNull
  public final SwitchButton sbBlock;

  @NonNull
  public final SwitchButton sbMute;

  @NonNull
  public final SwitchButton sbTop;

  /**
   * The four TextView fields come from slots 15, 6, 5 and 13 in constructor order.
   */
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReport;

  /**
   * The three plain View fields come from slots 16, 2 and 14 in constructor order.
   */
  @NonNull
  public final View viewDeleteDivider;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewReportDivider;

  /**
   * Parameters follow alphabetical field order, not slot order, and any subclass must pass its
   * views in exactly this order; _localFieldCount goes straight to ViewDataBinding, and the
   * subclass passes 0.
   */
  protected ChatFollowmeActivityConversationInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBlock, ConstraintLayout clInfo,
      ConstraintLayout clMute, ConstraintLayout clSticky, HeaderView headerView,
      AvatarViewPlus ivAvatar, SwitchButton sbBlock, SwitchButton sbMute, SwitchButton sbTop,
      TextView tvDelete, TextView tvHint, TextView tvName, TextView tvReport, View viewDeleteDivider,
      View viewDivider, View viewReportDivider) {
    // The base class takes the root and field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBlock = clBlock;
    this.clInfo = clInfo;
    this.clMute = clMute;
    this.clSticky = clSticky;
    this.headerView = headerView;
    this.ivAvatar = ivAvatar;
    this.sbBlock = sbBlock;
    this.sbMute = sbMute;
    this.sbTop = sbTop;
    this.tvDelete = tvDelete;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvReport = tvReport;
    this.viewDeleteDivider = viewDeleteDivider;
    this.viewDivider = viewDivider;
    this.viewReportDivider = viewReportDivider;
  }

  @NonNull
  public static ChatFollowmeActivityConversationInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component, so the layout is inflated with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatFollowmeActivityConversationInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false the inflated view is returned detached, and its
    // root layout params are not resolved against any parent.
    return (ChatFollowmeActivityConversationInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chat_followme_activity_conversation_info, null, false, component);
  }

  public static ChatFollowmeActivityConversationInfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatFollowmeActivityConversationInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout resource id tells the lookup which binding class to build for the view.
    return (ChatFollowmeActivityConversationInfoBinding) bind(component, view, R.layout.chat_followme_activity_conversation_info);
  }

  @NonNull
  public static ChatFollowmeActivityConversationInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; the binding is returned in both
    // cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatFollowmeActivityConversationInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passing root lets its layout params apply to the inflated view even when attachToRoot is
    // false.
    return (ChatFollowmeActivityConversationInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chat_followme_activity_conversation_info, root, attachToRoot, component);
  }
}
