/*
 * Dagger factory for AccountManagerHistoryOrderPresenter. It has no dependencies, so one shared
 * factory is reused, and each get() constructs a new presenter.
 */
package com.solvator.componenttrade.ui.presenter;

import dagger.internal.Factory;

public final class AccountManagerHistoryOrderPresenter_Factory implements Factory<AccountManagerHistoryOrderPresenter> {
  private static final AccountManagerHistoryOrderPresenter_Factory INSTANCE = new AccountManagerHistoryOrderPresenter_Factory();

  public static AccountManagerHistoryOrderPresenter_Factory create() {
    return INSTANCE;
  }

  @Override
  public AccountManagerHistoryOrderPresenter get() {
    return new AccountManagerHistoryOrderPresenter();
  }
}
