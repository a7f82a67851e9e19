/*
 * Builds ChooseDealerPresenter through its constructor. Each get call takes one UserNetService
 * from the stored provider and passes it in.
 */
package com.solvator.componentfollowtraders.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseDealerPresenter_Factory implements Factory<ChooseDealerPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public ChooseDealerPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  @Override
  public ChooseDealerPresenter get() {
    // Nothing is cached, so every get call constructs a separate presenter. Any sharing of the
    // service depends on the provider's scope.
    return new ChooseDealerPresenter(userNetServiceProvider.get());
  }

  public static ChooseDealerPresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new ChooseDealerPresenter_Factory(userNetServiceProvider);
  }
}
