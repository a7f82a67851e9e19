/*
 * Holds typed, final references to thirteen views of the social_activity_select_pc_order layout
 * and offers static inflate and bind methods that return a binding for it. The factories delegate
 * to ViewDataBinding with that layout id. The subclass built there must pass its views to the
 * protected constructor, which assigns each field once.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentsocial.R;

public abstract class SocialActivitySelectPcOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final DividerLine divider;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvRight;

  /**
   * The parameters follow field declaration order, not alphabetical order: ivLeft, ivRight,
   * tvTitle, llContainer and so on to tvRight. Callers must pass views in exactly this sequence.
   * Neighbours share types, for example four ImageViews and four TextViews, so a swap would
   * compile but bind the wrong view.
   */
  protected SocialActivitySelectPcOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLeft, ImageView ivRight, TextView tvTitle,
      LinearLayout llContainer, ImageView ivArrow, RelativeLayout rlLayout, ImageView ivClear,
      RecyclerView recycler, TextView tvHint, DividerLine divider, TextView tvLeft,
      TextView tvCenter, TextView tvRight) {
    // Base setup runs before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvTitle = tvTitle;
    this.llContainer = llContainer;
    this.ivArrow = ivArrow;
    this.rlLayout = rlLayout;
    this.ivClear = ivClear;
    this.recycler = recycler;
    this.tvHint = tvHint;
    this.divider = divider;
    this.tvLeft = tvLeft;
    this.tvCenter = tvCenter;
    this.tvRight = tvRight;
  }

  /**
   * Passes the default component on to the four-argument form.
   */
  @NonNull
  public static SocialActivitySelectPcOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static SocialActivitySelectPcOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the only path to inflateInternal for an inflate with a parent, and the layout id fixes
   * which layout is built.
   */
  @NonNull
  @Deprecated
  public static SocialActivitySelectPcOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SocialActivitySelectPcOrderBinding>inflateInternal(inflater, R.layout.social_activity_select_pc_order, root, attachToRoot, component);
  }

  /**
   * Works like the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static SocialActivitySelectPcOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SocialActivitySelectPcOrderBinding>inflateInternal(inflater, R.layout.social_activity_select_pc_order, null, false, component);
  }

  /**
   * view should be the root of a social_activity_select_pc_order layout.
   */
  public static SocialActivitySelectPcOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of the inherited bind is cast, and only a view from this layout yields the right
   * type.
   */
  @Deprecated
  public static SocialActivitySelectPcOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SocialActivitySelectPcOrderBinding)bind(component, view, R.layout.social_activity_select_pc_order);
  }
}
