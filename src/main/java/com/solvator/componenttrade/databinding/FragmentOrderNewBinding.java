/*
 * Exposes seven views of the fragment_order_new layout as final fields and offers static ways to
 * obtain the binding. The inflate factories create the view tree through ViewDataBinding, while
 * bindView wraps a tree that already exists. The overloads without a component argument forward
 * DataBindingUtil's default component to the deprecated overloads, which do the work and cast the
 * result.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager;
import com.solvator.componenttrade.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentOrderNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSelect;

  @NonNull
  public final DividerLine dividerIndicator;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTypeOfSort;

  @NonNull
  public final NoTouchScrollViewpager viewpager;

  /**
   * Fields are assigned in parameter order. clSelect and rootLayout are both ConstraintLayout, and
   * tvTime and tvTypeOfSort are both TextView. A subclass that passes either pair in the wrong
   * order would still compile but bind the wrong views.
   */
  protected FragmentOrderNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSelect, DividerLine dividerIndicator, MagicIndicator indicator,
      ConstraintLayout rootLayout, TextView tvTime, TextView tvTypeOfSort,
      NoTouchScrollViewpager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSelect = clSelect;
    this.dividerIndicator = dividerIndicator;
    this.indicator = indicator;
    this.rootLayout = rootLayout;
    this.tvTime = tvTime;
    this.tvTypeOfSort = tvTypeOfSort;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentOrderNewBinding inflateFrom(@NonNull LayoutInflater inflater) {
    return inflateFrom(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOrderNewBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithAttach(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderNewBinding inflateFrom(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the tree stays detached, and the root's layout params are not
    // resolved against any container.
    return (FragmentOrderNewBinding)inflateInternal(inflater, R.layout.fragment_order_new, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentOrderNewBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // A true attachToParent adds the root to parent; either way the binding itself is returned.
    return (FragmentOrderNewBinding)inflateInternal(inflater, R.layout.fragment_order_new, parent, attachToParent, bindingComponent);
  }

  public static FragmentOrderNewBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderNewBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentOrderNewBinding)bind(bindingComponent, view, R.layout.fragment_order_new);
  }
}
