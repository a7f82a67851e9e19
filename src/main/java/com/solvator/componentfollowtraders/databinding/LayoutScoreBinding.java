/*
 * Holds the score views of a trader page as final fields: six progress bars for the parts of the
 * score, a tip icon and the radar view. inflate creates these views from the layout, while bind
 * attaches to a tree that is already inflated. The overloads without a component delegate to the
 * deprecated versions with the default component. The protected constructor receives all eight
 * views from the concrete subclass and assigns each of them once.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.progressbar.SpreadView;

import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.widget.ScoreProgressView;

/**
 * Binding for R.layout.layout_score. The radar of the trader score and one bar for each of its six parts.
 */
public abstract class LayoutScoreBinding extends ViewDataBinding {
  @NonNull
  public final ScoreProgressView pbEntry;

  @NonNull
  public final ScoreProgressView pbFund;

  @NonNull
  public final ScoreProgressView pbNonLucky;

  @NonNull
  public final ScoreProgressView pbProfitability;

  @NonNull
  public final ScoreProgressView pbRisk;

  @NonNull
  public final ScoreProgressView pbRobust;

  /**
   * The only ImageView in this binding. The binding attaches no listener to it, so any tap
   * behaviour must be set by the caller.
   */
  @NonNull
  public final ImageView scoreTip;

  @NonNull
  public final SpreadView spreadView;

  /**
   * The six ScoreProgressView arguments share one type, so passing them in the wrong order still
   * compiles but shows each value on the wrong bar. The order here has to agree with the order the
   * subclass passes its views.
   */
  protected LayoutScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScoreProgressView pbEntry,
      ScoreProgressView pbFund,
      ScoreProgressView pbNonLucky,
      ScoreProgressView pbProfitability,
      ScoreProgressView pbRisk,
      ScoreProgressView pbRobust,
      ImageView scoreTip,
      SpreadView spreadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbEntry = pbEntry;
    this.pbFund = pbFund;
    this.pbNonLucky = pbNonLucky;
    this.pbProfitability = pbProfitability;
    this.pbRisk = pbRisk;
    this.pbRobust = pbRobust;
    this.scoreTip = scoreTip;
    this.spreadView = spreadView;
  }

  @NonNull
  public static LayoutScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutScoreBinding>inflateInternal(inflater, R.layout.layout_score, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no parent layout parameters, and the caller must add getRoot()
    // to a container before it can be shown.
    return ViewDataBinding.<LayoutScoreBinding>inflateInternal(inflater, R.layout.layout_score, null, false, component);
  }

  public static LayoutScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of layout_score, because the result is cast to this type.
   */
  @Deprecated
  public static LayoutScoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutScoreBinding)bind(component, view, R.layout.layout_score);
  }
}
