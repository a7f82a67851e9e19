/*
 * Supplies presenters to the user component's fragments, taking its one outside dependency, a
 * SocialApi, from an ActivityComponent given through the Builder. Each inject(X) override forwards
 * to a private helper, which builds a new presenter and sets it on the fragment. The follow-star
 * fragments each receive a plain EPresenter. DrawerMineFragment and AccountMainFragment get
 * presenters built on a new UserNetService. The Builder must receive the ActivityComponent before
 * build().
 */
package com.solvator.componentuser.di.component;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.basiclib.net.api.impl.UserNetService;
import com.solvator.componentuser.di.other.MFragment_MembersInjector;
import com.solvator.componentuser.mvp.presenter.AccountMainPresenter;
import com.solvator.componentuser.ui.fragment.AccountMainFragment;
import com.solvator.componentuser.ui.fragment.AccountMainFragment_MembersInjector;
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarCommissionFragment;
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarFilterFragment;
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarIMUserFragment;
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarSettingFragment;
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarTeamProfileFragment;
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarTradingFragment;
import com.solvator.componentuser.ui.fragment.mineFragment.DrawerMineFragment;
import com.solvator.componentuser.ui.fragment.mineFragment.DrawerMinePresenter;

import dagger.internal.Preconditions;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Set once from the builder and never null afterwards; only its socialApi() is used here.
   */
  private ActivityComponent activityComponent;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(FollowStarTeamProfileFragment followStarTeamProfileFragment) {
    injectFollowStarTeamProfileFragment(followStarTeamProfileFragment);
  }

  private FollowStarTeamProfileFragment injectFollowStarTeamProfileFragment(
      FollowStarTeamProfileFragment instance) {
    // Each of the six follow-star fragments gets a new EPresenter that does not depend on
    // activityComponent.
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private DrawerMineFragment injectDrawerMineFragment(DrawerMineFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, drawerMinePresenter());
    return instance;
  }

  private AccountMainPresenter accountMainPresenter() {
    return new AccountMainPresenter(userNetService());
  }

  private FollowStarCommissionFragment injectFollowStarCommissionFragment(
      FollowStarCommissionFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private DrawerMinePresenter drawerMinePresenter() {
    return new DrawerMinePresenter(userNetService());
  }

  private FollowStarTradingFragment injectFollowStarTradingFragment(
      FollowStarTradingFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  /**
   * Sets the presenter through AccountMainFragment's own members injector, not
   * MFragment_MembersInjector.
   */
  private AccountMainFragment injectAccountMainFragment(AccountMainFragment instance) {
    AccountMainFragment_MembersInjector.injectPresenter(instance, accountMainPresenter());
    return instance;
  }

  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  @Override
  public void inject(AccountMainFragment accountMainFragment) {
    injectAccountMainFragment(accountMainFragment);
  }

  private void initialize(final Builder builder) {
    this.activityComponent = builder.activityComponent;
  }

  @Override
  public void inject(FollowStarIMUserFragment followStarIMUserFragment) {
    injectFollowStarIMUserFragment(followStarIMUserFragment);
  }

  /**
   * Every call wraps the SocialApi in a new UserNetService, so DrawerMinePresenter and
   * AccountMainPresenter never share one. When activityComponent is a DaggerActivityComponent,
   * socialApi() has already null-checked the AppComponent value. This check repeats that test and
   * also covers any other ActivityComponent.
   */
  private UserNetService userNetService() {
    return new UserNetService(Preconditions.checkNotNull(activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(FollowStarFilterFragment followStarFilterFragment) {
    injectFollowStarFilterFragment(followStarFilterFragment);
  }

  private FollowStarIMUserFragment injectFollowStarIMUserFragment(
      FollowStarIMUserFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  @Override
  public void inject(DrawerMineFragment drawerMineFragment) {
    injectDrawerMineFragment(drawerMineFragment);
  }

  private FollowStarSettingFragment injectFollowStarSettingFragment(
      FollowStarSettingFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private FollowStarFilterFragment injectFollowStarFilterFragment(
      FollowStarFilterFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  @Override
  public void inject(FollowStarSettingFragment followStarSettingFragment) {
    injectFollowStarSettingFragment(followStarSettingFragment);
  }

  @Override
  public void inject(FollowStarTradingFragment followStarTradingFragment) {
    injectFollowStarTradingFragment(followStarTradingFragment);
  }

  @Override
  public void inject(FollowStarCommissionFragment followStarCommissionFragment) {
    injectFollowStarCommissionFragment(followStarCommissionFragment);
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException. If this is called twice, the last value
     * wins.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming ActivityComponent if none was supplied, so
     * activityComponent is never null inside a built component.
     */
    public FragmentComponent build() {
      if(activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }
  }
}
