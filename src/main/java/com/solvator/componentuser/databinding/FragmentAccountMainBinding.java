/*
 * Declares typed references to the account main fragment layout: three ConstraintLayouts, two
 * ImageViews, two PriceTextViews and a WebView. It also declares the static entry points that
 * reach them. The inflate overloads lead to inflateInternal with R.layout.fragment_account_main,
 * and the bind overloads wrap an already-inflated view. A subclass creates the instance and fills
 * the final fields once through the protected constructor.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.componentuser.R;

public abstract class FragmentAccountMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView settingsImage;

  @NonNull
  public final PriceTextView balancePrice;

  @NonNull
  public final PriceTextView frozenPrice;

  @NonNull
  public final WebView webView;

  /**
   * A subclass calls this with the views it mapped from the tree. _localFieldCount is the number
   * of observable fields it tracks.
   */
  protected FragmentAccountMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout headLayout, ConstraintLayout contentLayout,
      ImageView avatarImage, ImageView settingsImage, PriceTextView balancePrice,
      PriceTextView frozenPrice, WebView webView) {
    // The base class must be set up first, because the final fields can only be assigned after
    // super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headLayout = headLayout;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.settingsImage = settingsImage;
    this.balancePrice = balancePrice;
    this.frozenPrice = frozenPrice;
    this.webView = webView;
  }

  @NonNull
  public static FragmentAccountMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component held as default by DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached with no parent, so the root's layout_ attributes are not applied until it
    // is added to a container.
    return ViewDataBinding.<FragmentAccountMainBinding>inflateInternal(inflater, R.layout.fragment_account_main, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentAccountMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The form to use in a fragment's view creation: pass the container with attachToRoot false so
    // its LayoutParams apply while the fragment attaches the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAccountMainBinding>inflateInternal(inflater, R.layout.fragment_account_main, root, attachToRoot, bindingComponent);
  }

  public static FragmentAccountMainBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_account_main.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountMainBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the binding class to create, and the cast depends on the view coming
    // from that layout.
    return (FragmentAccountMainBinding)bind(bindingComponent, view, R.layout.fragment_account_main);
  }
}
