/*
 * Builds presenters for the social screens and hands them to the activities, drawing every outside
 * dependency from an AppComponent supplied through the Builder. Each public inject method forwards
 * to a private helper, which creates a new presenter through a provide method or a plain
 * constructor. The helper then stores that presenter on the activity through
 * MActivity_MembersInjector or the activity's own injector. No presenter is cached, so every
 * inject call yields a fresh one. The app component must be given to the Builder before build, and
 * each object taken from it is null-checked at the moment it is used.
 */
package com.solvator.componentsocial.di.component;

import com.solvator.basiclib.di.component.AppComponent;
import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.basiclib.net.api.FollowStarApi;
import com.solvator.basiclib.net.api.SocialApi;
import com.solvator.componentsocial.di.other.MActivity_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.AddThemePresenter;
import com.solvator.componentsocial.mvp.presenter.BlogPresenter;
import com.solvator.componentsocial.mvp.presenter.BrandActivitiesPresenter;
import com.solvator.componentsocial.mvp.presenter.BrandRankPresenter;
import com.solvator.componentsocial.mvp.presenter.BrandTopListPresenter;
import com.solvator.componentsocial.mvp.presenter.BriefHistoryPresenter;
import com.solvator.componentsocial.mvp.presenter.BrokerBrandNewPresenter;
import com.solvator.componentsocial.mvp.presenter.BrokerBrandPresenter;
import com.solvator.componentsocial.mvp.presenter.FeedHomePresenter;
import com.solvator.componentsocial.mvp.presenter.InsertTradeRecordPresenter;
import com.solvator.componentsocial.mvp.presenter.SelectPcOrderPresenter;
import com.solvator.componentsocial.mvp.presenter.SelectPcOrderPresenter_Factory;
import com.solvator.componentsocial.mvp.presenter.SelectPcOrderPresenter_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.SelectTimeRangPresenter;
import com.solvator.componentsocial.mvp.presenter.SendBlogPresenter;
import com.solvator.componentsocial.mvp.presenter.SetIntroPresenter;
import com.solvator.componentsocial.mvp.presenter.TopicGatherPresenter;
import com.solvator.componentsocial.mvp.presenter.TradingPresenter;
import com.solvator.componentsocial.ui.activity.BlogDetailActivity;
import com.solvator.componentsocial.ui.activity.BlogDetailActivity_MembersInjector;
import com.solvator.componentsocial.ui.activity.BrandTraderListActivity;
import com.solvator.componentsocial.ui.activity.FansActivity;
import com.solvator.componentsocial.ui.activity.NewEntranceActivity;
import com.solvator.componentsocial.ui.activity.SearchThemeActivity;
import com.solvator.componentsocial.ui.activity.TestActivity;
import com.solvator.componentsocial.ui.activity.ThemeAndAttentionActivity;
import com.solvator.componentsocial.ui.activity.TradingShareActivity;
import com.solvator.componentsocial.ui.activity.blog.SendLongBlogActivity;
import com.solvator.componentsocial.ui.activity.blog.SendLongBlogPresenter;
import com.solvator.componentsocial.ui.activity.blog.SendShortBlogActivity;
import com.solvator.componentsocial.ui.activity.broker.BrandActivitiesActivity;
import com.solvator.componentsocial.ui.activity.broker.BrandOperationManagementActivity;
import com.solvator.componentsocial.ui.activity.broker.BrandTopListActivity;
import com.solvator.componentsocial.ui.activity.broker.BriefHistoryActivity;
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandActivity;
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandNewActivity;
import com.solvator.componentsocial.ui.activity.broker.BrokerRankSearchActivity;
import com.solvator.componentsocial.ui.activity.broker.SetIntroActivity;
import com.solvator.componentsocial.ui.activity.broker.UserCommentActivity;
import com.solvator.componentsocial.ui.activity.record.AddThemeActivity;
import com.solvator.componentsocial.ui.activity.record.InsertTradeRecordActivity;
import com.solvator.componentsocial.ui.activity.record.SelectPcOrderActivity;
import com.solvator.componentsocial.ui.activity.record.SelectTimeRangActivity;
import com.solvator.componentsocial.ui.activity.topic.TopicGatherActivity;
import com.solvator.componentsocial.ui.fragment.userMain.SubCommentActivity;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Set once from the Builder and never replaced; every provider and both exposed accessors read
   * through it, calling its methods anew on each use.
   */
  private AppComponent appComponent;

  /**
   * Each call builds a new presenter from the app component's social API; checkNotNull throws a
   * NullPointerException with the given message if that API comes back null, so a missing
   * dependency fails at injection time rather than later inside the presenter.
   */
  private AddThemePresenter provideAddThemePresenter() {
    return new AddThemePresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private BlogPresenter provideBlogPresenter() {
    // Unlike its neighbours, this presenter takes the Gson instance instead of the social API.
    return new BlogPresenter(Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
  }

  private BrandActivitiesPresenter provideBrandActivitiesPresenter() {
    return new BrandActivitiesPresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private BrandRankPresenter provideBrandRankPresenter() {
    // Used only by the broker rank search screen, whose helper calls it.
    return new BrandRankPresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private BrandTopListPresenter provideBrandTopListPresenter() {
    return new BrandTopListPresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private BrokerBrandNewPresenter provideBrokerBrandNewPresenter() {
    return new BrokerBrandNewPresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private BrokerBrandPresenter provideBrokerBrandPresenter() {
    return new BrokerBrandPresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private FeedHomePresenter provideFeedHomePresenter() {
    // Used only by injectTestActivity.
    return new FeedHomePresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private InsertTradeRecordPresenter provideInsertTradeRecordPresenter() {
    return new InsertTradeRecordPresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Two steps in a fixed order: the factory builds the presenter with the social API, then
   * injectSelectPcOrderPresenter sets its user business field, so the presenter is complete before
   * any activity receives it.
   */
  private SelectPcOrderPresenter provideSelectPcOrderPresenter() {
    return injectSelectPcOrderPresenter(SelectPcOrderPresenter_Factory.newInstance(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method")));
  }

  private SelectTimeRangPresenter provideSelectTimeRangPresenter() {
    return new SelectTimeRangPresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private SendBlogPresenter provideSendBlogPresenter() {
    // This presenter serves the short-blog screen, while the long-blog screen gets
    // SendLongBlogPresenter from the provider below.
    return new SendBlogPresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private SendLongBlogPresenter provideSendLongBlogPresenter() {
    return new SendLongBlogPresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private SetIntroPresenter provideSetIntroPresenter() {
    return new SetIntroPresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private TopicGatherPresenter provideTopicGatherPresenter() {
    return new TopicGatherPresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private TradingPresenter provideTradingPresenter() {
    return new TradingPresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    // Copies only the reference; build has already rejected a missing app component, so this field
    // is non-null for the component's life.
    this.appComponent = builder.appComponent;
  }

  /**
   * Each helper works on the object passed in: it builds the presenter first and then stores it,
   * so the activity only ever holds a fully constructed presenter.
   */
  private AddThemeActivity injectAddThemeActivity(AddThemeActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, provideAddThemePresenter());
    return instance;
  }

  private BlogDetailActivity injectBlogDetailActivity(BlogDetailActivity instance) {
    // Gson and the blog presenter come from separate gson() calls, so whether the activity and its
    // presenter share one Gson depends on what the app component returns.
    BlogDetailActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    BlogDetailActivity_MembersInjector.injectBlogPresenter(instance, provideBlogPresenter());
    return instance;
  }

  private BrandActivitiesActivity injectBrandActivitiesActivity(BrandActivitiesActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, provideBrandActivitiesPresenter());
    return instance;
  }

  private BrandOperationManagementActivity injectBrandOperationManagementActivity(BrandOperationManagementActivity instance) {
    // Seven screens, this one included, receive a new EPresenter made with no dependencies, so
    // their injection never reads the app component.
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private BrandTopListActivity injectBrandTopListActivity(BrandTopListActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, provideBrandTopListPresenter());
    return instance;
  }

  private BrandTraderListActivity injectBrandTraderListActivity(BrandTraderListActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private BriefHistoryActivity injectBriefHistoryActivity(BriefHistoryActivity instance) {
    // Built directly with no constructor arguments, unlike the API-backed presenters.
    MActivity_MembersInjector.injectPresenter(instance, new BriefHistoryPresenter());
    return instance;
  }

  private BrokerBrandActivity injectBrokerBrandActivity(BrokerBrandActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, provideBrokerBrandPresenter());
    return instance;
  }

  private BrokerBrandNewActivity injectBrokerBrandNewActivity(BrokerBrandNewActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, provideBrokerBrandNewPresenter());
    return instance;
  }

  private BrokerRankSearchActivity injectBrokerRankSearchActivity(BrokerRankSearchActivity instance) {
    // This screen receives the brand rank presenter; the presenter type does not follow the
    // activity name.
    MActivity_MembersInjector.injectPresenter(instance, provideBrandRankPresenter());
    return instance;
  }

  private FansActivity injectFansActivity(FansActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private InsertTradeRecordActivity injectInsertTradeRecordActivity(InsertTradeRecordActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, provideInsertTradeRecordPresenter());
    return instance;
  }

  private SearchThemeActivity injectSearchThemeActivity(SearchThemeActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private SelectPcOrderActivity injectSelectPcOrderActivity(SelectPcOrderActivity instance) {
    // Goes through the two-step provider, so the activity never sees a SelectPcOrderPresenter
    // whose user business is still unset.
    MActivity_MembersInjector.injectPresenter(instance, provideSelectPcOrderPresenter());
    return instance;
  }

  private SelectPcOrderPresenter injectSelectPcOrderPresenter(SelectPcOrderPresenter instance) {
    // Field injection after construction: userBusiness is fetched and null-checked here, so a null
    // from the app component fails when the order selection screen is injected.
    SelectPcOrderPresenter_MembersInjector.injectUserBusiness(instance, Preconditions.checkNotNull(appComponent.userBusiness(), "Cannot return null from a non-@Nullable component method"));
    // Returns the same instance so the provider can pass it straight on.
    return instance;
  }

  private SelectTimeRangActivity injectSelectTimeRangActivity(SelectTimeRangActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, provideSelectTimeRangPresenter());
    return instance;
  }

  private SendLongBlogActivity injectSendLongBlogActivity(SendLongBlogActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, provideSendLongBlogPresenter());
    return instance;
  }

  private SendShortBlogActivity injectSendShortBlogActivity(SendShortBlogActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, provideSendBlogPresenter());
    return instance;
  }

  private SetIntroActivity injectSetIntroActivity(SetIntroActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, provideSetIntroPresenter());
    return instance;
  }

  private SubCommentActivity injectSubCommentActivity(SubCommentActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private TestActivity injectTestActivity(TestActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, provideFeedHomePresenter());
    return instance;
  }

  private ThemeAndAttentionActivity injectThemeAndAttentionActivity(ThemeAndAttentionActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private TopicGatherActivity injectTopicGatherActivity(TopicGatherActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, provideTopicGatherPresenter());
    return instance;
  }

  private TradingShareActivity injectTradingShareActivity(TradingShareActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, provideTradingPresenter());
    return instance;
  }

  private UserCommentActivity injectUserCommentActivity(UserCommentActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  /**
   * Private so that instances only come from Builder.build, which checks the app component first.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    // Returns a new builder each time; build may be called more than once, and each call makes a
    // new component over the same app component.
    return new Builder();
  }

  @Override
  public FollowStarApi followStarApi() {
    // Passes straight through to the app component and null-checks the result, so callers get
    // whatever it returns, never null.
    return Preconditions.checkNotNull(appComponent.followStarApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SocialApi socialApi() {
    // Reads the app component on every call; this component keeps no copy of its own.
    return Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(SendLongBlogActivity sendLongBlogActivity) {
    // Each inject overload forwards to its private helper and ignores the returned instance, since
    // the fields have already been set on the object passed in.
    injectSendLongBlogActivity(sendLongBlogActivity);
  }

  @Override
  public void inject(SendShortBlogActivity sendShortBlogActivity) {
    injectSendShortBlogActivity(sendShortBlogActivity);
  }

  @Override
  public void inject(BlogDetailActivity blogDetailActivity) {
    // The only helper that writes two fields, Gson and the blog presenter.
    injectBlogDetailActivity(blogDetailActivity);
  }

  @Override
  public void inject(NewEntranceActivity newEntranceActivity) {
    // Nothing to inject.
  }

  @Override
  public void inject(SearchThemeActivity searchThemeActivity) {
    injectSearchThemeActivity(searchThemeActivity);
  }

  @Override
  public void inject(TopicGatherActivity topicGatherActivity) {
    injectTopicGatherActivity(topicGatherActivity);
  }

  @Override
  public void inject(FansActivity fansActivity) {
    injectFansActivity(fansActivity);
  }

  @Override
  public void inject(InsertTradeRecordActivity insertTradeRecordActivity) {
    injectInsertTradeRecordActivity(insertTradeRecordActivity);
  }

  @Override
  public void inject(SelectTimeRangActivity selectTimeRangActivity) {
    injectSelectTimeRangActivity(selectTimeRangActivity);
  }

  @Override
  public void inject(SelectPcOrderActivity selectPcOrderActivity) {
    // Routes through the helper whose presenter also needs user business from the app component.
    injectSelectPcOrderActivity(selectPcOrderActivity);
  }

  @Override
  public void inject(AddThemeActivity addThemeActivity) {
    injectAddThemeActivity(addThemeActivity);
  }

  @Override
  public void inject(SubCommentActivity subCommentActivity) {
    injectSubCommentActivity(subCommentActivity);
  }

  @Override
  public void inject(ThemeAndAttentionActivity themeAndAttentionActivity) {
    injectThemeAndAttentionActivity(themeAndAttentionActivity);
  }

  @Override
  public void inject(SetIntroActivity setIntroActivity) {
    injectSetIntroActivity(setIntroActivity);
  }

  @Override
  public void inject(UserCommentActivity userCommentActivity) {
    injectUserCommentActivity(userCommentActivity);
  }

  @Override
  public void inject(BrokerBrandNewActivity brokerBrandNewActivity) {
    injectBrokerBrandNewActivity(brokerBrandNewActivity);
  }

  @Override
  public void inject(BrandActivitiesActivity brandActivitiesActivity) {
    injectBrandActivitiesActivity(brandActivitiesActivity);
  }

  @Override
  public void inject(BrandOperationManagementActivity brandOperationManagementActivity) {
    injectBrandOperationManagementActivity(brandOperationManagementActivity);
  }

  @Override
  public void inject(BriefHistoryActivity briefHistoryActivity) {
    // Gets a BriefHistoryPresenter that does not touch the app component at all.
    injectBriefHistoryActivity(briefHistoryActivity);
  }

  @Override
  public void inject(BrandTopListActivity brandTopListActivity) {
    injectBrandTopListActivity(brandTopListActivity);
  }

  @Override
  public void inject(BrokerRankSearchActivity brokerRankSearchActivity) {
    injectBrokerRankSearchActivity(brokerRankSearchActivity);
  }

  @Override
  public void inject(TradingShareActivity tradingShareActivity) {
    // Gets a TradingPresenter, built from the social API at this call.
    injectTradingShareActivity(tradingShareActivity);
  }

  @Override
  public void inject(BrandTraderListActivity brandTraderListActivity) {
    injectBrandTraderListActivity(brandTraderListActivity);
  }

  @Override
  public void inject(TestActivity testActivity) {
    // Forwards to the helper that gives the test screen a new FeedHomePresenter.
    injectTestActivity(testActivity);
  }

  @Override
  public void inject(BrokerBrandActivity brokerBrandActivity) {
    injectBrokerBrandActivity(brokerBrandActivity);
  }

  /**
   * Collects the one required dependency; build refuses to run until appComponent has been called.
   */
  public static final class Builder {
    /**
     * Held until build, which copies it into the new component; the builder is not reset
     * afterwards.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    public ActivityComponent build() {
      // Fails fast, naming the missing type, when appComponent was never called, so no component
      // can exist with a null dependency.
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The component reads this field once in initialize, so later changes to the builder do not
      // reach a component already built.
      return new DaggerActivityComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws immediately here, so the check in build only catches a setter that
      // was never called; calling this twice keeps the last value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
