/*
 * Binds the layout R.layout.user_dialog_followstar_code_layout and exposes eight of its views as
 * final, typed fields: a save button, a content container, a clear image, a QRCodeImage, three
 * text views and a plain view. Callers get an instance from an inflate overload, which inflates
 * the layout via ViewDataBinding.inflateInternal. They can also use bind, which works on a view
 * already inflated from this layout. Overloads that take no component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.imageview.QRCodeImage;
import com.solvator.componentuser.R;

public abstract class UserDialogFollowstarCodeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final QRCodeImage qrCodeImage;

  @NonNull
  public final TextView advertisText;

  @NonNull
  public final TextView followstarText;

  @NonNull
  public final TextView vcodeText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View whiteLine;

  /**
   * The parameter order must match the order in which the subclass passes the found views.
   * Swapping two views of the same type, such as the three TextViews, would still compile but wire
   * the wrong views to the fields.
   */
  protected UserDialogFollowstarCodeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button saveButton, LinearLayout contentLayout, ImageView clearImage,
      QRCodeImage qrCodeImage, TextView advertisText, TextView followstarText, TextView vcodeText,
      View whiteLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.contentLayout = contentLayout;
    this.clearImage = clearImage;
    this.qrCodeImage = qrCodeImage;
    this.advertisText = advertisText;
    this.followstarText = followstarText;
    this.vcodeText = vcodeText;
    this.whiteLine = whiteLine;
  }

  @NonNull
  public static UserDialogFollowstarCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserDialogFollowstarCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // With attachToParent false and a non-null root, the root supplies layout parameters but the
    // view is not added to it.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDialogFollowstarCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<UserDialogFollowstarCodeLayoutBinding>inflateInternal(inflater, R.layout.user_dialog_followstar_code_layout, root, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static UserDialogFollowstarCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so root layout attributes that depend on a parent's LayoutParams
    // are not applied.
    return ViewDataBinding.<UserDialogFollowstarCodeLayoutBinding>inflateInternal(inflater, R.layout.user_dialog_followstar_code_layout, null, false, component);
  }

  public static UserDialogFollowstarCodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDialogFollowstarCodeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UserDialogFollowstarCodeLayoutBinding)bind(component, view, R.layout.user_dialog_followstar_code_layout);
  }
}
