/*
 * Exposes the two text views of the activity_cancel_account_success layout as final fields. Static
 * factories either inflate that layout or attach to a view already inflated from it. Every factory
 * ends in ViewDataBinding's inflateInternal or bind, keyed by the layout id, which returns the
 * concrete subclass. The overloads without a component argument supply DataBindingUtil's default
 * component.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solvator.basiclib.R;

/**
 * Views of activity_cancel_account_success: the cancellation notice and the log-in button.
 */
public abstract class ActivityCancelAccountSuccessBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvCancelDesc;
  @NonNull
  public final TextView tvCancel;

  /**
   * Protected so only a concrete subclass builds it; the subclass supplies the views it found in
   * the layout, in this parameter order.
   */
  protected ActivityCancelAccountSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancelDesc, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancelDesc = tvCancelDesc;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static ActivityCancelAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCancelAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with a null root, the root-level
    // layout parameters of the layout are not applied.
    return ViewDataBinding.<ActivityCancelAccountSuccessBinding>inflateInternal(inflater, R.layout.activity_cancel_account_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCancelAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCancelAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the caller gets the root view unattached and must add
    // it to a hierarchy itself.
    return ViewDataBinding.<ActivityCancelAccountSuccessBinding>inflateInternal(inflater, R.layout.activity_cancel_account_success, null, false, component);
  }

  public static ActivityCancelAccountSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelAccountSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses an already inflated view instead of inflating one; the view must come from this same
    // layout.
    return (ActivityCancelAccountSuccessBinding)bind(component, view, R.layout.activity_cancel_account_success);
  }
}
