/*
 * Supplies a SettingNewActivity with two dependencies. A SettingPresenter is routed through
 * MActivity_MembersInjector.injectPresenter, and a UserNetService is assigned directly to one of
 * the activity's fields. Both Providers are stored at construction and read only inside
 * injectMembers, presenter first.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.basiclib.net.api.impl.UserNetService;
import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingNewActivity_MembersInjector implements MembersInjector<SettingNewActivity> {

    private final Provider<SettingPresenter> settingPresenter;
    /**
     * This Provider is read once per injection, and its value is written to the activity by
     * injectUserNetService.
     */
    private final Provider<UserNetService> userNetService;

    public SettingNewActivity_MembersInjector(Provider<SettingPresenter> settingPresenter, Provider<UserNetService> userNetService) {
        this.settingPresenter = settingPresenter;
        this.userNetService = userNetService;
    }

    public static MembersInjector<SettingNewActivity> create(Provider<SettingPresenter> settingPresenter, Provider<UserNetService> userNetService) {
        return new SettingNewActivity_MembersInjector(settingPresenter, userNetService);
    }

    @Override
    public void injectMembers(SettingNewActivity instance) {
        MActivity_MembersInjector.injectPresenter(instance, this.settingPresenter.get());
        // Going through the static helper keeps the field write in one place, and other code can
        // call that helper to swap the service on an existing activity.
        injectUserNetService(instance, this.userNetService.get());
    }

    /**
     * The method name says userNetService, but the field written is mNetService. Renaming that
     * field means updating this line. The field cannot be private.
     */
    public static void injectUserNetService(SettingNewActivity instance, UserNetService userNetService) {
        instance.mNetService = userNetService;
    }
}
