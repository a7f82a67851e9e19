/*
 * Supplies presenters to the social module's fragments. A caller builds the component through
 * Builder with an ActivityComponent, then passes a fragment to the matching inject overload. Each
 * overload forwards to a private injectX method, which gets a new presenter from a getX method or
 * a constructor and stores it on the fragment through MFragment_MembersInjector.injectPresenter.
 * Most presenters take the parent's socialApi() in their constructor, and three are created by a
 * factory and then given socialApi() through a field injector. Nothing is cached, so every
 * injection makes a new presenter and queries socialApi() again; the only shared state is the
 * ActivityComponent reference.
 */
package com.solvator.componentsocial.di.component;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.BrandActivityPresenter;
import com.solvator.componentsocial.mvp.presenter.BrandHomeNewPresenter;
import com.solvator.componentsocial.mvp.presenter.BrandQuotePresenter;
import com.solvator.componentsocial.mvp.presenter.BrandRankPresenter;
import com.solvator.componentsocial.mvp.presenter.BrandSignalPresenter;
import com.solvator.componentsocial.mvp.presenter.BrandTraderPresenter;
import com.solvator.componentsocial.mvp.presenter.BriefIntroductionPresenter;
import com.solvator.componentsocial.mvp.presenter.CommonThemeListPresenter;
import com.solvator.componentsocial.mvp.presenter.FeedHomePresenter;
import com.solvator.componentsocial.mvp.presenter.FireNewsPresenter;
import com.solvator.componentsocial.mvp.presenter.NewFansAndAttentionPresenter;
import com.solvator.componentsocial.mvp.presenter.OrderDetailsPresenter;
import com.solvator.componentsocial.mvp.presenter.PositionTraderPresenter;
import com.solvator.componentsocial.mvp.presenter.SearchPresenter;
import com.solvator.componentsocial.mvp.presenter.SocialAttentionPresenter;
import com.solvator.componentsocial.mvp.presenter.SocialBlogPresenter;
import com.solvator.componentsocial.mvp.presenter.TradingPresenter;
import com.solvator.componentsocial.ui.activity.blog.FeedPresenter;
import com.solvator.componentsocial.ui.fragment.AttentionRootFragment;
import com.solvator.componentsocial.ui.fragment.BrandTraderFragment;
import com.solvator.componentsocial.ui.fragment.BrandTraderListFragment;
import com.solvator.componentsocial.ui.fragment.CommonThemeListFragment;
import com.solvator.componentsocial.ui.fragment.CommonUserListFragment;
import com.solvator.componentsocial.ui.fragment.FeedHomeFragment;
import com.solvator.componentsocial.ui.fragment.FireNewsFragment;
import com.solvator.componentsocial.ui.fragment.NewPositionTraderFragment;
import com.solvator.componentsocial.ui.fragment.RecordDetailsFragment;
import com.solvator.componentsocial.ui.fragment.SearchHistoryFragment;
import com.solvator.componentsocial.ui.fragment.ThemeAndAttentionFragment;
import com.solvator.componentsocial.ui.fragment.TradingCompetitionFragment;
import com.solvator.componentsocial.ui.fragment.broker.BrandActivityFragment;
import com.solvator.componentsocial.ui.fragment.broker.BrandCommentNewFragment;
import com.solvator.componentsocial.ui.fragment.broker.BrandHomeFragment;
import com.solvator.componentsocial.ui.fragment.broker.BrandHomeNewFragment;
import com.solvator.componentsocial.ui.fragment.broker.BrandQuoteFragment;
import com.solvator.componentsocial.ui.fragment.broker.BrandRankFragment;
import com.solvator.componentsocial.ui.fragment.broker.BrandReviewsFragment;
import com.solvator.componentsocial.ui.fragment.broker.BrandSignalFragment;
import com.solvator.componentsocial.ui.fragment.broker.BriefIntroductionFragment;
import com.solvator.componentsocial.ui.fragment.newblogs.AttentionFragment;
import com.solvator.componentsocial.ui.fragment.newblogs.BlogsFragment;
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment;
import com.solvator.componentsocial.ui.fragment.userMain.SubCommentFragment;
import com.solvator.componentsocial.ui.fragment.userMain.SubCommentPresenter;
import com.solvator.componentsocial.ui.fragment.userMain.SubCommentPresenter_Factory;
import com.solvator.componentsocial.ui.fragment.userMain.SubCommentPresenter_MembersInjector;
import com.solvator.componentsocial.ui.fragment.userMain.UserMainFragment;
import com.solvator.componentsocial.ui.fragment.userMain.UserMainPresenter;
import com.solvator.componentsocial.ui.fragment.userMain.UserMainPresenter_Factory;
import com.solvator.componentsocial.ui.fragment.userMain.UserMainPresenter_MembersInjector;
import com.solvator.componentsocial.ui.fragment.userMain.UserVisitorFragment;
import com.solvator.componentsocial.ui.fragment.userMain.UserVisitorPresenter;
import com.solvator.componentsocial.ui.fragment.userMain.UserVisitorPresenter_Factory;
import com.solvator.componentsocial.ui.fragment.userMain.UserVisitorPresenter_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Implements FragmentComponent purely by delegation. It holds no presenter fields: whatever a get
 * method returns goes straight to the fragment and is not kept here.
 */
