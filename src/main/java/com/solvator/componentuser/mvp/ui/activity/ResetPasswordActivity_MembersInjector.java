/*
 * Injects a ResetPasswordActivity with a ResetPasswordPresenter. The constructor keeps the
 * Provider, and injectMembers gets the presenter from it and passes it to
 * MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.ResetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {

    private final Provider<ResetPasswordPresenter> resetPasswordPresenter;

    public ResetPasswordActivity_MembersInjector(Provider<ResetPasswordPresenter> resetPasswordPresenter) {
        this.resetPasswordPresenter = resetPasswordPresenter;
    }

    public static MembersInjector<ResetPasswordActivity> create(Provider<ResetPasswordPresenter> resetPasswordPresenter) {
        return new ResetPasswordActivity_MembersInjector(resetPasswordPresenter);
    }

    @Override
    public void injectMembers(ResetPasswordActivity instance) {
        // The get() call sits inside injectMembers, so building the injector early asks nothing of
        // the Provider until an activity is actually injected.
        MActivity_MembersInjector.injectPresenter(instance, this.resetPasswordPresenter.get());
    }
}
