/*
 * Fills in the presenter of an AccountActivity by taking an AccountSecurityPresenter from a Dagger
 * Provider and passing it, along with the activity, to MActivity_MembersInjector.injectPresenter.
 * The constructor only stores the Provider, and it is read only when injectMembers runs.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.AccountSecurityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {

    private final Provider<AccountSecurityPresenter> accountSecurityPresenter;

    public AccountActivity_MembersInjector(Provider<AccountSecurityPresenter> accountSecurityPresenter) {
        this.accountSecurityPresenter = accountSecurityPresenter;
    }

    public static MembersInjector<AccountActivity> create(Provider<AccountSecurityPresenter> accountSecurityPresenter) {
        return new AccountActivity_MembersInjector(accountSecurityPresenter);
    }

    @Override
    public void injectMembers(AccountActivity instance) {
        // A new get() call is made on every injection, so whether two activities share one
        // presenter depends on how the Provider is bound, not on this class.
        MActivity_MembersInjector.injectPresenter(instance, this.accountSecurityPresenter.get());
    }
}
