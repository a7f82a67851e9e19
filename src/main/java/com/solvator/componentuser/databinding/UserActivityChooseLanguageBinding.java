/*
 * Declares typed handles for the choose-language layout: header containers, a back image, two
 * title texts and a RecyclerView. The inflate overloads supply the default binding component when
 * it is omitted, and all of them reach inflateInternal with
 * R.layout.user_activity_choose_language; bind attaches to an existing root of that layout. No
 * field here holds the root container itself; the concrete subclass keeps it privately.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentuser.R;

public abstract class UserActivityChooseLanguageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backContainer;

  @NonNull
  public final RelativeLayout chooseHeader;

  /**
   * Nothing here sets an adapter or layout manager on this RecyclerView, so the caller must attach
   * them before items appear.
   */
  @NonNull
  public final RecyclerView chooseLanguageRv;

  @NonNull
  public final RelativeLayout headerTextSubtitleContainer;

  @NonNull
  public final ImageView viewHeaderImageBack;

  @NonNull
  public final TextView viewHeaderTextMaintitle;

  @NonNull
  public final TextView viewHeaderTextSubtitle;

  /**
   * Fields are assigned in parameter order; the concrete subclass passes bindings[2], the slot of
   * R.id.back_container, first.
   */
  protected UserActivityChooseLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout backContainer, RelativeLayout chooseHeader,
      RecyclerView chooseLanguageRv, RelativeLayout headerTextSubtitleContainer,
      ImageView viewHeaderImageBack, TextView viewHeaderTextMaintitle,
      TextView viewHeaderTextSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backContainer = backContainer;
    this.chooseHeader = chooseHeader;
    this.chooseLanguageRv = chooseLanguageRv;
    this.headerTextSubtitleContainer = headerTextSubtitleContainer;
    this.viewHeaderImageBack = viewHeaderImageBack;
    this.viewHeaderTextMaintitle = viewHeaderTextMaintitle;
    this.viewHeaderTextSubtitle = viewHeaderTextSubtitle;
  }

  @NonNull
  public static UserActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults the component to DataBindingUtil's default, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent means root layout params from the XML are not applied and the
    // view is not attached.
    return ViewDataBinding.<UserActivityChooseLanguageBinding>inflateInternal(inflater, R.layout.user_activity_choose_language, null, false, component);
  }

  @NonNull
  public static UserActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach flag and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding inflateInternal creates, and the result is typed as this
    // class.
    return ViewDataBinding.<UserActivityChooseLanguageBinding>inflateInternal(inflater, R.layout.user_activity_choose_language, root, attachToRoot, component);
  }

  public static UserActivityChooseLanguageBinding bind(@NonNull View view) {
    // The view must be the root of a user_activity_choose_language layout for the cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static UserActivityChooseLanguageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UserActivityChooseLanguageBinding)bind(component, view, R.layout.user_activity_choose_language);
  }
}
