/*
 * Holds the two id-bearing views of layout_brand_certification and offers static ways to get an
 * instance. The inflate overloads build a new tree through ViewDataBinding.inflateInternal, and
 * the bind overloads wrap a tree that already exists. Each overload without a component argument
 * fills in DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. Every path
 * therefore ends in inflateInternal or bind with R.layout.layout_brand_certification.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solvator.componentsocial.R;

/**
 * Views with ids in the layout_brand_certification layout.
 */
public abstract class LayoutBrandCertificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCertificationIcon;

  @NonNull
  public final TextView tvCertificationText;

  /**
   * The views are positional: a subclass passes the icon first and the text second. Swapping them
   * would not compile, because the two parameter types differ.
   */
  protected LayoutBrandCertificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCertificationIcon, TextView tvCertificationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCertificationIcon = ivCertificationIcon;
    this.tvCertificationText = tvCertificationText;
  }

  @NonNull
  public static LayoutBrandCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBrandCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root. With false, root only supplies the layout
    // params for the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBrandCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBrandCertificationBinding>inflateInternal(inflater, R.layout.layout_brand_certification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutBrandCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree comes back detached, and its root's
    // layout_* attributes have no parent to turn them into layout params.
    return ViewDataBinding.<LayoutBrandCertificationBinding>inflateInternal(inflater, R.layout.layout_brand_certification, null, false, component);
  }

  public static LayoutBrandCertificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBrandCertificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a layout_brand_certification tree, since the result
    // is typed by that layout id.
    return (LayoutBrandCertificationBinding)bind(component, view, R.layout.layout_brand_certification);
  }
}
