/*
 * Exposes the four views with ids in the chat_followme_dialog_chat_contact layout as public final
 * fields, which a subclass sets once through the protected constructor. Each inflate and bind
 * overload without a component fetches DataBindingUtil's default component and forwards to the
 * deprecated overload that takes one. That overload hands the layout id to ViewDataBinding, which
 * does the inflating or binding.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solvator.componentchat.R;

/**
 * Views with ids in the chat_followme_dialog_chat_contact layout.
 */
public abstract class ChatFollowmeDialogChatContactBinding extends ViewDataBinding {
  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ProgressBar progressBar;

  protected ChatFollowmeDialogChatContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView userIcon, TextView userNameText, TextView contentText, ProgressBar progressBar) {
    // The field count goes to the base class, which uses it to size its tracking of observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.userIcon = userIcon;
    this.userNameText = userNameText;
    this.contentText = contentText;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ChatFollowmeDialogChatContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatFollowmeDialogChatContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatFollowmeDialogChatContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; with false, root only helps the
    // inflater build the tree.
    return ViewDataBinding.<ChatFollowmeDialogChatContactBinding>inflateInternal(inflater, R.layout.chat_followme_dialog_chat_contact, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChatFollowmeDialogChatContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ChatFollowmeDialogChatContactBinding>inflateInternal(inflater, R.layout.chat_followme_dialog_chat_contact, null, false, component);
  }

  public static ChatFollowmeDialogChatContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatFollowmeDialogChatContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout, because the lookup is made with
    // this layout's id.
    return (ChatFollowmeDialogChatContactBinding)bind(component, view, R.layout.chat_followme_dialog_chat_contact);
  }
}
