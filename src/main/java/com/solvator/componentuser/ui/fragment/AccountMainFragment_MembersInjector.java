/*
 * Dagger members injector for AccountMainFragment. create wraps a provider of
 * AccountMainPresenter. Each injectMembers call draws one presenter from it and passes it to
 * injectPresenter, which assigns it straight to the fragment's mPresenter field.
 */
package com.solvator.componentuser.ui.fragment;

import com.solvator.componentuser.mvp.presenter.AccountMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountMainFragment_MembersInjector implements MembersInjector<AccountMainFragment> {
  private final Provider<AccountMainPresenter> presenterProvider;

  public AccountMainFragment_MembersInjector(Provider<AccountMainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountMainFragment> create(
      Provider<AccountMainPresenter> presenterProvider) {
    return new AccountMainFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AccountMainFragment instance) {
    // A new get() runs on every injection, so whether fragments share one presenter depends on how
    // the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AccountMainFragment instance,
      AccountMainPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
