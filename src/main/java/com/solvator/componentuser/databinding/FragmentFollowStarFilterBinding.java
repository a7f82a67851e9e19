/*
 * Holds typed, final references to the views of the fragment_follow_star_filter layout and offers
 * static factories that inflate or bind that layout. The protected constructor sets each field
 * once, from views that a concrete subclass has located. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins. Those twins call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_follow_star_filter, so that
 * layout id decides which views these fields refer to.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.solvator.componentuser.R;

/**
 * Binding base for fragment_follow_star_filter (跟单之星筛选). The fields follow the order FragmentFollowStarFilterBindingImpl passes them in.
 */
public abstract class FragmentFollowStarFilterBinding extends ViewDataBinding {
  /**
   * Three text inputs, for account, broker id and ticket; nothing in this class ties their text to
   * a variable, so callers read and write it directly.
   */
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etBrokerId;

  @NonNull
  public final EditText etTicket;

  /**
   * Typed as FlexboxLayout rather than a plain ViewGroup, so callers can use its flex-specific API
   * without a cast.
   */
  @NonNull
  public final FlexboxLayout itemWithdrawTime;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  /**
   * Start and end time labels for a custom range, separate from the preset range labels that
   * follow.
   */
  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Preset range labels from tvThisAll through tvYesterday, each its own TextView so each can be
   * handled on its own.
   */
  @NonNull
  public final TextView tvThisAll;

  @NonNull
  public final TextView tvThisLastMonth;

  @NonNull
  public final TextView tvThisLastWeek;

  @NonNull
  public final TextView tvThisMonth;

  @NonNull
  public final TextView tvThisWeek;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleAccount;

  @NonNull
  public final TextView tvTitleBroker;

  @NonNull
  public final TextView tvTitleOrder;

  @NonNull
  public final TextView tvTitleWithdraw;

  @NonNull
  public final TextView tvTitleZidingyi;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYesterday;

  /**
   * Plain View dividers; no subclass API is needed, so they are typed as View.
   */
  @NonNull
  public final View viewLine01;

  @NonNull
  public final View viewLine02;

  @NonNull
  public final View viewLine03;

  @NonNull
  public final View viewLine04;

  /**
   * Parameters are assigned one to one and are passed by position, so two same-typed TextViews
   * given in swapped order would compile and quietly point each field at the other's view.
   */
  protected FragmentFollowStarFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccount, EditText etBrokerId, EditText etTicket, FlexboxLayout itemWithdrawTime, ImageView ivClose, LinearLayout llBottom, TextView tvConfirm, TextView tvReset, TextView tvEndTime, TextView tvStartTime, TextView tvThisAll, TextView tvThisLastMonth, TextView tvThisLastWeek, TextView tvThisMonth, TextView tvThisWeek, TextView tvTitle, TextView tvTitleAccount, TextView tvTitleBroker, TextView tvTitleOrder, TextView tvTitleWithdraw, TextView tvTitleZidingyi, TextView tvToday, TextView tvYesterday, View viewLine01, View viewLine02, View viewLine03, View viewLine04) {
    // The base class uses _localFieldCount to size its listener slots for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etBrokerId = etBrokerId;
    this.etTicket = etTicket;
    this.itemWithdrawTime = itemWithdrawTime;
    this.ivClose = ivClose;
    this.llBottom = llBottom;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvThisAll = tvThisAll;
    this.tvThisLastMonth = tvThisLastMonth;
    this.tvThisLastWeek = tvThisLastWeek;
    this.tvThisMonth = tvThisMonth;
    this.tvThisWeek = tvThisWeek;
    this.tvTitle = tvTitle;
    this.tvTitleAccount = tvTitleAccount;
    this.tvTitleBroker = tvTitleBroker;
    this.tvTitleOrder = tvTitleOrder;
    this.tvTitleWithdraw = tvTitleWithdraw;
    this.tvTitleZidingyi = tvTitleZidingyi;
    this.tvToday = tvToday;
    this.tvYesterday = tvYesterday;
    this.viewLine01 = viewLine01;
    this.viewLine02 = viewLine02;
    this.viewLine03 = viewLine03;
    this.viewLine04 = viewLine04;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout params. The default component may be null.
   */
  @NonNull
  public static FragmentFollowStarFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowStarFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; the type argument supplies the
    // cast to this class.
    return ViewDataBinding.<FragmentFollowStarFilterBinding>inflateInternal(inflater, R.layout.fragment_follow_star_filter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have nothing to resolve against
   * until the view is added somewhere.
   */
  @NonNull
  public static FragmentFollowStarFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowStarFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowStarFilterBinding>inflateInternal(inflater, R.layout.fragment_follow_star_filter, null, false, component);
  }

  /**
   * The view must be the root of a fragment_follow_star_filter layout, because the lookup is keyed
   * by that layout id.
   */
  public static FragmentFollowStarFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowStarFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFollowStarFilterBinding)bind(component, view, R.layout.fragment_follow_star_filter);
  }
}
