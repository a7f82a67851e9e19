/*
 * Dagger members injector for FollowStarFilterFragment. It keeps a provider of the general
 * EPresenter type. On every injectMembers call it takes one presenter from the provider and
 * forwards the fragment and that presenter to MFragment_MembersInjector.injectPresenter, which
 * performs the actual assignment.
 */
package com.solvator.componentuser.ui.fragment.follow_star;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentuser.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowStarFilterFragment_MembersInjector implements MembersInjector<FollowStarFilterFragment> {
  private final Provider<EPresenter> presenterProvider;

  public FollowStarFilterFragment_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowStarFilterFragment> create(
      Provider<EPresenter> presenterProvider) {
    return new FollowStarFilterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FollowStarFilterFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
