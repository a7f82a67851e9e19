/*
 * Injects a SendShortBlogActivity with a SendBlogPresenter taken from the stored provider and
 * handed to the shared MActivity_MembersInjector.injectPresenter. create builds the injector
 * around a provider.
 */
package com.solvator.componentsocial.ui.activity.blog;

import com.solvator.componentsocial.di.other.MActivity_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.SendBlogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendShortBlogActivity_MembersInjector implements MembersInjector<SendShortBlogActivity> {
  private final Provider<SendBlogPresenter> presenterProvider;

  public SendShortBlogActivity_MembersInjector(Provider<SendBlogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SendShortBlogActivity> create(Provider<SendBlogPresenter> presenterProvider) {
    return new SendShortBlogActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SendShortBlogActivity instance) {
    // The presenter type here is SendBlogPresenter, not a short-blog-specific class. It is fetched
    // anew from the provider on every injection.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

}
