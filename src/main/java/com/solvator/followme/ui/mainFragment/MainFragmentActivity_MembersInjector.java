/*
 * Dagger injector for MainFragmentActivity, typed to the concrete MainFragmentPresenter. Each
 * injectMembers call takes a presenter from the stored provider and passes it to the shared
 * MActivity_MembersInjector.injectPresenter helper.
 */
package com.solvator.followme.ui.mainFragment;

import com.solvator.followme.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragmentActivity_MembersInjector implements MembersInjector<MainFragmentActivity> {
  private final Provider<MainFragmentPresenter> provider;

  public MainFragmentActivity_MembersInjector(Provider<MainFragmentPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<MainFragmentActivity> create(
      Provider<MainFragmentPresenter> provider) {
    return new MainFragmentActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(MainFragmentActivity instance) {
    // The activity is handed whatever instance the provider returns at this moment.
    MActivity_MembersInjector.injectPresenter(instance, provider.get());
  }
}
