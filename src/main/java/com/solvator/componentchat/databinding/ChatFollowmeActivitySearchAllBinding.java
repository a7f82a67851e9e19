/*
 * Keeps typed references to 24 views of one layout: four ConstraintLayouts, an EditText, two
 * ImageViews, three RecyclerViews, seven TextViews and seven plain Views. It offers static helpers
 * that inflate the layout or bind an existing view of it. Overloads without a component add
 * DataBindingUtil's default and forward to deprecated overloads that call
 * ViewDataBinding.inflateInternal or bind with the layout resource id and cast the result. A
 * subclass sets every field once through the protected constructor, whose parameter order alone
 * decides which view lands in which field.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentchat.R;

public abstract class ChatFollowmeActivitySearchAllBinding extends ViewDataBinding {
  /**
   * firstLayout to fourthLayout share one type, so only their constructor position tells them
   * apart.
   */
  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final ConstraintLayout fourthLayout;

  /**
   * The only EditText here; no other parameter can be swapped with it without a type error.
   */
  @NonNull
  public final EditText searchEditText;

  /**
   * firstText sits apart from the other texts in the constructor, between searchEditText and
   * leadingIcon, so a subclass must pass it there and not after thirdList.
   */
  @NonNull
  public final TextView firstText;

  /**
   * leadingIcon and trailingIcon share a type, so their argument order alone decides which
   * ImageView each field gets.
   */
  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView trailingIcon;

  /**
   * firstList, secondList and thirdList come in that order, right after trailingIcon.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RecyclerView thirdList;

  /**
   * secondText to seventhText take six arguments in a row after thirdList.
   */
  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  /**
   * firstLine to seventhLine take the last seven arguments in order.
   */
  @NonNull
  public final View firstLine;

  @NonNull
  public final View secondLine;

  @NonNull
  public final View thirdLine;

  @NonNull
  public final View fourthLine;

  @NonNull
  public final View fifthLine;

  @NonNull
  public final View sixthLine;

  @NonNull
  public final View seventhLine;

  /**
   * After the binding component, root and field count come 24 views in an order grouped by role,
   * not by name; many share a type, so a subclass that reorders same-typed arguments would still
   * compile and wire the wrong views.
   */
  protected ChatFollowmeActivitySearchAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout firstLayout, ConstraintLayout secondLayout,
      ConstraintLayout thirdLayout, ConstraintLayout fourthLayout, EditText searchEditText,
      TextView firstText, ImageView leadingIcon, ImageView trailingIcon, RecyclerView firstList,
      RecyclerView secondList, RecyclerView thirdList, TextView secondText, TextView thirdText,
      TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText,
      View firstLine, View secondLine, View thirdLine, View fourthLine, View fifthLine,
      View sixthLine, View seventhLine) {
    // The base class takes root and field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.searchEditText = searchEditText;
    this.firstText = firstText;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
    this.fourthLine = fourthLine;
    this.fifthLine = fifthLine;
    this.sixthLine = sixthLine;
    this.seventhLine = seventhLine;
  }

  @NonNull
  public static ChatFollowmeActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatFollowmeActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root of the result is detached and its layout params are not resolved
    // against a parent.
    return (ChatFollowmeActivitySearchAllBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chat_followme_activity_search_all, null, false, component);
  }

  public static ChatFollowmeActivitySearchAllBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatFollowmeActivitySearchAllBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout resource id tells the lookup which binding type to build.
    return (ChatFollowmeActivitySearchAllBinding) bind(component, view, R.layout.chat_followme_activity_search_all);
  }

  @NonNull
  public static ChatFollowmeActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the default component is added; root and attachToRoot pass through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatFollowmeActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the new view, and attachToRoot true also adds it
    // to root.
    return (ChatFollowmeActivitySearchAllBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chat_followme_activity_search_all, root, attachToRoot, component);
  }
}
