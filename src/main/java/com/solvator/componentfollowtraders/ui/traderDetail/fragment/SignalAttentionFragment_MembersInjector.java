/*
 * Gives a SignalAttentionFragment a RankPrimePresenter. The Provider passed to create or the
 * constructor is kept, and injectMembers draws one presenter from it per call before delegating
 * the assignment to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;
import com.solvator.componentfollowtraders.presenter.RankPrimePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignalAttentionFragment_MembersInjector implements MembersInjector<SignalAttentionFragment> {
  private final Provider<RankPrimePresenter> presenterProvider;

  public SignalAttentionFragment_MembersInjector(Provider<RankPrimePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignalAttentionFragment> create(
      Provider<RankPrimePresenter> presenterProvider) {
    return new SignalAttentionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignalAttentionFragment instance) {
    // get() is evaluated first, so if the provider throws, the helper is never called and the
    // fragment stays uninjected.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
