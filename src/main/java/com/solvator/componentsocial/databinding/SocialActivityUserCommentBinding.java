/*
 * Gives typed access to the two id-bearing views of social_activity_user_comment, a HeaderView and
 * a FrameLayout, plus static ways to get the holder. The plain factories pass DataBindingUtil's
 * default component to the deprecated component-taking variants. Those variants inflate through
 * ViewDataBinding.inflateInternal or wrap an existing root through bind, both keyed by this layout
 * id, and cast the result to this type.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentsocial.R;

public abstract class SocialActivityUserCommentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final HeaderView settingHeader;

  /**
   * Stores each view once. SocialActivityUserCommentBindingImpl passes the views in from its slot
   * array, together with an observed-field count of 0.
   */
  protected SocialActivityUserCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, HeaderView settingHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.settingHeader = settingHeader;
  }

  @NonNull
  public static SocialActivityUserCommentBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater,DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialActivityUserCommentBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component; parent and attachToParent reach the inflater unchanged.
    return inflateViewWithParentAndComponent(inflater,parent,attachToParent,DataBindingUtil.getDefaultComponent());
  }

  public static SocialActivityUserCommentBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivityUserCommentBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ((SocialActivityUserCommentBinding)(ViewDataBinding.<SocialActivityUserCommentBinding>inflateInternal(inflater, R.layout.social_activity_user_comment, parent, attachToParent, component)));
  }

  @Deprecated
  @NonNull
  public static SocialActivityUserCommentBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToParent false returns a root that is not attached to any view
    // group.
    return ((SocialActivityUserCommentBinding)(ViewDataBinding.<SocialActivityUserCommentBinding>inflateInternal(inflater, R.layout.social_activity_user_comment, null, false, component)));
  }

  @Deprecated
  public static SocialActivityUserCommentBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Wraps a root already inflated from social_activity_user_comment; the cast relies on the view
    // belonging to that layout.
    return (SocialActivityUserCommentBinding)bind(component, view, R.layout.social_activity_user_comment);
  }
}
