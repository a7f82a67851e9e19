/*
 * Holds typed, final references to the id-tagged views of the social_activity_brand_broker layout,
 * plus static factories that create the binding. The concrete subclass finds the views and passes
 * them to the protected constructor, which only stores them. The fromInflater overloads inflate
 * the layout through ViewDataBinding.inflateInternal, and the fromView overloads bind an already
 * inflated view through bind. The shorter overloads supply DataBindingUtil.getDefaultComponent()
 * and delegate to the @Deprecated overloads, which do the work.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.widget.empty.CommonEmptyView;
import com.solvator.basiclib.widget.stackview.DiscussionAvatarView;
import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager;
import com.solvator.componentsocial.R;
import com.google.android.material.appbar.AppBarLayout;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.zhy.view.flowlayout.TagFlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class SocialActivityBrandBrokerBinding extends ViewDataBinding {

    /**
     * Filled from the view with id iv_add_broker_brand; like every field here it is final and set
     * once, in the constructor.
     */
    @NonNull
    public final ImageView addBrokerBrandIcon;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final PriceTextView brandAccountPrice;

    @NonNull
    public final TextView brandAccountText;

    /**
     * Typed as a plain View (id view_brand_account), so only View methods are available on it
     * without a cast.
     */
    @NonNull
    public final View brandAccountView;

    @NonNull
    public final PriceTextView brandFansPrice;

    @NonNull
    public final PriceTextView brandVisitPrice;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final HeaderView chooseHeaderView;

    /**
     * Comes from cl_root at slot 2 of the subclass's table; it is a different view from
     * rootLayout, which is the layout root at slot 0.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ConstraintLayout clTopInfo;

    @NonNull
    public final ConstraintLayout clTopIntro;

    @NonNull
    public final ImageView avatarMaskImage;

    @NonNull
    public final ImageView avatarRoleImage;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final View bgMaskView;

    @NonNull
    public final RelativeLayout brokerNameLayout;

    @NonNull
    public final ImageView brokerShareIcon;

    @NonNull
    public final RapidFloatingActionButton floatingButton;

    @NonNull
    public final TagFlowLayout flowLayout;

    @NonNull
    public final TextView followBrandText;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Filled from the view with id dv_top_visitor.
     */
    @NonNull
    public final DiscussionAvatarView visitorAvatarView;

    /**
     * Filled from iv_medal and typed as AppCompatImageView rather than ImageView.
     */
    @NonNull
    public final AppCompatImageView medalIcon;

    @NonNull
    public final CommonEmptyView emptyView;

    @NonNull
    public final MagicIndicator indicator;

    /**
     * The root of the inflated layout (slot 0); the subclass clears this view's tag during
     * construction.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView addSignText;

    /**
     * Filled from sr_refresh_layout at slot 1, directly under the root.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView toolText;

    @NonNull
    public final TextView topBarBrokerIntroText;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final ImageView topBarBackIcon;

    @NonNull
    public final TextView topBarBrokerNameText;

    @NonNull
    public final TextView topBrokerNameText;

    @NonNull
    public final TextView topVisitorInfoText;

    @NonNull
    public final ImageView setAvatarIcon;

    @NonNull
    public final LinearLayout topBrokerInfoLayout;

    /**
     * Filled from the view with id viewPager and typed as NoTouchScrollViewpager.
     */
    @NonNull
    public final NoTouchScrollViewpager viewPager;

    @NonNull
    public final View dividerView;

    /**
     * Parameter order differs from field declaration order, so any subclass must match arguments
     * by position to this signature; for example, the 11th view argument is addBrokerBrandIcon,
     * not appBar. There are 40 view parameters in all.
     */
    protected SocialActivityBrandBrokerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , HeaderView chooseHeaderView
        , ConstraintLayout clRoot
        , ConstraintLayout clTopInfo
        , ConstraintLayout clTopIntro
        , CoordinatorLayout coordinatorLayout
        , DiscussionAvatarView visitorAvatarView
        , RapidFloatingActionButton floatingButton
        , TagFlowLayout flowLayout
        , MagicIndicator indicator
        , ImageView addBrokerBrandIcon
        , ImageView avatarImage
        , ImageView avatarMaskImage
        , ImageView avatarRoleImage
        , ImageView bgImage
        , View bgMaskView
        , ImageView brokerShareIcon
        , AppCompatImageView medalIcon
        , ImageView setAvatarIcon
        , ImageView topBarBackIcon
        , LinearLayout topBrokerInfoLayout
        , PriceTextView brandAccountPrice
        , PriceTextView brandFansPrice
        , PriceTextView brandVisitPrice
        , RelativeLayout brokerNameLayout
        , ConstraintLayout rootLayout
        , SwipeRefreshLayout refreshLayout
        , ConstraintLayout titleBar
        , TextView addSignText
        , TextView brandAccountText
        , TextView followBrandText
        , TextView toolText
        , TextView topBarBrokerIntroText
        , TextView topBarBrokerNameText
        , TextView topBrokerNameText
        , TextView topVisitorInfoText
        , View brandAccountView
        , View dividerView
        , CommonEmptyView emptyView
        , NoTouchScrollViewpager viewPager
    ) {
        // The local field count is passed to ViewDataBinding unchanged; the subclass passes 0
        // because the layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.addBrokerBrandIcon = addBrokerBrandIcon;
        this.brandAccountPrice = brandAccountPrice;
        this.brandAccountText = brandAccountText;
        this.brandAccountView = brandAccountView;
        this.brandFansPrice = brandFansPrice;
        this.brandVisitPrice = brandVisitPrice;
        this.avatarImage = avatarImage;
        this.chooseHeaderView = chooseHeaderView;
        this.clRoot = clRoot;
        this.clTopInfo = clTopInfo;
        this.clTopIntro = clTopIntro;
        this.avatarMaskImage = avatarMaskImage;
        this.avatarRoleImage = avatarRoleImage;
        this.bgImage = bgImage;
        this.bgMaskView = bgMaskView;
        this.brokerNameLayout = brokerNameLayout;
        this.brokerShareIcon = brokerShareIcon;
        this.floatingButton = floatingButton;
        this.flowLayout = flowLayout;
        this.followBrandText = followBrandText;
        this.coordinatorLayout = coordinatorLayout;
        this.visitorAvatarView = visitorAvatarView;
        this.medalIcon = medalIcon;
        this.emptyView = emptyView;
        this.indicator = indicator;
        this.rootLayout = rootLayout;
        this.addSignText = addSignText;
        this.refreshLayout = refreshLayout;
        this.toolText = toolText;
        this.topBarBrokerIntroText = topBarBrokerIntroText;
        this.titleBar = titleBar;
        this.topBarBackIcon = topBarBackIcon;
        this.topBarBrokerNameText = topBarBrokerNameText;
        this.topBrokerNameText = topBrokerNameText;
        this.topVisitorInfoText = topVisitorInfoText;
        this.setAvatarIcon = setAvatarIcon;
        this.topBrokerInfoLayout = topBrokerInfoLayout;
        this.viewPager = viewPager;
        this.dividerView = dividerView;
    }

    @NonNull
    public static SocialActivityBrandBrokerBinding fromInflater(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, through the two-argument overload, using the
        // default component.
        return fromInflater(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialActivityBrandBrokerBinding fromInflater(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is passed through so its layout params apply; whether the view is attached
        // follows attachToRoot.
        return fromInflater(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SocialActivityBrandBrokerBinding fromView(@NonNull View view) {
        // Binds a view that is already inflated, using the default component; the view must come
        // from this layout.
        return fromView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SocialActivityBrandBrokerBinding fromView(@NonNull View view,
                                                            @Nullable Object bindingComponent) {
        // bind returns a ViewDataBinding typed by the layout id; the cast narrows it to this
        // class.
        return (SocialActivityBrandBrokerBinding)bind(bindingComponent, view, R.layout.social_activity_brand_broker);
    }

    @Deprecated
    @NonNull
    public static SocialActivityBrandBrokerBinding fromInflater(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root,
                                                                boolean attachToRoot,
                                                                @Nullable Object bindingComponent) {
      // root and attachToRoot are passed through with the same meaning as for
      // LayoutInflater.inflate.
      return (SocialActivityBrandBrokerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_brand_broker, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SocialActivityBrandBrokerBinding fromInflater(@NonNull LayoutInflater inflater,
                                                                @Nullable Object bindingComponent) {
      // A null parent with attachToRoot false returns the inflated layout detached; the caller
      // must add it to a window or parent itself.
      return (SocialActivityBrandBrokerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_brand_broker, null, false, bindingComponent);
    }
}
