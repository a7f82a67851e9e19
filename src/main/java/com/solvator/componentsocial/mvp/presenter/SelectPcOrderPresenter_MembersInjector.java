/*
 * Writes a UserBusiness taken from a provider into the userBusiness field of an already
 * constructed SelectPcOrderPresenter. The static injectUserBusiness does the actual assignment and
 * is also called by the presenter's factory right after construction.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.inter.UserBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPcOrderPresenter_MembersInjector implements MembersInjector<SelectPcOrderPresenter> {
  private final Provider<UserBusiness> userBusinessProvider;

  public SelectPcOrderPresenter_MembersInjector(
      Provider<UserBusiness> userBusinessProvider) {
    this.userBusinessProvider = userBusinessProvider;
  }

  /**
   * Fetches a value from the provider on each call and overwrites whatever the field held before.
   */
  @Override
  public void injectMembers(SelectPcOrderPresenter instance) {
    injectUserBusiness(instance, userBusinessProvider.get());
  }

  public static MembersInjector<SelectPcOrderPresenter> create(
      Provider<UserBusiness> userBusinessProvider) {
    return new SelectPcOrderPresenter_MembersInjector(userBusinessProvider);}

  /**
   * Assigns the field directly, so userBusiness has to stay accessible from this package.
   */
  public static void injectUserBusiness(SelectPcOrderPresenter instance,
      UserBusiness userBusiness) {
    instance.userBusiness = userBusiness;
  }
}
