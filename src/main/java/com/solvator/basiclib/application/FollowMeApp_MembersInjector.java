/*
 * Dagger members injector that fills FollowMeApp's public httpManager field from a Provider.
 * create wraps a provider. injectMembers takes one HttpManager from it per call and passes it to
 * the static injectHttpManager, which can also be called directly with an instance.
 */
package com.solvator.basiclib.application;

import com.solvator.basiclib.manager.HttpManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowMeApp_MembersInjector implements MembersInjector<FollowMeApp> {
    private final Provider<HttpManager> httpManagerProvider;

    public FollowMeApp_MembersInjector(Provider<HttpManager> httpManagerProvider) {
        this.httpManagerProvider = httpManagerProvider;
    }

    public static MembersInjector<FollowMeApp> create(Provider<HttpManager> httpManagerProvider) {
        return new FollowMeApp_MembersInjector(httpManagerProvider);
    }

    @Override
    public void injectMembers(FollowMeApp instance) {
        injectHttpManager(instance, httpManagerProvider.get());
    }

    public static void injectHttpManager(FollowMeApp instance, HttpManager httpManager) {
        instance.httpManager = httpManager;
    }
}
