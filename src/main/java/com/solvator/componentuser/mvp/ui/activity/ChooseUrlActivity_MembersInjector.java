/*
 * Injects a ChooseUrlActivity with an EPresenter from the stored Provider, forwarding it to
 * MActivity_MembersInjector.injectPresenter. No other member of the activity is written here.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentuser.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseUrlActivity_MembersInjector implements MembersInjector<ChooseUrlActivity> {

    private final Provider<EPresenter> presenter;

    public ChooseUrlActivity_MembersInjector(Provider<EPresenter> presenter) {
        this.presenter = presenter;
    }

    public static MembersInjector<ChooseUrlActivity> create(Provider<EPresenter> presenter) {
        return new ChooseUrlActivity_MembersInjector(presenter);
    }

    @Override
    public void injectMembers(ChooseUrlActivity instance) {
        // The Provider is consulted on each call and the result is not cached, so the injector
        // itself keeps no presenter.
        MActivity_MembersInjector.injectPresenter(instance, this.presenter.get());
    }
}
