package com.solvator.componentfollowtraders.ui.mine;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeDetailFollowOrdersFragment_MembersInjector implements
    MembersInjector<SubscribeDetailFollowOrdersFragment> {

  private final Provider<EPresenter> presenterProvider;

  public SubscribeDetailFollowOrdersFragment_MembersInjector(
      Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscribeDetailFollowOrdersFragment> create(
      Provider<EPresenter> presenterProvider) {
    return new SubscribeDetailFollowOrdersFragment_MembersInjector(presenterProvider);
  }

  /**
   * Uses the fragment counterpart, MFragment_MembersInjector; the presenter is typed only as
   * EPresenter, so whatever EPresenter the provider returns is stored.
   */
  @Override public void injectMembers(SubscribeDetailFollowOrdersFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
