/*
 * Builds the presenters and network services that the user component's activities need, and sets
 * them on each activity through its members injector. Every public inject(X) override forwards to
 * a private injectX helper. That helper builds a new presenter, often around a new UserNetService,
 * and sets it and any extra field on the activity passed in. All outside dependencies come from
 * one AppComponent supplied through the Builder, which must be set before build(). The three
 * provision methods pass its APIs on, so a component that depends on ActivityComponent, such as
 * DaggerFragmentComponent, can reach them.
 */
package com.solvator.componentuser.di.component;

import com.solvator.basiclib.di.component.AppComponent;
import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.basiclib.mvp.base.WebPresenter;
import com.solvator.basiclib.net.api.FollowStarApi;
import com.solvator.basiclib.net.api.JsApi;
import com.solvator.basiclib.net.api.SocialApi;
import com.solvator.basiclib.net.api.impl.UserNetService;
import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.AccountApplyPresenter;
import com.solvator.componentuser.mvp.presenter.AccountSecurityPresenter;
import com.solvator.componentuser.mvp.presenter.BindInfoPresenter;
import com.solvator.componentuser.mvp.presenter.BindPhoneDialogPresenter;
import com.solvator.componentuser.mvp.presenter.BlockedAccountPresenter;
import com.solvator.componentuser.mvp.presenter.GlobalPswLoginPresenter;
import com.solvator.componentuser.mvp.presenter.LanguagePresenter;
import com.solvator.componentuser.mvp.presenter.NotificationPresenter;
import com.solvator.componentuser.mvp.presenter.OpenAccountPresenter;
import com.solvator.componentuser.mvp.presenter.PersonInfoPresenter;
import com.solvator.componentuser.mvp.presenter.QrScanPresenter;
import com.solvator.componentuser.mvp.presenter.RegisterPresenter;
import com.solvator.componentuser.mvp.presenter.ResetPasswordPresenter;
import com.solvator.componentuser.mvp.presenter.SetNickPresenter;
import com.solvator.componentuser.mvp.presenter.SetPasswordPresenter;
import com.solvator.componentuser.mvp.presenter.SettingPresenter;
import com.solvator.componentuser.mvp.presenter.VerifyCodePresenter;
import com.solvator.componentuser.mvp.presenter.VerifyWebPresenter;
import com.solvator.componentuser.mvp.ui.activity.AccountActivity;
import com.solvator.componentuser.mvp.ui.activity.AccountApplyListActivity;
import com.solvator.componentuser.mvp.ui.activity.AccountApplyListActivity_MembersInjector;
import com.solvator.componentuser.mvp.ui.activity.AccountBindActivity;
import com.solvator.componentuser.mvp.ui.activity.AccountBlockedActivity;
import com.solvator.componentuser.mvp.ui.activity.BindInfoActivity;
import com.solvator.componentuser.mvp.ui.activity.BindPhoneDialogActivity;
import com.solvator.componentuser.mvp.ui.activity.ChangeNicknameActivity;
import com.solvator.componentuser.mvp.ui.activity.ChooseLanguageActivity;
import com.solvator.componentuser.mvp.ui.activity.ChooseLanguageActivity_MembersInjector;
import com.solvator.componentuser.mvp.ui.activity.ChooseUrlActivity;
import com.solvator.componentuser.mvp.ui.activity.EditPersonInfoActivity;
import com.solvator.componentuser.mvp.ui.activity.FollowStarWebActivity;
import com.solvator.componentuser.mvp.ui.activity.GlobalPswLoginActivity;
import com.solvator.componentuser.mvp.ui.activity.LastLoginActivity;
import com.solvator.componentuser.mvp.ui.activity.NotificationActivity;
import com.solvator.componentuser.mvp.ui.activity.OpenAccountWebActivity;
import com.solvator.componentuser.mvp.ui.activity.PrivacySecurityActivity;
import com.solvator.componentuser.mvp.ui.activity.RegisterActivity;
import com.solvator.componentuser.mvp.ui.activity.ResetPasswordActivity;
import com.solvator.componentuser.mvp.ui.activity.SetPasswordActivity;
import com.solvator.componentuser.mvp.ui.activity.SettingNewActivity;
import com.solvator.componentuser.mvp.ui.activity.SettingNewActivity_MembersInjector;
import com.solvator.componentuser.mvp.ui.activity.SettingTradeActivity;
import com.solvator.componentuser.mvp.ui.activity.StrategySettingActivity;
import com.solvator.componentuser.mvp.ui.activity.StrategySettingActivity_MembersInjector;
import com.solvator.componentuser.mvp.ui.activity.VerifyCodeActivity;
import com.solvator.componentuser.mvp.ui.activity.VerifyWebActivity;
import com.solvator.componentuser.ui.activity.QRScanActivity;
import com.solvator.componentuser.ui.activity.followstart.FollowStarFriendListActivity;
import com.solvator.componentuser.ui.activity.followstart.FollowStarHomeActivity;
import com.solvator.componentuser.ui.activity.followstart.FollowStarHomePresenter;
import com.solvator.componentuser.ui.activity.setting.LocationModifyActivity;
import com.solvator.componentuser.ui.activity.setting.present.LocationModifyPresenter;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * The only source of every outside dependency. It is set once in initialize and is never null
   * afterwards, because Builder.build refuses to run without it.
   */
  private AppComponent appComponent;

  /**
   * Sets two fields, the presenter and a UserNetService. Each comes from its own userNetService()
   * call, so the activity and its AccountApplyPresenter hold two separate UserNetService objects,
   * not a shared one.
   */
  private AccountApplyListActivity injectAccountApplyListActivity(
      AccountApplyListActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, accountApplyPresenter());
    AccountApplyListActivity_MembersInjector.injectUserNetService(instance, userNetService());
    return instance;
  }

  /**
   * Nothing in this class is cached: every call yields a new presenter around a new
   * UserNetService.
   */
  private AccountApplyPresenter accountApplyPresenter() {
    return new AccountApplyPresenter(userNetService());
  }

  /**
   * EPresenter takes no constructor arguments, so it is created inline. ChooseUrlActivity,
   * StrategySettingActivity and FollowStarFriendListActivity are given one the same way.
   */
  private AccountBindActivity injectAccountBindActivity(AccountBindActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private AccountBlockedActivity injectAccountBlockedActivity(AccountBlockedActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, blockedAccountPresenter());
    return instance;
  }

  private AccountSecurityPresenter accountSecurityPresenter() {
    return new AccountSecurityPresenter(userNetService());
  }

  private BindInfoPresenter bindInfoPresenter() {
    return new BindInfoPresenter(userNetService());
  }

  private BindPhoneDialogPresenter bindPhoneDialogPresenter() {
    return new BindPhoneDialogPresenter(userNetService());
  }

  /**
   * Unlike most presenters here, this one takes the SocialApi directly instead of a
   * UserNetService. NotificationPresenter and QrScanPresenter have the same shape.
   */
  private BlockedAccountPresenter blockedAccountPresenter() {
    return new BlockedAccountPresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * This is the only presenter built on the FollowStarApi, which is fetched from appComponent on
   * each call.
   */
  private FollowStarHomePresenter followStarHomePresenter() {
    return new FollowStarHomePresenter(Preconditions.checkNotNull(appComponent.followStarApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private LanguagePresenter languagePresenter() {
    return new LanguagePresenter(userNetService());
  }

  private NotificationPresenter notificationPresenter() {
    return new NotificationPresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes two dependencies: a Gson from appComponent and a new UserNetService. If
   * appComponent.gson() returns null, checkNotNull throws a NullPointerException with the given
   * message before the presenter is built.
   */
  private OpenAccountPresenter openAccountPresenter() {
    return new OpenAccountPresenter(Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"), userNetService());
  }

  private PersonInfoPresenter personInfoPresenter() {
    return new PersonInfoPresenter(userNetService());
  }

  private QrScanPresenter qrScanPresenter() {
    return new QrScanPresenter(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private RegisterPresenter registerPresenter() {
    return new RegisterPresenter(userNetService());
  }

  private ResetPasswordPresenter resetPasswordPresenter() {
    return new ResetPasswordPresenter(userNetService());
  }

  private SetNickPresenter setNickPresenter() {
    return new SetNickPresenter(userNetService());
  }

  private SetPasswordPresenter setPasswordPresenter() {
    return new SetPasswordPresenter(userNetService());
  }

  private SettingPresenter settingPresenter() {
    return new SettingPresenter(userNetService());
  }

  /**
   * Most presenters in this class are built on this factory. Each call asks appComponent for the
   * SocialApi again and wraps it in a new UserNetService. A null SocialApi makes checkNotNull
   * throw NullPointerException, so injection fails at once instead of producing a service with a
   * null API.
   */
  private UserNetService userNetService() {
    return new UserNetService(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The activity gets a plain EPresenter but still receives its own UserNetService through
   * StrategySettingActivity_MembersInjector.
   */
  private StrategySettingActivity injectStrategySettingActivity(StrategySettingActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    StrategySettingActivity_MembersInjector.injectUserNetService(instance, userNetService());
    return instance;
  }

  private VerifyCodePresenter verifyCodePresenter() {
    return new VerifyCodePresenter(userNetService());
  }

  /**
   * The WebPresenter is typed to FollowStarWebActivity and is built only from appComponent's Gson.
   */
  private WebPresenter<FollowStarWebActivity> followStarWebPresenter() {
    return new WebPresenter<FollowStarWebActivity>(Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
  }

  private AccountActivity injectAccountActivity(AccountActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, accountSecurityPresenter());
    return instance;
  }

  /**
   * Forwards appComponent's FollowStarApi with a null check, so components that depend on
   * ActivityComponent can obtain it. jsApi() and socialApi() below do the same for their APIs.
   */
  @Override
  public FollowStarApi followStarApi() {
    return Preconditions.checkNotNull(appComponent.followStarApi(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * GlobalPswLoginPresenter has a no-argument constructor. LastLoginActivity is given the same
   * presenter type, and each activity gets its own instance.
   */
  private GlobalPswLoginActivity injectGlobalPswLoginActivity(GlobalPswLoginActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new GlobalPswLoginPresenter());
    return instance;
  }

  /**
   * Callers must go through the Builder, because the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Like every public inject override here, this forwards to its private helper. The helper
   * returns the instance, and that return value is dropped here.
   */
  @Override
  public void inject(ChooseLanguageActivity chooseLanguageActivity) {
    injectChooseLanguageActivity(chooseLanguageActivity);
  }

  @Override
  public JsApi jsApi() {
    return Preconditions.checkNotNull(appComponent.jsApi(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Sets the presenter first, then the JsApi field. The JsApi is read straight from appComponent,
   * not through jsApi(), with the same null check.
   */
  private ChooseLanguageActivity injectChooseLanguageActivity(ChooseLanguageActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, languagePresenter());
    ChooseLanguageActivity_MembersInjector.injectJsApi(instance, Preconditions.checkNotNull(appComponent.jsApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ChooseUrlActivity injectChooseUrlActivity(ChooseUrlActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private EditPersonInfoActivity injectEditPersonInfoActivity(EditPersonInfoActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, personInfoPresenter());
    return instance;
  }

  private FollowStarFriendListActivity injectFollowStarFriendListActivity(
      FollowStarFriendListActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private FollowStarHomeActivity injectFollowStarHomeActivity(FollowStarHomeActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, followStarHomePresenter());
    return instance;
  }

  private FollowStarWebActivity injectFollowStarWebActivity(FollowStarWebActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, followStarWebPresenter());
    return instance;
  }

  private LastLoginActivity injectLastLoginActivity(LastLoginActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new GlobalPswLoginPresenter());
    return instance;
  }

  private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, notificationPresenter());
    return instance;
  }

  private OpenAccountWebActivity injectOpenAccountWebActivity(OpenAccountWebActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, openAccountPresenter());
    return instance;
  }

  /**
   * PrivacySecurityActivity, SettingTradeActivity and NotificationActivity each get a
   * NotificationPresenter. Every call builds a separate instance, so no two screens share one.
   */
  private PrivacySecurityActivity injectPrivacySecurityActivity(PrivacySecurityActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, notificationPresenter());
    return instance;
  }

  private QRScanActivity injectQRScanActivity(QRScanActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, qrScanPresenter());
    return instance;
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, registerPresenter());
    return instance;
  }

  private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, resetPasswordPresenter());
    return instance;
  }

  private SetPasswordActivity injectSetPasswordActivity(SetPasswordActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, setPasswordPresenter());
    return instance;
  }

  /**
   * Like AccountApplyListActivity, this activity receives a UserNetService both inside its
   * SettingPresenter and as its own field, as two distinct objects.
   */
  private SettingNewActivity injectSettingNewActivity(SettingNewActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, settingPresenter());
    SettingNewActivity_MembersInjector.injectUserNetService(instance, userNetService());
    return instance;
  }

  private SettingTradeActivity injectSettingTradeActivity(SettingTradeActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, notificationPresenter());
    return instance;
  }

  private BindInfoActivity injectBindInfoActivity(BindInfoActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, bindInfoPresenter());
    return instance;
  }

  /**
   * DaggerFragmentComponent calls this method to build its UserNetService, so a null SocialApi
   * from appComponent shows up here as a NullPointerException.
   */
  @Override
  public SocialApi socialApi() {
    return Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Private, so only Builder.build can create a component, and build only does so once
   * appComponent is set.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  private VerifyCodeActivity injectVerifyCodeActivity(VerifyCodeActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, verifyCodePresenter());
    return instance;
  }

  private VerifyWebActivity injectVerifyWebActivity(VerifyWebActivity instance) {
    // VerifyWebPresenter takes no arguments and needs nothing from appComponent.
    MActivity_MembersInjector.injectPresenter(instance, new VerifyWebPresenter());
    return instance;
  }

  @Override
  public void inject(ChooseUrlActivity chooseUrlActivity) {
    injectChooseUrlActivity(chooseUrlActivity);
  }

  @Override
  public void inject(OpenAccountWebActivity openAccountWebActivity) {
    injectOpenAccountWebActivity(openAccountWebActivity);
  }

  @Override
  public void inject(ChangeNicknameActivity changeNicknameActivity) {
    injectChangeNicknameActivity(changeNicknameActivity);
  }

  private ChangeNicknameActivity injectChangeNicknameActivity(ChangeNicknameActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, setNickPresenter());
    return instance;
  }

  @Override
  public void inject(FollowStarWebActivity followStarWebActivity) {
    injectFollowStarWebActivity(followStarWebActivity);
  }

  @Override
  public void inject(StrategySettingActivity strategySettingActivity) {
    injectStrategySettingActivity(strategySettingActivity);
  }

  @Override
  public void inject(GlobalPswLoginActivity globalPswLoginActivity) {
    injectGlobalPswLoginActivity(globalPswLoginActivity);
  }

  @Override
  public void inject(AccountApplyListActivity accountApplyListActivity) {
    injectAccountApplyListActivity(accountApplyListActivity);
  }

  @Override
  public void inject(BindPhoneDialogActivity bindPhoneDialogActivity) {
    injectBindPhoneDialogActivity(bindPhoneDialogActivity);
  }

  private BindPhoneDialogActivity injectBindPhoneDialogActivity(BindPhoneDialogActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, bindPhoneDialogPresenter());
    return instance;
  }

  @Override
  public void inject(QRScanActivity qrScanActivity) {
    injectQRScanActivity(qrScanActivity);
  }

  @Override
  public void inject(FollowStarHomeActivity followStarHomeActivity) {
    injectFollowStarHomeActivity(followStarHomeActivity);
  }

  @Override
  public void inject(FollowStarFriendListActivity followStarFriendListActivity) {
    injectFollowStarFriendListActivity(followStarFriendListActivity);
  }

  @Override
  public void inject(VerifyCodeActivity verifyCodeActivity) {
    injectVerifyCodeActivity(verifyCodeActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    injectRegisterActivity(registerActivity);
  }

  @Override
  public void inject(SetPasswordActivity setPasswordActivity) {
    injectSetPasswordActivity(setPasswordActivity);
  }

  @Override
  public void inject(BindInfoActivity bindInfoActivity) {
    injectBindInfoActivity(bindInfoActivity);
  }

  @Override
  public void inject(VerifyWebActivity verifyWebActivity) {
    injectVerifyWebActivity(verifyWebActivity);
  }

  @Override
  public void inject(LastLoginActivity lastLoginActivity) {
    injectLastLoginActivity(lastLoginActivity);
  }

  @Override
  public void inject(SettingNewActivity settingNewActivity) {
    injectSettingNewActivity(settingNewActivity);
  }

  @Override
  public void inject(AccountActivity accountActivity) {
    injectAccountActivity(accountActivity);
  }

  @Override
  public void inject(PrivacySecurityActivity privacySecurityActivity) {
    injectPrivacySecurityActivity(privacySecurityActivity);
  }

  @Override
  public void inject(SettingTradeActivity settingTradeActivity) {
    injectSettingTradeActivity(settingTradeActivity);
  }

  @Override
  public void inject(NotificationActivity notificationActivity) {
    injectNotificationActivity(notificationActivity);
  }

  @Override
  public void inject(AccountBlockedActivity accountBlockedActivity) {
    injectAccountBlockedActivity(accountBlockedActivity);
  }

  @Override
  public void inject(AccountBindActivity accountBindActivity) {
    injectAccountBindActivity(accountBindActivity);
  }

  @Override
  public void inject(EditPersonInfoActivity editPersonInfoActivity) {
    injectEditPersonInfoActivity(editPersonInfoActivity);
  }

  @Override
  public void inject(ResetPasswordActivity resetPasswordActivity) {
    injectResetPasswordActivity(resetPasswordActivity);
  }

  /**
   * LocationModifyPresenter is created with no dependencies.
   */
  private LocationModifyActivity injectLocationModifyActivity(LocationModifyActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new LocationModifyPresenter());
    return instance;
  }

  @Override
  public void inject(LocationModifyActivity locationModifyActivity) {
    injectLocationModifyActivity(locationModifyActivity);
  }

  /**
   * Copies the builder's AppComponent. Nothing reads the builder afterwards, so calling
   * appComponent(...) on it again does not affect a component already built.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  /**
   * Collects the one required dependency before construction. Each build() call returns a new
   * component.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException from Preconditions.checkNotNull, so build()
     * never sees a null that was passed in. If this is called twice, the last value wins.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming AppComponent if appComponent(...) was never called.
     * Otherwise returns a new component typed as the ActivityComponent interface.
     */
    public ActivityComponent build() {
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }
  }
}
