/*
 * Gives a RegisterActivity its RegisterPresenter by reading the Provider stored at construction
 * and forwarding the value to MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {

    private final Provider<RegisterPresenter> registerPresenter;

    public RegisterActivity_MembersInjector(Provider<RegisterPresenter> registerPresenter) {
        this.registerPresenter = registerPresenter;
    }

    public static MembersInjector<RegisterActivity> create(Provider<RegisterPresenter> registerPresenter) {
        // The injector is returned typed as MembersInjector, so callers depend only on the
        // interface, not on this class.
        return new RegisterActivity_MembersInjector(registerPresenter);
    }

    @Override
    public void injectMembers(RegisterActivity instance) {
        MActivity_MembersInjector.injectPresenter(instance, this.registerPresenter.get());
    }
}
