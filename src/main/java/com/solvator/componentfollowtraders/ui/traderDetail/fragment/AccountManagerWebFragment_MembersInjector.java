/*
 * Sets the mPresenter field of an AccountManagerWebFragment to an AccountMainPresenter. Unlike the
 * other injectors here, it writes the field itself through its own static injectPresenter instead
 * of going through MFragment_MembersInjector.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.componentfollowtraders.presenter.AccountMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountManagerWebFragment_MembersInjector implements MembersInjector<AccountManagerWebFragment> {
  private final Provider<AccountMainPresenter> presenterProvider;

  public AccountManagerWebFragment_MembersInjector(
      Provider<AccountMainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountManagerWebFragment> create(
      Provider<AccountMainPresenter> presenterProvider) {
    return new AccountManagerWebFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AccountManagerWebFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, which requires mPresenter to be visible from this package; callers
   * can also use it to set a presenter without any Provider.
   */
  public static void injectPresenter(AccountManagerWebFragment instance,
      AccountMainPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
