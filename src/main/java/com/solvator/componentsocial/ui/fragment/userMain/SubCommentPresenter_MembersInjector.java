/*
 * Sets the socialApi field of an existing SubCommentPresenter. injectMembers reads one SocialApi
 * from the stored provider and passes it to the static injectSocialApi, which
 * SubCommentPresenter_Factory also calls directly after construction.
 */
package com.solvator.componentsocial.ui.fragment.userMain;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubCommentPresenter_MembersInjector implements MembersInjector<SubCommentPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public SubCommentPresenter_MembersInjector(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  public static MembersInjector<SubCommentPresenter> create(
      Provider<SocialApi> socialApiProvider) {
    return new SubCommentPresenter_MembersInjector(socialApiProvider);
  }

  @Override
  public void injectMembers(SubCommentPresenter instance) {
    injectSocialApi(instance, socialApiProvider.get());
  }

  public static void injectSocialApi(SubCommentPresenter instance, SocialApi socialApi) {
    // Direct field write, so socialApi must be reachable from this package (not private); any
    // earlier value is replaced.
    instance.socialApi = socialApi;
  }
}
