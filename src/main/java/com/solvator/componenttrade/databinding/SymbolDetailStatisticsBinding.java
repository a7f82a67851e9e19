/*
 * Declares the 21 typed view fields of the symbol_detail_statistics layout, set once by the
 * protected constructor and final afterward. Static factories either inflate the layout through
 * inflateInternal or bind views already inflated, and they cast the library's result to this type.
 * Calls without a component argument supply DataBindingUtil's default component and forward to the
 * deprecated overloads that take one, where the layout id is fixed.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.componenttrade.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class SymbolDetailStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final DividerLine firstDivider;

  @NonNull
  public final PriceTextView firstPriceValue;

  @NonNull
  public final TextView firstValueLabel;

  /**
   * Typed as plain View, so callers need a cast for anything beyond View methods; the same holds
   * for secondSpacer.
   */
  @NonNull
  public final View firstSpacer;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final DividerLine fourthDivider;

  @NonNull
  public final PriceTextView fourthPriceValue;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final DividerLine secondDivider;

  @NonNull
  public final PriceTextView secondPriceValue;

  @NonNull
  public final View secondSpacer;

  @NonNull
  public final QMUIRoundButton actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final DividerLine thirdDivider;

  @NonNull
  public final PriceTextView thirdPriceValue;

  @NonNull
  public final RelativeLayout container;

  /**
   * Parameters come in a fixed positional order unrelated to the field order: three dividers, then
   * icon and the fourth divider. A subclass supplies them by position, so adding, removing or
   * reordering a view means changing both sides. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected SymbolDetailStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DividerLine firstDivider, DividerLine secondDivider,
      DividerLine thirdDivider, ImageView icon, DividerLine fourthDivider,
      QMUIRoundButton actionButton, RecyclerView recyclerView, RelativeLayout container,
      Group group, PriceTextView firstPriceValue, TextView firstLabel, TextView firstValueLabel,
      PriceTextView secondPriceValue, TextView secondLabel, PriceTextView thirdPriceValue,
      TextView thirdLabel, PriceTextView fourthPriceValue, TextView fourthLabel,
      TextView fifthLabel, View firstSpacer, View secondSpacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.icon = icon;
    this.fourthDivider = fourthDivider;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.container = container;
    this.group = group;
    this.firstPriceValue = firstPriceValue;
    this.firstLabel = firstLabel;
    this.firstValueLabel = firstValueLabel;
    this.secondPriceValue = secondPriceValue;
    this.secondLabel = secondLabel;
    this.thirdPriceValue = thirdPriceValue;
    this.thirdLabel = thirdLabel;
    this.fourthPriceValue = fourthPriceValue;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.firstSpacer = firstSpacer;
    this.secondSpacer = secondSpacer;
  }

  @NonNull
  public static SymbolDetailStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SymbolDetailStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SymbolDetailStatisticsBinding)inflateInternal(inflater, R.layout.symbol_detail_statistics, null, false, component);
  }

  @NonNull
  public static SymbolDetailStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false still lets that parent's layout params apply to the
    // new root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SymbolDetailStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SymbolDetailStatisticsBinding)inflateInternal(inflater, R.layout.symbol_detail_statistics, root, attachToRoot, component);
  }

  public static SymbolDetailStatisticsBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated instead of inflating again; the cast assumes
    // that tree came from symbol_detail_statistics.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SymbolDetailStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SymbolDetailStatisticsBinding)bind(component, view, R.layout.symbol_detail_statistics);
  }
}
