/*
 * Dagger members injector for SearchHistoryFragment: each injectMembers call takes a
 * SearchPresenter from the provider and hands it to MFragment_MembersInjector.injectPresenter,
 * which assigns the fragment's inherited presenter field.
 */
package com.solvator.componentsocial.ui.fragment;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchHistoryFragment_MembersInjector
    implements MembersInjector<SearchHistoryFragment> {
  private final Provider<SearchPresenter> presenter;

  public SearchHistoryFragment_MembersInjector(Provider<SearchPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<SearchHistoryFragment> create(
      Provider<SearchPresenter> presenter) {
    return new SearchHistoryFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(SearchHistoryFragment instance) {
    // get() runs on every injection, so instance reuse follows the provider's binding scope.
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
