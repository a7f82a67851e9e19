/*
 * Dagger members injector for FeedHomeFragment: each injectMembers call takes a FeedHomePresenter
 * from the provider and passes it to MFragment_MembersInjector.injectPresenter, which assigns the
 * fragment's inherited presenter field.
 */
package com.solvator.componentsocial.ui.fragment;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.FeedHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedHomeFragment_MembersInjector
    implements MembersInjector<FeedHomeFragment> {
  private final Provider<FeedHomePresenter> presenter;

  public FeedHomeFragment_MembersInjector(Provider<FeedHomePresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<FeedHomeFragment> create(Provider<FeedHomePresenter> presenter) {
    return new FeedHomeFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(FeedHomeFragment instance) {
    // The provider is queried per injection; one shared presenter results only under a scoped
    // binding.
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
