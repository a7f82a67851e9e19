/*
 * Injects a LastLoginActivity with a GlobalPswLoginPresenter, the same presenter type that
 * GlobalPswLoginActivity_MembersInjector uses. The Provider is read once per injectMembers call
 * and its value is handed to MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.GlobalPswLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LastLoginActivity_MembersInjector implements MembersInjector<LastLoginActivity> {
    private final Provider<GlobalPswLoginPresenter> globalPswLoginPresenter;

    public LastLoginActivity_MembersInjector(Provider<GlobalPswLoginPresenter> globalPswLoginPresenter) {
        this.globalPswLoginPresenter = globalPswLoginPresenter;
    }

    public static MembersInjector<LastLoginActivity> create(Provider<GlobalPswLoginPresenter> globalPswLoginPresenter) {
        return new LastLoginActivity_MembersInjector(globalPswLoginPresenter);
    }

    @Override
    public void injectMembers(LastLoginActivity instance) {
        // Whether the two login screens receive the same presenter object depends entirely on the
        // Provider bound in.
        MActivity_MembersInjector.injectPresenter(instance, this.globalPswLoginPresenter.get());
    }
}