public final class DaggerFragmentComponent implements FragmentComponent {

  /**
   * Parent component whose socialApi() feeds every presenter that needs one. Only initialize
   * writes it, copying it from a Builder that rejects a missing value, so it is non-null once
   * construction finishes.
   */
  private ActivityComponent activityComponent;

  /**
   * Builds a new presenter on each call. If socialApi() returns null, Preconditions.checkNotNull
   * throws a NullPointerException with the given message, so a misconfigured parent fails at
   * injection time rather than later inside the presenter.
   */
  private SocialAttentionPresenter getSocialAttentionPresenter() {
    return new SocialAttentionPresenter(
        Preconditions.checkNotNull(
            activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Stores the presenter on the fragment and returns the same instance. Every injectX method
   * follows this pattern, and the inject overloads ignore the return value.
   */
  private AttentionFragment injectAttentionFragment(AttentionFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, getSocialAttentionPresenter());
    return instance;
  }

  /**
   * The fragment gets a plain EPresenter from its no-argument constructor, so socialApi() is not
   * called on this path. ThemeAndAttentionFragment and BrandTraderListFragment receive the same
   * kind of presenter.
   */
  private AttentionRootFragment injectAttentionRootFragment(AttentionRootFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  /**
   * The presenter comes from getSocialBlogPresenter, declared further down. Declaration order has
   * no effect on these private calls.
   */
  private BlogsFragment injectBlogsFragment(BlogsFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, getSocialBlogPresenter());
    return instance;
  }

  /**
   * Shared by three fragments: BrandHomeNewFragment, BrandHomeFragment and BrandReviewsFragment
   * each call this, and each gets its own new instance.
   */
  private BrandHomeNewPresenter getBrandHomeNewPresenter() {
    return new BrandHomeNewPresenter(
        Preconditions.checkNotNull(
            activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Uses FeedPresenter rather than a brand-named presenter. RecommendFragment gets the same
   * presenter type from the same method.
   */
  private BrandCommentNewFragment injectBrandCommentNewFragment(BrandCommentNewFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, getFeedPresenter());
    return instance;
  }

  private BrandHomeNewFragment injectBrandHomeNewFragment(BrandHomeNewFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, getBrandHomeNewPresenter());
    return instance;
  }

  private BrandQuotePresenter getBrandQuotePresenter() {
    return new BrandQuotePresenter(
        Preconditions.checkNotNull(
            activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private BrandQuoteFragment injectBrandQuoteFragment(BrandQuoteFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, getBrandQuotePresenter());
    return instance;
  }

  private RecommendFragment injectRecommendFragment(RecommendFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, getFeedPresenter());
    return instance;
  }

  private NewFansAndAttentionPresenter getNewFansAndAttentionPresenter() {
    return new NewFansAndAttentionPresenter(
        Preconditions.checkNotNull(
            activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * CommonUserListFragment is given a NewFansAndAttentionPresenter, not a presenter named after
   * the fragment. Any change to that pairing is made here.
   */
  private CommonUserListFragment injectCommonUserListFragment(CommonUserListFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, getNewFansAndAttentionPresenter());
    return instance;
  }

  private CommonThemeListPresenter getCommonThemeListPresenter() {
    return new CommonThemeListPresenter(
        Preconditions.checkNotNull(
            activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private CommonThemeListFragment injectCommonThemeListFragment(CommonThemeListFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, getCommonThemeListPresenter());
    return instance;
  }

  private BriefIntroductionPresenter getBriefIntroductionPresenter() {
    return new BriefIntroductionPresenter(
        Preconditions.checkNotNull(
            activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private BriefIntroductionFragment injectBriefIntroductionFragment(
      BriefIntroductionFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, getBriefIntroductionPresenter());
    return instance;
  }

  private OrderDetailsPresenter getOrderDetailsPresenter() {
    return new OrderDetailsPresenter(
        Preconditions.checkNotNull(
            activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * RecordDetailsFragment receives an OrderDetailsPresenter. This component sets that mapping here
   * and nowhere else.
   */
  private RecordDetailsFragment injectRecordDetailsFragment(RecordDetailsFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, getOrderDetailsPresenter());
    return instance;
  }

  /**
   * Field injection rather than constructor injection: the presenter already exists, and
   * SubCommentPresenter_MembersInjector sets its socialApi member after the same non-null check.
   * getSubCommentPresenter runs this before the presenter reaches a fragment.
   */
  private SubCommentPresenter injectSubCommentPresenter(SubCommentPresenter instance) {
    SubCommentPresenter_MembersInjector.injectSocialApi(
        instance,
        Preconditions.checkNotNull(
            activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Two steps in a fixed order: the factory creates the presenter, then injectSubCommentPresenter
   * supplies socialApi. Returning the factory result directly would hand the fragment a presenter
   * this component never gave a socialApi.
   */
  private SubCommentPresenter getSubCommentPresenter() {
    return injectSubCommentPresenter(SubCommentPresenter_Factory.newInstance());
  }

  private SubCommentFragment injectSubCommentFragment(SubCommentFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, getSubCommentPresenter());
    return instance;
  }

  /**
   * Same two-step shape as the sub-comment presenter. The presenter arrives already built, and
   * UserMainPresenter_MembersInjector supplies socialApi with the same non-null check.
   */
  private UserMainPresenter injectUserMainPresenter(UserMainPresenter instance) {
    UserMainPresenter_MembersInjector.injectSocialApi(
        instance,
        Preconditions.checkNotNull(
            activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Trace for inject(userMainFragment): inject calls injectUserMainFragment, which calls this
   * method. The factory creates the presenter, injectUserMainPresenter sets socialApi, and the
   * finished presenter goes to MFragment_MembersInjector.injectPresenter.
   */
  private UserMainPresenter getUserMainPresenter() {
    return injectUserMainPresenter(UserMainPresenter_Factory.newInstance());
  }

  private UserMainFragment injectUserMainFragment(UserMainFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, getUserMainPresenter());
    return instance;
  }

  private UserVisitorPresenter injectUserVisitorPresenter(UserVisitorPresenter instance) {
    UserVisitorPresenter_MembersInjector.injectSocialApi(
        instance,
        Preconditions.checkNotNull(
            activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Third presenter built by field injection. If socialApi() returns null, the
   * NullPointerException is thrown after the factory has already created the presenter, so that
   * instance is dropped and the fragment gets nothing.
   */
  private UserVisitorPresenter getUserVisitorPresenter() {
    return injectUserVisitorPresenter(UserVisitorPresenter_Factory.newInstance());
  }

  private UserVisitorFragment injectUserVisitorFragment(UserVisitorFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, getUserVisitorPresenter());
    return instance;
  }

  private ThemeAndAttentionFragment injectThemeAndAttentionFragment(
      ThemeAndAttentionFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  /**
   * Same presenter type as BrandHomeNewFragment, but each fragment receives a separate instance.
   */
  private BrandHomeFragment injectBrandHomeFragment(BrandHomeFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, getBrandHomeNewPresenter());
    return instance;
  }

  private BrandReviewsFragment injectBrandReviewsFragment(BrandReviewsFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, getBrandHomeNewPresenter());
    return instance;
  }

  private BrandSignalPresenter getBrandSignalPresenter() {
    return new BrandSignalPresenter(
        Preconditions.checkNotNull(
            activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private BrandSignalFragment injectBrandSignalFragment(BrandSignalFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, getBrandSignalPresenter());
    return instance;
  }

  private FireNewsPresenter getFireNewsPresenter() {
    return new FireNewsPresenter(
        Preconditions.checkNotNull(
            activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private FireNewsFragment injectFireNewsFragment(FireNewsFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, getFireNewsPresenter());
    return instance;
  }

  private BrandRankPresenter getBrandRankPresenter() {
    return new BrandRankPresenter(
        Preconditions.checkNotNull(
            activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private BrandRankFragment injectBrandRankFragment(BrandRankFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, getBrandRankPresenter());
    return instance;
  }

  private SearchPresenter getSearchPresenter() {
    return new SearchPresenter(
        Preconditions.checkNotNull(
            activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * SearchHistoryFragment receives a SearchPresenter backed by the same socialApi() source as the
   * other constructor-built presenters.
   */
  private SearchHistoryFragment injectSearchHistoryFragment(SearchHistoryFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, getSearchPresenter());
    return instance;
  }

  private TradingPresenter getTradingPresenter() {
    return new TradingPresenter(
        Preconditions.checkNotNull(
            activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private TradingCompetitionFragment injectTradingCompetitionFragment(
      TradingCompetitionFragment instance) {
    // TradingCompetitionFragment is the only fragment given a TradingPresenter.
    MFragment_MembersInjector.injectPresenter(instance, getTradingPresenter());
    return instance;
  }

  private FeedHomePresenter getFeedHomePresenter() {
    return new FeedHomePresenter(
        Preconditions.checkNotNull(
            activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private FeedHomeFragment injectFeedHomeFragment(FeedHomeFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, getFeedHomePresenter());
    return instance;
  }

  private BrandActivityPresenter getBrandActivityPresenter() {
    return new BrandActivityPresenter(
        Preconditions.checkNotNull(
            activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private BrandActivityFragment injectBrandActivityFragment(BrandActivityFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, getBrandActivityPresenter());
    return instance;
  }

  /**
   * Only BrandTraderFragment uses this. BrandTraderListFragment, despite the similar name, gets an
   * EPresenter instead.
   */
  private BrandTraderPresenter getBrandTraderPresenter() {
    return new BrandTraderPresenter(
        Preconditions.checkNotNull(
            activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private BrandTraderListFragment injectBrandTraderListFragment(BrandTraderListFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private NewPositionTraderFragment injectNewPositionTraderFragment(
      NewPositionTraderFragment instance) {
    // PositionTraderPresenter is built with its no-argument constructor, so unlike most presenters
    // here it is not given socialApi() by this component.
    MFragment_MembersInjector.injectPresenter(instance, new PositionTraderPresenter());
    return instance;
  }

  private BrandTraderFragment injectBrandTraderFragment(BrandTraderFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, getBrandTraderPresenter());
    return instance;
  }

  /**
   * Called by two injectors, BrandCommentNewFragment's and RecommendFragment's. Each call makes a
   * separate FeedPresenter over the same socialApi() source.
   */
  private FeedPresenter getFeedPresenter() {
    return new FeedPresenter(
        Preconditions.checkNotNull(
            activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private SocialBlogPresenter getSocialBlogPresenter() {
    return new SocialBlogPresenter(
        Preconditions.checkNotNull(
            activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Copies the builder's reference into the component. The builder has already ensured it is
   * non-null, so the check is not repeated here.
   */
  private void initialize(final Builder builder) {
    this.activityComponent = builder.activityComponent;
  }

  /**
   * Private, so the only way in is Builder.build(), which requires the parent component to be set.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers: builder().activityComponent(parent).build() returns a ready
   * FragmentComponent. If activityComponent is never called, build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Java picks each inject overload at compile time from the argument's static type, and each one
   * forwards to its private counterpart. A subclass passed as its parent type gets the parent's
   * presenter, and a fragment with no overload here cannot be injected by this component.
   */
  @Override
  public void inject(AttentionFragment attentionFragment) {
    injectAttentionFragment(attentionFragment);
  }

  @Override
  public void inject(AttentionRootFragment attentionRootFragment) {
    injectAttentionRootFragment(attentionRootFragment);
  }

  @Override
  public void inject(BlogsFragment blogsFragment) {
    injectBlogsFragment(blogsFragment);
  }

  @Override
  public void inject(BrandCommentNewFragment brandCommentNewFragment) {
    injectBrandCommentNewFragment(brandCommentNewFragment);
  }

  @Override
  public void inject(BrandHomeNewFragment brandHomeNewFragment) {
    injectBrandHomeNewFragment(brandHomeNewFragment);
  }

  @Override
  public void inject(BrandQuoteFragment brandQuoteFragment) {
    injectBrandQuoteFragment(brandQuoteFragment);
  }

  @Override
  public void inject(RecommendFragment recommendFragment) {
    injectRecommendFragment(recommendFragment);
  }

  @Override
  public void inject(CommonUserListFragment commonUserListFragment) {
    injectCommonUserListFragment(commonUserListFragment);
  }

  @Override
  public void inject(CommonThemeListFragment commonThemeListFragment) {
    injectCommonThemeListFragment(commonThemeListFragment);
  }

  @Override
  public void inject(BriefIntroductionFragment briefIntroductionFragment) {
    injectBriefIntroductionFragment(briefIntroductionFragment);
  }

  @Override
  public void inject(RecordDetailsFragment recordDetailsFragment) {
    injectRecordDetailsFragment(recordDetailsFragment);
  }

  /**
   * Takes the field-injection path: creates SubCommentPresenter through its factory, sets
   * socialApi, then attaches it to the fragment.
   */
  @Override
  public void inject(SubCommentFragment subCommentFragment) {
    injectSubCommentFragment(subCommentFragment);
  }

  @Override
  public void inject(UserMainFragment userMainFragment) {
    injectUserMainFragment(userMainFragment);
  }

  @Override
  public void inject(UserVisitorFragment userVisitorFragment) {
    injectUserVisitorFragment(userVisitorFragment);
  }

  @Override
  public void inject(ThemeAndAttentionFragment themeAndAttentionFragment) {
    injectThemeAndAttentionFragment(themeAndAttentionFragment);
  }

  @Override
  public void inject(BrandHomeFragment brandHomeFragment) {
    injectBrandHomeFragment(brandHomeFragment);
  }

  @Override
  public void inject(BrandReviewsFragment brandReviewsFragment) {
    injectBrandReviewsFragment(brandReviewsFragment);
  }

  @Override
  public void inject(BrandSignalFragment brandSignalFragment) {
    injectBrandSignalFragment(brandSignalFragment);
  }

  @Override
  public void inject(FireNewsFragment fireNewsFragment) {
    injectFireNewsFragment(fireNewsFragment);
  }

  @Override
  public void inject(BrandRankFragment brandRankFragment) {
    injectBrandRankFragment(brandRankFragment);
  }

  @Override
  public void inject(SearchHistoryFragment searchHistoryFragment) {
    injectSearchHistoryFragment(searchHistoryFragment);
  }

  @Override
  public void inject(TradingCompetitionFragment tradingCompetitionFragment) {
    injectTradingCompetitionFragment(tradingCompetitionFragment);
  }

  @Override
  public void inject(FeedHomeFragment feedHomeFragment) {
    injectFeedHomeFragment(feedHomeFragment);
  }

  @Override
  public void inject(BrandActivityFragment brandActivityFragment) {
    injectBrandActivityFragment(brandActivityFragment);
  }

  @Override
  public void inject(BrandTraderListFragment brandTraderListFragment) {
    injectBrandTraderListFragment(brandTraderListFragment);
  }

  /**
   * The only overload whose presenter is made without socialApi() and is not an EPresenter.
   */
  @Override
  public void inject(NewPositionTraderFragment newPositionTraderFragment) {
    injectNewPositionTraderFragment(newPositionTraderFragment);
  }

  @Override
  public void inject(BrandTraderFragment brandTraderFragment) {
    injectBrandTraderFragment(brandTraderFragment);
  }

  /**
   * Collects the single dependency the component needs. Its private constructor means instances
   * come only from DaggerFragmentComponent.builder().
   */
  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * Rejects null at once through Preconditions.checkNotNull, which throws a
     * NullPointerException, and returns this for chaining. Calling it twice keeps the last value.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Guards the case where the setter was never called: activityComponent is still null, and this
     * throws IllegalStateException naming ActivityComponent's canonical class name. Each
     * successful call builds a separate component around the same parent.
     */
    public FragmentComponent build() {
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }
  }
}
