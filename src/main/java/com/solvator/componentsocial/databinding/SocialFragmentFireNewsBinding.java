/*
 * Exposes typed handles to five views of the social_fragment_fire_news layout: a ConstraintLayout,
 * a DividerLine, a RecyclerView, a SwipeRefreshLayout and a SwitchButton. Static methods inflate
 * or bind that layout. Every method passes this layout id to a ViewDataBinding helper, which
 * creates the concrete subclass. The subclass fills the final fields once in its constructor, and
 * nothing here changes them afterward.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.switchbutton.SwitchButton;
import com.solvator.componentsocial.R;

/**
 * Abstract, so only a subclass that maps the inflated views can construct it; callers use
 * inflateView or bindView.
 */
public abstract class SocialFragmentFireNewsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constStick;

  @NonNull
  public final DividerLine divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwitchButton switchImportant;

  /**
   * Assigns the handles in the order given; _localFieldCount goes to the superclass, and the
   * subclass passes 0 because it observes no fields.
   */
  protected SocialFragmentFireNewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constStick, DividerLine divider,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, SwitchButton switchImportant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constStick = constStick;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.switchImportant = switchImportant;
  }

  /**
   * Default component, null parent, not attached, so the returned root has no parent.
   */
  @NonNull
  public static SocialFragmentFireNewsBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parent from the caller: attachToRoot decides whether the root is added to it or only takes its
   * layout parameters.
   */
  @NonNull
  public static SocialFragmentFireNewsBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The four-argument inflate paths end here; the layout id and component go to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static SocialFragmentFireNewsBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SocialFragmentFireNewsBinding>inflateInternal(inflater, R.layout.social_fragment_fire_news, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SocialFragmentFireNewsBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SocialFragmentFireNewsBinding>inflateInternal(inflater, R.layout.social_fragment_fire_news, null, false, component);
  }

  public static SocialFragmentFireNewsBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentFireNewsBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (SocialFragmentFireNewsBinding)bind(component, view, R.layout.social_fragment_fire_news);
  }
}
