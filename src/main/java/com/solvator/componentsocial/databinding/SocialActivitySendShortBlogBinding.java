/*
 * Exposes the TextView btnSend and EditText editText of social_activity_send_short_blog as typed
 * final fields, with static factories that inflate that layout or wrap a view already inflated
 * from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.social_activity_send_short_blog, and the data binding library builds the concrete
 * binding for that id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solvator.componentsocial.R;

/**
 * Views with ids in the social_activity_send_short_blog layout.
 */
public abstract class SocialActivitySendShortBlogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText editText;

  /**
   * Reached only through a subclass constructor, since the class is abstract; the views arrive
   * already located in the inflated tree, and _localFieldCount, the number of observed fields,
   * goes straight to ViewDataBinding.
   */
  protected SocialActivitySendShortBlogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSend, EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.editText = editText;
  }

  @NonNull
  public static SocialActivitySendShortBlogBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, so the layout is inflated with no parent and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialActivitySendShortBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component, which is whatever
    // DataBindingUtil.setDefaultComponent last stored and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialActivitySendShortBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SocialActivitySendShortBlogBinding>inflateInternal(inflater, R.layout.social_activity_send_short_blog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SocialActivitySendShortBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root's XML layout params are not applied until a
    // caller adds the view to a container.
    return ViewDataBinding.<SocialActivitySendShortBlogBinding>inflateInternal(inflater, R.layout.social_activity_send_short_blog, null, false, component);
  }

  public static SocialActivitySendShortBlogBinding bind(@NonNull View view) {
    // The view must be the root of a social_activity_send_short_blog layout, because the layout
    // id, not the view, picks the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialActivitySendShortBlogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the library builds the binding registered for this layout id.
    return (SocialActivitySendShortBlogBinding)bind(component, view, R.layout.social_activity_send_short_blog);
  }
}
