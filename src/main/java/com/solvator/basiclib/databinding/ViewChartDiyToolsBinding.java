/*
 * Holds typed references to the ten views of the view_chart_diy_tools layout: a RecyclerView, two
 * LinearLayout containers, an ImageView and TextView pair, and five DrawableCenterTextView
 * buttons. Static inflate overloads build the layout through ViewDataBinding.inflateInternal, and
 * the bind overloads attach to an existing root through ViewDataBinding.bind. The variants without
 * a component argument fill in DataBindingUtil.getDefaultComponent(). The constructor assigns each
 * argument to its field without checks, so the subclass fixes which found view fills which field.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.textview.DrawableCenterTextView;

public abstract class ViewChartDiyToolsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final DrawableCenterTextView cancelButton;

  @NonNull
  public final LinearLayout obliqueLayout;

  @NonNull
  public final ImageView obliqueImage;

  @NonNull
  public final TextView obliqueText;

  @NonNull
  public final DrawableCenterTextView receivesButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DrawableCenterTextView selectColorButton;

  @NonNull
  public final DrawableCenterTextView shareButton;

  @NonNull
  public final DrawableCenterTextView textToolButton;

  /**
   * Arguments arrive in field order and the root view is not among them, because the subclass
   * keeps the root privately.
   */
  protected ViewChartDiyToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backgroundLayout, DrawableCenterTextView cancelButton,
      LinearLayout obliqueLayout, ImageView obliqueImage, TextView obliqueText,
      DrawableCenterTextView receivesButton, RecyclerView recyclerView,
      DrawableCenterTextView selectColorButton, DrawableCenterTextView shareButton,
      DrawableCenterTextView textToolButton) {
    // _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because nothing
    // here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLayout = backgroundLayout;
    this.cancelButton = cancelButton;
    this.obliqueLayout = obliqueLayout;
    this.obliqueImage = obliqueImage;
    this.obliqueText = obliqueText;
    this.receivesButton = receivesButton;
    this.recyclerView = recyclerView;
    this.selectColorButton = selectColorButton;
    this.shareButton = shareButton;
    this.textToolButton = textToolButton;
  }

  @NonNull
  public static ViewChartDiyToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving a tree that is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewChartDiyToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry for inflating with a parent; root supplies layout parameters even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChartDiyToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which concrete binding inflateInternal creates.
    return ViewDataBinding.<ViewChartDiyToolsBinding>inflateInternal(inflater, R.layout.view_chart_diy_tools, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewChartDiyToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the caller must
    // attach the returned root itself.
    return ViewDataBinding.<ViewChartDiyToolsBinding>inflateInternal(inflater, R.layout.view_chart_diy_tools, null, false, component);
  }

  public static ViewChartDiyToolsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChartDiyToolsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a view_chart_diy_tools layout for the cast to hold.
    return (ViewChartDiyToolsBinding)ViewDataBinding.bind(component, view, R.layout.view_chart_diy_tools);
  }
}
