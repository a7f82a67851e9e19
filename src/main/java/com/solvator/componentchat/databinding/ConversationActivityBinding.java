/*
 * Declares typed handles for the conversation_activity layout and factory methods that inflate or
 * bind it. The layout has a title bar with back, detail and more controls, a container frame, and
 * an announcement bar with a title, text, avatar, name and close button. Each factory hands the
 * layout id to ViewDataBinding and casts the result to this type. The shorter overloads add only
 * the default component. The root ConstraintLayout has no public field here, so callers reach it
 * through getRoot().
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentchat.R;

/**
 * Abstract holder of view references; the subclass does the id-to-slot mapping and keeps the
 * rebind state.
 */
public abstract class ConversationActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constAnnouncement;

  @NonNull
  public final ConstraintLayout constTitle;

  /**
   * Kept as a FrameLayout so that content can be placed inside the title-bar screen; the subclass
   * fills it from slot 7.
   */
  @NonNull
  public final FrameLayout containerFrameLayout;

  @NonNull
  public final AppCompatImageView ivAnnouncementClose;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBrokerAvatar;

  @NonNull
  public final ImageView ivToDetail;

  @NonNull
  public final AppCompatTextView tvAnnouncement;

  @NonNull
  public final AppCompatTextView tvAnnouncementTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUsername;

  @NonNull
  public final View viewMoreClick;

  protected ConversationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constAnnouncement, ConstraintLayout constTitle,
      FrameLayout containerFrameLayout, AppCompatImageView ivAnnouncementClose, ImageView ivBack,
      AppCompatImageView ivBrokerAvatar, ImageView ivToDetail, AppCompatTextView tvAnnouncement,
      AppCompatTextView tvAnnouncementTitle, TextView tvSubTitle, TextView tvTitle,
      AppCompatTextView tvUsername, View viewMoreClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constAnnouncement = constAnnouncement;
    this.constTitle = constTitle;
    this.containerFrameLayout = containerFrameLayout;
    this.ivAnnouncementClose = ivAnnouncementClose;
    this.ivBack = ivBack;
    this.ivBrokerAvatar = ivBrokerAvatar;
    this.ivToDetail = ivToDetail;
    this.tvAnnouncement = tvAnnouncement;
    this.tvAnnouncementTitle = tvAnnouncementTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
    this.viewMoreClick = viewMoreClick;
  }

  @NonNull
  public static ConversationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params have no container to apply to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Every overload passes R.layout.conversation_activity, so the cast succeeds only for the
    // binding made for that layout.
    return (ConversationActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.conversation_activity,
        null, false, bindingComponent);
  }

  @NonNull
  public static ConversationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Same layout id as the two-argument overload, so the two calls must change together.
    return (ConversationActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.conversation_activity,
        root, attachToRoot, bindingComponent);
  }

  public static ConversationActivityBinding bind(@NonNull View view) {
    // Binds a view that is already inflated; the cast below assumes it came from
    // conversation_activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConversationActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ConversationActivityBinding)bind(bindingComponent, view, R.layout.conversation_activity);
  }
}
