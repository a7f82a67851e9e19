/*
 * Dagger members injector for UserGiftDialogActivity, which needs only a presenter. injectMembers
 * gets one from the provider on each call and lets MActivity_MembersInjector write it into the
 * activity.
 */
package com.solvator.followme.ui.dialogActivity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.followme.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserGiftDialogActivity_MembersInjector implements MembersInjector<UserGiftDialogActivity> {
    private final Provider<EPresenter> presenterProvider;

    public UserGiftDialogActivity_MembersInjector(Provider<EPresenter> provider) {
        this.presenterProvider = provider;
    }

    /**
     * The factory keeps the provider without calling it; the presenter is created only during
     * injectMembers.
     */
    public static MembersInjector<UserGiftDialogActivity> create(Provider<EPresenter> provider) {
        return new UserGiftDialogActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(UserGiftDialogActivity userGiftDialogActivity) {
        MActivity_MembersInjector.injectPresenter(userGiftDialogActivity, (EPresenter) this.presenterProvider.get());
    }
}
