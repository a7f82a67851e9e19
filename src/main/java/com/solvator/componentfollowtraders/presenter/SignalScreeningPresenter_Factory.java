/*
 * Creates SignalScreeningPresenter, which takes no dependencies, so create returns one shared
 * stateless factory while get builds a fresh presenter per call.
 */
package com.solvator.componentfollowtraders.presenter;

import dagger.internal.Factory;

public final class SignalScreeningPresenter_Factory implements Factory<SignalScreeningPresenter> {
  private static final SignalScreeningPresenter_Factory INSTANCE = new SignalScreeningPresenter_Factory();

  @Override
  public SignalScreeningPresenter get() {
    return new SignalScreeningPresenter();
  }

  public static SignalScreeningPresenter_Factory create() {
    return INSTANCE;
  }
}
