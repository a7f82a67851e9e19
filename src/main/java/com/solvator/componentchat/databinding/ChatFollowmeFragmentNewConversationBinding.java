/*
 * Exposes the list and the side bar of the chat_followme_fragment_new_conversation layout as
 * public final fields, set once by the protected constructor of a subclass. The static inflate
 * overloads create that layout. The bind overloads wrap a view already inflated from it. Overloads
 * without a component fill in DataBindingUtil's default one and then reach the deprecated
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
import com.solvator.componentchat.widget.IMSideBar;

/**
 * Views with ids in the chat_followme_fragment_new_conversation layout.
 */
public abstract class ChatFollowmeFragmentNewConversationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFollowing;

  @NonNull
  public final IMSideBar sideBar;

  protected ChatFollowmeFragmentNewConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFollowing, IMSideBar sideBar) {
    // The local field count passed up sets how many observable fields the base class will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFollowing = rvFollowing;
    this.sideBar = sideBar;
  }

  @NonNull
  public static ChatFollowmeFragmentNewConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the component overload, which inflates with no parent and leaves attaching to the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatFollowmeFragmentNewConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatFollowmeFragmentNewConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new root is added to root as it is inflated.
    return ViewDataBinding.<ChatFollowmeFragmentNewConversationBinding>inflateInternal(inflater, R.layout.chat_followme_fragment_new_conversation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChatFollowmeFragmentNewConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatFollowmeFragmentNewConversationBinding>inflateInternal(inflater, R.layout.chat_followme_fragment_new_conversation, null, false, component);
  }

  public static ChatFollowmeFragmentNewConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatFollowmeFragmentNewConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of this layout, because the binding is looked up with this
    // layout's id and then cast to this type.
    return (ChatFollowmeFragmentNewConversationBinding)bind(component, view, R.layout.chat_followme_fragment_new_conversation);
  }
}
