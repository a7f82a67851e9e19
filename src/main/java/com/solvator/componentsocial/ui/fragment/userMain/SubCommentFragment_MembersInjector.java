/*
 * Supplies a SubCommentFragment with a SubCommentPresenter. The static create wraps a provider in
 * this injector, and injectMembers takes one presenter from it and passes it, with the fragment,
 * to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment.userMain;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubCommentFragment_MembersInjector implements MembersInjector<SubCommentFragment> {
  private final Provider<SubCommentPresenter> presenterProvider;

  public SubCommentFragment_MembersInjector(Provider<SubCommentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubCommentFragment> create(
      Provider<SubCommentPresenter> presenterProvider) {
    return new SubCommentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubCommentFragment instance) {
    // The provider is asked on every call, so each fragment receives whatever it returns at that
    // moment.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
