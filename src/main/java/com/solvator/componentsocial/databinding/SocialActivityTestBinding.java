/*
 * Binds the social_activity_test layout, exposing its root ConstraintLayout and a Banner as public
 * fields. Static factories inflate the layout or wrap an existing view, and the overloads without
 * a component use DataBindingUtil.getDefaultComponent(). Both paths end in ViewDataBinding calls
 * keyed by R.layout.social_activity_test. Unlike a binding that keeps its root privately, this one
 * makes the root a public field, assigned by the constructor.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;
import com.youth.banner.Banner;

public abstract class SocialActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Parameter order is root first, then banner. A subclass must pass them in that order, because
   * the root is stored into rootLayout.
   */
  protected SocialActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Banner homeBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.homeBanner = homeBanner;
  }

  @NonNull
  public static SocialActivityTestBinding inflateViewAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; passing attachToRoot true adds the inflated root under
    // root.
    return inflateViewAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivityTestBinding inflateViewAttachWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static SocialActivityTestBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivityTestBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the result is not attached anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_test, null, false, component);
  }

  public static SocialActivityTestBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialActivityTestBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that bind finds for this layout id.
    return (SocialActivityTestBinding)bind(component, view, R.layout.social_activity_test);
  }
}
