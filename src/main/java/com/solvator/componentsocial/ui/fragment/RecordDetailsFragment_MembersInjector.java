/*
 * Dagger members injector for RecordDetailsFragment: each injectMembers call gets an
 * OrderDetailsPresenter from the provider and passes it to
 * MFragment_MembersInjector.injectPresenter, which sets the presenter field the fragment inherits.
 */
package com.solvator.componentsocial.ui.fragment;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.OrderDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordDetailsFragment_MembersInjector
    implements MembersInjector<RecordDetailsFragment> {
  private final Provider<OrderDetailsPresenter> presenter;

  public RecordDetailsFragment_MembersInjector(Provider<OrderDetailsPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<RecordDetailsFragment> create(
      Provider<OrderDetailsPresenter> presenter) {
    return new RecordDetailsFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(RecordDetailsFragment instance) {
    // The provider is queried per injection; whether one presenter is shared depends on how its
    // binding is scoped.
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
