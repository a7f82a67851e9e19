/*
 * Exposes four named views of the activity_search_theme layout as final fields and offers static
 * helpers that build a binding, either by inflating that layout or by wrapping a view already
 * inflated from it. Inflate overloads route to ViewDataBinding.inflateInternal and bind overloads
 * route to ViewDataBinding.bind, both with R.layout.activity_search_theme. Overloads lacking a
 * component substitute DataBindingUtil.getDefaultComponent(). The instance returned is a subclass
 * whose constructor supplies the views.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public abstract class ActivitySearchThemeBinding extends ViewDataBinding {
  /**
   * Filled from the view with id container, slot 4 of the mapped view array.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final ImageView ivClear;

  /**
   * Filled from the view with id view_header_image_back, slot 1, not from an id matching this
   * field's name.
   */
  @NonNull
  public final ImageView ivHeaderBack;

  /**
   * Views must follow this parameter order; the subclass casts each array slot to its parameter's
   * type.
   */
  protected ActivitySearchThemeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout containerLayout, EditText edContent, ImageView ivClear,
      ImageView ivHeaderBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.edContent = edContent;
    this.ivClear = ivClear;
    this.ivHeaderBack = ivHeaderBack;
  }

  @NonNull
  public static ActivitySearchThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false still lets the inflater build layout params for the
    // inflated view from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchThemeBinding>inflateInternal(inflater, R.layout.activity_search_theme, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the view comes back detached, and the XML root's layout params are not
    // applied.
    return ViewDataBinding.<ActivitySearchThemeBinding>inflateInternal(inflater, R.layout.activity_search_theme, null, false, component);
  }

  public static ActivitySearchThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result has this type only when view was inflated from activity_search_theme.
    return (ActivitySearchThemeBinding)bind(component, view, R.layout.activity_search_theme);
  }
}
