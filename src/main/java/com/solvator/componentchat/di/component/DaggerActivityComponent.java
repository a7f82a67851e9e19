/*
 * Wires presenters into chat activities: a Builder collects the AppComponent, build() creates the
 * component, and each inject overload hands its activity to a private helper that constructs a
 * presenter and stores it through MActivity_MembersInjector.injectPresenter. Presenters that need
 * the social API take it from appComponent.socialApi() at the moment of injection, so each such
 * inject creates a new presenter and makes a new socialApi() call. The rest are built with
 * no-argument constructors, some as a plain EPresenter. The component's only state is the
 * AppComponent reference, set once during construction and read by the presenter factories
 * afterwards.
 */
package com.solvator.componentchat.di.component;

import com.solvator.basiclib.di.component.AppComponent;
import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentchat.di.other.MActivity_MembersInjector;
import com.solvator.componentchat.newim.presenter.ConversationPresenter;
import com.solvator.componentchat.newim.presenter.GroupAnnoucementPresenter;
import com.solvator.componentchat.newim.presenter.GroupInfoDetailPresenter;
import com.solvator.componentchat.newim.presenter.GroupMemberListPresenter;
import com.solvator.componentchat.newim.presenter.GroupMemberPresenter;
import com.solvator.componentchat.newim.presenter.GroupNotificationPresenter;
import com.solvator.componentchat.newim.presenter.GroupQrCodePresenter;
import com.solvator.componentchat.newim.presenter.IMSearchPresenter;
import com.solvator.componentchat.newim.presenter.MessageSettingPresenter;
import com.solvator.componentchat.newim.ui.activity.ApplyGroupInfoActivity;
import com.solvator.componentchat.newim.ui.activity.ContactMoreActivity;
import com.solvator.componentchat.newim.ui.activity.ConversationActivity;
import com.solvator.componentchat.newim.ui.activity.ConversationInfoActivity;
import com.solvator.componentchat.newim.ui.activity.EditGroupInfoActivity;
import com.solvator.componentchat.newim.ui.activity.GroupAnnoucementActivity;
import com.solvator.componentchat.newim.ui.activity.GroupInfoDetailActivity;
import com.solvator.componentchat.newim.ui.activity.GroupMemberListActivity;
import com.solvator.componentchat.newim.ui.activity.GroupNotificationActivity;
import com.solvator.componentchat.newim.ui.activity.GroupQRCodeActivity;
import com.solvator.componentchat.newim.ui.activity.IMSearchActivity;
import com.solvator.componentchat.newim.ui.activity.MessageSettingActivity;
import com.solvator.componentchat.newim.ui.activity.NewConversationActivity;
import com.solvator.componentchat.newim.ui.activity.OperateGroupMemberActivity;
import com.solvator.componentchat.ui.session.activity.FindTeamActivity;
import com.solvator.componentchat.ui.session.activity.FindTeamPresenter;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Source of the social API passed to the presenters that need it; initialize assigns it once and
   * nothing reassigns it, and Builder.build refuses a missing one, so it is non-null for the
   * component's lifetime.
   */
  private AppComponent appComponent;

  /**
   * Copies the builder's dependency into this component; called only from the private constructor,
   * so it runs before any inject method can.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  /**
   * Entry point for creating a component: set appComponent on the returned Builder, then call
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh MessageSettingPresenter on each call, with no caching. checkNotNull turns a
   * null from socialApi() into a NullPointerException carrying the given message instead of
   * handing null to the presenter.
   */
  private MessageSettingPresenter getMessageSettingPresenter() {
    return new MessageSettingPresenter(
        Preconditions.checkNotNull(
            appComponent.socialApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * IMSearchPresenter takes no dependencies, so it is constructed directly; the same instance is
   * returned once its presenter field is set.
   */
  private IMSearchActivity injectIMSearchActivity(IMSearchActivity instance) {
    MActivity_MembersInjector.injectPresenter(
        instance, new IMSearchPresenter());
    return instance;
  }

  /**
   * The presenter comes from the factory method rather than a direct constructor call because it
   * needs appComponent's social API.
   */
  private MessageSettingActivity injectMessageSettingActivity(MessageSettingActivity instance) {
    MActivity_MembersInjector.injectPresenter(
        instance, getMessageSettingPresenter());
    return instance;
  }

  /**
   * Same pattern as getMessageSettingPresenter: one socialApi() lookup and one new presenter per
   * call.
   */
  private GroupQrCodePresenter getGroupQrCodePresenter() {
    return new GroupQrCodePresenter(
        Preconditions.checkNotNull(
            appComponent.socialApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private GroupQRCodeActivity injectGroupQRCodeActivity(GroupQRCodeActivity instance) {
    MActivity_MembersInjector.injectPresenter(
        instance, getGroupQrCodePresenter());
    return instance;
  }

  private ConversationPresenter getConversationPresenter() {
    return new ConversationPresenter(
        Preconditions.checkNotNull(
            appComponent.socialApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ConversationActivity injectConversationActivity(ConversationActivity instance) {
    MActivity_MembersInjector.injectPresenter(
        instance, getConversationPresenter());
    return instance;
  }

  /**
   * Screens without a dedicated presenter receive a plain EPresenter, one new object per
   * injection.
   */
  private NewConversationActivity injectNewConversationActivity(NewConversationActivity instance) {
    MActivity_MembersInjector.injectPresenter(
        instance, new EPresenter());
    return instance;
  }

  private ConversationInfoActivity injectConversationInfoActivity(ConversationInfoActivity instance) {
    MActivity_MembersInjector.injectPresenter(
        instance, new EPresenter());
    return instance;
  }

  /**
   * Used by both injectGroupInfoDetailActivity and injectApplyGroupInfoActivity; each call still
   * yields a separate presenter, so the two screens never share one instance.
   */
  private GroupInfoDetailPresenter getGroupInfoDetailPresenter() {
    return new GroupInfoDetailPresenter(
        Preconditions.checkNotNull(
            appComponent.socialApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private EditGroupInfoActivity injectEditGroupInfoActivity(EditGroupInfoActivity instance) {
    MActivity_MembersInjector.injectPresenter(
        instance, getGroupAnnoucementPresenter());
    return instance;
  }

  private GroupInfoDetailActivity injectGroupInfoDetailActivity(GroupInfoDetailActivity instance) {
    MActivity_MembersInjector.injectPresenter(
        instance, getGroupInfoDetailPresenter());
    return instance;
  }

  private GroupAnnoucementPresenter getGroupAnnoucementPresenter() {
    return new GroupAnnoucementPresenter(
        Preconditions.checkNotNull(
            appComponent.socialApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private GroupAnnoucementActivity injectGroupAnnoucementActivity(GroupAnnoucementActivity instance) {
    MActivity_MembersInjector.injectPresenter(
        instance, getGroupAnnoucementPresenter());
    return instance;
  }

  private ContactMoreActivity injectContactMoreActivity(ContactMoreActivity instance) {
    MActivity_MembersInjector.injectPresenter(
        instance, new EPresenter());
    return instance;
  }

  private GroupMemberListActivity injectGroupMemberListActivity(GroupMemberListActivity instance) {
    MActivity_MembersInjector.injectPresenter(
        instance, new GroupMemberListPresenter());
    return instance;
  }

  private GroupMemberPresenter getGroupMemberPresenter() {
    return new GroupMemberPresenter(
        Preconditions.checkNotNull(
            appComponent.socialApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private OperateGroupMemberActivity injectOperateGroupMemberActivity(OperateGroupMemberActivity instance) {
    MActivity_MembersInjector.injectPresenter(
        instance, getGroupMemberPresenter());
    return instance;
  }

  private ApplyGroupInfoActivity injectApplyGroupInfoActivity(ApplyGroupInfoActivity instance) {
    MActivity_MembersInjector.injectPresenter(
        instance, getGroupInfoDetailPresenter());
    return instance;
  }

  private GroupNotificationActivity injectGroupNotificationActivity(GroupNotificationActivity instance) {
    MActivity_MembersInjector.injectPresenter(
        instance, new GroupNotificationPresenter());
    return instance;
  }

  private FindTeamPresenter getFindTeamPresenter() {
    return new FindTeamPresenter(
        Preconditions.checkNotNull(
            appComponent.socialApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private FindTeamActivity injectFindTeamActivity(FindTeamActivity instance) {
    MActivity_MembersInjector.injectPresenter(
        instance, getFindTeamPresenter());
    return instance;
  }

  /**
   * Private so that instances come only from Builder.build, which has already checked that
   * appComponent is set.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Call before the activity uses mPresenter. Each call replaces the field with a newly built
   * presenter, so injecting twice swaps in a different instance. The overload is chosen by the
   * argument's static type.
   */
  @Override
  public void inject(MessageSettingActivity messageSettingActivity) {
    injectMessageSettingActivity(messageSettingActivity);
  }

  @Override
  public void inject(FindTeamActivity activity) {
    injectFindTeamActivity(activity);
  }

  @Override
  public void inject(IMSearchActivity activity) {
    injectIMSearchActivity(activity);
  }

  @Override
  public void inject(ConversationActivity activity) {
    injectConversationActivity(activity);
  }

  @Override
  public void inject(NewConversationActivity activity) {
    injectNewConversationActivity(activity);
  }

  @Override
  public void inject(ConversationInfoActivity activity) {
    injectConversationInfoActivity(activity);
  }

  @Override
  public void inject(GroupQRCodeActivity qrCodeActivity) {
    injectGroupQRCodeActivity(qrCodeActivity);
  }

  @Override
  public void inject(EditGroupInfoActivity editGroupInfoActivity) {
    injectEditGroupInfoActivity(editGroupInfoActivity);
  }

  @Override
  public void inject(GroupInfoDetailActivity groupInfoDetailActivity) {
    injectGroupInfoDetailActivity(groupInfoDetailActivity);
  }

  @Override
  public void inject(GroupAnnoucementActivity groupAnnoucementActivity) {
    injectGroupAnnoucementActivity(groupAnnoucementActivity);
  }

  @Override
  public void inject(ContactMoreActivity contactMoreActivity) {
    injectContactMoreActivity(contactMoreActivity);
  }

  @Override
  public void inject(GroupMemberListActivity activity) {
    injectGroupMemberListActivity(activity);
  }

  @Override
  public void inject(OperateGroupMemberActivity operateGroupInfoActivity) {
    injectOperateGroupMemberActivity(operateGroupInfoActivity);
  }

  @Override
  public void inject(ApplyGroupInfoActivity applyGroupInfoActivity) {
    injectApplyGroupInfoActivity(applyGroupInfoActivity);
  }

  @Override
  public void inject(GroupNotificationActivity groupNotificationActivity) {
    injectGroupNotificationActivity(groupNotificationActivity);
  }

  /**
   * Collects the single required dependency; calling build() several times on one builder gives
   * separate components that share the same AppComponent.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Returns the interface type, so callers depend only on ActivityComponent's inject methods.
     */
    public ActivityComponent build() {
      // Fails fast here so that the presenter factories never dereference a null appComponent
      // later.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once with a NullPointerException, so build() sees an unset field only if
      // this setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
