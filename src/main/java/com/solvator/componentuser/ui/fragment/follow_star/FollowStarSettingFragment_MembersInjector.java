/*
 * Dagger members injector for FollowStarSettingFragment. It wraps a provider of the general
 * EPresenter type. Every injectMembers call pulls one presenter from that provider and delegates
 * the assignment to MFragment_MembersInjector.injectPresenter, passing the fragment and the
 * freshly obtained presenter.
 */
package com.solvator.componentuser.ui.fragment.follow_star;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentuser.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowStarSettingFragment_MembersInjector implements MembersInjector<FollowStarSettingFragment> {
  private final Provider<EPresenter> presenterProvider;

  public FollowStarSettingFragment_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowStarSettingFragment> create(
      Provider<EPresenter> presenterProvider) {
    return new FollowStarSettingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FollowStarSettingFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
