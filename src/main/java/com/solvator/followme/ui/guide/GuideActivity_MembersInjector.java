/*
 * Fills in a GuideActivity's presenter. A Dagger provider of EPresenter is kept from construction,
 * and each injectMembers call takes one presenter from it and hands it to the shared
 * MActivity_MembersInjector.injectPresenter helper.
 */
package com.solvator.followme.ui.guide;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.followme.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<EPresenter> provider;

  public GuideActivity_MembersInjector(Provider<EPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<GuideActivity> create(Provider<EPresenter> provider) {
    return new GuideActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, provider.get());
  }
}
