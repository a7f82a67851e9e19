/*
 * Injects a TopicGatherActivity's members. It holds a presenter provider, and on each
 * injectMembers call it takes a presenter from that provider and hands it to
 * MActivity_MembersInjector.injectPresenter, which sets it on the activity.
 */
package com.solvator.componentsocial.ui.activity.topic;

import com.solvator.componentsocial.di.other.MActivity_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.TopicGatherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicGatherActivity_MembersInjector implements MembersInjector<TopicGatherActivity> {
  private final Provider<TopicGatherPresenter> presenterProvider;

  public TopicGatherActivity_MembersInjector(Provider<TopicGatherPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the injector typed as
   * MembersInjector.
   */
  public static MembersInjector<TopicGatherActivity> create(
      Provider<TopicGatherPresenter> presenterProvider) {
    return new TopicGatherActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TopicGatherActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
