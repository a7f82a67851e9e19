/*
 * Dagger factory for AccountManagerOrderNewPresenter. It takes no dependencies, so a single shared
 * factory serves all callers, and get() returns a new presenter each time.
 */
package com.solvator.componenttrade.ui.presenter;

import dagger.internal.Factory;

public final class AccountManagerOrderNewPresenter_Factory implements Factory<AccountManagerOrderNewPresenter> {
  private static final AccountManagerOrderNewPresenter_Factory INSTANCE = new AccountManagerOrderNewPresenter_Factory();

  public static AccountManagerOrderNewPresenter_Factory create() {
    return INSTANCE;
  }

  @Override
  public AccountManagerOrderNewPresenter get() {
    return new AccountManagerOrderNewPresenter();
  }
}
