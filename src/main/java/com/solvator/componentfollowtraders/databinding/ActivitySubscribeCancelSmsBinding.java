/*
 * Exposes six views of R.layout.activity_subscribe_cancel_sms as public final fields: a back
 * image, an SmsVerifyInputView, three text views and a QMUIRoundButton. Static inflate and bind
 * factories return the binding either for a freshly inflated layout or for a view already inflated
 * from it. Overloads without a component use DataBindingUtil's default and delegate to the
 * deprecated overloads that take the component as Object.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.editText.SmsVerifyInputView;
import com.solvator.componentfollowtraders.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivitySubscribeCancelSmsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final SmsVerifyInputView inputView;

  @NonNull
  public final TextView phone;

  @NonNull
  public final QMUIRoundButton sure;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvError;

  /**
   * Assigns each view to its field. phone, title and tvError are all TextView, so swapping them in
   * a subclass call still compiles but wires the wrong view.
   */
  protected ActivitySubscribeCancelSmsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, SmsVerifyInputView inputView, TextView phone,
      QMUIRoundButton sure, TextView title, TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.inputView = inputView;
    this.phone = phone;
    this.sure = sure;
    this.title = title;
    this.tvError = tvError;
  }

  @NonNull
  public static ActivitySubscribeCancelSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false; the caller decides where the root
    // goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySubscribeCancelSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent, so the root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<ActivitySubscribeCancelSmsBinding>inflateInternal(inflater, R.layout.activity_subscribe_cancel_sms, null, false, component);
  }

  @NonNull
  public static ActivitySubscribeCancelSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given and attachToRoot is false, root only supplies layout parameters and the
    // inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySubscribeCancelSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with the same layout id, so every overload yields
    // the same binding type for this layout.
    return ViewDataBinding.<ActivitySubscribeCancelSmsBinding>inflateInternal(inflater, R.layout.activity_subscribe_cancel_sms, root, attachToRoot, component);
  }

  public static ActivitySubscribeCancelSmsBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one; the view must have been inflated from
    // activity_subscribe_cancel_sms.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySubscribeCancelSmsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (ActivitySubscribeCancelSmsBinding)bind(component, view, R.layout.activity_subscribe_cancel_sms);
  }
}
