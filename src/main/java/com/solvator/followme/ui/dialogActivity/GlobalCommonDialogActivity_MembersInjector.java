/*
 * Dagger members injector for GlobalCommonDialogActivity with a single dependency, the presenter.
 * On every injectMembers call it asks its provider for a value and hands it to the shared
 * MActivity_MembersInjector.
 */
package com.solvator.followme.ui.dialogActivity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.followme.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlobalCommonDialogActivity_MembersInjector implements MembersInjector<GlobalCommonDialogActivity> {
    private final Provider<EPresenter> presenterProvider;

    public GlobalCommonDialogActivity_MembersInjector(Provider<EPresenter> provider) {
        this.presenterProvider = provider;
    }

    /**
     * Creating the injector stores the provider only; nothing is fetched until injectMembers runs.
     */
    public static MembersInjector<GlobalCommonDialogActivity> create(Provider<EPresenter> provider) {
        return new GlobalCommonDialogActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(GlobalCommonDialogActivity globalCommonDialogActivity) {
        MActivity_MembersInjector.injectPresenter(globalCommonDialogActivity, (EPresenter) this.presenterProvider.get());
    }
}
