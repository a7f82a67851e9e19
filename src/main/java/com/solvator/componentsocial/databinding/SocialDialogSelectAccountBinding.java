/*
 * Gives typed access to the two id-bearing views of social_dialog_select_account: the TextView
 * cancel and the LimitHeightRecyclerView selectAccountRv. It also offers static ways to get the
 * holder. The plain factories pass DataBindingUtil's default component to the deprecated variants,
 * which inflate through ViewDataBinding.inflateInternal or wrap an existing root through bind,
 * both keyed by this layout id, and then cast the result.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.dialog.accountdialog.LimitHeightRecyclerView;
import com.solvator.componentsocial.R;

public abstract class SocialDialogSelectAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final LimitHeightRecyclerView selectAccountRv;

  /**
   * The Impl passes cancel from slot 2 and selectAccountRv from slot 1 with an observed-field
   * count of 0, and both are stored as given.
   */
  protected SocialDialogSelectAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, LimitHeightRecyclerView selectAccountRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.selectAccountRv = selectAccountRv;
  }

  @NonNull
  public static SocialDialogSelectAccountBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater,DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialDialogSelectAccountBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component, so parent and attachToParent pass through to the inflater as
    // given.
    return inflateViewWithParentAndComponent(inflater,parent,attachToParent,DataBindingUtil.getDefaultComponent());
  }

  public static SocialDialogSelectAccountBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialDialogSelectAccountBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ((SocialDialogSelectAccountBinding)(ViewDataBinding.<SocialDialogSelectAccountBinding>inflateInternal(inflater, R.layout.social_dialog_select_account, parent, attachToParent, component)));
  }

  @Deprecated
  @NonNull
  public static SocialDialogSelectAccountBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns a root that is not attached to any view group.
    return ((SocialDialogSelectAccountBinding)(ViewDataBinding.<SocialDialogSelectAccountBinding>inflateInternal(inflater, R.layout.social_dialog_select_account, null, false, component)));
  }

  @Deprecated
  public static SocialDialogSelectAccountBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Wraps a root already inflated from social_dialog_select_account; the cast relies on the view
    // belonging to that layout.
    return (SocialDialogSelectAccountBinding)bind(component, view, R.layout.social_dialog_select_account);
  }
}
