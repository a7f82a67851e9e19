/*
 * Injects a VerifyCodeActivity with a VerifyCodePresenter. The Provider kept by the constructor is
 * read in injectMembers, and the result is passed to MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.VerifyCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyCodeActivity_MembersInjector implements MembersInjector<VerifyCodeActivity> {
    private final Provider<VerifyCodePresenter> verifyCodePresenter;

    public VerifyCodeActivity_MembersInjector(Provider<VerifyCodePresenter> verifyCodePresenter) {
        this.verifyCodePresenter = verifyCodePresenter;
    }

    public static MembersInjector<VerifyCodeActivity> create(Provider<VerifyCodePresenter> verifyCodePresenter) {
        return new VerifyCodeActivity_MembersInjector(verifyCodePresenter);
    }

    @Override
    public void injectMembers(VerifyCodeActivity instance) {
        // A new get() call is made for every activity injected, and the injector holds no
        // presenter between calls.
        MActivity_MembersInjector.injectPresenter(instance, this.verifyCodePresenter.get());
    }
}
