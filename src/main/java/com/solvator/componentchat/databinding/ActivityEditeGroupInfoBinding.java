/*
 * Holds final references to the views of the activity_edite_group_info layout: two EditText
 * fields, an avatar image, two divider lines and several text views. The static inflate overloads
 * create the tree through ViewDataBinding.inflateInternal with that layout id, and the bind
 * overloads wrap a tree that is already inflated. The forms without a component argument fill in
 * DataBindingUtil's default one. No field here holds the root view; the subclass keeps it
 * privately.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.imageview.AvatarViewPlus;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentchat.R;

public abstract class ActivityEditeGroupInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView customTvLeft;

  @NonNull
  public final TextView customTvRight;

  @NonNull
  public final DividerLine dividerLine2;

  @NonNull
  public final EditText etGroupDesc;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final AvatarViewPlus ivGroupImage;

  @NonNull
  public final DividerLine line1;

  @NonNull
  public final TextView tvGroupDesc;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupNameNumber;

  /**
   * The subclass passes the views in this alphabetical field order, and passes 0 for
   * _localFieldCount because no fields are observed.
   */
  protected ActivityEditeGroupInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView customTvLeft, TextView customTvRight, DividerLine dividerLine2,
      EditText etGroupDesc, EditText etGroupName, AvatarViewPlus ivGroupImage, DividerLine line1,
      TextView tvGroupDesc, TextView tvGroupName, TextView tvGroupNameNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customTvLeft = customTvLeft;
    this.customTvRight = customTvRight;
    this.dividerLine2 = dividerLine2;
    this.etGroupDesc = etGroupDesc;
    this.etGroupName = etGroupName;
    this.ivGroupImage = ivGroupImage;
    this.line1 = line1;
    this.tvGroupDesc = tvGroupDesc;
    this.tvGroupName = tvGroupName;
    this.tvGroupNameNumber = tvGroupNameNumber;
  }

  public static ActivityEditeGroupInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditeGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which leads to inflateInternal with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditeGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, LayoutInflater skips the root's layout_
    // attributes and returns the root detached.
    return (ActivityEditeGroupInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edite_group_info, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityEditeGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditeGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the new tree is added to root; the binding returned is the one for
    // this layout.
    return (ActivityEditeGroupInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edite_group_info, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ActivityEditeGroupInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of activity_edite_group_info for the cast to hold.
    return (ActivityEditeGroupInfoBinding)bind(bindingComponent, view, R.layout.activity_edite_group_info);
  }
}
