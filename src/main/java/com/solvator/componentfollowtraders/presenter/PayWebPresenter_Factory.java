/*
 * Builds PayWebPresenter through its constructor, passing in one Gson taken from the stored
 * provider on each get call.
 */
package com.solvator.componentfollowtraders.presenter;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayWebPresenter_Factory implements Factory<PayWebPresenter> {
  private final Provider<Gson> gsonProvider;

  public PayWebPresenter_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PayWebPresenter get() {
    // Each call creates a new presenter, and whether the Gson instance is shared depends on the
    // provider.
    return new PayWebPresenter(gsonProvider.get());
  }

  public static PayWebPresenter_Factory create(Provider<Gson> gsonProvider) {
    return new PayWebPresenter_Factory(gsonProvider);
  }
}
