/*
 * Dagger injector for WelcomeLoginActivity. It keeps the EPresenter provider it was built with and
 * passes a presenter from it to MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.followme.ui.guide;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.followme.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeLoginActivity_MembersInjector implements MembersInjector<WelcomeLoginActivity> {
  private final Provider<EPresenter> provider;

  public WelcomeLoginActivity_MembersInjector(Provider<EPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<WelcomeLoginActivity> create(Provider<EPresenter> provider) {
    return new WelcomeLoginActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(WelcomeLoginActivity instance) {
    // provider.get() runs on every injection, so whether instances are shared depends on the
    // provider's binding.
    MActivity_MembersInjector.injectPresenter(instance, provider.get());
  }
}
