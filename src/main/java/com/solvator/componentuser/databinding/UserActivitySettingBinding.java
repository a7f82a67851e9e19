/*
 * Exposes the views of the user_activity_setting layout as typed public fields and offers static
 * factories that either inflate that layout or bind a view already inflated from it. Each public
 * factory passes DataBindingUtil.getDefaultComponent() to a deprecated overload, and that overload
 * hands the layout id to ViewDataBinding. The fields are set once, in the protected constructor,
 * by a concrete subclass that has already located every view.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.itemview.TableViewItem;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;

/**
 * Twelve of its fifteen view fields are TableViewItem rows; the other three are the HeaderView,
 * the logout Button and the user-name TextView.
 */
public abstract class UserActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TableViewItem accountLanguage;

  @NonNull
  public final TableViewItem accountLocation;

  @NonNull
  public final TableViewItem openWebView;

  @NonNull
  public final TableViewItem openWebViewNoImport;

  @NonNull
  public final TableViewItem settingAbout;

  @NonNull
  public final TableViewItem settingAccount;

  @NonNull
  public final TableViewItem settingClearCache;

  @NonNull
  public final TableViewItem settingGotoScore;

  @NonNull
  public final HeaderView settingHeader;

  @NonNull
  public final Button settingLogout;

  @NonNull
  public final TableViewItem settingNotification;

  @NonNull
  public final TableViewItem settingPrivacySecurity;

  @NonNull
  public final TableViewItem settingShareFollowme;

  @NonNull
  public final TableViewItem settingTrading;

  @NonNull
  public final TextView tvUserName;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of views in the
   * layout. Because twelve of them share the TableViewItem type, a subclass that passes them in
   * the wrong position still compiles but wires a field to the wrong row.
   */
  protected UserActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableViewItem accountLanguage, TableViewItem accountLocation, TableViewItem openWebView,
      TableViewItem openWebViewNoImport, TableViewItem settingAbout, TableViewItem settingAccount,
      TableViewItem settingClearCache, TableViewItem settingGotoScore, HeaderView settingHeader,
      Button settingLogout, TableViewItem settingNotification,
      TableViewItem settingPrivacySecurity, TableViewItem settingShareFollowme,
      TableViewItem settingTrading, TextView tvUserName) {
    // The base class is initialised first; _localFieldCount tells it how many observable fields
    // the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLanguage = accountLanguage;
    this.accountLocation = accountLocation;
    this.openWebView = openWebView;
    this.openWebViewNoImport = openWebViewNoImport;
    this.settingAbout = settingAbout;
    this.settingAccount = settingAccount;
    this.settingClearCache = settingClearCache;
    this.settingGotoScore = settingGotoScore;
    this.settingHeader = settingHeader;
    this.settingLogout = settingLogout;
    this.settingNotification = settingNotification;
    this.settingPrivacySecurity = settingPrivacySecurity;
    this.settingShareFollowme = settingShareFollowme;
    this.settingTrading = settingTrading;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static UserActivitySettingBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivitySettingBinding inflateViewWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root; with
    // attachToRoot false, root only supplies layout parameters.
    return inflateViewWithComponentAndAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivitySettingBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivitySettingBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.user_activity_setting with a null parent and builds its
    // binding; the cast narrows the generic result to this type.
    return (UserActivitySettingBinding)ViewDataBinding.<UserActivitySettingBinding>inflateInternal(inflater, R.layout.user_activity_setting, null, false, component);
  }

  @NonNull
  @Deprecated
  public static UserActivitySettingBinding inflateViewWithComponentAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (UserActivitySettingBinding)ViewDataBinding.<UserActivitySettingBinding>inflateInternal(inflater, R.layout.user_activity_setting, root, attachToRoot, component);
  }

  @Deprecated
  public static UserActivitySettingBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding for view against the user_activity_setting layout id, and the
    // result is cast to this type.
    return (UserActivitySettingBinding)bind(component, view, R.layout.user_activity_setting);
  }
}
