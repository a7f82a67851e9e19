/*
 * Constructs a SendLongBlogPresenter on each get() call from a SocialApi supplied by the wrapped
 * provider. create is the static entry point that wraps that provider.
 */
package com.solvator.componentsocial.ui.activity.blog;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendLongBlogPresenter_Factory implements Factory<SendLongBlogPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public SendLongBlogPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public SendLongBlogPresenter get() {
    // No instance is kept, so each call yields a new presenter with a freshly requested SocialApi.
    return new SendLongBlogPresenter(socialApiProvider.get());
  }

  public static SendLongBlogPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new SendLongBlogPresenter_Factory(socialApiProvider);
  }
}
