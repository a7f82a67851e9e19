/*
 * Injects a PrivacySecurityActivity with a NotificationPresenter, read from the stored Provider on
 * each injectMembers call and passed on to MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.NotificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacySecurityActivity_MembersInjector implements MembersInjector<PrivacySecurityActivity> {

    private final Provider<NotificationPresenter> notificationPresenter;

    public PrivacySecurityActivity_MembersInjector(Provider<NotificationPresenter> notificationPresenter) {
        this.notificationPresenter = notificationPresenter;
    }

    public static MembersInjector<PrivacySecurityActivity> create(Provider<NotificationPresenter> notificationPresenter) {
        return new PrivacySecurityActivity_MembersInjector(notificationPresenter);
    }

    @Override
    public void injectMembers(PrivacySecurityActivity instance) {
        // The presenter type here is NotificationPresenter, not a privacy-specific one, so this
        // screen shares its presenter type with NotificationActivity and SettingTradeActivity.
        MActivity_MembersInjector.injectPresenter(instance, this.notificationPresenter.get());
    }
}
