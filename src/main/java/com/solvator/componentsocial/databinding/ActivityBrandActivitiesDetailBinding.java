/*
 * Holds typed references to the views of the activity_brand_activities_detail layout: a title bar,
 * an activity image and avatar, start and end time texts, email, full-name and phone inputs with a
 * country-code row, a check image and a submit text. Callers get an instance from inflate, which
 * builds the layout, or from bind, which wraps a view that was already inflated. Both go through
 * ViewDataBinding with the layout id, and each overload without a component passes
 * DataBindingUtil's default one. The subclass that receives the views decides which view ends up
 * in which field.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.imageview.CircleImageView;
import com.solvator.componentsocial.R;

public abstract class ActivityBrandActivitiesDetailBinding extends ViewDataBinding {
  /**
   * Every field is public, final and annotated non-null, so each one is set exactly once in the
   * constructor and callers may rely on it being present.
   */
  @NonNull
  public final AppCompatEditText emailEditText;

  @NonNull
  public final AppCompatEditText fullNameEditText;

  @NonNull
  public final AppCompatEditText phoneEditText;

  /**
   * imageBack and moreImage are plain ImageView while the other images are AppCompatImageView. The
   * subclass casts each view to these exact types, so a layout view of a different class makes
   * that cast fail.
   */
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final AppCompatImageView activitiesImage;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final AppCompatImageView checkImage;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final LinearLayout countryCodeLayout;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final AppCompatTextView activitiesDescText;

  @NonNull
  public final AppCompatTextView activitiesTitleText;

  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final AppCompatTextView emailTitleText;

  @NonNull
  public final AppCompatTextView endTimeText;

  @NonNull
  public final AppCompatTextView fullNameTitleText;

  @NonNull
  public final AppCompatTextView phoneTitleText;

  @NonNull
  public final AppCompatTextView selectHintText;

  @NonNull
  public final AppCompatTextView startTimeText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final AppCompatTextView endTimeTitleText;

  @NonNull
  public final AppCompatTextView startTimeTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * These three are typed only as View, so any view class in the layout satisfies them.
   */
  @NonNull
  public final View device01View;

  @NonNull
  public final View device02View;

  @NonNull
  public final View phoneDeviceView;

  /**
   * Views arrive in field order, not layout order; the subclass does that mapping.
   * _localFieldCount goes straight to ViewDataBinding as the number of observable local fields it
   * tracks.
   */
  protected ActivityBrandActivitiesDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText emailEditText, AppCompatEditText fullNameEditText,
      AppCompatEditText phoneEditText, ImageView imageBack, AppCompatImageView activitiesImage,
      CircleImageView avatarImage, AppCompatImageView checkImage,
      LinearLayoutCompat contentLayout, LinearLayout countryCodeLayout, ImageView moreImage,
      RelativeLayout titleLayout, AppCompatTextView activitiesDescText,
      AppCompatTextView activitiesTitleText, TextView countryCodeText,
      AppCompatTextView emailTitleText, AppCompatTextView endTimeText,
      AppCompatTextView fullNameTitleText, AppCompatTextView phoneTitleText,
      AppCompatTextView selectHintText, AppCompatTextView startTimeText, TextView submitText,
      AppCompatTextView endTimeTitleText, AppCompatTextView startTimeTitleText, TextView titleText,
      View device01View, View device02View, View phoneDeviceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEditText = emailEditText;
    this.fullNameEditText = fullNameEditText;
    this.phoneEditText = phoneEditText;
    this.imageBack = imageBack;
    this.activitiesImage = activitiesImage;
    this.avatarImage = avatarImage;
    this.checkImage = checkImage;
    this.contentLayout = contentLayout;
    this.countryCodeLayout = countryCodeLayout;
    this.moreImage = moreImage;
    this.titleLayout = titleLayout;
    this.activitiesDescText = activitiesDescText;
    this.activitiesTitleText = activitiesTitleText;
    this.countryCodeText = countryCodeText;
    this.emailTitleText = emailTitleText;
    this.endTimeText = endTimeText;
    this.fullNameTitleText = fullNameTitleText;
    this.phoneTitleText = phoneTitleText;
    this.selectHintText = selectHintText;
    this.startTimeText = startTimeText;
    this.submitText = submitText;
    this.endTimeTitleText = endTimeTitleText;
    this.startTimeTitleText = startTimeTitleText;
    this.titleText = titleText;
    this.device01View = device01View;
    this.device02View = device02View;
    this.phoneDeviceView = phoneDeviceView;
  }

  @NonNull
  public static ActivityBrandActivitiesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves the default component and inflates without a parent or attachment through the
    // two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBrandActivitiesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged; with attachToRoot true the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrandActivitiesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation ends here or in the overload below; inflateInternal uses the layout id to pick the
    // binding class registered for it.
    return ViewDataBinding.<ActivityBrandActivitiesDetailBinding>inflateInternal(inflater, R.layout.activity_brand_activities_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBrandActivitiesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false, so the returned view
    // has no parent.
    return ViewDataBinding.<ActivityBrandActivitiesDetailBinding>inflateInternal(inflater, R.layout.activity_brand_activities_detail, null, false, component);
  }

  public static ActivityBrandActivitiesDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrandActivitiesDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this layout's binding.
    return (ActivityBrandActivitiesDetailBinding)bind(component, view, R.layout.activity_brand_activities_detail);
  }
}
