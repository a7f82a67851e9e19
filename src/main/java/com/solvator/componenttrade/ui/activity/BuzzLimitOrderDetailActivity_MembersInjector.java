/*
 * Sets the presenter of BuzzLimitOrderDetailActivity by reusing the MActivity field writer. That
 * call only compiles while the activity is an MActivity whose presenter type accepts
 * BuzzLimitOrderDetailPresenter.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.componenttrade.di.other.MActivity_MembersInjector;
import com.solvator.componenttrade.ui.presenter.BuzzLimitOrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuzzLimitOrderDetailActivity_MembersInjector implements MembersInjector<BuzzLimitOrderDetailActivity> {
  private final Provider<BuzzLimitOrderDetailPresenter> presenterProvider;

  public BuzzLimitOrderDetailActivity_MembersInjector(
      Provider<BuzzLimitOrderDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BuzzLimitOrderDetailActivity> create(
      Provider<BuzzLimitOrderDetailPresenter> presenterProvider) {
    return new BuzzLimitOrderDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BuzzLimitOrderDetailActivity instance) {
    // Each injection performs a new provider lookup and overwrites any presenter already assigned.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
