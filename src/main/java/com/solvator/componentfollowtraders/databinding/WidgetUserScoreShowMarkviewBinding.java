/*
 * Wraps widget_user_score_show_markview, whose only view with an id is the title TextView, and
 * provides the inflate and bind factories for it. All inflate overloads reach inflateInternal with
 * the layout id. The shorter forms supply DataBindingUtil's default component, and the
 * two-argument form also passes no parent and attachToRoot false. bind turns an already inflated
 * view into this binding.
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

import com.solvator.componentfollowtraders.R;

/**
 * Binding for R.layout.widget_user_score_show_markview. The bubble that shows one score label.
 */
public abstract class WidgetUserScoreShowMarkviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  protected WidgetUserScoreShowMarkviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    // The base class receives the root and the local field count before title is assigned. title
    // is final, so it keeps the view from the mapped slots for the whole life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static WidgetUserScoreShowMarkviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetUserScoreShowMarkviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent only shapes the root's layout parameters.
    return ViewDataBinding.<WidgetUserScoreShowMarkviewBinding>inflateInternal(inflater, R.layout.widget_user_score_show_markview, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetUserScoreShowMarkviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetUserScoreShowMarkviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WidgetUserScoreShowMarkviewBinding>inflateInternal(inflater, R.layout.widget_user_score_show_markview, null, false, component);
  }

  public static WidgetUserScoreShowMarkviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of widget_user_score_show_markview, because the result is cast to this type.
   */
  @Deprecated
  public static WidgetUserScoreShowMarkviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the view's existing binding if one is recorded, otherwise a new one for this layout.
    return (WidgetUserScoreShowMarkviewBinding)bind(component, view, R.layout.widget_user_score_show_markview);
  }
}
