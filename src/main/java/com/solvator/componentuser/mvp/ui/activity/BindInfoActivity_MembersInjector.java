/*
 * Wires a BindInfoPresenter into a BindInfoActivity by reading the stored Provider and forwarding
 * the result to MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.BindInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindInfoActivity_MembersInjector implements MembersInjector<BindInfoActivity> {
    private final Provider<BindInfoPresenter> bindInfoPresenter;

    public BindInfoActivity_MembersInjector(Provider<BindInfoPresenter> bindInfoPresenter) {
        this.bindInfoPresenter = bindInfoPresenter;
    }

    public static MembersInjector<BindInfoActivity> create(Provider<BindInfoPresenter> bindInfoPresenter) {
        return new BindInfoActivity_MembersInjector(bindInfoPresenter);
    }

    @Override
    public void injectMembers(BindInfoActivity instance) {
        // The presenter is resolved here, at injection time, not when the injector is built, so
        // any exception the Provider throws surfaces during injectMembers.
        MActivity_MembersInjector.injectPresenter(instance, this.bindInfoPresenter.get());
    }
}
