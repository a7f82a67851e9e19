/*
 * Supplies an AttentionFragment with its SocialAttentionPresenter. The static create wraps a
 * presenter provider in this injector, and injectMembers takes one presenter from that provider
 * and passes it, together with the fragment, to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment.newblogs;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.SocialAttentionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttentionFragment_MembersInjector implements MembersInjector<AttentionFragment> {
  private final Provider<SocialAttentionPresenter> presenterProvider;

  public AttentionFragment_MembersInjector(Provider<SocialAttentionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AttentionFragment> create(
      Provider<SocialAttentionPresenter> presenterProvider) {
    return new AttentionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AttentionFragment instance) {
    // The provider is asked on every call, so each fragment receives whatever presenterProvider
    // returns at that moment.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
