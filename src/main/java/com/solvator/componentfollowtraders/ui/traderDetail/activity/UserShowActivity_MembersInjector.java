/*
 * Injects a UserShowActivity with a UserShowActivityPresenter obtained from the stored provider
 * and handed, together with the activity, to MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity;

import com.solvator.componentfollowtraders.di.other.MActivity_MembersInjector;
import com.solvator.componentfollowtraders.presenter.UserShowActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserShowActivity_MembersInjector implements MembersInjector<UserShowActivity> {
  private final Provider<UserShowActivityPresenter> userShowActivityPresenterProvider;

  public UserShowActivity_MembersInjector(
      Provider<UserShowActivityPresenter> userShowActivityPresenterProvider) {
    this.userShowActivityPresenterProvider = userShowActivityPresenterProvider;
  }

  /**
   * Equivalent to the constructor; it only captures the provider, so the presenter and its own
   * dependencies are resolved later, at each injectMembers call.
   */
  public static MembersInjector<UserShowActivity> create(
      Provider<UserShowActivityPresenter> userShowActivityPresenterProvider) {
    return new UserShowActivity_MembersInjector(userShowActivityPresenterProvider);
  }

  @Override
  public void injectMembers(UserShowActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, userShowActivityPresenterProvider.get());
  }
}
