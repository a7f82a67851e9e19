/*
 * Dagger members injector for FollowStarTeamProfileFragment. It stores a provider of the base
 * EPresenter type. Each injectMembers call takes one presenter from the provider and forwards the
 * fragment together with that presenter to MFragment_MembersInjector.injectPresenter, so this
 * class never writes a field itself.
 */
package com.solvator.componentuser.ui.fragment.follow_star;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentuser.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowStarTeamProfileFragment_MembersInjector implements MembersInjector<FollowStarTeamProfileFragment> {
  private final Provider<EPresenter> presenterProvider;

  public FollowStarTeamProfileFragment_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowStarTeamProfileFragment> create(
      Provider<EPresenter> presenterProvider) {
    return new FollowStarTeamProfileFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FollowStarTeamProfileFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
