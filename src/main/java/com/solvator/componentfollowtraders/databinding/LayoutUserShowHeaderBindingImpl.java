/*
 * Concrete binding for the user-show header. A static SparseIntArray maps each child id to a slot,
 * and mapBindings walks the inflated tree and places each matched view in an Object array. The
 * private constructor casts the entries and passes them to the base constructor, which stores them
 * in the public fields. After that, the root's marker tag is cleared, the binding is attached to
 * the root and a rebind is requested. There are no variables or observed fields, so the
 * mDirtyFlags cycle of invalidateAll, hasPendingBindings and executeBindings only sets and clears
 * one bit.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

public class LayoutUserShowHeaderBindingImpl extends LayoutUserShowHeaderBinding {

  /**
   * Null, so mapBindings handles no included sub-layouts for this binding.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // 60 ids map to slots 1–60. Slot 0 is the root, which is exposed as rootLayout.
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must be unique and below the array size given to mapBindings. If two ids shared
    // a slot, only one of the views would be kept there.
    sViewsWithIds.put(R.id.iv_avatar, 1);
    sViewsWithIds.put(R.id.iv_avatar_role, 2);
    sViewsWithIds.put(R.id.cl_top_btns_main, 3);
    sViewsWithIds.put(R.id.btn_edit_self, 4);
    sViewsWithIds.put(R.id.btn_to_chat, 5);
    sViewsWithIds.put(R.id.btn_attention, 6);
    sViewsWithIds.put(R.id.cl_top_btns_account, 7);
    sViewsWithIds.put(R.id.btn_account_manager_self, 8);
    sViewsWithIds.put(R.id.btn_subscribe, 9);
    sViewsWithIds.put(R.id.tv_nick_name, 10);
    sViewsWithIds.put(R.id.ll_info_main, 11);
    sViewsWithIds.put(R.id.tv_country, 12);
    sViewsWithIds.put(R.id.line_country, 13);
    sViewsWithIds.put(R.id.tv_tags_main, 14);
    sViewsWithIds.put(R.id.tv_main_tip_maliciously, 15);
    sViewsWithIds.put(R.id.lay_social_container, 16);
    sViewsWithIds.put(R.id.tv_attention_count, 17);
    sViewsWithIds.put(R.id.tv_fans_count, 18);
    sViewsWithIds.put(R.id.tv_history_visitor_count, 19);
    sViewsWithIds.put(R.id.ll_discussion, 20);
    sViewsWithIds.put(R.id.dav_visitor_people_icon, 21);
    sViewsWithIds.put(R.id.tv_visitor_count, 22);
    sViewsWithIds.put(R.id.divider_main, 23);
    sViewsWithIds.put(R.id.lay_user_basic_container_main, 24);
    sViewsWithIds.put(R.id.tv_setting_time, 25);
    sViewsWithIds.put(R.id.tv_location, 26);
    sViewsWithIds.put(R.id.tv_birthday, 27);
    sViewsWithIds.put(R.id.tv_introduction, 28);
    sViewsWithIds.put(R.id.tv_introduction_translation, 29);
    sViewsWithIds.put(R.id.ll_info_account, 30);
    sViewsWithIds.put(R.id.ll_tag_container2, 31);
    sViewsWithIds.put(R.id.tv_account_country, 32);
    sViewsWithIds.put(R.id.line_account_country, 33);
    sViewsWithIds.put(R.id.tv_tags_account, 34);
    sViewsWithIds.put(R.id.tv_user_account, 35);
    sViewsWithIds.put(R.id.btn_switch_account, 36);
    sViewsWithIds.put(R.id.tv_account_tip_maliciously, 37);
    sViewsWithIds.put(R.id.cl_info_account, 38);
    sViewsWithIds.put(R.id.tv_score, 39);
    sViewsWithIds.put(R.id.tv_subscribe_count, 40);
    sViewsWithIds.put(R.id.tv_fcoin, 41);
    sViewsWithIds.put(R.id.fbl_profit_netvalue, 42);
    sViewsWithIds.put(R.id.tv_profit_ratio, 43);
    sViewsWithIds.put(R.id.tv_netvalue, 44);
    sViewsWithIds.put(R.id.fbl_dd_follow_amount, 45);
    sViewsWithIds.put(R.id.tv_max_dd, 46);
    sViewsWithIds.put(R.id.tv_follow_amount, 47);
    sViewsWithIds.put(R.id.divider, 48);
    sViewsWithIds.put(R.id.lay_user_basic_container, 49);
    sViewsWithIds.put(R.id.tv_link_time, 50);
    sViewsWithIds.put(R.id.tv_broker, 51);
    sViewsWithIds.put(R.id.tv_tip_disconnected, 52);
    sViewsWithIds.put(R.id.tv_strategy, 53);
    sViewsWithIds.put(R.id.tv_strategy_translation, 54);
    // The two Group helpers take slots 55 and 56.
    sViewsWithIds.put(R.id.group_main_page, 55);
    sViewsWithIds.put(R.id.group_account_page, 56);
    // Entries 57 to 60 follow the Group slots. A new id takes the next free number, and the count
    // passed to mapBindings must grow with it.
    sViewsWithIds.put(R.id.tv_account_data, 57);
    sViewsWithIds.put(R.id.tv_like_count, 58);
    sViewsWithIds.put(R.id.tv_total_revenue, 59);
    sViewsWithIds.put(R.id.btn_user_link, 60);
  }
  /**
   * Starts with every bit set, so a binding is pending from field initialization. The
   * constructor's invalidateAll narrows the flags to 0x1, and executeBindings resets them to 0.
   */
  private long mDirtyFlags = -1L;

  public LayoutUserShowHeaderBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 61 is the root plus 60 ids. The size must exceed the highest slot number, 60.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
  }
  private LayoutUserShowHeaderBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order. For example,
    // bindings[8] (btn_account_manager_self) becomes btnAccountManagerSelf, and bindings[0], the
    // root, becomes rootLayout.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (com.solvator.basiclib.widget.button.attentionbutton.AttentionButton) bindings[6]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[36]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[3]
        , (com.solvator.basiclib.widget.stackview.DiscussionAvatarView) bindings[21]
        , (com.solvator.basiclib.widget.line.DividerLine) bindings[48]
        , (com.solvator.basiclib.widget.line.DividerLine) bindings[23]
        , (com.google.android.flexbox.FlexboxLayout) bindings[45]
        , (com.google.android.flexbox.FlexboxLayout) bindings[42]
        , (androidx.constraintlayout.widget.Group) bindings[56]
        , (androidx.constraintlayout.widget.Group) bindings[55]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.flexbox.FlexboxLayout) bindings[16]
        , (com.google.android.flexbox.FlexboxLayout) bindings[49]
        , (com.google.android.flexbox.FlexboxLayout) bindings[24]
        , (com.solvator.basiclib.widget.line.DividerLine) bindings[33]
        , (com.solvator.basiclib.widget.line.DividerLine) bindings[13]
        , (android.widget.LinearLayout) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[37]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[51]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[47]
        , (android.widget.TextView) bindings[19]
        , (com.solvator.basiclib.widget.textview.SuperExpandTextView) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[50]
        , (android.widget.TextView) bindings[26]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[15]
        , (android.widget.TextView) bindings[46]
        , (android.widget.TextView) bindings[44]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[43]
        , (com.solvator.basiclib.widget.textview.LittleNumberView) bindings[39]
        , (android.widget.TextView) bindings[25]
        , (com.solvator.basiclib.widget.textview.SuperExpandTextView) bindings[53]
        , (android.widget.TextView) bindings[54]
        , (android.widget.TextView) bindings[40]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[52]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[57]
        , (android.widget.TextView) bindings[58]
        , (android.widget.TextView) bindings[59]
        , (android.widget.TextView) bindings[60]
        );
    // rootLayout is bindings[0], the root view, so this clears the marker tag mapBindings used to
    // recognize the root before setRootTag stores this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings through requestRebind; here that call only clears the
    // dirty flag.
    invalidateAll();
  }

  /**
   * Writes mDirtyFlags under the lock on this. hasPendingBindings and executeBindings take the
   * same lock, so the flag is read and cleared consistently across threads.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True while any dirty bit is set, which is after construction or after an invalidateAll until
   * executeBindings runs, and false once executeBindings has reset the flags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * No variable is stored. The method returns true for every variableId and leaves mDirtyFlags
   * unchanged, so no rebind follows.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * With a local field count of 0, no observable is registered, and this returns false, so a field
   * change requests no rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  /**
   * Only resets mDirtyFlags under the lock; no view property is set here.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
