/*
 * Injects an AccountBindActivity with an EPresenter taken from a Provider, leaving its placement
 * to MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentuser.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountBindActivity_MembersInjector implements MembersInjector<AccountBindActivity> {

    private final Provider<EPresenter> presenter;

    public AccountBindActivity_MembersInjector(Provider<EPresenter> presenter) {
        this.presenter = presenter;
    }

    public static MembersInjector<AccountBindActivity> create(Provider<EPresenter> presenter) {
        return new AccountBindActivity_MembersInjector(presenter);
    }

    @Override
    public void injectMembers(AccountBindActivity instance) {
        // The presenter type here is the general EPresenter rather than a screen-specific one, and
        // the Provider is asked for it each time injection runs.
        MActivity_MembersInjector.injectPresenter(instance, this.presenter.get());
    }
}
