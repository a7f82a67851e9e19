/*
 * Injects a BrokerTradingInfoFragment the same way as the broker intro fragment: an EPresenter
 * comes from the stored provider and goes with the fragment to
 * MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.broker;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrokerTradingInfoFragment_MembersInjector implements MembersInjector<BrokerTradingInfoFragment> {
  private final Provider<EPresenter> presenterProvider;

  public BrokerTradingInfoFragment_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BrokerTradingInfoFragment> create(
      Provider<EPresenter> presenterProvider) {
    return new BrokerTradingInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BrokerTradingInfoFragment instance) {
    // The provider is called on every injection, and whatever it returns, whatever its concrete
    // EPresenter subtype, is passed on unchanged.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
