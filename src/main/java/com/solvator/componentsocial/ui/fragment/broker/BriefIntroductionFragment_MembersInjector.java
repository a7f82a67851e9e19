/*
 * Sets the presenter on a BriefIntroductionFragment for Dagger. The
 * Provider<BriefIntroductionPresenter> is fixed at construction, and each injectMembers call takes
 * one presenter from it and passes it, together with the fragment, to
 * MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment.broker;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.BriefIntroductionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BriefIntroductionFragment_MembersInjector implements MembersInjector<BriefIntroductionFragment> {
  private final Provider<BriefIntroductionPresenter> presenterProvider;

  public BriefIntroductionFragment_MembersInjector(Provider<BriefIntroductionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BriefIntroductionFragment> create(
      Provider<BriefIntroductionPresenter> presenterProvider) {
    return new BriefIntroductionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BriefIntroductionFragment instance) {
    // Calls get() once per injection, so sharing depends on the provider's scope.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
