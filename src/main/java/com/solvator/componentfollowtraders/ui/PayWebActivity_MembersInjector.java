/*
 * Dagger members injector for PayWebActivity. It stores a PayWebPresenter provider, and when
 * injectMembers runs it hands the activity to MActivity_MembersInjector, which sets the presenter.
 */
package com.solvator.componentfollowtraders.ui;

import com.solvator.componentfollowtraders.di.other.MActivity_MembersInjector;
import com.solvator.componentfollowtraders.presenter.PayWebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayWebActivity_MembersInjector implements MembersInjector<PayWebActivity> {

  private final Provider<PayWebPresenter> presenterProvider;

  public PayWebActivity_MembersInjector(Provider<PayWebPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayWebActivity> create(
      Provider<PayWebPresenter> presenterProvider) {
    return new PayWebActivity_MembersInjector(presenterProvider);
  }

  @Override public void injectMembers(PayWebActivity instance) {
    // The provider is read once per injection, so injecting the same activity again gives it
    // whatever the provider returns that time.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
