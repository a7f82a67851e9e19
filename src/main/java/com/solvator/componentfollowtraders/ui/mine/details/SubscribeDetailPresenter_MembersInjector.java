/*
 * Fills the socialApi field of an existing SubscribeDetailPresenter, either from the stored
 * SocialApi provider through injectMembers or from a value passed straight to the static
 * injectSocialApi.
 */
package com.solvator.componentfollowtraders.ui.mine.details;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeDetailPresenter_MembersInjector implements MembersInjector<SubscribeDetailPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public SubscribeDetailPresenter_MembersInjector(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  public static MembersInjector<SubscribeDetailPresenter> create(
      Provider<SocialApi> socialApiProvider) {
    return new SubscribeDetailPresenter_MembersInjector(socialApiProvider);
  }

  @Override
  public void injectMembers(SubscribeDetailPresenter instance) {
    injectSocialApi(instance, socialApiProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so the field must stay non-private
   * and reachable from this package.
   */
  public static void injectSocialApi(SubscribeDetailPresenter instance, SocialApi socialApi) {
    instance.socialApi = socialApi;
  }
}
