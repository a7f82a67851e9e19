/*
 * Sets the presenter on a BrandCommentNewFragment for Dagger. The presenter type is FeedPresenter
 * from the blog activity package. Each injectMembers call takes one from the provider held since
 * construction and passes it to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment.broker;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.ui.activity.blog.FeedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandCommentNewFragment_MembersInjector implements MembersInjector<BrandCommentNewFragment> {
  private final Provider<FeedPresenter> presenterProvider;

  public BrandCommentNewFragment_MembersInjector(Provider<FeedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BrandCommentNewFragment> create(
      Provider<FeedPresenter> presenterProvider) {
    return new BrandCommentNewFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BrandCommentNewFragment instance) {
    // The presenter is obtained anew on every call to injectMembers.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
