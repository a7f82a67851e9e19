/*
 * Builds activity presenters and their services from an AppComponent, then hands each presenter to
 * its activity through MActivity_MembersInjector. A caller first passes an AppComponent to
 * Builder.setAppComponent and calls build(); it then calls inject(activity) once the activity
 * exists. Each inject overload goes to a private injectX method, which builds a fresh presenter
 * and sets it on the activity. Nothing is cached: each injection creates a new presenter and,
 * where one is used, a new service. Every dependency is read from appComponent at the moment it is
 * needed and checked for null.
 */
package com.solvator.componentfollowtraders.di.component;

import com.solvator.basiclib.di.component.AppComponent;
import com.solvator.basiclib.net.api.FollowStarApi;
import com.solvator.basiclib.net.api.JsApi;
import com.solvator.basiclib.net.api.SocialApi;
import com.solvator.basiclib.net.api.impl.UserNetService;
import com.solvator.componentfollowtraders.di.other.MActivity_MembersInjector;
import com.solvator.componentfollowtraders.presenter.ChooseDealerPresenter;
import com.solvator.componentfollowtraders.presenter.GroupManagementPresenter;
import com.solvator.componentfollowtraders.presenter.PayWebPresenter;
import com.solvator.componentfollowtraders.presenter.RankPrimePresenter;
import com.solvator.componentfollowtraders.presenter.SignalScreeningPresenter;
import com.solvator.componentfollowtraders.presenter.SubscribeSmsPresenter;
import com.solvator.componentfollowtraders.presenter.SubscribeSmsPresenter_Factory;
import com.solvator.componentfollowtraders.presenter.SubscribeSmsPresenter_MembersInjector;
import com.solvator.componentfollowtraders.presenter.UserShowActivityPresenter;
import com.solvator.componentfollowtraders.ui.PayWebActivity;
import com.solvator.componentfollowtraders.ui.SubscribeCancelSmsActivity;
import com.solvator.componentfollowtraders.ui.mine.details.SubscribeDetailPresenter;
import com.solvator.componentfollowtraders.ui.mine.details.SubscribeDetailPresenter_Factory;
import com.solvator.componentfollowtraders.ui.mine.details.SubscribeDetailPresenter_MembersInjector;
import com.solvator.componentfollowtraders.ui.mine.details.TraderSubscribeDetailActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.AddSignalActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.ArrangementActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.ChooseDealerActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.CreateChangeGroupActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.GroupManagementActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.SignalScreeningActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.UserShowActivity;

import dagger.internal.Preconditions;

