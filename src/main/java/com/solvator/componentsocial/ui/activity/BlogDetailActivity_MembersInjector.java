/*
 * Dagger members injector that fills a BlogDetailActivity's mGson and mPresenter fields from two
 * providers. injectMembers asks each provider for a value and sets Gson before the presenter. The
 * static inject methods let other generated code set either field on its own.
 */
package com.solvator.componentsocial.ui.activity;

import com.solvator.componentsocial.mvp.presenter.BlogPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlogDetailActivity_MembersInjector implements MembersInjector<BlogDetailActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<BlogPresenter> blogPresenterProvider;

  public BlogDetailActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<BlogPresenter> blogPresenterProvider) {
    this.gsonProvider = gsonProvider;
    this.blogPresenterProvider = blogPresenterProvider;
  }

  public static MembersInjector<BlogDetailActivity> create(Provider<Gson> gsonProvider,
      Provider<BlogPresenter> blogPresenterProvider) {
    return new BlogDetailActivity_MembersInjector(gsonProvider, blogPresenterProvider);
  }

  @Override
  public void injectMembers(BlogDetailActivity instance) {
    // One get() per provider on each call, so the provider's own scoping decides whether a
    // repeated injection sees the same instance.
    injectGson(instance, gsonProvider.get());
    injectBlogPresenter(instance, blogPresenterProvider.get());
  }

  public static void injectGson(BlogDetailActivity instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectBlogPresenter(BlogDetailActivity instance, BlogPresenter blogPresenter) {
    instance.mPresenter = blogPresenter;
  }
}
