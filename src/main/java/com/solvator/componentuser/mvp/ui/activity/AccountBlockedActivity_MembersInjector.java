/*
 * Gives an AccountBlockedActivity a BlockedAccountPresenter. The Provider captured by the
 * constructor or by create is read once per injectMembers call, and the result is passed to
 * MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.BlockedAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountBlockedActivity_MembersInjector implements MembersInjector<AccountBlockedActivity> {

    private final Provider<BlockedAccountPresenter> blockedAccountPresenter;

    public AccountBlockedActivity_MembersInjector(Provider<BlockedAccountPresenter> blockedAccountPresenter) {
        this.blockedAccountPresenter = blockedAccountPresenter;
    }

    /**
     * This static factory is equivalent to the constructor and returns the injector typed as the
     * MembersInjector interface.
     */
    public static MembersInjector<AccountBlockedActivity> create(Provider<BlockedAccountPresenter> blockedAccountPresenter) {
        return new AccountBlockedActivity_MembersInjector(blockedAccountPresenter);
    }

    @Override
    public void injectMembers(AccountBlockedActivity instance) {
        MActivity_MembersInjector.injectPresenter(instance, this.blockedAccountPresenter.get());
    }
}