/**
 * Holds no state besides the AppComponent reference, so any number of injections can run through
 * one instance.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Assigned once in initialize and only read afterwards; build() guarantees it is non-null.
   */
  private AppComponent appComponent;

  /**
   * Reachable only through Builder.build(), which has already checked that appComponent is set.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message if
   * appComponent.socialApi() returns null. The NullPointerException is thrown before any
   * UserNetService is built.
   */
  private UserNetService createUserNetService() {
    return new UserNetService(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Constructor injection: each call builds its own UserNetService, so two ChooseDealerActivity
   * injections get two separate services.
   */
  private ChooseDealerPresenter createChooseDealerPresenter() {
    return new ChooseDealerPresenter(createUserNetService());
  }

  /**
   * The presenter receives the Gson instance held by appComponent, after the same non-null check.
   */
  private PayWebPresenter createPayWebPresenter() {
    return new PayWebPresenter(Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Field injection: socialApi is set on an instance that already exists, so the presenter's
   * constructor cannot use it.
   */
  private SubscribeSmsPresenter injectSubscribeSmsPresenter(SubscribeSmsPresenter instance) {
    SubscribeSmsPresenter_MembersInjector.injectSocialApi(instance, Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The order matters: newInstance() builds the presenter with no arguments, and only then is
   * socialApi injected. Any code that runs before that second step sees the field unset.
   */
  private SubscribeSmsPresenter createSubscribeSmsPresenter() {
    return injectSubscribeSmsPresenter(SubscribeSmsPresenter_Factory.newInstance());
  }

  /**
   * Same field-injection pattern as the SMS presenter, reading socialApi from appComponent on each
   * call.
   */
  private SubscribeDetailPresenter injectSubscribeDetailPresenter(SubscribeDetailPresenter instance) {
    SubscribeDetailPresenter_MembersInjector.injectSocialApi(instance, Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SubscribeDetailPresenter createSubscribeDetailPresenter() {
    return injectSubscribeDetailPresenter(SubscribeDetailPresenter_Factory.newInstance());
  }

  /**
   * Copies only the reference and does not check it for null; that check happened in the Builder.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  /**
   * Builds RankPrimePresenter with no arguments, so this activity takes nothing from appComponent.
   */
  private AddSignalActivity injectAddSignalActivity(AddSignalActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new RankPrimePresenter());
    return instance;
  }

  /**
   * ArrangementActivity receives a SignalScreeningPresenter. CreateChangeGroupActivity and
   * GroupManagementActivity do too, each with its own new instance.
   */
  private ArrangementActivity injectArrangementActivity(ArrangementActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new SignalScreeningPresenter());
    return instance;
  }

  private ChooseDealerActivity injectChooseDealerActivity(ChooseDealerActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, createChooseDealerPresenter());
    return instance;
  }

  private CreateChangeGroupActivity injectCreateChangeGroupActivity(CreateChangeGroupActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new SignalScreeningPresenter());
    return instance;
  }

  private GroupManagementActivity injectGroupManagementActivity(GroupManagementActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new SignalScreeningPresenter());
    return instance;
  }

  /**
   * SignalScreeningActivity receives a GroupManagementPresenter, not a SignalScreeningPresenter.
   */
  private SignalScreeningActivity injectSignalScreeningActivity(SignalScreeningActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new GroupManagementPresenter());
    return instance;
  }

  private SubscribeCancelSmsActivity injectSubscribeCancelSmsActivity(SubscribeCancelSmsActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, createSubscribeSmsPresenter());
    return instance;
  }

  private TraderSubscribeDetailActivity injectTraderSubscribeDetailActivity(
      TraderSubscribeDetailActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, createSubscribeDetailPresenter());
    return instance;
  }

  private UserShowActivity injectUserShowActivity(UserShowActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new UserShowActivityPresenter());
    return instance;
  }

  private PayWebActivity injectPayWebActivity(PayWebActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, createPayWebPresenter());
    return instance;
  }

  /**
   * The public inject overloads pick the target by the argument's static type and only delegate.
   * Calling one twice replaces the activity's presenter with a new one.
   */
  @Override
  public void inject(PayWebActivity instance) {
    injectPayWebActivity(instance);
  }

  @Override
  public void inject(TraderSubscribeDetailActivity instance) {
    injectTraderSubscribeDetailActivity(instance);
  }

  @Override
  public void inject(SubscribeCancelSmsActivity instance) {
    injectSubscribeCancelSmsActivity(instance);
  }

  @Override
  public void inject(SignalScreeningActivity instance) {
    injectSignalScreeningActivity(instance);
  }

  @Override
  public void inject(ArrangementActivity instance) {
    injectArrangementActivity(instance);
  }

  @Override
  public void inject(CreateChangeGroupActivity instance) {
    injectCreateChangeGroupActivity(instance);
  }

  @Override
  public void inject(GroupManagementActivity instance) {
    injectGroupManagementActivity(instance);
  }

  @Override
  public void inject(ChooseDealerActivity instance) {
    injectChooseDealerActivity(instance);
  }

  @Override
  public void inject(AddSignalActivity instance) {
    injectAddSignalActivity(instance);
  }

  @Override
  public void inject(UserShowActivity instance) {
    injectUserShowActivity(instance);
  }

  /**
   * The three provision methods pass appComponent's objects through unchanged, failing with a
   * NullPointerException if appComponent returns null.
   */
  @Override
  public FollowStarApi followStarApi() {
    return Preconditions.checkNotNull(appComponent.followStarApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public JsApi jsApi() {
    return Preconditions.checkNotNull(appComponent.jsApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SocialApi socialApi() {
    return Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Collects the single required dependency before a component can be built.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException. A second call replaces the earlier value.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming AppComponent if setAppComponent was never called. Each
     * build() returns a new component, and all of them share the one AppComponent.
     */
    public ActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }
  }
}
