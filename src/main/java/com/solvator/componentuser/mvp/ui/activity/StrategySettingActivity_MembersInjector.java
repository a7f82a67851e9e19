/*
 * Gives a StrategySettingActivity two dependencies. An EPresenter is handed to
 * MActivity_MembersInjector.injectPresenter, and a UserNetService is written directly into the
 * activity. Both Providers are captured by the constructor and read only when injectMembers runs,
 * presenter first.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.basiclib.net.api.impl.UserNetService;
import com.solvator.componentuser.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StrategySettingActivity_MembersInjector implements MembersInjector<StrategySettingActivity> {

    private final Provider<EPresenter> presenter;
    private final Provider<UserNetService> userNetService;

    public StrategySettingActivity_MembersInjector(Provider<EPresenter> presenter, Provider<UserNetService> userNetService) {
        this.presenter = presenter;
        this.userNetService = userNetService;
    }

    public static MembersInjector<StrategySettingActivity> create(Provider<EPresenter> presenter, Provider<UserNetService> userNetService) {
        return new StrategySettingActivity_MembersInjector(presenter, userNetService);
    }

    @Override
    public void injectMembers(StrategySettingActivity instance) {
        MActivity_MembersInjector.injectPresenter(instance, this.presenter.get());
        injectUserNetService(instance, this.userNetService.get());
    }

    /**
     * Despite the method name, the field written is netService, whereas SettingNewActivity uses
     * mNetService. The direct assignment requires that field to stay visible within this package.
     */
    public static void injectUserNetService(StrategySettingActivity instance, UserNetService userNetService) {
        instance.netService = userNetService;
    }
}
