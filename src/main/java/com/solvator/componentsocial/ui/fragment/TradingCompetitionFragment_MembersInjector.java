/*
 * Sets the presenter on a TradingCompetitionFragment for Dagger. The Provider<TradingPresenter> is
 * fixed at construction, and each injectMembers call takes one TradingPresenter from it and passes
 * it, together with the fragment, to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.TradingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradingCompetitionFragment_MembersInjector implements MembersInjector<TradingCompetitionFragment> {
  private final Provider<TradingPresenter> presenterProvider;

  public TradingCompetitionFragment_MembersInjector(Provider<TradingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TradingCompetitionFragment> create(
      Provider<TradingPresenter> presenterProvider) {
    // Static factory; same result as calling the constructor directly.
    return new TradingCompetitionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TradingCompetitionFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
