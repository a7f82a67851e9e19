/*
 * Gives typed access to the views of the activity_follow_star_friend_list layout: a divider View,
 * a FollowStarFilterView, a back ImageView, a DefaultTextView title, a MagicIndicator and a
 * ViewPager. The inflate overloads create the layout from XML, and the bind overloads wrap an
 * existing view. The overloads without a component forward DataBindingUtil's default component to
 * deprecated overloads that call ViewDataBinding. The subclass passes the views through the
 * protected constructor, which stores each one once in a final field.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solvator.basiclib.widget.textview.DefaultTextView;
import com.solvator.componentuser.widget.FollowStarFilterView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityFollowStarFriendListBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final FollowStarFilterView filterView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final DefaultTextView tvTitle;

  @NonNull
  public final MagicIndicator viewPagerIndicator;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Each parameter is stored in a final field that is never reassigned. A view removed from the
   * layout therefore needs its field, its parameter and the subclass's cast removed together.
   */
  protected ActivityFollowStarFriendListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, FollowStarFilterView filterView, ImageView ivBack,
      DefaultTextView tvTitle, MagicIndicator viewPagerIndicator, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.filterView = filterView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.viewPagerIndicator = viewPagerIndicator;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityFollowStarFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so it matches the deprecated overload called with that
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFollowStarFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Null parent, not attached: the caller receives a detached root to place itself.
    return ViewDataBinding.<ActivityFollowStarFriendListBinding>inflateInternal(inflater, com.solvator.componentuser.R.layout.activity_follow_star_friend_list, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityFollowStarFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFollowStarFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // With attachToParent true the root joins parent; the binding is returned in both cases.
    return ViewDataBinding.<ActivityFollowStarFriendListBinding>inflateInternal(inflater, com.solvator.componentuser.R.layout.activity_follow_star_friend_list, parent, attachToParent, _bindingComponent);
  }

  public static ActivityFollowStarFriendListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowStarFriendListBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Casts the binding ViewDataBinding.bind produces for this layout id.
    return (ActivityFollowStarFriendListBinding)bind(_bindingComponent, view, com.solvator.componentuser.R.layout.activity_follow_star_friend_list);
  }
}
