/*
 * Injects a SettingTradeActivity with a NotificationPresenter from the stored Provider, forwarded
 * to MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.NotificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingTradeActivity_MembersInjector implements MembersInjector<SettingTradeActivity> {

    private final Provider<NotificationPresenter> notificationPresenter;

    public SettingTradeActivity_MembersInjector(Provider<NotificationPresenter> notificationPresenter) {
        this.notificationPresenter = notificationPresenter;
    }

    public static MembersInjector<SettingTradeActivity> create(Provider<NotificationPresenter> notificationPresenter) {
        return new SettingTradeActivity_MembersInjector(notificationPresenter);
    }

    @Override
    public void injectMembers(SettingTradeActivity instance) {
        // NotificationActivity and PrivacySecurityActivity use this same NotificationPresenter
        // type, so a change to that presenter's contract affects this screen as well.
        MActivity_MembersInjector.injectPresenter(instance, this.notificationPresenter.get());
    }
}
