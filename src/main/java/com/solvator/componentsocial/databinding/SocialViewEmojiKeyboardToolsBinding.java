/*
 * Holds the eleven views with ids of the social_view_emoji_keyboard_tools layout as public final
 * fields, and inflates or binds that layout. The constructor takes the views in a fixed order and
 * stores each in its field, and the subclass supplies them from binding array slots 1 to 11. The
 * non-deprecated inflate overloads and bind(View) supply DataBindingUtil's default component and
 * delegate to the deprecated ones, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solvator.componentsocial.R;
import com.solvator.widget.emoji.EmojiView;

/**
 * Views with ids in the social_view_emoji_keyboard_tools layout.
 */
public abstract class SocialViewEmojiKeyboardToolsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView atPersonImage;

  @NonNull
  public final ImageView atTopicImage;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView emojiImage;

  /**
   * Typed as EmojiView, so the view with id emoji_view in the layout must be that class or a
   * subclass, or the cast in the subclass constructor throws.
   */
  @NonNull
  public final EmojiView emojiView;

  @NonNull
  public final ImageView forwardImage;

  @NonNull
  public final ImageView letterImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView pictureImage;

  @NonNull
  public final ImageView sendBlogImage;

  @NonNull
  public final ImageView undoImage;

  /**
   * The parameter order must match the slots the subclass casts from: atPersonImage is slot 1 and
   * undoImage is slot 11. Swapping two ImageView parameters would still compile but would swap the
   * fields.
   */
  protected SocialViewEmojiKeyboardToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView atPersonImage, ImageView atTopicImage, View divider, ImageView emojiImage, EmojiView emojiView, ImageView forwardImage, ImageView letterImage, ImageView moreImage, ImageView pictureImage, ImageView sendBlogImage, ImageView undoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atPersonImage = atPersonImage;
    this.atTopicImage = atTopicImage;
    this.divider = divider;
    this.emojiImage = emojiImage;
    this.emojiView = emojiView;
    this.forwardImage = forwardImage;
    this.letterImage = letterImage;
    this.moreImage = moreImage;
    this.pictureImage = pictureImage;
    this.sendBlogImage = sendBlogImage;
    this.undoImage = undoImage;
  }

  @NonNull
  public static SocialViewEmojiKeyboardToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialViewEmojiKeyboardToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialViewEmojiKeyboardToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SocialViewEmojiKeyboardToolsBinding>inflateInternal(inflater, R.layout.social_view_emoji_keyboard_tools, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SocialViewEmojiKeyboardToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null parent and attachToRoot false, so the root is detached and has no
    // container layout params.
    return ViewDataBinding.<SocialViewEmojiKeyboardToolsBinding>inflateInternal(inflater, R.layout.social_view_emoji_keyboard_tools, null, false, component);
  }

  public static SocialViewEmojiKeyboardToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialViewEmojiKeyboardToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated social_view_emoji_keyboard_tools layout; the result
    // is cast to this type.
    return (SocialViewEmojiKeyboardToolsBinding)bind(component, view, R.layout.social_view_emoji_keyboard_tools);
  }
}
