/*
 * Builds BlockedAccountPresenter objects for Dagger. The constructor or create keeps the SocialApi
 * provider. Each get() call pulls an API object from it and returns a new presenter built with
 * that object.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockedAccountPresenter_Factory implements Factory<BlockedAccountPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public BlockedAccountPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public BlockedAccountPresenter get() {
    return new BlockedAccountPresenter(socialApiProvider.get());
  }

  public static BlockedAccountPresenter_Factory create(
      Provider<SocialApi> socialApiProvider) {
    return new BlockedAccountPresenter_Factory(socialApiProvider);
  }
}
