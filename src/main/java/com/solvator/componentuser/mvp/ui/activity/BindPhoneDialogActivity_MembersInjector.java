/*
 * Sets up a BindPhoneDialogActivity with its BindPhoneDialogPresenter. The constructor only keeps
 * the Provider, and injectMembers later gets the presenter from it and hands both activity and
 * presenter to MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.BindPhoneDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhoneDialogActivity_MembersInjector implements MembersInjector<BindPhoneDialogActivity> {
    private final Provider<BindPhoneDialogPresenter> bindPhoneDialogPresenter;

    public BindPhoneDialogActivity_MembersInjector(Provider<BindPhoneDialogPresenter> bindPhoneDialogPresenter) {
        this.bindPhoneDialogPresenter = bindPhoneDialogPresenter;
    }

    public static MembersInjector<BindPhoneDialogActivity> create(Provider<BindPhoneDialogPresenter> bindPhoneDialogPresenter) {
        return new BindPhoneDialogActivity_MembersInjector(bindPhoneDialogPresenter);
    }

    @Override
    public void injectMembers(BindPhoneDialogActivity instance) {
        // Each injection makes its own get() call, so injecting the same activity twice asks the
        // Provider twice.
        MActivity_MembersInjector.injectPresenter(instance, this.bindPhoneDialogPresenter.get());
    }
}
