/*
 * Supplies a BlogsFragment with its SocialBlogPresenter. The static create wraps a presenter
 * provider in this injector, and injectMembers takes one presenter from that provider and passes
 * it, with the fragment, to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment.newblogs;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.SocialBlogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlogsFragment_MembersInjector implements MembersInjector<BlogsFragment> {
  private final Provider<SocialBlogPresenter> presenterProvider;

  public BlogsFragment_MembersInjector(Provider<SocialBlogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BlogsFragment> create(
      Provider<SocialBlogPresenter> presenterProvider) {
    return new BlogsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BlogsFragment instance) {
    // The provider is asked on every call, so each fragment receives whatever presenterProvider
    // returns at that moment.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
