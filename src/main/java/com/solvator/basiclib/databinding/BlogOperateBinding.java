/*
 * Exposes twenty-four views of the blog_operate layout as final fields: text actions, DividerLine
 * separators, a dismiss image, a plain divider view and a share widget. Static factories create
 * the concrete binding by inflating the layout or by binding to a view already inflated from it.
 * Each factory ends in ViewDataBinding's inflateInternal or bind, keyed by R.layout.blog_operate.
 * The overloads without a component pass DataBindingUtil's default component. The fields are
 * assigned once in the constructor from the views the subclass found, so they stay fixed for the
 * life of the binding.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.share.CommonShareWidget;

/**
 * Typed access to the views of blog_operate. backGround is the layout root itself.
 */
public abstract class BlogOperateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat backGround;

  @NonNull
  public final TextView cancelShare;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final DividerLine isolationMenban;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final DividerLine lineBannedCancel;

  @NonNull
  public final DividerLine lineBannedForever;

  @NonNull
  public final DividerLine lineBannedSeven;

  @NonNull
  public final DividerLine lineDelete;

  @NonNull
  public final DividerLine lineEdit;

  @NonNull
  public final DividerLine lineReport;

  @NonNull
  public final DividerLine lineTop;

  @NonNull
  public final DividerLine lineTopBrand;

  @NonNull
  public final TextView shareBannedCancel;

  @NonNull
  public final TextView shareBannedForever;

  @NonNull
  public final TextView shareBannedSevenDays;

  @NonNull
  public final TextView shareCollect;

  @NonNull
  public final TextView shareDelete;

  @NonNull
  public final TextView shareEdit;

  @NonNull
  public final TextView shareIsolation;

  @NonNull
  public final TextView shareReport;

  @NonNull
  public final TextView shareTop;

  @NonNull
  public final TextView shareTopBrand;

  @NonNull
  public final CommonShareWidget shareView;

  /**
   * Takes the views by position. Eleven are TextView and nine are DividerLine, so passing two
   * views of the same type in swapped order still compiles and silently wires the wrong view to a
   * field. The subclass call must follow this exact parameter order.
   */
  protected BlogOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat backGround,
      TextView cancelShare,
      View divider,
      DividerLine isolationMenban,
      ImageView ivDismiss,
      DividerLine lineBannedCancel,
      DividerLine lineBannedForever,
      DividerLine lineBannedSeven,
      DividerLine lineDelete,
      DividerLine lineEdit,
      DividerLine lineReport,
      DividerLine lineTop,
      DividerLine lineTopBrand,
      TextView shareBannedCancel,
      TextView shareBannedForever,
      TextView shareBannedSevenDays,
      TextView shareCollect,
      TextView shareDelete,
      TextView shareEdit,
      TextView shareIsolation,
      TextView shareReport,
      TextView shareTop,
      TextView shareTopBrand,
      CommonShareWidget shareView) {
    // The base class receives the local field count along with the component and root view; each
    // field below then takes its matching parameter.
    super(_bindingComponent, _root, _localFieldCount);
    this.backGround = backGround;
    this.cancelShare = cancelShare;
    this.divider = divider;
    this.isolationMenban = isolationMenban;
    this.ivDismiss = ivDismiss;
    this.lineBannedCancel = lineBannedCancel;
    this.lineBannedForever = lineBannedForever;
    this.lineBannedSeven = lineBannedSeven;
    this.lineDelete = lineDelete;
    this.lineEdit = lineEdit;
    this.lineReport = lineReport;
    this.lineTop = lineTop;
    this.lineTopBrand = lineTopBrand;
    this.shareBannedCancel = shareBannedCancel;
    this.shareBannedForever = shareBannedForever;
    this.shareBannedSevenDays = shareBannedSevenDays;
    this.shareCollect = shareCollect;
    this.shareDelete = shareDelete;
    this.shareEdit = shareEdit;
    this.shareIsolation = shareIsolation;
    this.shareReport = shareReport;
    this.shareTop = shareTop;
    this.shareTopBrand = shareTopBrand;
    this.shareView = shareView;
  }

  @NonNull
  public static BlogOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument variant with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlogOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with a null root, root-level
    // layout parameters are not applied.
    return ViewDataBinding.<BlogOperateBinding>inflateInternal(inflater, R.layout.blog_operate, root, attachToRoot, component);
  }

  @NonNull
  public static BlogOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlogOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<BlogOperateBinding>inflateInternal(inflater, R.layout.blog_operate, null, false, component);
  }

  public static BlogOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlogOperateBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view instead of inflating; the view must have been inflated from
    // blog_operate.
    return (BlogOperateBinding)ViewDataBinding.bind(component, view, R.layout.blog_operate);
  }
}
