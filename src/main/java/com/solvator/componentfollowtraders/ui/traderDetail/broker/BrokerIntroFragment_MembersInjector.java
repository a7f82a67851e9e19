/*
 * Injects a BrokerIntroFragment with a presenter typed only as EPresenter, fetched from the stored
 * provider and passed with the fragment to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.broker;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrokerIntroFragment_MembersInjector implements MembersInjector<BrokerIntroFragment> {
  private final Provider<EPresenter> presenterProvider;

  public BrokerIntroFragment_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BrokerIntroFragment> create(
      Provider<EPresenter> presenterProvider) {
    return new BrokerIntroFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BrokerIntroFragment instance) {
    // Which concrete EPresenter arrives depends entirely on the binding behind the provider, since
    // this class asks only for the base type.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
