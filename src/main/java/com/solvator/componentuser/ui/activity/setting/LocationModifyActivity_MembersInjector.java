/*
 * Dagger member injector for LocationModifyActivity. It holds a presenter provider and sets the
 * activity's presenter through the base activity injector.
 */
package com.solvator.componentuser.ui.activity.setting;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.ui.activity.setting.present.LocationModifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationModifyActivity_MembersInjector implements MembersInjector<LocationModifyActivity> {
  private final Provider<LocationModifyPresenter> presenterProvider;

  public LocationModifyActivity_MembersInjector(Provider<LocationModifyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationModifyActivity> create(
      Provider<LocationModifyPresenter> presenterProvider) {
    return new LocationModifyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocationModifyActivity instance) {
    // Takes a presenter from the provider on every injection and hands it to the base injector,
    // which writes the presenter field.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
