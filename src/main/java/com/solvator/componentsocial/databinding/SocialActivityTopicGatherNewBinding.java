/*
 * Exposes twenty views of the social_activity_topic_gather_new layout, among them the app bar, the
 * coordinator, an indicator, a ViewPager and several text views, as typed public fields. Static
 * factories either inflate that layout through ViewDataBinding.inflateInternal or bind an existing
 * view with bind for the same layout id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The protected constructor fills every field once from
 * views that a subclass has already resolved.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solvator.basiclib.widget.textview.SuperExpandTextView;
import com.solvator.componentsocial.R;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class SocialActivityTopicGatherNewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout topInfoLayout;

  @NonNull
  public final LinearLayoutCompat topIntroLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final View bgMaskView;

  @NonNull
  public final ImageView brokerShareImage;

  @NonNull
  public final ImageView topBarBackImage;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final TextView attentionText;

  @NonNull
  public final SuperExpandTextView descText;

  @NonNull
  public final AppCompatTextView introTitleText;

  @NonNull
  public final AppCompatTextView readCommentText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewPager contentPager;

  @NonNull
  public final TextView discussView;

  @NonNull
  public final TextView openAccountDiscussText;

  @NonNull
  public final TextView openAccountTitleText;

  /**
   * The parameter order differs from the field declaration order: discussView comes right after
   * coordinatorLayout, and the open-account texts follow topBarBackImage. A subclass must
   * therefore match this list, not the field order. With twenty views of overlapping types, for
   * example three ConstraintLayouts and five TextViews, a swapped argument still compiles but sets
   * the wrong field.
   */
  protected SocialActivityTopicGatherNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ConstraintLayout clRoot,
      ConstraintLayout topInfoLayout, LinearLayoutCompat topIntroLayout,
      CoordinatorLayout coordinatorLayout, TextView discussView, MagicIndicator indicator,
      ImageView bgImage, View bgMaskView, ImageView brokerShareImage, ImageView topBarBackImage,
      TextView openAccountDiscussText, TextView openAccountTitleText,
      ConstraintLayout titleBarLayout, TextView attentionText, SuperExpandTextView descText,
      AppCompatTextView introTitleText, AppCompatTextView readCommentText, View dividerView,
      ViewPager contentPager) {
    // Stores each view as passed, so every field holds whatever the subclass supplied in the
    // matching position.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.clRoot = clRoot;
    this.topInfoLayout = topInfoLayout;
    this.topIntroLayout = topIntroLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.discussView = discussView;
    this.indicator = indicator;
    this.bgImage = bgImage;
    this.bgMaskView = bgMaskView;
    this.brokerShareImage = brokerShareImage;
    this.topBarBackImage = topBarBackImage;
    this.openAccountDiscussText = openAccountDiscussText;
    this.openAccountTitleText = openAccountTitleText;
    this.titleBarLayout = titleBarLayout;
    this.attentionText = attentionText;
    this.descText = descText;
    this.introTitleText = introTitleText;
    this.readCommentText = readCommentText;
    this.dividerView = dividerView;
    this.contentPager = contentPager;
  }

  @NonNull
  public static SocialActivityTopicGatherNewBinding inflateViewAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot go unchanged to inflation.
    return inflateViewAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivityTopicGatherNewBinding inflateViewAttachWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates by layout id, so the result type depends on
    // R.layout.social_activity_topic_gather_new being the layout this class is for.
    return ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_topic_gather_new, root, attachToRoot, component);
  }

  @NonNull
  public static SocialActivityTopicGatherNewBinding inflateView(
      @NonNull LayoutInflater inflater) {
    // Default-component delegation with no parent.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivityTopicGatherNewBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false return a detached view tree that the caller must attach.
    return ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_topic_gather_new, null, false, component);
  }

  public static SocialActivityTopicGatherNewBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialActivityTopicGatherNewBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding from bind to this class for the same layout id.
    return (SocialActivityTopicGatherNewBinding)bind(component, view, R.layout.social_activity_topic_gather_new);
  }
}
