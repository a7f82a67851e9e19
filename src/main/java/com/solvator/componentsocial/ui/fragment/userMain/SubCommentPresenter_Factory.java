/*
 * Builds SubCommentPresenter objects. get creates one through newInstance with the no-argument
 * constructor, then sets its socialApi field through
 * SubCommentPresenter_MembersInjector.injectSocialApi using a value from the SocialApi provider.
 */
package com.solvator.componentsocial.ui.fragment.userMain;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubCommentPresenter_Factory implements Factory<SubCommentPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public SubCommentPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public SubCommentPresenter get() {
    SubCommentPresenter instance = newInstance();
    // Assignment happens after construction, so the presenter's constructor runs before socialApi
    // is set here.
    SubCommentPresenter_MembersInjector.injectSocialApi(instance, socialApiProvider.get());
    return instance;
  }

  public static SubCommentPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new SubCommentPresenter_Factory(socialApiProvider);
  }

  /**
   * Construction only; a caller using newInstance alone must set socialApi itself.
   */
  public static SubCommentPresenter newInstance() {
    return new SubCommentPresenter();
  }
}
