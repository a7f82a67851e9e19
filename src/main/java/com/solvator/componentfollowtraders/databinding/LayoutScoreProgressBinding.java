/*
 * Gives typed access to the three views with ids in layout_score_progress (the bar, the change
 * text and the number view) and supplies the factories that create the binding. Each inflate
 * variant leads to inflateInternal with R.layout.layout_score_progress, using DataBindingUtil's
 * default component when none is passed. bind attaches to a view tree that was inflated elsewhere.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.progressbar.qmui.FMProgressBar;
import com.solvator.basiclib.widget.textview.LittleNumberView;
import com.solvator.componentfollowtraders.R;

/**
 * Binding for R.layout.layout_score_progress. One score row of ScoreProgressView: the animated value, its change and the bar.
 */
public abstract class LayoutScoreProgressBinding extends ViewDataBinding {
  @NonNull
  public final FMProgressBar progressBar;

  @NonNull
  public final TextView tvChanges;

  @NonNull
  public final LittleNumberView tvValue;

  protected LayoutScoreProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FMProgressBar progressBar,
      TextView tvChanges,
      LittleNumberView tvValue) {
    // Java requires the super call first. It receives the root and the local field count, and the
    // view fields are set only after it returns; they are final and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvChanges = tvChanges;
    this.tvValue = tvValue;
  }

  @NonNull
  public static LayoutScoreProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScoreProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutScoreProgressBinding>inflateInternal(inflater, R.layout.layout_score_progress, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutScoreProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams from the root element's layout
    // attributes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScoreProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutScoreProgressBinding>inflateInternal(inflater, R.layout.layout_score_progress, null, false, component);
  }

  public static LayoutScoreProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of layout_score_progress, because the result is cast to this type.
   */
  @Deprecated
  public static LayoutScoreProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding a view twice returns the binding already recorded on its root, not a new one.
    return (LayoutScoreProgressBinding)bind(component, view, R.layout.layout_score_progress);
  }
}
