/*
 * Injects an ArrangementActivity with a SignalScreeningPresenter; the constructor and create only
 * store the provider, and injectMembers fetches the presenter and passes it with the activity to
 * MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity;

import com.solvator.componentfollowtraders.di.other.MActivity_MembersInjector;
import com.solvator.componentfollowtraders.presenter.SignalScreeningPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArrangementActivity_MembersInjector implements MembersInjector<ArrangementActivity> {
  private final Provider<SignalScreeningPresenter> signalScreeningPresenterProvider;

  public ArrangementActivity_MembersInjector(
      Provider<SignalScreeningPresenter> signalScreeningPresenterProvider) {
    this.signalScreeningPresenterProvider = signalScreeningPresenterProvider;
  }

  public static MembersInjector<ArrangementActivity> create(
      Provider<SignalScreeningPresenter> signalScreeningPresenterProvider) {
    return new ArrangementActivity_MembersInjector(signalScreeningPresenterProvider);
  }

  @Override
  public void injectMembers(ArrangementActivity instance) {
    // Only the presenter is set for this activity, and calling injectMembers again asks the
    // provider again and hands its result over again.
    MActivity_MembersInjector.injectPresenter(instance, signalScreeningPresenterProvider.get());
  }
}
