/*
 * Supplies ShareOrderActivity with a ShareOrderPresenter by handing the provider's result to
 * MActivity_MembersInjector.injectPresenter, so the presenter type must fit the activity's
 * MActivity type parameter.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.componenttrade.di.other.MActivity_MembersInjector;
import com.solvator.componenttrade.ui.presenter.ShareOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareOrderActivity_MembersInjector implements MembersInjector<ShareOrderActivity> {
  /**
   * Set once in the constructor and never replaced.
   */
  private final Provider<ShareOrderPresenter> presenterProvider;

  public ShareOrderActivity_MembersInjector(Provider<ShareOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareOrderActivity> create(
      Provider<ShareOrderPresenter> presenterProvider) {
    return new ShareOrderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShareOrderActivity instance) {
    // Each call asks the provider anew and overwrites mPresenter on the given instance.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
