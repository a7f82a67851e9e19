/*
 * Gives typed access to the five TextViews of layout_blocked_delete_confirm and provides static
 * ways to get such a binding. The inflate overloads build the view tree from that layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that was already inflated.
 * Overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads that take one.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solvator.componentchat.R;

/**
 * Views with ids in the layout_blocked_delete_confirm layout.
 */
public abstract class LayoutBlockedDeleteConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final TextView deleteBlockText;

  @NonNull
  public final TextView cancelText;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; LayoutBlockedDeleteConfirmBindingImpl
   * passes 0 because it observes no fields.
   */
  protected LayoutBlockedDeleteConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView contentText, TextView reportText, TextView deleteBlockText, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentText = contentText;
    this.reportText = reportText;
    this.deleteBlockText = deleteBlockText;
    this.cancelText = cancelText;
  }

  @NonNull
  public static LayoutBlockedDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (inflater, component) overload, so the view is inflated with no parent and
    // is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBlockedDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBlockedDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout params to the inflated view, which is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<LayoutBlockedDeleteConfirmBinding>inflateInternal(inflater, R.layout.layout_blocked_delete_confirm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutBlockedDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBlockedDeleteConfirmBinding>inflateInternal(inflater, R.layout.layout_blocked_delete_confirm, null, false, component);
  }

  public static LayoutBlockedDeleteConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBlockedDeleteConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of layout_blocked_delete_confirm, because
    // ViewDataBinding.bind is asked for the binding of that layout id.
    return (LayoutBlockedDeleteConfirmBinding)bind(component, view, R.layout.layout_blocked_delete_confirm);
  }
}
