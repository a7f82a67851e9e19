/*
 * Typed handle on the message-main layout, obtained by inflating the layout or by binding to an
 * already inflated root. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and every bind overload in ViewDataBinding.bind, with the default component filled in
 * when the caller gives none.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solvator.componentchat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds tabLayout and viewPager of chat_fragment_message_main. Both are final, set once in the
 * constructor and never null.
 */
public abstract class ChatFragmentMessageMainBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is how many observable fields the subclass tracks;
   * ChatFragmentMessageMainBindingImpl passes 0.
   */
  protected ChatFragmentMessageMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ChatFragmentMessageMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and attachToRoot false.
    return ChatFragmentMessageMainBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatFragmentMessageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout params to the layout's root view; with attachToRoot true the view is also
    // added to root.
    return ChatFragmentMessageMainBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatFragmentMessageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is handed to the binding for use by binding adapters and may be null.
    return ViewDataBinding.<ChatFragmentMessageMainBinding>inflateInternal(inflater, R.layout.chat_fragment_message_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChatFragmentMessageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatFragmentMessageMainBinding>inflateInternal(inflater, R.layout.chat_fragment_message_main, null, false, component);
  }

  /**
   * view must be the root of a chat_fragment_message_main layout, or the cast in the overload below
   * fails.
   */
  public static ChatFragmentMessageMainBinding bind(@NonNull View view) {
    return ChatFragmentMessageMainBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatFragmentMessageMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks DataBindingUtil's mapper for the binding class registered for this layout id.
    return (ChatFragmentMessageMainBinding)bind(component, view, R.layout.chat_fragment_message_main);
  }
}
