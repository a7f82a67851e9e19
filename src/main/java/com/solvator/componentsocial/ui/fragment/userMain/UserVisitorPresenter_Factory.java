/*
 * Builds UserVisitorPresenter objects. get creates one through newInstance with the no-argument
 * constructor, then sets its socialApi field through
 * UserVisitorPresenter_MembersInjector.injectSocialApi with a value from the SocialApi provider.
 */
package com.solvator.componentsocial.ui.fragment.userMain;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserVisitorPresenter_Factory implements Factory<UserVisitorPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public UserVisitorPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public UserVisitorPresenter get() {
    UserVisitorPresenter instance = newInstance();
    // Assignment follows construction, so the presenter's constructor runs before socialApi is set
    // here.
    UserVisitorPresenter_MembersInjector.injectSocialApi(instance, socialApiProvider.get());
    return instance;
  }

  public static UserVisitorPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new UserVisitorPresenter_Factory(socialApiProvider);
  }

  /**
   * Construction only; a caller using newInstance alone must set socialApi itself.
   */
  public static UserVisitorPresenter newInstance() {
    return new UserVisitorPresenter();
  }
}
