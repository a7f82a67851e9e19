/*
 * Dagger members injector for AttentionRootFragment: each injectMembers call takes an EPresenter
 * from the provider and hands it to MFragment_MembersInjector.injectPresenter, which assigns the
 * presenter field the fragment inherits.
 */
package com.solvator.componentsocial.ui.fragment;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentsocial.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttentionRootFragment_MembersInjector
    implements MembersInjector<AttentionRootFragment> {
  private final Provider<EPresenter> presenter;

  public AttentionRootFragment_MembersInjector(Provider<EPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<AttentionRootFragment> create(Provider<EPresenter> presenter) {
    return new AttentionRootFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(AttentionRootFragment instance) {
    // get() is called on every injection, so whether fragments share one presenter depends on how
    // the provider's binding is scoped.
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
