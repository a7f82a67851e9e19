/*
 * Gives typed, final access to the twenty-two views of the social_activity_insert_record layout,
 * plus static factories that produce a bound instance. The inflate and bind methods resolve to
 * ViewDataBinding calls keyed on that layout id, which return the concrete subclass. That subclass
 * passes its views into this class's constructor, which stores each one once.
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

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.widget.chart.TradeRecordChartWrapper;

public abstract class SocialActivityInsertRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout acLayout;

  @NonNull
  public final ImageView closeAct;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout leftTimeLayout;

  /**
   * The layout must declare this chart wrapper type at the matching id, or the subclass cast to it
   * fails.
   */
  @NonNull
  public final TradeRecordChartWrapper orderChart;

  @NonNull
  public final LinearLayout pcLayout;

  @NonNull
  public final LinearLayout preLayout;

  @NonNull
  public final LinearLayout rightTimeLayout;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final DividerLine topDividerLine;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeTitle;

  @NonNull
  public final TextView tvGapTime;

  @NonNull
  public final TextView tvPreviewHint;

  @NonNull
  public final TextView tvShowRChartHint;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeTitle;

  @NonNull
  public final TextView tvTradeAccount;

  @NonNull
  public final TextView tvTradeAccountTitle;

  /**
   * The parameters run in alphabetical order of field name, from acLayout to tvTradeAccountTitle.
   * A subclass must pass its views in that order, not in the order they appear in the layout.
   * Several neighbours share a type, such as the TextViews, so a swap would compile but store the
   * wrong view.
   */
  protected SocialActivityInsertRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout acLayout, ImageView closeAct, TextView confirm,
      ImageView ivArrow, LinearLayout leftTimeLayout, TradeRecordChartWrapper orderChart,
      LinearLayout pcLayout, LinearLayout preLayout, LinearLayout rightTimeLayout,
      RelativeLayout timeLayout, TextView title, DividerLine topDividerLine,
      RelativeLayout topLayout, TextView tvEndTime, TextView tvEndTimeTitle, TextView tvGapTime,
      TextView tvPreviewHint, TextView tvShowRChartHint, TextView tvStartTime,
      TextView tvStartTimeTitle, TextView tvTradeAccount, TextView tvTradeAccountTitle) {
    // Parent setup comes first, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.acLayout = acLayout;
    this.closeAct = closeAct;
    this.confirm = confirm;
    this.ivArrow = ivArrow;
    this.leftTimeLayout = leftTimeLayout;
    this.orderChart = orderChart;
    this.pcLayout = pcLayout;
    this.preLayout = preLayout;
    this.rightTimeLayout = rightTimeLayout;
    this.timeLayout = timeLayout;
    this.title = title;
    this.topDividerLine = topDividerLine;
    this.topLayout = topLayout;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeTitle = tvEndTimeTitle;
    this.tvGapTime = tvGapTime;
    this.tvPreviewHint = tvPreviewHint;
    this.tvShowRChartHint = tvShowRChartHint;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeTitle = tvStartTimeTitle;
    this.tvTradeAccount = tvTradeAccount;
    this.tvTradeAccountTitle = tvTradeAccountTitle;
  }

  /**
   * With attachToRoot true the inflated view is added to root. The returned binding is the same
   * either way.
   */
  @NonNull
  public static SocialActivityInsertRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the layout params on the layout's root element are not applied.
   */
  @NonNull
  public static SocialActivityInsertRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated forms take the component as a plain Object and pass it, with the layout id, to
   * inflateInternal. The non-deprecated overloads end up here.
   */
  @NonNull
  @Deprecated
  public static SocialActivityInsertRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SocialActivityInsertRecordBinding>inflateInternal(inflater, R.layout.social_activity_insert_record, root, attachToRoot, component);
  }

  /**
   * Works like the four-argument form with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static SocialActivityInsertRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SocialActivityInsertRecordBinding>inflateInternal(inflater, R.layout.social_activity_insert_record, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static SocialActivityInsertRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is unchecked here and succeeds only when view came from
   * social_activity_insert_record.
   */
  @Deprecated
  public static SocialActivityInsertRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SocialActivityInsertRecordBinding)bind(component, view, R.layout.social_activity_insert_record);
  }
}
