/*
 * Injects a HistoryOrderNewPresenter into HistoryOrderActivity, delegating the field write to
 * MActivity_MembersInjector so the assignment logic lives in one place.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.componenttrade.di.other.MActivity_MembersInjector;
import com.solvator.componenttrade.ui.presenter.HistoryOrderNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryOrderActivity_MembersInjector implements MembersInjector<HistoryOrderActivity> {
  /**
   * Held for the injector's lifetime; it is read only inside injectMembers.
   */
  private final Provider<HistoryOrderNewPresenter> presenterProvider;

  public HistoryOrderActivity_MembersInjector(
      Provider<HistoryOrderNewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HistoryOrderActivity> create(
      Provider<HistoryOrderNewPresenter> presenterProvider) {
    return new HistoryOrderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HistoryOrderActivity instance) {
    // One provider lookup per call; calling again replaces the activity's current presenter.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
