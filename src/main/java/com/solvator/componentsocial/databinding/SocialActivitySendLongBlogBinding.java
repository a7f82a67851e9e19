/*
 * Holds the ten id-bearing views of social_activity_send_long_blog, including a send button, an
 * emoji tools view, an avatar, a back image, a labels view, status and count texts, and a
 * RichEditor. The inflate overloads create the tree through inflateInternal, and the bind
 * overloads wrap an existing tree. The forms without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms, all with
 * R.layout.social_activity_send_long_blog. The protected constructor only stores the views it
 * receives, in parameter order.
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
import com.solvator.componentsocial.widget.BlogLabelsView;
import com.solvator.componentsocial.widget.EmojiKeyBoardToolsView;
import com.solvator.componentsocial.widget.richeditor.RichEditor;

/**
 * Views with ids in the social_activity_send_long_blog layout.
 */
public abstract class SocialActivitySendLongBlogBinding extends ViewDataBinding {
  /**
   * A TextView despite the btn prefix, so TextView methods are what this field offers.
   */
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EmojiKeyBoardToolsView emojiToolsView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BlogLabelsView labelsView;

  @NonNull
  public final TextView tvCommentRight;

  @NonNull
  public final TextView tvSaveStatus;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWordCount;

  /**
   * The field is named webview but typed as RichEditor, so callers get that class's methods.
   */
  @NonNull
  public final RichEditor webview;

  /**
   * Parameters are positional. Five TextViews and two ImageViews appear here, so a caller that
   * reorders same-typed views compiles but fills the wrong fields, for example the word count into
   * tvSaveStatus.
   */
  protected SocialActivitySendLongBlogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSend, EmojiKeyBoardToolsView emojiToolsView, ImageView ivAvatar, ImageView ivBack, BlogLabelsView labelsView, TextView tvCommentRight, TextView tvSaveStatus, TextView tvUserName, TextView tvWordCount, RichEditor webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.emojiToolsView = emojiToolsView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.labelsView = labelsView;
    this.tvCommentRight = tvCommentRight;
    this.tvSaveStatus = tvSaveStatus;
    this.tvUserName = tvUserName;
    this.tvWordCount = tvWordCount;
    this.webview = webview;
  }

  @NonNull
  public static SocialActivitySendLongBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialActivitySendLongBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. With false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialActivitySendLongBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SocialActivitySendLongBlogBinding>inflateInternal(inflater, R.layout.social_activity_send_long_blog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SocialActivitySendLongBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached tree.
    return ViewDataBinding.<SocialActivitySendLongBlogBinding>inflateInternal(inflater, R.layout.social_activity_send_long_blog, null, false, component);
  }

  public static SocialActivitySendLongBlogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialActivitySendLongBlogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a social_activity_send_long_blog tree.
    return (SocialActivitySendLongBlogBinding)bind(component, view, R.layout.social_activity_send_long_blog);
  }
}
