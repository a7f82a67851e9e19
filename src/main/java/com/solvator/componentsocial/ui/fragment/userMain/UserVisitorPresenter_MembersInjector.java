/*
 * Sets the socialApi field of an existing UserVisitorPresenter. injectMembers reads one SocialApi
 * from the stored provider and passes it to the static injectSocialApi, which
 * UserVisitorPresenter_Factory also calls directly right after constructing the presenter.
 */
package com.solvator.componentsocial.ui.fragment.userMain;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserVisitorPresenter_MembersInjector implements MembersInjector<UserVisitorPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public UserVisitorPresenter_MembersInjector(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  public static MembersInjector<UserVisitorPresenter> create(
      Provider<SocialApi> socialApiProvider) {
    return new UserVisitorPresenter_MembersInjector(socialApiProvider);
  }

  @Override
  public void injectMembers(UserVisitorPresenter instance) {
    injectSocialApi(instance, socialApiProvider.get());
  }

  public static void injectSocialApi(UserVisitorPresenter instance, SocialApi socialApi) {
    // Direct field write, so socialApi must be reachable from this package (not private); any
    // earlier value is replaced.
    instance.socialApi = socialApi;
  }
}
