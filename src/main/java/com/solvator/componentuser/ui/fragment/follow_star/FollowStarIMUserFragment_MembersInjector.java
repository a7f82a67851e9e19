/*
 * Dagger members injector for FollowStarIMUserFragment. A provider of the base EPresenter type is
 * stored at creation. Each injectMembers call obtains one presenter from it and passes the
 * fragment and presenter on to the shared MFragment_MembersInjector.injectPresenter, leaving no
 * field writes in this class.
 */
package com.solvator.componentuser.ui.fragment.follow_star;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentuser.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowStarIMUserFragment_MembersInjector implements MembersInjector<FollowStarIMUserFragment> {
  private final Provider<EPresenter> presenterProvider;

  public FollowStarIMUserFragment_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowStarIMUserFragment> create(
      Provider<EPresenter> presenterProvider) {
    return new FollowStarIMUserFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FollowStarIMUserFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
