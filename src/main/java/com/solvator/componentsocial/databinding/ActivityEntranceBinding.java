/*
 * Holds typed references to the views of the activity_entrance layout: an inner constraint layout,
 * a back image, a MagicIndicator tab strip, a NoScrollViewPager and two divider lines. Instances
 * come from inflate, which builds the layout, or from bind, which wraps an existing view.
 * Overloads without a component pass DataBindingUtil's default one, and all of them end in
 * ViewDataBinding with the layout id.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.viewpager.NoScrollViewPager;
import com.solvator.componentsocial.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityEntranceBinding extends ViewDataBinding {
  /**
   * parentLayout is a ConstraintLayout separate from the root view, which the subclass keeps
   * privately.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final DividerLine dividerLine;

  /**
   * dividerLine and dividerLine1 share a type, so the subclass must give each its own slot; the
   * types cannot catch a swap.
   */
  @NonNull
  public final DividerLine dividerLine1;

  protected ActivityEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout parentLayout, ImageView backImage, MagicIndicator tabIndicator,
      NoScrollViewPager viewPager, DividerLine dividerLine, DividerLine dividerLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.backImage = backImage;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
    this.dividerLine = dividerLine;
    this.dividerLine1 = dividerLine1;
  }

  @NonNull
  public static ActivityEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id goes to inflateInternal, which chooses the binding class registered for it.
    return ViewDataBinding.<ActivityEntranceBinding>inflateInternal(inflater, R.layout.activity_entrance, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEntranceBinding>inflateInternal(inflater, R.layout.activity_entrance, null, false, component);
  }

  public static ActivityEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEntranceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type.
    return (ActivityEntranceBinding)bind(component, view, R.layout.activity_entrance);
  }
}
