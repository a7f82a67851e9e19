/*
 * Declares the typed view handles for the change-nickname layout together with the entry points
 * that create them. The inflate overloads default the binding component and route to
 * inflateInternal with R.layout.user_activity_change_nickname, while bind attaches to an already
 * inflated root of that layout. The eight view fields are final and set once from the
 * constructor's arguments.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;

public abstract class UserActivityChangeNicknameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etNickName;

  /**
   * DividerLine and HeaderView come from the shared basic library rather than the platform.
   */
  @NonNull
  public final DividerLine line;

  /**
   * The concrete subclass passes bindings[0], the root slot, into this field.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final HeaderView settingHeader;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView tvNameHint;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final TextView tvSave;

  /**
   * Arguments map to fields in declaration order. A subclass that swaps two arguments of the same
   * type, such as tvNameHint and tvNickName, still compiles but wires the wrong views.
   */
  protected UserActivityChangeNicknameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etNickName, DividerLine line,
      LinearLayoutCompat rootLayout, HeaderView settingHeader, TextView title,
      AppCompatTextView tvNameHint, AppCompatTextView tvNickName, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickName = etNickName;
    this.line = line;
    this.rootLayout = rootLayout;
    this.settingHeader = settingHeader;
    this.title = title;
    this.tvNameHint = tvNameHint;
    this.tvNickName = tvNickName;
    this.tvSave = tvSave;
  }

  @NonNull
  public static UserActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<UserActivityChangeNicknameBinding>inflateInternal(inflater, R.layout.user_activity_change_nickname, null, false, component);
  }

  @NonNull
  public static UserActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, which is then
    // typed as this class.
    return ViewDataBinding.<UserActivityChangeNicknameBinding>inflateInternal(inflater, R.layout.user_activity_change_nickname, root, attachToRoot, component);
  }

  public static UserActivityChangeNicknameBinding bind(@NonNull View view) {
    // Only valid on a view inflated from user_activity_change_nickname, because the base result is
    // cast to this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static UserActivityChangeNicknameBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UserActivityChangeNicknameBinding)bind(component, view, R.layout.user_activity_change_nickname);
  }
}
