package com.solvator.followme.service;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for MainService. It fills only the socialApi field.
 */
public final class MainService_MembersInjector implements MembersInjector<MainService> {
    private final Provider<SocialApi> socialApiProvider;

    public MainService_MembersInjector(Provider<SocialApi> provider) {
        this.socialApiProvider = provider;
    }

    public static MembersInjector<MainService> create(Provider<SocialApi> provider) {
        return new MainService_MembersInjector(provider);
    }

    public static void injectSocialApi(MainService mainService, SocialApi socialApi) {
        mainService.socialApi = socialApi;
    }

    @Override
    public void injectMembers(MainService mainService) {
        injectSocialApi(mainService, this.socialApiProvider.get());
    }
}
