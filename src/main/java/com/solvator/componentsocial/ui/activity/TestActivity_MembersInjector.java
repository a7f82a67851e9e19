/*
 * Injects a TestActivity with a FeedHomePresenter taken from the stored provider, delegating the
 * field assignment to MActivity_MembersInjector.injectPresenter. create is the static way to build
 * the injector.
 */
package com.solvator.componentsocial.ui.activity;

import com.solvator.componentsocial.di.other.MActivity_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.FeedHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestActivity_MembersInjector implements MembersInjector<TestActivity> {
  private final Provider<FeedHomePresenter> presenterProvider;

  public TestActivity_MembersInjector(Provider<FeedHomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TestActivity> create(Provider<FeedHomePresenter> presenterProvider) {
    return new TestActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TestActivity instance) {
    // A provider lookup happens on every injectMembers call, so a new activity instance gets
    // whatever the provider returns then.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

}
