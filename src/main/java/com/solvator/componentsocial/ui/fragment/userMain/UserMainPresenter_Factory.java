/*
 * Builds UserMainPresenter objects. get creates one through newInstance with the no-argument
 * constructor, then sets its socialApi field through
 * UserMainPresenter_MembersInjector.injectSocialApi with a value from the SocialApi provider.
 */
package com.solvator.componentsocial.ui.fragment.userMain;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserMainPresenter_Factory implements Factory<UserMainPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public UserMainPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public UserMainPresenter get() {
    UserMainPresenter instance = newInstance();
    // Assignment follows construction, so the presenter's constructor runs before socialApi is set
    // here.
    UserMainPresenter_MembersInjector.injectSocialApi(instance, socialApiProvider.get());
    return instance;
  }

  public static UserMainPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new UserMainPresenter_Factory(socialApiProvider);
  }

  /**
   * Construction only; a caller using newInstance alone must set socialApi itself.
   */
  public static UserMainPresenter newInstance() {
    return new UserMainPresenter();
  }
}
