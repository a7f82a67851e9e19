/*
 * Fills the injectable fields of a SplashActivity for Dagger: each injectMembers call pulls one
 * value from each of its two providers. It hands the presenter to MActivity_MembersInjector and
 * writes the social API directly into the activity.
 */
package com.solvator.followme.ui;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.basiclib.net.api.SocialApi;
import com.solvator.followme.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<EPresenter> presenterProvider;

    private final Provider<SocialApi> socialApiProvider;

    public SplashActivity_MembersInjector(Provider<EPresenter> provider, Provider<SocialApi> provider2) {
        this.presenterProvider = provider;
        this.socialApiProvider = provider2;
    }

    public static MembersInjector<SplashActivity> create(Provider<EPresenter> provider, Provider<SocialApi> provider2) {
        return new SplashActivity_MembersInjector(provider, provider2);
    }

    /**
     * Writes the value straight into the activity's socialApi field with no null check; being
     * static, it needs no injector instance.
     */
    public static void injectSocialApi(SplashActivity splashActivity, SocialApi socialApi) {
        splashActivity.socialApi = socialApi;
    }

    @Override
    public void injectMembers(SplashActivity splashActivity) {
        // The presenter is set first and the social API second, and each provider is asked once
        // per call.
        MActivity_MembersInjector.injectPresenter(splashActivity, (EPresenter) this.presenterProvider.get());
        injectSocialApi(splashActivity, this.socialApiProvider.get());
    }
}
