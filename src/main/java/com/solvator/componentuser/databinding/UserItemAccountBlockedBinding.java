/*
 * Binds R.layout.user_item_account_blocked and exposes three of its views: a CircleImageView held
 * as blockedPhoto, an AppCompatTextView held as blockedNameText and a QMUIRoundButton held as
 * registerButton. Instances come from the inflate overloads, which inflate the layout through
 * ViewDataBinding.inflateInternal. They also come from bind, which works on a view already built
 * from this layout. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.imageview.CircleImageView;
import com.solvator.componentuser.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class UserItemAccountBlockedBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView blockedPhoto;

  @NonNull
  public final AppCompatTextView blockedNameText;

  @NonNull
  public final QMUIRoundButton registerButton;

  /**
   * The subclass finds and casts the three views before passing them in, and these fields keep
   * them for the binding's lifetime.
   */
  protected UserItemAccountBlockedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView blockedPhoto, AppCompatTextView blockedNameText,
      QMUIRoundButton registerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockedPhoto = blockedPhoto;
    this.blockedNameText = blockedNameText;
    this.registerButton = registerButton;
  }

  @NonNull
  public static UserItemAccountBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserItemAccountBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Passing a container as root with attachToParent false lets the view take the container's
    // layout params without being added to it.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemAccountBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<UserItemAccountBlockedBinding>inflateInternal(inflater, R.layout.user_item_account_blocked, root, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static UserItemAccountBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserItemAccountBlockedBinding>inflateInternal(inflater, R.layout.user_item_account_blocked, null, false, component);
  }

  public static UserItemAccountBlockedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserItemAccountBlockedBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component first, then the view, then the layout id, following the library's
    // parameter order for ViewDataBinding.bind.
    return (UserItemAccountBlockedBinding)bind(component, view, R.layout.user_item_account_blocked);
  }
}
