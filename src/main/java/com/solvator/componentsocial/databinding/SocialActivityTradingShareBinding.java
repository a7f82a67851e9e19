/*
 * Holds one typed, final reference to each id-bearing view of the social_activity_trading_share
 * layout, and offers static ways to get such a holder. The three plain factories fetch
 * DataBindingUtil.getDefaultComponent() and pass it to the deprecated variants that take a
 * component explicitly. Those variants either inflate the layout through
 * ViewDataBinding.inflateInternal or wrap an existing root through bind, always with the same
 * layout id, and cast the result to this type. SocialActivityTradingShareBindingImpl supplies the
 * views to the constructor, which only stores them, so callers read views straight from the
 * fields.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.share.CommonShareWidget;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.widget.TradingShareWidget;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class SocialActivityTradingShareBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btn;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final AppCompatEditText etShare;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llSave;

  @NonNull
  public final LinearLayoutCompat llToChat;

  @NonNull
  public final LinearLayoutCompat llToOther;

  /**
   * nets and scrollView share a type. So do shareView and tradingView, and so do tvSave, tvShare,
   * tvShareChat and tvShareMore. If two of these arguments were swapped in the subclass's super
   * call, the code would still compile, but a field would point at the wrong view.
   */
  @NonNull
  public final NestedScrollView nets;

  @NonNull
  public final ConstraintLayout popLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TradingShareWidget shareView;

  @NonNull
  public final CommonShareWidget shareWidget;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TradingShareWidget tradingView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareChat;

  @NonNull
  public final TextView tvShareMore;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields it tracks;
   * the Impl passes 0. Each other parameter is assigned to the field of the same name, so
   * parameter order, not field order, decides which view lands in which field.
   */
  protected SocialActivityTradingShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btn, EditText etContent, AppCompatEditText etShare, LinearLayout inputContainer,
      ImageView ivBack, ImageView ivClose, LinearLayoutCompat llSave, LinearLayoutCompat llToChat,
      LinearLayoutCompat llToOther, NestedScrollView nets, ConstraintLayout popLayout,
      NestedScrollView scrollView, TradingShareWidget shareView, CommonShareWidget shareWidget,
      TextView textView, TradingShareWidget tradingView, TextView tvSave, TextView tvShare, TextView
      tvShareChat, TextView tvShareMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.etContent = etContent;
    this.etShare = etShare;
    this.inputContainer = inputContainer;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.llSave = llSave;
    this.llToChat = llToChat;
    this.llToOther = llToOther;
    this.nets = nets;
    this.popLayout = popLayout;
    this.scrollView = scrollView;
    this.shareView = shareView;
    this.shareWidget = shareWidget;
    this.textView = textView;
    this.tradingView = tradingView;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvShareChat = tvShareChat;
    this.tvShareMore = tvShareMore;
  }

  @NonNull
  public static SocialActivityTradingShareBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater,DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialActivityTradingShareBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater,parent,attachToParent,DataBindingUtil.getDefaultComponent());
  }

  public static SocialActivityTradingShareBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivityTradingShareBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // When the parent is non-null, the inflater builds the root's layout parameters from it;
    // attachToParent then decides whether the root is also added to that parent.
    return ((SocialActivityTradingShareBinding)(ViewDataBinding.<SocialActivityTradingShareBinding>inflateInternal(inflater, R.layout.social_activity_trading_share, parent, attachToParent, component)));
  }

  @Deprecated
  @NonNull
  public static SocialActivityTradingShareBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root comes back detached and its layout parameters
    // have no parent to be built from.
    return ((SocialActivityTradingShareBinding)(ViewDataBinding.<SocialActivityTradingShareBinding>inflateInternal(inflater, R.layout.social_activity_trading_share, null, false, component)));
  }

  @Deprecated
  public static SocialActivityTradingShareBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Wraps a root that is already inflated instead of inflating again; the cast to this type
    // relies on the view coming from social_activity_trading_share.
    return (SocialActivityTradingShareBinding)bind(component, view, R.layout.social_activity_trading_share);
  }
}
