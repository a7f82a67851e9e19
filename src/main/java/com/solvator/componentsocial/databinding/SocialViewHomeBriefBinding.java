/*
 * Holds the eleven views with ids of the social_view_home_brief layout in public final fields, and
 * inflates or binds that layout. The constructor stores each view in the field of the matching
 * parameter position, so a subclass must pass them in that order. The non-deprecated inflate
 * overloads and bind(View) supply DataBindingUtil's default component and call the deprecated
 * ones, which go through ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's id.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentsocial.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Views with ids in the social_view_home_brief layout, the brand brief card of the introduction
 * page. Parameters follow the order SocialViewHomeBriefBindingImpl passes them.
 */
public abstract class SocialViewHomeBriefBinding extends ViewDataBinding {
  /** R.id.flowlayout: licence tags. */
  @NonNull
  public final TagFlowLayout flowlayout;

  /** R.id.tv_brand_name. */
  @NonNull
  public final AppCompatTextView briefTitle;

  /** R.id.tv_broker_time: founding year. */
  @NonNull
  public final AppCompatTextView briefSummary;

  /** R.id.tv_company_email. */
  @NonNull
  public final AppCompatTextView briefTime;

  /** R.id.tv_company_website. */
  @NonNull
  public final AppCompatTextView briefAuthor;

  /** R.id.tv_company_website_title. */
  @NonNull
  public final AppCompatTextView tvCompanyWebsiteTitle;

  /** R.id.tv_defalt: shown when there are no licence tags. */
  @NonNull
  public final AppCompatTextView tvDefalt;

  /** R.id.tv_licenses_title. */
  @NonNull
  public final AppCompatTextView tvLicensesTitle;

  /** R.id.tv_more. */
  @NonNull
  public final AppCompatTextView briefShareCount;

  /** R.id.tv_simple_desc. */
  @NonNull
  public final AppCompatTextView briefSource;

  /** R.id.view_device: the divider. */
  @NonNull
  public final DividerLine divider;

  /**
   * Eleven views follow the three base arguments: the TagFlowLayout first, then nine
   * AppCompatTextViews, then the DividerLine last. The nine text views share one type, so passing
   * two of them in swapped order still compiles and puts each text in the other's field.
   */
  protected SocialViewHomeBriefBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagFlowLayout flowlayout, AppCompatTextView briefTitle, AppCompatTextView briefSummary,
      AppCompatTextView briefTime, AppCompatTextView briefAuthor,
      AppCompatTextView tvCompanyWebsiteTitle, AppCompatTextView tvDefalt,
      AppCompatTextView tvLicensesTitle, AppCompatTextView briefShareCount,
      AppCompatTextView briefSource, DividerLine divider) {
    // Hands the component, root and observable field count to ViewDataBinding before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.flowlayout = flowlayout;
    this.briefTitle = briefTitle;
    this.briefSummary = briefSummary;
    this.briefTime = briefTime;
    this.briefAuthor = briefAuthor;
    this.tvCompanyWebsiteTitle = tvCompanyWebsiteTitle;
    this.tvDefalt = tvDefalt;
    this.tvLicensesTitle = tvLicensesTitle;
    this.briefShareCount = briefShareCount;
    this.briefSource = briefSource;
    this.divider = divider;
  }

  @NonNull
  public static SocialViewHomeBriefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialViewHomeBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialViewHomeBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SocialViewHomeBriefBinding>inflateInternal(inflater, R.layout.social_view_home_brief, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SocialViewHomeBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<SocialViewHomeBriefBinding>inflateInternal(inflater, R.layout.social_view_home_brief, null, false, component);
  }

  public static SocialViewHomeBriefBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialViewHomeBriefBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated social_view_home_brief layout; the result is cast
    // to this type.
    return (SocialViewHomeBriefBinding)bind(component, view, R.layout.social_view_home_brief);
  }
}
