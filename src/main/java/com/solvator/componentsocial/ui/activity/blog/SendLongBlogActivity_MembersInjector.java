/*
 * Injects a SendLongBlogActivity with a SendLongBlogPresenter from the stored provider, delegating
 * the assignment to MActivity_MembersInjector.injectPresenter. create wraps a provider into a new
 * injector.
 */
package com.solvator.componentsocial.ui.activity.blog;

import com.solvator.componentsocial.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendLongBlogActivity_MembersInjector implements MembersInjector<SendLongBlogActivity> {
  private final Provider<SendLongBlogPresenter> presenterProvider;

  public SendLongBlogActivity_MembersInjector(Provider<SendLongBlogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SendLongBlogActivity> create(Provider<SendLongBlogPresenter> presenterProvider) {
    return new SendLongBlogActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SendLongBlogActivity instance) {
    // The presenter comes from provider.get() on each call, so its lifetime follows the provider's
    // scope.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

}
