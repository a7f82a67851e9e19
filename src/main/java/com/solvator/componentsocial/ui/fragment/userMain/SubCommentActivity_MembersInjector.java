/*
 * Supplies a SubCommentActivity with an EPresenter. The static create wraps a provider in this
 * injector, and injectMembers takes one presenter from it and hands it, with the activity, to
 * MActivity_MembersInjector.injectPresenter rather than the fragment variant.
 */
package com.solvator.componentsocial.ui.fragment.userMain;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentsocial.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubCommentActivity_MembersInjector implements MembersInjector<SubCommentActivity> {
  private final Provider<EPresenter> presenterProvider;

  public SubCommentActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubCommentActivity> create(
      Provider<EPresenter> presenterProvider) {
    return new SubCommentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubCommentActivity instance) {
    // The activity-side helper is used here because the target is an activity; the presenter is
    // read from the provider on each call.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
