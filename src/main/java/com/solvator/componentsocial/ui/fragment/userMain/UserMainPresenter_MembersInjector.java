/*
 * Sets the socialApi field of an existing UserMainPresenter. injectMembers reads one SocialApi
 * from the stored provider and passes it to the static injectSocialApi, which
 * UserMainPresenter_Factory also calls directly after construction.
 */
package com.solvator.componentsocial.ui.fragment.userMain;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserMainPresenter_MembersInjector implements MembersInjector<UserMainPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public UserMainPresenter_MembersInjector(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  public static MembersInjector<UserMainPresenter> create(
      Provider<SocialApi> socialApiProvider) {
    return new UserMainPresenter_MembersInjector(socialApiProvider);
  }

  @Override
  public void injectMembers(UserMainPresenter instance) {
    injectSocialApi(instance, socialApiProvider.get());
  }

  public static void injectSocialApi(UserMainPresenter instance, SocialApi socialApi) {
    // Direct field write, so socialApi must be reachable from this package (not private); any
    // earlier value is replaced.
    instance.socialApi = socialApi;
  }
}
