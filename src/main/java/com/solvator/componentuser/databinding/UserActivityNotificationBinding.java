/*
 * Declares an abstract binding that holds typed references to the notification settings screen's
 * widgets, and the ways to get an instance. inflate creates the views from
 * R.layout.user_activity_notification, while bind attaches to a view tree already inflated from
 * it. Each overload without a component fills in DataBindingUtil.getDefaultComponent() and
 * delegates to the deprecated overload that takes one, which calls ViewDataBinding's
 * inflateInternal or bind with the layout id. A concrete subclass supplies the views through the
 * protected constructor, so every field is set once and never reassigned.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.itemview.TableViewSwitchItem;
import com.solvator.basiclib.widget.switchbutton.SwitchButton;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;

public abstract class UserActivityNotificationBinding extends ViewDataBinding {
  /**
   * Each field is final, marked NonNull and set from the constructor argument of the same name.
   */
  @NonNull
  public final ConstraintLayout constCommentReply;

  @NonNull
  public final ConstraintLayout constLikeYou;

  @NonNull
  public final ConstraintLayout constMentionYou;

  @NonNull
  public final LinearLayout llPushContainer;

  @NonNull
  public final TableViewSwitchItem notificationDailyfx;

  @NonNull
  public final TableViewSwitchItem notificationFcion;

  @NonNull
  public final TableViewSwitchItem notificationFirewireOurier;

  @NonNull
  public final TableViewSwitchItem notificationNewFans;

  @NonNull
  public final TableViewSwitchItem notificationPopularContent;

  @NonNull
  public final TableViewSwitchItem notificationTransactionReminder;

  @NonNull
  public final HeaderView settingHeader;

  @NonNull
  public final SwitchButton switchIm;

  @NonNull
  public final SwitchButton switchPush;

  @NonNull
  public final TextView tvAtMe;

  @NonNull
  public final AppCompatTextView tvCommentReply;

  @NonNull
  public final TextView tvCommentReplyDesc;

  @NonNull
  public final AppCompatTextView tvLikeYou;

  @NonNull
  public final TextView tvLikeYouDesc;

  @NonNull
  public final AppCompatTextView tvMentionYou;

  @NonNull
  public final AppCompatTextView tvSettingIm;

  @NonNull
  public final AppCompatTextView tvSettingNotification;

  /**
   * Parameters come in the same order as the fields, and a subclass must pass each view in its
   * position. Views of the same type, such as the six TableViewSwitchItem rows, would be accepted
   * in the wrong slot without a compile error.
   */
  protected UserActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constCommentReply, ConstraintLayout constLikeYou,
      ConstraintLayout constMentionYou, LinearLayout llPushContainer,
      TableViewSwitchItem notificationDailyfx, TableViewSwitchItem notificationFcion,
      TableViewSwitchItem notificationFirewireOurier, TableViewSwitchItem notificationNewFans,
      TableViewSwitchItem notificationPopularContent,
      TableViewSwitchItem notificationTransactionReminder, HeaderView settingHeader,
      SwitchButton switchIm, SwitchButton switchPush, TextView tvAtMe,
      AppCompatTextView tvCommentReply, TextView tvCommentReplyDesc, AppCompatTextView tvLikeYou,
      TextView tvLikeYouDesc, AppCompatTextView tvMentionYou, AppCompatTextView tvSettingIm,
      AppCompatTextView tvSettingNotification) {
    // _localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.constCommentReply = constCommentReply;
    this.constLikeYou = constLikeYou;
    this.constMentionYou = constMentionYou;
    this.llPushContainer = llPushContainer;
    this.notificationDailyfx = notificationDailyfx;
    this.notificationFcion = notificationFcion;
    this.notificationFirewireOurier = notificationFirewireOurier;
    this.notificationNewFans = notificationNewFans;
    this.notificationPopularContent = notificationPopularContent;
    this.notificationTransactionReminder = notificationTransactionReminder;
    this.settingHeader = settingHeader;
    this.switchIm = switchIm;
    this.switchPush = switchPush;
    this.tvAtMe = tvAtMe;
    this.tvCommentReply = tvCommentReply;
    this.tvCommentReplyDesc = tvCommentReplyDesc;
    this.tvLikeYou = tvLikeYou;
    this.tvLikeYouDesc = tvLikeYouDesc;
    this.tvMentionYou = tvMentionYou;
    this.tvSettingIm = tvSettingIm;
    this.tvSettingNotification = tvSettingNotification;
  }

  @NonNull
  public static UserActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, via the deprecated overload that takes a
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the layout's root take its layout parameters from root; attachToRoot
    // decides whether the new views are also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<UserActivityNotificationBinding>inflateInternal(inflater, R.layout.user_activity_notification, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<UserActivityNotificationBinding>inflateInternal(inflater, R.layout.user_activity_notification, null, false, component);
  }

  public static UserActivityNotificationBinding bind(@NonNull View view) {
    // Uses the default component set through DataBindingUtil, which is null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind creates the binding for view through this layout id, so view is
    // expected to be the root of a tree inflated from R.layout.user_activity_notification.
    return (UserActivityNotificationBinding)bind(component, view, R.layout.user_activity_notification);
  }
}
