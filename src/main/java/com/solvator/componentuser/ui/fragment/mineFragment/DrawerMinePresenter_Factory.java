/*
 * Dagger factory for DrawerMinePresenter. Each get() builds a new presenter from the
 * UserNetService the provider returns at that moment, so presenters are never reused, while
 * whether the service is shared follows that service's own binding.
 */
package com.solvator.componentuser.ui.fragment.mineFragment;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawerMinePresenter_Factory implements Factory<DrawerMinePresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public DrawerMinePresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  public static DrawerMinePresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new DrawerMinePresenter_Factory(userNetServiceProvider);
  }

  @Override
  public DrawerMinePresenter get() {
    return new DrawerMinePresenter(userNetServiceProvider.get());
  }
}
