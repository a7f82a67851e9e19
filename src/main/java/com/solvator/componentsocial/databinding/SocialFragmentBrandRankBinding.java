/*
 * Declares the typed view references for social_fragment_brand_rank: a refreshable list with a
 * time row, broker and rank labels, a question icon and a divider. It also provides the static
 * bind and inflate paths for that layout. Overloads without a component fetch DataBindingUtil's
 * default component and delegate. The others call ViewDataBinding with the layout id and cast the
 * result, so the view or inflater must match this layout.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentsocial.R;

public abstract class SocialFragmentBrandRankBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constTime;

  @NonNull
  public final DividerLine divider;

  @NonNull
  public final AppCompatImageView ivQuestion;

  @NonNull
  public final RecyclerView recycler;

  /**
   * In the concrete binding this comes from slot 1, found by R.id.refreshlayout, just inside the
   * root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvBroker;

  @NonNull
  public final AppCompatTextView tvRankName;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Fields are set once here from the eight views the subclass passes. The three AppCompatTextView
   * parameters could be swapped without a compile error, so the order must match the super call.
   */
  protected SocialFragmentBrandRankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constTime, DividerLine divider,
      AppCompatImageView ivQuestion, RecyclerView recycler, SwipeRefreshLayout refreshLayout,
      AppCompatTextView tvBroker, AppCompatTextView tvRankName, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constTime = constTime;
    this.divider = divider;
    this.ivQuestion = ivQuestion;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvBroker = tvBroker;
    this.tvRankName = tvRankName;
    this.tvTime = tvTime;
  }

  /**
   * Uses DataBindingUtil's default component, which may be null, and delegates to the two-argument
   * form.
   */
  public static SocialFragmentBrandRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentBrandRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from social_fragment_brand_rank, because bind picks
    // the class from that layout id.
    return (SocialFragmentBrandRankBinding)bind(component, view, R.layout.social_fragment_brand_rank);
  }

  @NonNull
  public static SocialFragmentBrandRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialFragmentBrandRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters, and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SocialFragmentBrandRankBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_brand_rank, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root gets no container layout parameters and is returned
    // unattached.
    return (SocialFragmentBrandRankBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_brand_rank, null, false, component);
  }
}
