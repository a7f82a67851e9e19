/*
 * Builds presenters for fragments from an AppComponent and sets them through the fragment
 * injectors. Builder.setAppComponent must be called before build(); inject(fragment) then goes to
 * a private injectX method. The injectX method creates a new presenter, and for some fragments
 * first a new SignalNetService or UserNetService. Dependencies come from appComponent at call
 * time, each checked for null: socialApi, userBusiness and tradeBusiness. Most fragments get a
 * plain EPresenter, which needs nothing from appComponent. Nothing is cached between injections,
 * so two fragments never share a presenter or a service.
 */
package com.solvator.componentfollowtraders.di.component;

import com.solvator.basiclib.di.component.AppComponent;
import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.basiclib.net.api.impl.UserNetService;
import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;
import com.solvator.componentfollowtraders.presenter.AccountMainPresenter;
import com.solvator.componentfollowtraders.presenter.GroupManagementPresenter;
import com.solvator.componentfollowtraders.presenter.OrderFragmentPresenter;
import com.solvator.componentfollowtraders.presenter.OrderFragmentPresenter_Factory;
import com.solvator.componentfollowtraders.presenter.OrderFragmentPresenter_MembersInjector;
import com.solvator.componentfollowtraders.presenter.RankPrimePresenter;
import com.solvator.componentfollowtraders.presenter.SignalFilterPresenter;
import com.solvator.componentfollowtraders.presenter.UserShowAccountPresenter;
import com.solvator.componentfollowtraders.presenter.UserShowAccountPresenter_Factory;
import com.solvator.componentfollowtraders.presenter.UserShowAccountPresenter_MembersInjector;
import com.solvator.componentfollowtraders.presenter.UserShowChartPresenter;
import com.solvator.componentfollowtraders.presenter.UserShowScorePresenter;
import com.solvator.componentfollowtraders.presenter.UserShowSubscribeListPresenter;
import com.solvator.componentfollowtraders.presenter.UserShowSubscribePresenter;
import com.solvator.componentfollowtraders.services.SignalNetService;
import com.solvator.componentfollowtraders.ui.mine.SubscribeDetailFollowOrdersFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.LeaderboardFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.broker.BrokerIntroFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.broker.BrokerTradingInfoFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.AccountListFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.AccountMainFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.AccountManagerWebFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.AccountManagerWebFragment_MembersInjector;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.AccountRiskWebFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.HistorySnapshotFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.SignalAttentionFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.SignalFilterFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserDetailFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserHistoryOrderFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserPositionOrderFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowAccountFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowChartFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowHomeFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowOrderFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowScoreFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowSubscribeFollowerFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowSubscribeListFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowSubscribeTraderFragment;

import dagger.internal.Preconditions;

