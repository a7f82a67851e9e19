/*
 * Builds QrScanPresenter objects for Dagger. create keeps the SocialApi provider it is given. Each
 * get() call pulls an API object from it and returns a new presenter built with it.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrScanPresenter_Factory implements Factory<QrScanPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public QrScanPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public QrScanPresenter get() {
    return new QrScanPresenter(socialApiProvider.get());
  }

  public static QrScanPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new QrScanPresenter_Factory(socialApiProvider);
  }
}
