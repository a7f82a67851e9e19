/*
 * Declares typed handles for every view in the chat_followme_view_conversation_input layout: the
 * quote bar, the text field, the audio, emoji and send controls, and the emoji panel. It also
 * provides the static entry points that inflate or bind that layout. Each factory passes the
 * layout id to ViewDataBinding and casts the binding it returns to this type. The shorter
 * overloads only add DataBindingUtil's default component. The protected constructor receives each
 * view already looked up and keeps it in a final field, so callers need no findViewById.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentchat.R;
import com.solvator.componentchat.newim.ui.widget.KeyboardHeightFrameLayout;
import com.solvator.widget.emoji.EmojiView;

/**
 * Abstract because the subclass owns the rebind state; this type holds only the view references
 * and the factories.
 */
public abstract class ChatFollowmeViewConversationInputBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clQuote;

  /**
   * The layout's root view, which the subclass fills from mapping slot 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EmojiView emojiView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout flInput;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final KeyboardHeightFrameLayout klEmoji;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvQuoteContent;

  @NonNull
  public final TextView tvQuoteUserName;

  @NonNull
  public final View viewAudioClick;

  @NonNull
  public final View viewClearClick;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerQuote;

  @NonNull
  public final View viewEmojiClick;

  @NonNull
  public final View viewSendClick;

  protected ChatFollowmeViewConversationInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clInput, ConstraintLayout clQuote,
      ConstraintLayout rootLayout, EmojiView emojiView, EditText etInput, FrameLayout flInput,
      ImageView ivAudio, ImageView ivEmoji, ImageView ivSend, KeyboardHeightFrameLayout klEmoji,
      TextView tvAudio, TextView tvQuoteContent, TextView tvQuoteUserName, View viewAudioClick,
      View viewClearClick, View viewDivider, View viewDividerQuote, View viewEmojiClick,
      View viewSendClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInput = clInput;
    this.clQuote = clQuote;
    this.rootLayout = rootLayout;
    this.emojiView = emojiView;
    this.etInput = etInput;
    this.flInput = flInput;
    this.ivAudio = ivAudio;
    this.ivEmoji = ivEmoji;
    this.ivSend = ivSend;
    this.klEmoji = klEmoji;
    this.tvAudio = tvAudio;
    this.tvQuoteContent = tvQuoteContent;
    this.tvQuoteUserName = tvQuoteUserName;
    this.viewAudioClick = viewAudioClick;
    this.viewClearClick = viewClearClick;
    this.viewDivider = viewDivider;
    this.viewDividerQuote = viewDividerQuote;
    this.viewEmojiClick = viewEmojiClick;
    this.viewSendClick = viewSendClick;
  }

  @NonNull
  public static ChatFollowmeViewConversationInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from XML have no container to apply to. Use the
    // three-argument overload when they matter.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatFollowmeViewConversationInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a root view that is not attached to anything.
    return (ChatFollowmeViewConversationInputBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.chat_followme_view_conversation_input, null, false, bindingComponent);
  }

  @NonNull
  public static ChatFollowmeViewConversationInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatFollowmeViewConversationInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Every inflate overload ends here with the same layout id, so changing the layout resource
    // means changing it in this call and in the two-argument overload.
    return (ChatFollowmeViewConversationInputBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.chat_followme_view_conversation_input, root, attachToRoot, bindingComponent);
  }

  public static ChatFollowmeViewConversationInputBinding bind(@NonNull View view) {
    // For a view already inflated elsewhere; the cast below assumes the view came from this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatFollowmeViewConversationInputBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ChatFollowmeViewConversationInputBinding)bind(bindingComponent, view, R.layout.chat_followme_view_conversation_input);
  }
}
