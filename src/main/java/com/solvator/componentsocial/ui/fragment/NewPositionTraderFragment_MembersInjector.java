/*
 * Dagger members injector for NewPositionTraderFragment: it keeps a provider of
 * PositionTraderPresenter and, whenever injectMembers runs, passes the provider's result to
 * MFragment_MembersInjector.injectPresenter, which assigns the fragment's inherited presenter
 * field.
 */
package com.solvator.componentsocial.ui.fragment;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.PositionTraderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPositionTraderFragment_MembersInjector
    implements MembersInjector<NewPositionTraderFragment> {
  private final Provider<PositionTraderPresenter> presenter;

  public NewPositionTraderFragment_MembersInjector(Provider<PositionTraderPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<NewPositionTraderFragment> create(
      Provider<PositionTraderPresenter> presenter) {
    return new NewPositionTraderFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(NewPositionTraderFragment instance) {
    // The provider is asked on every call, so reuse of one presenter depends on how its binding is
    // scoped.
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
