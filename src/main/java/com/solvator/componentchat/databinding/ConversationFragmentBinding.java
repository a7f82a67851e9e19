/*
 * Declares typed handles for the conversation_fragment layout and factory methods that inflate or
 * bind it. The layout has a top attention banner with an avatar, nickname, tip, button and close
 * icon. It also has a swipe-refresh message list, a block notice, a divider, the input view and a
 * follow-and-unblock text. Each factory passes R.layout.conversation_fragment to ViewDataBinding
 * and casts the result to this type, and the shorter overloads add the default component. The
 * constructor stores views that the subclass has already looked up.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.widget.imageview.AvatarViewPlus;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentchat.R;
import com.solvator.componentchat.newim.ui.widget.ConversationInputView;
import com.solvator.componentchat.newim.ui.widget.InputAwareLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Abstract holder of view references; the subclass supplies the slot mapping and the rebind state.
 */
public abstract class ConversationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnTopAttention;

  @NonNull
  public final ConstraintLayout clTopAttention;

  /**
   * The input bar as one custom view, taken from slot 11.
   */
  @NonNull
  public final ConversationInputView cvInput;

  @NonNull
  public final DividerLine divider;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AvatarViewPlus ivTopAttentionAvatar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The layout's root, an InputAwareLayout taken from slot 0, so this field and getRoot() refer to
   * the same view.
   */
  @NonNull
  public final InputAwareLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAttentionTip;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvFollowCancelBlock;

  @NonNull
  public final TextView tvTopAttentionNickname;

  protected ConversationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btnTopAttention, ConstraintLayout clTopAttention,
      ConversationInputView cvInput, DividerLine divider, ImageView ivClose,
      AvatarViewPlus ivTopAttentionAvatar, RecyclerView recyclerView, InputAwareLayout rootView,
      SwipeRefreshLayout swipeRefresh, TextView tvAttentionTip, TextView tvBlock,
      TextView tvFollowCancelBlock, TextView tvTopAttentionNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTopAttention = btnTopAttention;
    this.clTopAttention = clTopAttention;
    this.cvInput = cvInput;
    this.divider = divider;
    this.ivClose = ivClose;
    this.ivTopAttentionAvatar = ivTopAttentionAvatar;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.tvAttentionTip = tvAttentionTip;
    this.tvBlock = tvBlock;
    this.tvFollowCancelBlock = tvFollowCancelBlock;
    this.tvTopAttentionNickname = tvTopAttentionNickname;
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params have no container to apply to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The cast succeeds only because the binding made for conversation_fragment is this type.
    return (ConversationFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.conversation_fragment,
        null, false, bindingComponent);
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Shares the layout id with the two-argument overload, so both must change together.
    return (ConversationFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.conversation_fragment,
        root, attachToRoot, bindingComponent);
  }

  public static ConversationFragmentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated; the cast below assumes it came from
    // conversation_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConversationFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ConversationFragmentBinding)bind(bindingComponent, view, R.layout.conversation_fragment);
  }
}
