/*
 * Sets the GlobalPswLoginPresenter of a GlobalPswLoginActivity by reading the stored Provider
 * during injectMembers and forwarding the value to MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.GlobalPswLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlobalPswLoginActivity_MembersInjector implements MembersInjector<GlobalPswLoginActivity> {
    private final Provider<GlobalPswLoginPresenter> globalPswLoginPresenter;

    public GlobalPswLoginActivity_MembersInjector(Provider<GlobalPswLoginPresenter> globalPswLoginPresenter) {
        this.globalPswLoginPresenter = globalPswLoginPresenter;
    }

    /**
     * LastLoginActivity_MembersInjector takes the same presenter type, so both activities are set
     * up from Providers of GlobalPswLoginPresenter. This factory only wraps the constructor.
     */
    public static MembersInjector<GlobalPswLoginActivity> create(Provider<GlobalPswLoginPresenter> globalPswLoginPresenter) {
        return new GlobalPswLoginActivity_MembersInjector(globalPswLoginPresenter);
    }

    @Override
    public void injectMembers(GlobalPswLoginActivity instance) {
        MActivity_MembersInjector.injectPresenter(instance, this.globalPswLoginPresenter.get());
    }
}
