/*
 * Holds the six id-bearing views of social_activity_select_time_rang: a calendar view, a close
 * image, a confirm text, and three text views for the end time, start time and selected order
 * number. The inflate overloads build the tree through inflateInternal, and the bind overloads
 * wrap an existing tree. The short forms add DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated forms, so every path uses R.layout.social_activity_select_time_rang.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.solvator.componentsocial.R;

/**
 * Views with ids in the social_activity_select_time_rang layout.
 */
public abstract class SocialActivitySelectTimeRangBinding extends ViewDataBinding {
  /**
   * This is the CalendarView type imported from the cosmocalendar package, not the platform
   * calendar widget.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView closeAct;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSelectedOrderNum;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Parameters are positional. confirm, tvEndTime, tvSelectedOrderNum and tvStartTime are all
   * TextViews, so a caller passing them in a different order still compiles but puts the start
   * time in the end-time field.
   */
  protected SocialActivitySelectTimeRangBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, ImageView closeAct, TextView confirm, TextView tvEndTime, TextView tvSelectedOrderNum, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.closeAct = closeAct;
    this.confirm = confirm;
    this.tvEndTime = tvEndTime;
    this.tvSelectedOrderNum = tvSelectedOrderNum;
    this.tvStartTime = tvStartTime;
  }

  @NonNull
  public static SocialActivitySelectTimeRangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialActivitySelectTimeRangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. With false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialActivitySelectTimeRangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SocialActivitySelectTimeRangBinding>inflateInternal(inflater, R.layout.social_activity_select_time_rang, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SocialActivitySelectTimeRangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the tree detached.
    return ViewDataBinding.<SocialActivitySelectTimeRangBinding>inflateInternal(inflater, R.layout.social_activity_select_time_rang, null, false, component);
  }

  public static SocialActivitySelectTimeRangBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialActivitySelectTimeRangBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a social_activity_select_time_rang tree.
    return (SocialActivitySelectTimeRangBinding)bind(component, view, R.layout.social_activity_select_time_rang);
  }
}
