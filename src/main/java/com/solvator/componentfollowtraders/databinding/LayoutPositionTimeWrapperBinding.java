/*
 * Gives typed access to the views in layout_position_time_wrapper: a scatter/bar chart, two
 * dividers, two check boxes and four text views. The inflate overloads create a new view tree, and
 * the bind overloads wrap one that already exists. Each passes this layout id to the DataBinding
 * library, using the default component unless the caller supplies one. The subclass passes in the
 * view references through the protected constructor, and callers only read the final fields.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.widget.chart.CustomFollowScatterBarChart;

public abstract class LayoutPositionTimeWrapperBinding extends ViewDataBinding {
  /**
   * Chart view the layout contains. This binding only holds the reference and does not configure
   * the chart.
   */
  @NonNull
  public final CustomFollowScatterBarChart chart;

  @NonNull
  public final DividerLine divider;

  @NonNull
  public final DividerLine divider2;

  @NonNull
  public final TextView titleText;

  /**
   * The two check boxes share a type, so which one is checkBox and which is checkBox2 depends only
   * on constructor argument order.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeValueText;

  @NonNull
  public final TextView timeLabelText;

  /**
   * Views are stored exactly as passed. Four TextViews, two CheckBoxes and two DividerLines share
   * types, so a wrong argument order would still compile but bind the wrong views.
   */
  protected LayoutPositionTimeWrapperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomFollowScatterBarChart chart, DividerLine divider,
      DividerLine divider2, TextView titleText, CheckBox checkBox, CheckBox checkBox2,
      TextView timeText, TextView timeValueText, TextView timeLabelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.divider = divider;
    this.divider2 = divider2;
    this.titleText = titleText;
    this.checkBox = checkBox;
    this.checkBox2 = checkBox2;
    this.timeText = timeText;
    this.timeValueText = timeValueText;
    this.timeLabelText = timeLabelText;
  }

  @NonNull
  public static LayoutPositionTimeWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPositionTimeWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. Otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPositionTimeWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate ends in inflateInternal with this layout id, and the result is cast to this
    // type.
    return (LayoutPositionTimeWrapperBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_position_time_wrapper, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPositionTimeWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutPositionTimeWrapperBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_position_time_wrapper, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated. The view must belong to this layout, because the
   * lookup uses its layout id.
   */
  public static LayoutPositionTimeWrapperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPositionTimeWrapperBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only works if the library resolves the view to this layout's binding class.
    return (LayoutPositionTimeWrapperBinding)bind(component, view, R.layout.layout_position_time_wrapper);
  }
}
