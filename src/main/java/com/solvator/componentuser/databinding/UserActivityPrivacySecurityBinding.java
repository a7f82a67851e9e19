/*
 * Declares the privacy and security screen's binding: public final references to its header, two
 * containers, a TableViewItem, three SwitchButtons and six text views. It also provides inflate
 * and bind factories for R.layout.user_activity_privacy_security. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which call
 * ViewDataBinding's inflateInternal or bind with the layout id. A concrete subclass must supply
 * every view through the protected constructor.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.itemview.TableViewItem;
import com.solvator.basiclib.widget.switchbutton.SwitchButton;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;

public abstract class UserActivityPrivacySecurityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout topContainer;
  @NonNull
  public final ConstraintLayout bottomContainer;
  @NonNull
  public final TableViewItem tableViewItem;

  @NonNull
  public final HeaderView header;

  /**
   * The three SwitchButton fields differ only by name, and a subclass must pass them in
   * constructor order for each to land in the right field.
   */
  @NonNull
  public final SwitchButton switchFirst;

  @NonNull
  public final SwitchButton switchSecond;

  @NonNull
  public final SwitchButton switchThird;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatTextView textThird;

  @NonNull
  public final AppCompatTextView textFourth;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatTextView textAppCompat;

  /**
   * Parameter order matches the field order. The five AppCompatTextView parameters share a type,
   * so a misordered call still compiles.
   */
  protected UserActivityPrivacySecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout topContainer, ConstraintLayout bottomContainer,
      TableViewItem tableViewItem, HeaderView header, SwitchButton switchFirst, SwitchButton switchSecond,
      SwitchButton switchThird, AppCompatTextView textFirst, AppCompatTextView textSecond,
      AppCompatTextView textThird, AppCompatTextView textFourth, TextView textView,
      AppCompatTextView textAppCompat) {
    // The local field count sizes ViewDataBinding's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.tableViewItem = tableViewItem;
    this.header = header;
    this.switchFirst = switchFirst;
    this.switchSecond = switchSecond;
    this.switchThird = switchThird;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textView = textView;
    this.textAppCompat = textAppCompat;
  }

  @NonNull
  public static UserActivityPrivacySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityPrivacySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters to the inflated root; attachToRoot decides whether that root
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityPrivacySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding created for the inflated layout.
    return ViewDataBinding.<UserActivityPrivacySecurityBinding>inflateInternal(inflater, R.layout.user_activity_privacy_security, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserActivityPrivacySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null parent and attachToRoot false.
    return ViewDataBinding.<UserActivityPrivacySecurityBinding>inflateInternal(inflater, R.layout.user_activity_privacy_security, null, false, component);
  }

  public static UserActivityPrivacySecurityBinding bind(@NonNull View view) {
    // Binds to an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityPrivacySecurityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id.
    return (UserActivityPrivacySecurityBinding)bind(component, view, R.layout.user_activity_privacy_security);
  }
}
