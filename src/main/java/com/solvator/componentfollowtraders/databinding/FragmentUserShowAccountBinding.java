/*
 * Exposes five views of fragment_user_show_account (a ConstraintLayout, a NestedScrollView, a
 * MagicIndicator, a DividerLine and a NoTouchScrollViewpager) and offers static factories that
 * inflate the layout or bind a view tree that is already inflated. Overloads without a component
 * argument take DataBindingUtil's default component and forward to the fuller overloads. Those
 * pass the layout id to ViewDataBinding and cast the result to this abstract type. A concrete
 * subclass supplies the view references through the protected constructor; the class keeps no
 * other state.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager;
import com.solvator.componentfollowtraders.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentUserShowAccountBinding extends ViewDataBinding {
  @NonNull
  public final DividerLine dividerLine;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final NestedScrollView indicatorParent;

  /**
   * The layout's root view; the subclass fills it from mapped slot 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Filled from the view with id viewpager.
   */
  @NonNull
  public final NoTouchScrollViewpager viewPager;

  /**
   * Views must arrive in this parameter order; a subclass maps each of its array slots to the
   * matching position.
   */
  protected FragmentUserShowAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DividerLine dividerLine, MagicIndicator indicator,
      NestedScrollView indicatorParent, ConstraintLayout rootLayout,
      NoTouchScrollViewpager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.indicator = indicator;
    this.indicatorParent = indicatorParent;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentUserShowAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserShowAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root, since no parent is given and attachToRoot is false.
    return (FragmentUserShowAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_show_account, null, false, component);
  }

  @NonNull
  public static FragmentUserShowAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserShowAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // If attachToRoot is true the views join root, but the binding still wraps the layout's own
    // root.
    return (FragmentUserShowAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_show_account, root, attachToRoot, component);
  }

  public static FragmentUserShowAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentUserShowAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentUserShowAccountBinding)bind(component, view, R.layout.fragment_user_show_account);
  }
}
