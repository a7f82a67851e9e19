/*
 * Builds NotificationPresenter objects for Dagger. The constructor or create keeps the SocialApi
 * provider. Each get() call pulls an API object from it and returns a new presenter built with it.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPresenter_Factory implements Factory<NotificationPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public NotificationPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public NotificationPresenter get() {
    return new NotificationPresenter(socialApiProvider.get());
  }

  public static NotificationPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new NotificationPresenter_Factory(socialApiProvider);
  }
}
