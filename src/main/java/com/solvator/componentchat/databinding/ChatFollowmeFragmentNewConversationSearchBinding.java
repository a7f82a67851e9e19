/*
 * Exposes the single list of the chat_followme_fragment_new_conversation_search layout through a
 * public final field, which a subclass's constructor sets. Static inflate overloads build that
 * layout from a LayoutInflater, and bind overloads wrap a view already inflated from it. Overloads
 * without a component look up DataBindingUtil's default one and forward to the deprecated
 * variants, which pass the layout id to ViewDataBinding.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.solvator.componentchat.R;

/**
 * Views with ids in the chat_followme_fragment_new_conversation_search layout.
 */
public abstract class ChatFollowmeFragmentNewConversationSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFollowing;

  protected ChatFollowmeFragmentNewConversationSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFollowing) {
    // The base class receives the count of observable fields to watch. The list field is final, so
    // it keeps the view it was given.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFollowing = rvFollowing;
  }

  @NonNull
  public static ChatFollowmeFragmentNewConversationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and does not attach, so
    // the caller places getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatFollowmeFragmentNewConversationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatFollowmeFragmentNewConversationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added under root; otherwise root is used only
    // while inflating.
    return ViewDataBinding.<ChatFollowmeFragmentNewConversationSearchBinding>inflateInternal(inflater, R.layout.chat_followme_fragment_new_conversation_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChatFollowmeFragmentNewConversationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatFollowmeFragmentNewConversationSearchBinding>inflateInternal(inflater, R.layout.chat_followme_fragment_new_conversation_search, null, false, component);
  }

  public static ChatFollowmeFragmentNewConversationSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatFollowmeFragmentNewConversationSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding returns for this layout id, so view should be the
    // root of this layout.
    return (ChatFollowmeFragmentNewConversationSearchBinding)bind(component, view, R.layout.chat_followme_fragment_new_conversation_search);
  }
}
