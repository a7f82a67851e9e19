/*
 * Builds BlogPresenter instances for Dagger, passing each one a Gson taken from the provider held
 * by the factory.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlogPresenter_Factory implements Factory<BlogPresenter> {
  private final Provider<Gson> gsonProvider;

  public BlogPresenter_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  /**
   * A new presenter is made on every call, using whatever Gson the provider returns at that
   * moment.
   */
  @Override
  public BlogPresenter get() {
    return new BlogPresenter(gsonProvider.get());
  }

  public static BlogPresenter_Factory create(Provider<Gson> gsonProvider) {
    return new BlogPresenter_Factory(gsonProvider);
  }
}
