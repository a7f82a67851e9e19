/*
 * Typed references to the broker intro layout: a NestedScrollView, a LinearLayout and four
 * TextViews. inflate creates the tree from R.layout.followtraders_fragment_broker_intro, and bind
 * wraps an existing one. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take a component, which
 * call into the data binding library with this layout id.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

public abstract class FollowtradersFragmentBrokerIntroBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Only subclasses call this, with the views already resolved. Each view becomes a final field,
   * fixed for the life of the binding.
   */
  protected FollowtradersFragmentBrokerIntroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, TextView firstText, TextView secondText,
      TextView thirdText, TextView fourthText, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.scrollView = scrollView;
  }

  @NonNull
  public static FollowtradersFragmentBrokerIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowtradersFragmentBrokerIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowtradersFragmentBrokerIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout with the given component. When attachToRoot is true,
    // the views are added to root.
    return ViewDataBinding.<FollowtradersFragmentBrokerIntroBinding>inflateInternal(inflater, R.layout.followtraders_fragment_broker_intro, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FollowtradersFragmentBrokerIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with a null parent and attachToRoot false.
    return ViewDataBinding.<FollowtradersFragmentBrokerIntroBinding>inflateInternal(inflater, R.layout.followtraders_fragment_broker_intro, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, using the default component.
   */
  public static FollowtradersFragmentBrokerIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersFragmentBrokerIntroBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the library lookup for this layout id is cast to this type.
    return (FollowtradersFragmentBrokerIntroBinding)bind(component, view, R.layout.followtraders_fragment_broker_intro);
  }
}