/**
 * The only state is the AppComponent reference. Unlike the activity component, it offers no
 * methods that pass appComponent's objects through, only inject overloads.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Set once by initialize from a Builder that rejected a missing value; every factory method
   * below reads from it.
   */
  private AppComponent appComponent;

  /**
   * Private, so instances come only from Builder.build().
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wraps appComponent.socialApi() in a new SignalNetService. A null socialApi throws a
   * NullPointerException with the given message before the service is built.
   */
  private SignalNetService createSignalNetService() {
    return new SignalNetService(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call yields a presenter with its own SignalNetService, so repeated SignalFilterFragment
   * injections share nothing.
   */
  private SignalFilterPresenter createSignalFilterPresenter() {
    return new SignalFilterPresenter(createSignalNetService());
  }

  /**
   * Field injection of userBusiness onto an instance that already exists. A null from
   * appComponent.userBusiness() fails here with a NullPointerException.
   */
  private OrderFragmentPresenter injectOrderFragmentPresenter(OrderFragmentPresenter instance) {
    OrderFragmentPresenter_MembersInjector.injectUserBusiness(instance, Preconditions.checkNotNull(appComponent.userBusiness(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Two steps in a fixed order: newInstance() builds the presenter with no arguments, then
   * userBusiness is injected. The presenter's constructor therefore cannot see userBusiness.
   */
  private OrderFragmentPresenter createOrderFragmentPresenter() {
    return injectOrderFragmentPresenter(OrderFragmentPresenter_Factory.newInstance());
  }

  /**
   * Sets tradeBusiness after construction, following the same pattern as the order presenter.
   */
  private UserShowAccountPresenter injectUserShowAccountPresenter(UserShowAccountPresenter instance) {
    UserShowAccountPresenter_MembersInjector.injectTradeBusiness(instance, Preconditions.checkNotNull(appComponent.tradeBusiness(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * newInstance() first, then the tradeBusiness injection. The result goes only to
   * UserShowAccountFragment.
   */
  private UserShowAccountPresenter createUserShowAccountPresenter() {
    return injectUserShowAccountPresenter(UserShowAccountPresenter_Factory.newInstance());
  }

  /**
   * Builds a new UserNetService on socialApi, separate from the SignalNetService built above.
   */
  private UserNetService createUserNetService() {
    return new UserNetService(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by both AccountMainFragment and AccountManagerWebFragment, each getting its own presenter
   * and service.
   */
  private AccountMainPresenter createAccountMainPresenter() {
    return new AccountMainPresenter(createUserNetService());
  }

  /**
   * Copies the Builder's reference without a null check, relying on build() having checked it.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  /**
   * EPresenter is built with no arguments. The same applies to every fragment below that receives
   * one, so those fragments take nothing from appComponent.
   */
  private SubscribeDetailFollowOrdersFragment injectSubscribeDetailFollowOrdersFragment(
      SubscribeDetailFollowOrdersFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  /**
   * LeaderboardFragment receives a GroupManagementPresenter, built with no arguments.
   */
  private LeaderboardFragment injectLeaderboardFragment(LeaderboardFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new GroupManagementPresenter());
    return instance;
  }

  private UserDetailFragment injectUserDetailFragment(UserDetailFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private AccountListFragment injectAccountListFragment(AccountListFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private HistorySnapshotFragment injectHistorySnapshotFragment(HistorySnapshotFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  /**
   * The only fragment that uses SignalNetService, reached through createSignalFilterPresenter.
   */
  private SignalFilterFragment injectSignalFilterFragment(SignalFilterFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createSignalFilterPresenter());
    return instance;
  }

  /**
   * Builds RankPrimePresenter with no arguments, as the activity component also does for
   * AddSignalActivity.
   */
  private SignalAttentionFragment injectSignalAttentionFragment(SignalAttentionFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new RankPrimePresenter());
    return instance;
  }

  private BrokerIntroFragment injectBrokerIntroFragment(BrokerIntroFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private BrokerTradingInfoFragment injectBrokerTradingInfoFragment(
      BrokerTradingInfoFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  /**
   * Gets the presenter carrying tradeBusiness, the only fragment here that depends on it.
   */
  private UserShowAccountFragment injectUserShowAccountFragment(UserShowAccountFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createUserShowAccountPresenter());
    return instance;
  }

  private UserShowHomeFragment injectUserShowHomeFragment(UserShowHomeFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  /**
   * UserShowChartPresenter and UserShowScorePresenter below are built directly with no arguments,
   * needing nothing from appComponent.
   */
  private UserShowChartFragment injectUserShowChartFragment(UserShowChartFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new UserShowChartPresenter());
    return instance;
  }

  private UserShowScoreFragment injectUserShowScoreFragment(UserShowScoreFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new UserShowScorePresenter());
    return instance;
  }

  /**
   * The trader and follower fragments both receive a UserShowSubscribePresenter, but each
   * injection creates a separate one.
   */
  private UserShowSubscribeTraderFragment injectUserShowSubscribeTraderFragment(
      UserShowSubscribeTraderFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new UserShowSubscribePresenter());
    return instance;
  }

  private UserShowOrderFragment injectUserShowOrderFragment(UserShowOrderFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private UserShowSubscribeFollowerFragment injectUserShowSubscribeFollowerFragment(
      UserShowSubscribeFollowerFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new UserShowSubscribePresenter());
    return instance;
  }

  private UserShowSubscribeListFragment injectUserShowSubscribeListFragment(
      UserShowSubscribeListFragment instance) {
    // Builds UserShowSubscribeListPresenter with no arguments, unlike the subscribe presenter used
    // by the two fragments above.
    MFragment_MembersInjector.injectPresenter(instance, new UserShowSubscribeListPresenter());
    return instance;
  }

  /**
   * UserHistoryOrderFragment and UserPositionOrderFragment both use createOrderFragmentPresenter.
   * Each call makes a new presenter, so the two fragments' presenters are separate even though
   * both read userBusiness.
   */
  private UserHistoryOrderFragment injectUserHistoryOrderFragment(UserHistoryOrderFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createOrderFragmentPresenter());
    return instance;
  }

  private UserPositionOrderFragment injectUserPositionOrderFragment(
      UserPositionOrderFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createOrderFragmentPresenter());
    return instance;
  }

  /**
   * Sets a presenter built on a fresh UserNetService through MFragment_MembersInjector.
   */
  private AccountMainFragment injectAccountMainFragment(AccountMainFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createAccountMainPresenter());
    return instance;
  }

  /**
   * Goes through AccountManagerWebFragment_MembersInjector instead of MFragment_MembersInjector,
   * but with the same kind of presenter as AccountMainFragment.
   */
  private AccountManagerWebFragment injectAccountManagerWebFragment(
      AccountManagerWebFragment instance) {
    AccountManagerWebFragment_MembersInjector.injectPresenter(instance, createAccountMainPresenter());
    return instance;
  }

  /**
   * Each overload picks the fragment by its static type and delegates. Injecting one fragment
   * twice replaces its presenter with a new instance.
   */
  @Override
  public void inject(BrokerIntroFragment instance) {
    injectBrokerIntroFragment(instance);
  }

  @Override
  public void inject(BrokerTradingInfoFragment instance) {
    injectBrokerTradingInfoFragment(instance);
  }

  @Override
  public void inject(SubscribeDetailFollowOrdersFragment instance) {
    injectSubscribeDetailFollowOrdersFragment(instance);
  }

  @Override
  public void inject(LeaderboardFragment instance) {
    injectLeaderboardFragment(instance);
  }

  @Override
  public void inject(UserDetailFragment instance) {
    injectUserDetailFragment(instance);
  }

  @Override
  public void inject(AccountListFragment instance) {
    injectAccountListFragment(instance);
  }

  @Override
  public void inject(HistorySnapshotFragment instance) {
    injectHistorySnapshotFragment(instance);
  }

  @Override
  public void inject(SignalFilterFragment instance) {
    injectSignalFilterFragment(instance);
  }

  @Override
  public void inject(SignalAttentionFragment instance) {
    injectSignalAttentionFragment(instance);
  }

  @Override
  public void inject(UserShowAccountFragment instance) {
    injectUserShowAccountFragment(instance);
  }

  @Override
  public void inject(UserShowHomeFragment instance) {
    injectUserShowHomeFragment(instance);
  }

  @Override
  public void inject(UserShowChartFragment instance) {
    injectUserShowChartFragment(instance);
  }

  @Override
  public void inject(UserShowScoreFragment instance) {
    injectUserShowScoreFragment(instance);
  }

  @Override
  public void inject(UserShowSubscribeTraderFragment instance) {
    injectUserShowSubscribeTraderFragment(instance);
  }

  @Override
  public void inject(UserShowOrderFragment instance) {
    injectUserShowOrderFragment(instance);
  }

  @Override
  public void inject(UserShowSubscribeFollowerFragment instance) {
    injectUserShowSubscribeFollowerFragment(instance);
  }

  @Override
  public void inject(UserShowSubscribeListFragment instance) {
    injectUserShowSubscribeListFragment(instance);
  }

  @Override
  public void inject(UserHistoryOrderFragment instance) {
    injectUserHistoryOrderFragment(instance);
  }

  @Override
  public void inject(UserPositionOrderFragment instance) {
    injectUserPositionOrderFragment(instance);
  }

  @Override
  public void inject(AccountMainFragment instance) {
    injectAccountMainFragment(instance);
  }

  @Override
  public void inject(AccountManagerWebFragment instance) {
    injectAccountManagerWebFragment(instance);
  }

  @Override
  public void inject(AccountRiskWebFragment instance) {
  }

  /**
   * Collects the single AppComponent that every factory method above depends on.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument fails at once with a NullPointerException, so build() never sees a null set
     * on purpose. A later call overwrites the earlier value.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming AppComponent when setAppComponent was skipped. Otherwise
     * each call returns a new component that shares the same AppComponent.
     */
    public FragmentComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }
  }
}
