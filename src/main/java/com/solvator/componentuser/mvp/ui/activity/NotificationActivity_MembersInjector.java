/*
 * Injects a NotificationActivity with a NotificationPresenter taken from the stored Provider and
 * forwarded to MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.NotificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {

    /**
     * PrivacySecurityActivity and SettingTradeActivity get this same presenter type through their
     * own injectors, so changes to it reach all three screens.
     */
    private final Provider<NotificationPresenter> notificationPresenter;

    public NotificationActivity_MembersInjector(Provider<NotificationPresenter> notificationPresenter) {
        this.notificationPresenter = notificationPresenter;
    }

    public static MembersInjector<NotificationActivity> create(Provider<NotificationPresenter> notificationPresenter) {
        return new NotificationActivity_MembersInjector(notificationPresenter);
    }

    @Override
    public void injectMembers(NotificationActivity instance) {
        MActivity_MembersInjector.injectPresenter(instance, this.notificationPresenter.get());
    }
}
