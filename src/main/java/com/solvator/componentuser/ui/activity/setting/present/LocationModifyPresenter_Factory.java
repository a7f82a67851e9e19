/*
 * Dagger factory for LocationModifyPresenter: create() returns one shared, stateless factory, and
 * each get() builds a new presenter with no injected dependencies.
 */
package com.solvator.componentuser.ui.activity.setting.present;

import dagger.internal.Factory;

public final class LocationModifyPresenter_Factory implements Factory<LocationModifyPresenter> {
  private static final LocationModifyPresenter_Factory INSTANCE = new LocationModifyPresenter_Factory();

  @Override
  public LocationModifyPresenter get() {
    return new LocationModifyPresenter();
  }

  public static LocationModifyPresenter_Factory create() {
    return INSTANCE;
  }
}
