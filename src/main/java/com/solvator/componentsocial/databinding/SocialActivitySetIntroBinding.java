/*
 * Exposes the views of the social_activity_set_intro layout that carry ids as typed final fields.
 * Its static entry points either inflate that layout or wrap a view already inflated from it.
 * Every inflate path ends in ViewDataBinding.inflateInternal with the layout id, and the bind path
 * casts the result of bind for the same id. The overloads without a component argument delegate
 * with DataBindingUtil.getDefaultComponent(). The fields are set once, in the protected
 * constructor, which a concrete subclass calls with views it has already looked up.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.widget.EmojiKeyBoardToolsView;
import com.solvator.componentsocial.widget.richeditor.RichEditor;

public abstract class SocialActivitySetIntroBinding extends ViewDataBinding {
  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final EmojiKeyBoardToolsView keyboardToolsView;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final RichEditor webView;

  /**
   * _localFieldCount is handed on to ViewDataBinding unchanged. The four views are stored as given
   * into non-null final fields, so a subclass must pass the matching views of the inflated layout
   * and never null.
   */
  protected SocialActivitySetIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderView headerView, EmojiKeyBoardToolsView keyboardToolsView, View viewDivider,
      RichEditor webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.keyboardToolsView = keyboardToolsView;
    this.viewDivider = viewDivider;
    this.webView = webView;
  }

  @NonNull
  public static SocialActivitySetIntroBinding inflateViewAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component, so callers that never
    // configured one need not pass anything.
    return inflateViewAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivitySetIntroBinding inflateViewAttachWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot go straight into inflation, so with attachToRoot true the layout's
    // root is added under root as part of this call.
    return ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_set_intro, root, attachToRoot, component);
  }

  @NonNull
  public static SocialActivitySetIntroBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivitySetIntroBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the returned binding's root view has no parent and the
    // caller must attach it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_set_intro, null, false, component);
  }

  public static SocialActivitySetIntroBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialActivitySetIntroBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding for this layout id on the given view; the cast narrows its
    // ViewDataBinding result to this class.
    return (SocialActivitySetIntroBinding)bind(component, view, R.layout.social_activity_set_intro);
  }
}
