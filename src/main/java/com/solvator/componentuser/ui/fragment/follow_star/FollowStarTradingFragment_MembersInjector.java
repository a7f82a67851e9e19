/*
 * Dagger members injector for FollowStarTradingFragment. It holds a provider of the general
 * EPresenter type. On each injectMembers call it fetches one presenter from the provider and hands
 * the fragment and that presenter to the shared MFragment_MembersInjector.injectPresenter for the
 * assignment.
 */
package com.solvator.componentuser.ui.fragment.follow_star;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentuser.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowStarTradingFragment_MembersInjector implements MembersInjector<FollowStarTradingFragment> {
  private final Provider<EPresenter> presenterProvider;

  public FollowStarTradingFragment_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowStarTradingFragment> create(
      Provider<EPresenter> presenterProvider) {
    return new FollowStarTradingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FollowStarTradingFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
