/*
 * Supplies a UserVisitorFragment with a UserVisitorPresenter. The static create wraps a provider
 * in this injector, and injectMembers takes one presenter from it and passes it, with the
 * fragment, to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment.userMain;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserVisitorFragment_MembersInjector implements MembersInjector<UserVisitorFragment> {
  private final Provider<UserVisitorPresenter> presenterProvider;

  public UserVisitorFragment_MembersInjector(Provider<UserVisitorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserVisitorFragment> create(
      Provider<UserVisitorPresenter> presenterProvider) {
    return new UserVisitorFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserVisitorFragment instance) {
    // The provider is asked on every call, so each fragment receives whatever it returns at that
    // moment.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
