/*
 * Creates SelectPcOrderPresenter in two steps: the constructor receives a SocialApi, then the
 * userBusiness field is filled through the static helper on
 * SelectPcOrderPresenter_MembersInjector. Both dependencies come from providers passed in when the
 * factory is created.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;
import com.solvator.basiclib.net.api.inter.UserBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectPcOrderPresenter_Factory implements Factory<SelectPcOrderPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  private final Provider<UserBusiness> userBusinessProvider;

  public SelectPcOrderPresenter_Factory(Provider<SocialApi> socialApiProvider,
      Provider<UserBusiness> userBusinessProvider) {
    this.socialApiProvider = socialApiProvider;
    this.userBusinessProvider = userBusinessProvider;
  }

  /**
   * The instance must exist before its field can be written, so the constructor always runs before
   * userBusiness is assigned and cannot see the injected value.
   */
  @Override
  public SelectPcOrderPresenter get() {
    SelectPcOrderPresenter instance = newInstance(socialApiProvider.get());
    SelectPcOrderPresenter_MembersInjector.injectUserBusiness(instance, userBusinessProvider.get());
    return instance;
  }

  public static SelectPcOrderPresenter_Factory create(Provider<SocialApi> socialApiProvider,
      Provider<UserBusiness> userBusinessProvider) {
    return new SelectPcOrderPresenter_Factory(socialApiProvider, userBusinessProvider);
  }

  /**
   * Performs only the constructor step; a presenter obtained here gets no UserBusiness unless
   * injectUserBusiness is called on it afterwards.
   */
  public static SelectPcOrderPresenter newInstance(SocialApi socialApi) {
    return new SelectPcOrderPresenter(socialApi);
  }
}
