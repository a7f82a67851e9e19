/*
 * Typed references to the four views of activity_user_gift_dialog: a close image, a picture, a
 * reward container and its text. Every inflate overload resolves to inflateInternal with this
 * layout, inserting DataBindingUtil's default component when none is passed. bind does the same
 * for a view that is already inflated. The constructor takes the views from a subclass and keeps
 * them in final fields.
 */
package com.solvator.followme.databinding;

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

import com.solvator.followme.R;

public abstract class ActivityUserGiftDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ImageView picImageView;

  @NonNull
  public final RelativeLayout rewardContainer;

  @NonNull
  public final TextView rewardText;

  /**
   * The subclass must pass the views in this parameter order; a mismatched type fails with
   * ClassCastException at construction.
   */
  protected ActivityUserGiftDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImageView, ImageView picImageView,
      RelativeLayout rewardContainer, TextView rewardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.picImageView = picImageView;
    this.rewardContainer = rewardContainer;
    this.rewardText = rewardText;
  }

  @NonNull
  public static ActivityUserGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached until the caller adds it
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params; when true, the inflated layout
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityUserGiftDialogBinding>inflateInternal(inflater, R.layout.activity_user_gift_dialog, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityUserGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityUserGiftDialogBinding>inflateInternal(inflater, R.layout.activity_user_gift_dialog, null, false, bindingComponent);
  }

  public static ActivityUserGiftDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserGiftDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes view was inflated from activity_user_gift_dialog, the layout id passed for
    // the lookup.
    return (ActivityUserGiftDialogBinding)bind(bindingComponent, view, R.layout.activity_user_gift_dialog);
  }
}
