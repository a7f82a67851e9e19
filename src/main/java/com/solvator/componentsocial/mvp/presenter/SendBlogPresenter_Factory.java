/*
 * Builds SendBlogPresenter instances for Dagger, handing each a SocialApi obtained from the
 * provider given at creation.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendBlogPresenter_Factory implements Factory<SendBlogPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public SendBlogPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  /**
   * Every call queries the provider and constructs a separate presenter; no instance is reused
   * here.
   */
  @Override
  public SendBlogPresenter get() {
    return new SendBlogPresenter(socialApiProvider.get());
  }

  public static SendBlogPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new SendBlogPresenter_Factory(socialApiProvider);
  }
}
