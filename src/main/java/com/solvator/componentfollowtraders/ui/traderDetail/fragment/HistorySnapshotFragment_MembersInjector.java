/*
 * Injects a HistorySnapshotFragment with whatever the EPresenter binding provides. Construction
 * only records the Provider, and each injectMembers call resolves a presenter and routes it
 * through MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistorySnapshotFragment_MembersInjector implements MembersInjector<HistorySnapshotFragment> {
  private final Provider<EPresenter> presenterProvider;

  public HistorySnapshotFragment_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HistorySnapshotFragment> create(
      Provider<EPresenter> presenterProvider) {
    return new HistorySnapshotFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HistorySnapshotFragment instance) {
    // The presenter is typed only as EPresenter here, so the fragment receives the base type
    // rather than a concrete presenter class.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
