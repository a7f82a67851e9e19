/*
 * Supplies a UserMainFragment with a UserMainPresenter. The static create wraps a provider in this
 * injector, and injectMembers takes one presenter from it and passes it, with the fragment, to
 * MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment.userMain;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserMainFragment_MembersInjector implements MembersInjector<UserMainFragment> {
  private final Provider<UserMainPresenter> presenterProvider;

  public UserMainFragment_MembersInjector(Provider<UserMainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserMainFragment> create(
      Provider<UserMainPresenter> presenterProvider) {
    return new UserMainFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserMainFragment instance) {
    // The provider is asked on every call, so each fragment receives whatever it returns at that
    // moment.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
