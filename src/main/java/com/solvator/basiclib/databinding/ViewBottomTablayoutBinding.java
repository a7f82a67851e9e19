/*
 * Exposes the bottom tab bar layout's views as public final fields: six tab icon views, the
 * RelativeLayout holding the chat-room tab, a counter text view, a plain View and the root
 * LinearLayout. Static inflate and bind overloads all resolve to the view_bottom_tablayout layout
 * id. The overloads that omit a component pass DataBindingUtil.getDefaultComponent(), and the ones
 * that take a component are marked deprecated. The constructor stores references only, so the
 * subclass's choice of view for each argument decides what each field points to.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.imageview.TabIconView;
import com.solvator.basiclib.widget.textview.UnReadCountTextView;

public abstract class ViewBottomTablayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout chatRoomLayout;

  @NonNull
  public final TabIconView chatRoomTab;

  @NonNull
  public final TabIconView competitionTab;

  /**
   * The root view is exposed here as a public field, and the implementation works on the root
   * through this field instead of keeping its own copy.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TabIconView followTab;

  @NonNull
  public final TabIconView homeTab;

  @NonNull
  public final TabIconView mineTab;

  @NonNull
  public final TabIconView traderTab;

  @NonNull
  public final UnReadCountTextView unreadTipText;

  /**
   * Typed only as View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View pointView;

  /**
   * Parameters come in this class's field order, not the layout's order; each one is assigned
   * unchanged and _localFieldCount goes straight to ViewDataBinding.
   */
  protected ViewBottomTablayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout chatRoomLayout, TabIconView chatRoomTab, TabIconView competitionTab,
      LinearLayout rootLayout, TabIconView followTab, TabIconView homeTab, TabIconView mineTab,
      TabIconView traderTab, UnReadCountTextView unreadTipText, View pointView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatRoomLayout = chatRoomLayout;
    this.chatRoomTab = chatRoomTab;
    this.competitionTab = competitionTab;
    this.rootLayout = rootLayout;
    this.followTab = followTab;
    this.homeTab = homeTab;
    this.mineTab = mineTab;
    this.traderTab = traderTab;
    this.unreadTipText = unreadTipText;
    this.pointView = pointView;
  }

  @NonNull
  public static ViewBottomTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves through the two-argument overload, producing a view tree that is not attached to
    // any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBottomTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the non-deprecated way to inflate into a parent; the default component replaces an
    // explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBottomTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides the concrete binding that inflateInternal builds and
    // returns.
    return ViewDataBinding.<ViewBottomTablayoutBinding>inflateInternal(inflater, R.layout.view_bottom_tablayout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewBottomTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ViewBottomTablayoutBinding>inflateInternal(inflater, R.layout.view_bottom_tablayout, null, false, component);
  }

  public static ViewBottomTablayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBottomTablayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a view_bottom_tablayout layout for this cast to succeed.
    return (ViewBottomTablayoutBinding)ViewDataBinding.bind(component, view, R.layout.view_bottom_tablayout);
  }
}
