/*
 * Sets up a SetPasswordActivity with a SetPasswordPresenter, read from the stored Provider when
 * injectMembers runs and forwarded to MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.SetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPasswordActivity_MembersInjector implements MembersInjector<SetPasswordActivity> {
    private final Provider<SetPasswordPresenter> setPasswordPresenter;

    public SetPasswordActivity_MembersInjector(Provider<SetPasswordPresenter> setPasswordPresenter) {
        this.setPasswordPresenter = setPasswordPresenter;
    }

    /**
     * This is the same as calling the constructor, and the Provider is stored as given with no
     * null check.
     */
    public static MembersInjector<SetPasswordActivity> create(Provider<SetPasswordPresenter> setPasswordPresenter) {
        return new SetPasswordActivity_MembersInjector(setPasswordPresenter);
    }

    @Override
    public void injectMembers(SetPasswordActivity instance) {
        MActivity_MembersInjector.injectPresenter(instance, this.setPasswordPresenter.get());
    }
}
