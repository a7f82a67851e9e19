/*
 * Declares the typed view references for social_fragment_brand_home_new and the static entry
 * points that create a binding for it, either by inflating the layout or by attaching to a view
 * that is already inflated. Each entry point ends in ViewDataBinding.bind or inflateInternal with
 * that layout id, and those calls pick the concrete binding class. The constructor only stores the
 * views it is handed, so the subclass that calls it decides which view lands in which field.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.im.FindTeamView;
import com.solvator.basiclib.widget.viewpager.NoScrollViewPager;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.widget.BrandNestedRecyclerView;

public abstract class SocialFragmentBrandHomeNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSymbolMore;

  @NonNull
  public final FindTeamView findTeamView;

  @NonNull
  public final LinearLayout llBrandTop;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llExtra;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerActivity;

  @NonNull
  public final RecyclerView recyclerTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BrandNestedRecyclerView brandRecyclerView;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSymbolServeName;

  /**
   * Holds the binding object of an included layout rather than a view; the included layout's own
   * views are reached through it.
   */
  @NonNull
  public final SocialViewHomeBriefBinding socialViewHomeBriefBinding;

  @NonNull
  public final View viewLineTop;

  /**
   * In the concrete binding this comes from slot 15, found by R.id.view_pager.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final View viewTop;

  /**
   * Every field is assigned exactly once here. The argument order must match the subclass's super
   * call, because several parameters share a type and a swap would still compile. _localFieldCount
   * tells the base class how many local field observers to allocate.
   */
  protected SocialFragmentBrandHomeNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSymbolMore, FindTeamView findTeamView,
      LinearLayout llBrandTop, LinearLayout llIndicator, LinearLayout llExtra, LinearLayout llTop,
      RecyclerView recyclerActivity, RecyclerView recyclerTop, RecyclerView recyclerView,
      BrandNestedRecyclerView brandRecyclerView, TextView tvFilter, TextView tvSymbolServeName,
      SocialViewHomeBriefBinding socialViewHomeBriefBinding, View viewLineTop,
      NoScrollViewPager viewPager, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSymbolMore = clSymbolMore;
    this.findTeamView = findTeamView;
    this.llBrandTop = llBrandTop;
    this.llIndicator = llIndicator;
    this.llExtra = llExtra;
    this.llTop = llTop;
    this.recyclerActivity = recyclerActivity;
    this.recyclerTop = recyclerTop;
    this.recyclerView = recyclerView;
    this.brandRecyclerView = brandRecyclerView;
    this.tvFilter = tvFilter;
    this.tvSymbolServeName = tvSymbolServeName;
    this.socialViewHomeBriefBinding = socialViewHomeBriefBinding;
    this.viewLineTop = viewLineTop;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component that
   * DataBindingUtil currently holds, which may be null.
   */
  public static SocialFragmentBrandHomeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentBrandHomeNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from social_fragment_brand_home_new, since
    // bind picks the binding class from that layout id.
    return (SocialFragmentBrandHomeNewBinding)bind(component, view, R.layout.social_fragment_brand_home_new);
  }

  @NonNull
  public static SocialFragmentBrandHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialFragmentBrandHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. When attachToRoot is false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, so the returned binding
    // already holds every mapped view.
    return (SocialFragmentBrandHomeNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_brand_home_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and the
    // caller must attach it.
    return (SocialFragmentBrandHomeNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_fragment_brand_home_new, null, false, component);
  }
}
