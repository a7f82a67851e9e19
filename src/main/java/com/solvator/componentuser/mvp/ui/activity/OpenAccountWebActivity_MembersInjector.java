/*
 * Gives an OpenAccountWebActivity its OpenAccountPresenter. The Provider passed to the constructor
 * or create is read inside injectMembers, and the result is forwarded to
 * MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.OpenAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenAccountWebActivity_MembersInjector implements MembersInjector<OpenAccountWebActivity> {

    private final Provider<OpenAccountPresenter> openAccountPresenter;

    public OpenAccountWebActivity_MembersInjector(Provider<OpenAccountPresenter> openAccountPresenter) {
        this.openAccountPresenter = openAccountPresenter;
    }

    public static MembersInjector<OpenAccountWebActivity> create(Provider<OpenAccountPresenter> openAccountPresenter) {
        return new OpenAccountWebActivity_MembersInjector(openAccountPresenter);
    }

    @Override
    public void injectMembers(OpenAccountWebActivity instance) {
        // This injector sets only the presenter and writes no other member of the activity.
        MActivity_MembersInjector.injectPresenter(instance, this.openAccountPresenter.get());
    }
}
