/*
 * Holds final references to the views of the activity_apply_group_info layout, among them two
 * avatar images, four divider lines and several text views. Instances come only through the static
 * methods: the inflate overloads reach ViewDataBinding.inflateInternal with that layout id, and
 * bind adopts a tree that is already inflated. Overloads without a component argument delegate
 * with DataBindingUtil.getDefaultComponent(), so every path ends in one of the three deprecated
 * forms. Fields are assigned once in the constructor and never change afterwards.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.imageview.AvatarViewPlus;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentchat.R;

public abstract class ActivityApplyGroupInfoBinding extends ViewDataBinding {
  /**
   * The only container held here; the layout's root view is kept privately by the subclass.
   */
  @NonNull
  public final ConstraintLayout clGroupOwnnerInfo;

  @NonNull
  public final TextView customTvLeft;

  @NonNull
  public final AvatarViewPlus ivGroupOwnnerImage;

  @NonNull
  public final AvatarViewPlus ivLordImage;

  /**
   * line1 to line4 come from slots 2, 5, 10 and 13 of the subclass's id table.
   */
  @NonNull
  public final DividerLine line1;

  @NonNull
  public final DividerLine line2;

  @NonNull
  public final DividerLine line3;

  @NonNull
  public final DividerLine line4;

  @NonNull
  public final TextView tvGroupIntroduction;

  @NonNull
  public final TextView tvGroupMember;

  @NonNull
  public final TextView tvGroupMemberNumber;

  @NonNull
  public final TextView tvGroupOwnner;

  @NonNull
  public final TextView tvGroupOwnnerName;

  @NonNull
  public final TextView tvIntroductionTitle;

  @NonNull
  public final TextView tvJoinGroup;

  @NonNull
  public final TextView tvLordName;

  /**
   * Arguments arrive in field order, which is alphabetical, not the order of the layout's slots;
   * _localFieldCount is 0 from the subclass.
   */
  protected ActivityApplyGroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGroupOwnnerInfo, TextView customTvLeft, AvatarViewPlus ivGroupOwnnerImage,
      AvatarViewPlus ivLordImage, DividerLine line1, DividerLine line2, DividerLine line3,
      DividerLine line4, TextView tvGroupIntroduction, TextView tvGroupMember,
      TextView tvGroupMemberNumber, TextView tvGroupOwnner, TextView tvGroupOwnnerName,
      TextView tvIntroductionTitle, TextView tvJoinGroup, TextView tvLordName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGroupOwnnerInfo = clGroupOwnnerInfo;
    this.customTvLeft = customTvLeft;
    this.ivGroupOwnnerImage = ivGroupOwnnerImage;
    this.ivLordImage = ivLordImage;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.tvGroupIntroduction = tvGroupIntroduction;
    this.tvGroupMember = tvGroupMember;
    this.tvGroupMemberNumber = tvGroupMemberNumber;
    this.tvGroupOwnner = tvGroupOwnner;
    this.tvGroupOwnnerName = tvGroupOwnnerName;
    this.tvIntroductionTitle = tvIntroductionTitle;
    this.tvJoinGroup = tvJoinGroup;
    this.tvLordName = tvLordName;
  }

  /**
   * Uses the default component currently held by DataBindingUtil.
   */
  public static ActivityApplyGroupInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityApplyGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes no parent, so the root comes back detached and LayoutInflater does not apply its
    // layout_ attributes.
    return (ActivityApplyGroupInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_apply_group_info, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityApplyGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated tree is added to root before the binding is returned.
    return (ActivityApplyGroupInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_apply_group_info, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ActivityApplyGroupInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when view is the root of activity_apply_group_info.
    return (ActivityApplyGroupInfoBinding)bind(bindingComponent, view, R.layout.activity_apply_group_info);
  }
}
