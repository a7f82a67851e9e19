/*
 * Gives typed access to the header_user_main_complex layout through four views with ids: an
 * AdvertiseView, a MarqueeView, a FindTeamView and a ConstraintLayout. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.header_user_main_complex, and every bind
 * overload ends in ViewDataBinding.bind with that id. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass pulls the four views out of the
 * inflated tree and passes them to the constructor. The fields are final, so each binding keeps
 * the views of the one tree it was built from.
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
import com.solvator.basiclib.widget.ad.AdvertiseView;
import com.solvator.basiclib.widget.im.FindTeamView;
import com.solvator.componentsocial.R;
import com.solvator.widget.marquee.MarqueeView;

/**
 * Views with ids in the header_user_main_complex layout.
 */
public abstract class HeaderUserMainComplexBinding extends ViewDataBinding {
  @NonNull
  public final AdvertiseView adView;

  @NonNull
  public final MarqueeView complexTop;

  @NonNull
  public final FindTeamView findTeamView;

  @NonNull
  public final ConstraintLayout topBlogLayout;

  /**
   * The parameter order adView, complexTop, findTeamView, topBlogLayout matches slots 1 to 4 in
   * the subclass. If the order changes, the casts there no longer line up.
   */
  protected HeaderUserMainComplexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdvertiseView adView, MarqueeView complexTop, FindTeamView findTeamView, ConstraintLayout topBlogLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.complexTop = complexTop;
    this.findTeamView = findTeamView;
    this.topBlogLayout = topBlogLayout;
  }

  @NonNull
  public static HeaderUserMainComplexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root comes out detached and its own layout params are
    // ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderUserMainComplexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderUserMainComplexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the view is added to
    // it as well.
    return ViewDataBinding.<HeaderUserMainComplexBinding>inflateInternal(inflater, R.layout.header_user_main_complex, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaderUserMainComplexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderUserMainComplexBinding>inflateInternal(inflater, R.layout.header_user_main_complex, null, false, component);
  }

  public static HeaderUserMainComplexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderUserMainComplexBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from header_user_main_complex.
    return (HeaderUserMainComplexBinding)bind(component, view, R.layout.header_user_main_complex);
  }
}
