/*
 * Dagger members injector for SubscribeCancelSmsActivity that supplies a SubscribeSmsPresenter.
 * The presenter is assigned by the shared MActivity_MembersInjector helper, not here, and the
 * provider stays unread until injectMembers is called.
 */
package com.solvator.componentfollowtraders.ui;

import com.solvator.componentfollowtraders.di.other.MActivity_MembersInjector;
import com.solvator.componentfollowtraders.presenter.SubscribeSmsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeCancelSmsActivity_MembersInjector implements
    MembersInjector<SubscribeCancelSmsActivity> {

  private final Provider<SubscribeSmsPresenter> presenterProvider;

  public SubscribeCancelSmsActivity_MembersInjector(
      Provider<SubscribeSmsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscribeCancelSmsActivity> create(
      Provider<SubscribeSmsPresenter> presenterProvider) {
    return new SubscribeCancelSmsActivity_MembersInjector(presenterProvider);
  }

  @Override public void injectMembers(SubscribeCancelSmsActivity instance) {
    // The provider is queried at injection time, not at construction.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
