/*
 * Gives an EditPersonInfoActivity a PersonInfoPresenter. The constructor keeps the Provider, and
 * injectMembers reads it and passes the presenter to MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.PersonInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPersonInfoActivity_MembersInjector implements MembersInjector<EditPersonInfoActivity> {

    private final Provider<PersonInfoPresenter> personInfoPresenter;

    public EditPersonInfoActivity_MembersInjector(Provider<PersonInfoPresenter> personInfoPresenter) {
        this.personInfoPresenter = personInfoPresenter;
    }

    public static MembersInjector<EditPersonInfoActivity> create(Provider<PersonInfoPresenter> personInfoPresenter) {
        return new EditPersonInfoActivity_MembersInjector(personInfoPresenter);
    }

    @Override
    public void injectMembers(EditPersonInfoActivity instance) {
        // Whatever get() returns, including null, is passed on unchecked, since no test is made
        // before the handoff.
        MActivity_MembersInjector.injectPresenter(instance, this.personInfoPresenter.get());
    }
}
