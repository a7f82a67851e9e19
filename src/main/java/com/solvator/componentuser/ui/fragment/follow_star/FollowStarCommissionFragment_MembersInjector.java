/*
 * Dagger members injector for FollowStarCommissionFragment. It holds a provider of the base
 * EPresenter type. Each injectMembers call draws one presenter from that provider and hands the
 * fragment and the presenter to MFragment_MembersInjector.injectPresenter, so the assignment
 * itself happens in that shared injector rather than here.
 */
package com.solvator.componentuser.ui.fragment.follow_star;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentuser.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowStarCommissionFragment_MembersInjector implements MembersInjector<FollowStarCommissionFragment> {
  private final Provider<EPresenter> presenterProvider;

  public FollowStarCommissionFragment_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowStarCommissionFragment> create(
      Provider<EPresenter> presenterProvider) {
    return new FollowStarCommissionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FollowStarCommissionFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
