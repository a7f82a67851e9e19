/*
 * Injects a CreateChangeGroupActivity with a SignalScreeningPresenter, the same presenter type the
 * arrangement and group management activity injectors use; the presenter is fetched from the
 * provider inside injectMembers and passed to MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity;

import com.solvator.componentfollowtraders.di.other.MActivity_MembersInjector;
import com.solvator.componentfollowtraders.presenter.SignalScreeningPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateChangeGroupActivity_MembersInjector implements MembersInjector<CreateChangeGroupActivity> {
  private final Provider<SignalScreeningPresenter> signalScreeningPresenterProvider;

  public CreateChangeGroupActivity_MembersInjector(
      Provider<SignalScreeningPresenter> signalScreeningPresenterProvider) {
    this.signalScreeningPresenterProvider = signalScreeningPresenterProvider;
  }

  public static MembersInjector<CreateChangeGroupActivity> create(
      Provider<SignalScreeningPresenter> signalScreeningPresenterProvider) {
    return new CreateChangeGroupActivity_MembersInjector(signalScreeningPresenterProvider);
  }

  /**
   * An exception from the provider's get propagates out of injectMembers before injectPresenter is
   * reached, leaving the activity without its presenter.
   */
  @Override
  public void injectMembers(CreateChangeGroupActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, signalScreeningPresenterProvider.get());
  }
}
