/*
 * Binds the social_fragment_brand_user_comment_user_empty layout and exposes its ImageView as
 * emptyImage. Callers obtain an instance either by inflating the layout through one of the two
 * inflate methods or by wrapping an existing tree with bindView. Each short form supplies
 * DataBindingUtil's default component and forwards to the component-taking form, which passes this
 * layout id to ViewDataBinding.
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

public abstract class SocialFragmentBrandUserCommentUserEmptyBinding extends ViewDataBinding {
  /**
   * The image sits below the root LinearLayout and comes from slot 1 of the mapped views, not from
   * the root.
   */
  @NonNull
  public final ImageView emptyImage;

  protected SocialFragmentBrandUserCommentUserEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView emptyImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against any
   * container until the caller adds it.
   */
  @NonNull
  public static SocialFragmentBrandUserCommentUserEmptyBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateViewComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, root must not be null, because the inflated tree is added to it
   * immediately.
   */
  @NonNull
  public static SocialFragmentBrandUserCommentUserEmptyBinding inflateViewAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandUserCommentUserEmptyBinding inflateViewAttachComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id decides which binding class is created, which is what allows the unchecked
    // cast to this type.
    return (SocialFragmentBrandUserCommentUserEmptyBinding)ViewDataBinding.<SocialFragmentBrandUserCommentUserEmptyBinding>inflateInternal(inflater, R.layout.social_fragment_brand_user_comment_user_empty, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandUserCommentUserEmptyBinding inflateViewComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (SocialFragmentBrandUserCommentUserEmptyBinding)ViewDataBinding.<SocialFragmentBrandUserCommentUserEmptyBinding>inflateInternal(inflater, R.layout.social_fragment_brand_user_comment_user_empty, null, false, component);
  }

  /**
   * Only a root inflated from this layout is accepted, since bind checks the view's tag against
   * this layout id.
   */
  public static SocialFragmentBrandUserCommentUserEmptyBinding bindView(@NonNull View view) {
    return bindViewComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentBrandUserCommentUserEmptyBinding bindViewComponent(
      @NonNull View view, @Nullable Object component) {
    return (SocialFragmentBrandUserCommentUserEmptyBinding)bind(component, view, R.layout.social_fragment_brand_user_comment_user_empty);
  }
}
