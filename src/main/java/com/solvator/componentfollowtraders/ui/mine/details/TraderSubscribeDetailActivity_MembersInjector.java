/*
 * Injects a TraderSubscribeDetailActivity by fetching a SubscribeDetailPresenter from its provider
 * and passing it, together with the activity, to MActivity_MembersInjector.injectPresenter; no
 * other member of the activity is set here.
 */
package com.solvator.componentfollowtraders.ui.mine.details;

import com.solvator.componentfollowtraders.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TraderSubscribeDetailActivity_MembersInjector implements MembersInjector<TraderSubscribeDetailActivity> {
  private final Provider<SubscribeDetailPresenter> subscribeDetailPresenterProvider;

  public TraderSubscribeDetailActivity_MembersInjector(
      Provider<SubscribeDetailPresenter> subscribeDetailPresenterProvider) {
    this.subscribeDetailPresenterProvider = subscribeDetailPresenterProvider;
  }

  public static MembersInjector<TraderSubscribeDetailActivity> create(
      Provider<SubscribeDetailPresenter> subscribeDetailPresenterProvider) {
    return new TraderSubscribeDetailActivity_MembersInjector(subscribeDetailPresenterProvider);
  }

  @Override
  public void injectMembers(TraderSubscribeDetailActivity instance) {
    // The provider is asked for a presenter on every injectMembers call, so each injection takes
    // whatever that binding supplies at that moment.
    MActivity_MembersInjector.injectPresenter(instance, subscribeDetailPresenterProvider.get());
  }
}
