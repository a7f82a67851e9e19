/*
 * Dagger members injector for DrawerMineFragment. Unlike the follow-star injectors, its provider
 * supplies the concrete DrawerMinePresenter. injectMembers still routes the fragment and one
 * freshly drawn presenter through the shared MFragment_MembersInjector.injectPresenter instead of
 * writing a field of its own.
 */
package com.solvator.componentuser.ui.fragment.mineFragment;

import com.solvator.componentuser.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerMineFragment_MembersInjector implements MembersInjector<
    DrawerMineFragment> {

  private final Provider<DrawerMinePresenter> presenterProvider;

  public DrawerMineFragment_MembersInjector(Provider<DrawerMinePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DrawerMineFragment> create(
      Provider<DrawerMinePresenter> presenterProvider) {
    return new DrawerMineFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DrawerMineFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
