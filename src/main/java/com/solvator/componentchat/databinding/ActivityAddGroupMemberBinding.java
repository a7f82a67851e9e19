/*
 * Keeps final references to the views of the activity_add_group_member layout and offers static
 * ways to obtain such a binding. The inflate overloads all end in ViewDataBinding.inflateInternal
 * with that layout id, while bind wraps a view tree that already exists. The overloads without a
 * component argument fill in DataBindingUtil's default one. The subclass finds the views and
 * passes them to the constructor once, so code reaches etSearch, recyclerView and the text views
 * directly.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentchat.R;

public abstract class ActivityAddGroupMemberBinding extends ViewDataBinding {
  /**
   * Root of the layout; the subclass takes it from slot 0 of the mapped views, not from its id
   * table.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final TextView customTvLeft;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final DividerLine line1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddUser;

  @NonNull
  public final TextView tvDeleteMember;

  @NonNull
  public final TextView tvEditeConfirm;

  @NonNull
  public final TextView tvHint;

  /**
   * Called by the subclass with views already located in the tree; _localFieldCount is how many
   * observable fields the binding watches, and the subclass passes 0.
   */
  protected ActivityAddGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout clSearch, TextView customTvLeft, EditText etSearch,
      DividerLine line1, RecyclerView recyclerView, TextView tvAddUser, TextView tvDeleteMember,
      TextView tvEditeConfirm, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.clSearch = clSearch;
    this.customTvLeft = customTvLeft;
    this.etSearch = etSearch;
    this.line1 = line1;
    this.recyclerView = recyclerView;
    this.tvAddUser = tvAddUser;
    this.tvDeleteMember = tvDeleteMember;
    this.tvEditeConfirm = tvEditeConfirm;
    this.tvHint = tvHint;
  }

  public static ActivityAddGroupMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, LayoutInflater does not apply the root's layout_
    // attributes and the returned root stays detached.
    return (ActivityAddGroupMemberBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_group_member, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityAddGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the tree is added to root, and the binding returned still belongs
    // to the newly inflated layout root.
    return (ActivityAddGroupMemberBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_group_member, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ActivityAddGroupMemberBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of this layout, since the cast expects the binding type for that
    // layout id.
    return (ActivityAddGroupMemberBinding)bind(bindingComponent, view, R.layout.activity_add_group_member);
  }
}
