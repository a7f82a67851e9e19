/*
 * Injects a ChangeNicknameActivity with a presenter of type SetNickPresenter. The Provider is read
 * in injectMembers and the value is forwarded to MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.SetNickPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeNicknameActivity_MembersInjector implements MembersInjector<ChangeNicknameActivity> {

    private final Provider<SetNickPresenter> setNickPresenter;

    public ChangeNicknameActivity_MembersInjector(Provider<SetNickPresenter> setNickPresenter) {
        this.setNickPresenter = setNickPresenter;
    }

    public static MembersInjector<ChangeNicknameActivity> create(Provider<SetNickPresenter> setNickPresenter) {
        return new ChangeNicknameActivity_MembersInjector(setNickPresenter);
    }

    @Override
    public void injectMembers(ChangeNicknameActivity instance) {
        // Changing the presenter type means changing the Provider type in the field, the
        // constructor, create and this call together.
        MActivity_MembersInjector.injectPresenter(instance, this.setNickPresenter.get());
    }
}
