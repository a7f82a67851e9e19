/*
 * Supplies an AddSignalActivity with a RankPrimePresenter: injectMembers pulls one presenter from
 * the provider and delegates the placement to MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity;

import com.solvator.componentfollowtraders.di.other.MActivity_MembersInjector;
import com.solvator.componentfollowtraders.presenter.RankPrimePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddSignalActivity_MembersInjector implements MembersInjector<AddSignalActivity> {
  private final Provider<RankPrimePresenter> rankPrimePresenterProvider;

  public AddSignalActivity_MembersInjector(
      Provider<RankPrimePresenter> rankPrimePresenterProvider) {
    this.rankPrimePresenterProvider = rankPrimePresenterProvider;
  }

  public static MembersInjector<AddSignalActivity> create(
      Provider<RankPrimePresenter> rankPrimePresenterProvider) {
    return new AddSignalActivity_MembersInjector(rankPrimePresenterProvider);
  }

  @Override
  public void injectMembers(AddSignalActivity instance) {
    // The provider is queried here rather than in the constructor, so each injected activity gets
    // the presenter the provider returns at that moment.
    MActivity_MembersInjector.injectPresenter(instance, rankPrimePresenterProvider.get());
  }
}
