/*
 * Dagger component that fills the dependencies of the app's activities and its main service.
 * Builder must receive an AppComponent before build; the component keeps it and asks it for the
 * social API whenever an object that needs one is injected. Each public inject method forwards to
 * a private helper that writes fields through the members injectors, creating a new presenter on
 * every call, so no presenter is shared between two injected objects.
 */
package com.solvator.followme.di.component;

import com.solvator.basiclib.di.component.AppComponent;
import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.followme.di.other.MActivity_MembersInjector;
import com.solvator.followme.service.MainService;
import com.solvator.followme.service.MainService_MembersInjector;
import com.solvator.followme.ui.SplashActivity;
import com.solvator.followme.ui.SplashActivity_MembersInjector;
import com.solvator.followme.ui.dialogActivity.BrandListPopActivity;
import com.solvator.followme.ui.dialogActivity.GlobalCommonDialogActivity;
import com.solvator.followme.ui.dialogActivity.UserGiftDialogActivity;
import com.solvator.followme.ui.guide.GuideActivity;
import com.solvator.followme.ui.guide.WelcomeLoginActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentPresenter;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * The only source of the social API; it is set once from the builder and never replaced.
   */
  private AppComponent appComponent;

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // A new EPresenter is constructed here on every call rather than obtained from the
    // AppComponent.
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    // If the AppComponent returns null, checkNotNull throws a NullPointerException with this
    // message before the field is set.
    SplashActivity_MembersInjector.injectSocialApi(instance, Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private WelcomeLoginActivity injectWelcomeLoginActivity(WelcomeLoginActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private BrandListPopActivity injectBrandListPopActivity(BrandListPopActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private GuideActivity injectGuideActivity(GuideActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private GlobalCommonDialogActivity injectGlobalCommonDialogActivity(
      GlobalCommonDialogActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private UserGiftDialogActivity injectUserGiftDialogActivity(UserGiftDialogActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  /**
   * The service gets only the social API and no presenter.
   */
  private MainService injectMainService(MainService instance) {
    MainService_MembersInjector.injectSocialApi(instance, Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MainFragmentActivity injectMainFragmentActivity(MainFragmentActivity instance) {
    // This activity is the only one whose presenter is a MainFragmentPresenter instead of an
    // EPresenter.
    MActivity_MembersInjector.injectPresenter(instance, new MainFragmentPresenter());
    return instance;
  }

  /**
   * Each inject override only delegates, so the instance the helper returns is discarded.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(WelcomeLoginActivity welcomeLoginActivity) {
    injectWelcomeLoginActivity(welcomeLoginActivity);
  }

  @Override
  public void inject(BrandListPopActivity brandListPopActivity) {
    injectBrandListPopActivity(brandListPopActivity);
  }

  @Override
  public void inject(GuideActivity guideActivity) {
    injectGuideActivity(guideActivity);
  }

  @Override
  public void inject(GlobalCommonDialogActivity globalCommonDialogActivity) {
    injectGlobalCommonDialogActivity(globalCommonDialogActivity);
  }

  @Override
  public void inject(UserGiftDialogActivity userGiftDialogActivity) {
    injectUserGiftDialogActivity(userGiftDialogActivity);
  }

  @Override
  public void inject(MainService mainService) {
    injectMainService(mainService);
  }

  @Override
  public void inject(MainFragmentActivity mainFragmentActivity) {
    injectMainFragmentActivity(mainFragmentActivity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once, so a bad AppComponent is caught here rather than during a later
      // injection.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ActivityComponent build() {
      // Covers the case where appComponent was never called; build can be repeated, and each call
      // makes a separate component.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }
  }
}
