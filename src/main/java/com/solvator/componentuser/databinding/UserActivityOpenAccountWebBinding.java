/*
 * Holds typed references to the widgets of the open-account web screen, among them a title bar, a
 * WebView and two buttons. It also provides inflate and bind factories for
 * R.layout.user_activity_open_account_web. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call ViewDataBinding's
 * inflateInternal or bind. A subclass passes the views to the protected constructor, which stores
 * them in final fields.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.imageview.CustomerIconView;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentuser.R;

public abstract class UserActivityOpenAccountWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView openAccountBack;

  @NonNull
  public final CustomerIconView openAccountCustomer;

  @NonNull
  public final Button openAccountGuide;

  @NonNull
  public final Button openAccountIsFinish;

  @NonNull
  public final TextView openAccountTitle;

  @NonNull
  public final LinearLayout openAccountTitleBg;

  @NonNull
  public final WebView openAccountWeb;

  /**
   * Unlike the notification binding, this one exposes the root ConstraintLayout as a field, so the
   * subclass sets it through this constructor.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DividerLine viewLine;

  /**
   * Argument order must match the field order. The two Button parameters share a type, so swapping
   * them would still compile.
   */
  protected UserActivityOpenAccountWebBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView openAccountBack, CustomerIconView openAccountCustomer,
      Button openAccountGuide, Button openAccountIsFinish, TextView openAccountTitle,
      LinearLayout openAccountTitleBg, WebView openAccountWeb, ConstraintLayout rootLayout,
      DividerLine viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openAccountBack = openAccountBack;
    this.openAccountCustomer = openAccountCustomer;
    this.openAccountGuide = openAccountGuide;
    this.openAccountIsFinish = openAccountIsFinish;
    this.openAccountTitle = openAccountTitle;
    this.openAccountTitleBg = openAccountTitleBg;
    this.openAccountWeb = openAccountWeb;
    this.rootLayout = rootLayout;
    this.viewLine = viewLine;
  }

  @NonNull
  public static UserActivityOpenAccountWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityOpenAccountWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityOpenAccountWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the new views to root only when attachToRoot is true.
    return ViewDataBinding.<UserActivityOpenAccountWebBinding>inflateInternal(inflater, R.layout.user_activity_open_account_web, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserActivityOpenAccountWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityOpenAccountWebBinding>inflateInternal(inflater, R.layout.user_activity_open_account_web, null, false, component);
  }

  public static UserActivityOpenAccountWebBinding bind(@NonNull View view) {
    // Expects view to be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityOpenAccountWebBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts to this type the binding that ViewDataBinding.bind creates for the layout id.
    return (UserActivityOpenAccountWebBinding)bind(component, view, R.layout.user_activity_open_account_web);
  }
}
