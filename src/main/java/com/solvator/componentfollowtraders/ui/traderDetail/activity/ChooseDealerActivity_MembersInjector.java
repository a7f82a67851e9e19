/*
 * Supplies a ChooseDealerActivity with a ChooseDealerPresenter obtained from the stored provider,
 * delegating the write to MActivity_MembersInjector.injectPresenter, which the other activity
 * injectors here also use.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity;

import com.solvator.componentfollowtraders.di.other.MActivity_MembersInjector;
import com.solvator.componentfollowtraders.presenter.ChooseDealerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseDealerActivity_MembersInjector implements MembersInjector<ChooseDealerActivity> {
  private final Provider<ChooseDealerPresenter> chooseDealerPresenterProvider;

  public ChooseDealerActivity_MembersInjector(
      Provider<ChooseDealerPresenter> chooseDealerPresenterProvider) {
    this.chooseDealerPresenterProvider = chooseDealerPresenterProvider;
  }

  /**
   * Interchangeable with the public constructor: both just keep the provider, and no presenter is
   * built until injectMembers.
   */
  public static MembersInjector<ChooseDealerActivity> create(
      Provider<ChooseDealerPresenter> chooseDealerPresenterProvider) {
    return new ChooseDealerActivity_MembersInjector(chooseDealerPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseDealerActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, chooseDealerPresenterProvider.get());
  }
}
