/*
 * Supplies SymbolSearchActivity with a SymbolSearchPresenter, letting MActivity_MembersInjector
 * perform the single field assignment.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.componenttrade.di.other.MActivity_MembersInjector;
import com.solvator.componenttrade.ui.presenter.SymbolSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SymbolSearchActivity_MembersInjector implements MembersInjector<SymbolSearchActivity> {
  /**
   * Stored at construction and read only when injectMembers runs.
   */
  private final Provider<SymbolSearchPresenter> presenterProvider;

  public SymbolSearchActivity_MembersInjector(Provider<SymbolSearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SymbolSearchActivity> create(
      Provider<SymbolSearchPresenter> presenterProvider) {
    return new SymbolSearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SymbolSearchActivity instance) {
    // One provider lookup per call; a second injection replaces the presenter set by the first.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
