/*
 * Dagger members injector for CommonUserListFragment: the fragment's inherited presenter is filled
 * with a NewFansAndAttentionPresenter taken from the provider and assigned through
 * MFragment_MembersInjector.injectPresenter each time injectMembers is called.
 */
package com.solvator.componentsocial.ui.fragment;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.NewFansAndAttentionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonUserListFragment_MembersInjector
    implements MembersInjector<CommonUserListFragment> {
  private final Provider<NewFansAndAttentionPresenter> presenter;

  public CommonUserListFragment_MembersInjector(
      Provider<NewFansAndAttentionPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<CommonUserListFragment> create(
      Provider<NewFansAndAttentionPresenter> presenter) {
    return new CommonUserListFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(CommonUserListFragment instance) {
    // get() runs once per injection, so whether two fragments share a presenter follows the
    // binding's scope.
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
