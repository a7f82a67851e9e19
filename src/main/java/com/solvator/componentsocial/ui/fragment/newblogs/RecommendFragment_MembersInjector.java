/*
 * Supplies a RecommendFragment with a FeedPresenter. The static create wraps a presenter provider
 * in this injector, and injectMembers takes one presenter from that provider and passes it, with
 * the fragment, to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment.newblogs;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.ui.activity.blog.FeedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendFragment_MembersInjector implements MembersInjector<RecommendFragment> {
  private final Provider<FeedPresenter> presenterProvider;

  public RecommendFragment_MembersInjector(Provider<FeedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecommendFragment> create(
      Provider<FeedPresenter> presenterProvider) {
    return new RecommendFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecommendFragment instance) {
    // The provider is asked on every call, so each fragment receives whatever presenterProvider
    // returns at that moment.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
