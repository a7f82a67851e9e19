/*
 * Declares the binding for activity_push_advertisment: two image views plus a ClickEvent variable
 * whose handlers receive taps. Callers create the binding through the inflate or bind overloads,
 * all of which resolve to the same layout resource, using the default component unless one is
 * given. They then call setClickEvent to connect the handlers. The setter is abstract so the
 * concrete class can mark the variable dirty and schedule a rebind, while getClickEvent just reads
 * the shared mClickEvent field.
 */
package com.solvator.followme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.followme.R;
import com.solvator.followme.ui.dialogActivity.PushAdvertisementActivity;

public abstract class ActivityPushAdvertismentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adImageView;

  @NonNull
  public final ImageView closeImageView;

  /**
   * The concrete class reads this at tap time, so replacing it takes effect on the next tap
   * without reattaching listeners; while it is null, taps do nothing.
   */
  @Bindable
  protected PushAdvertisementActivity.ClickEvent mClickEvent;

  protected ActivityPushAdvertismentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView adImageView, ImageView closeImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImageView = adImageView;
    this.closeImageView = closeImageView;
  }

  public abstract void setClickEvent(@Nullable PushAdvertisementActivity.ClickEvent clickEvent);

  @Nullable
  public PushAdvertisementActivity.ClickEvent getClickEvent() {
    // Returns null until setClickEvent has been called.
    return mClickEvent;
  }

  @NonNull
  public static ActivityPushAdvertismentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPushAdvertismentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPushAdvertismentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityPushAdvertismentBinding>inflateInternal(inflater, R.layout.activity_push_advertisment, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityPushAdvertismentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the caller attaches the root view itself.
    return ViewDataBinding.<ActivityPushAdvertismentBinding>inflateInternal(inflater, R.layout.activity_push_advertisment, null, false, bindingComponent);
  }

  public static ActivityPushAdvertismentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPushAdvertismentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes view was inflated from activity_push_advertisment, the layout id used for
    // the lookup.
    return (ActivityPushAdvertismentBinding)bind(bindingComponent, view, R.layout.activity_push_advertisment);
  }
}
