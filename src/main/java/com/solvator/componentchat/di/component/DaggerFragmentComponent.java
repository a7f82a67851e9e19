/*
 * Wires presenters into chat fragments: each inject overload passes its fragment to a private
 * helper that builds a new presenter with a no-argument constructor and stores it via
 * MFragment_MembersInjector.injectPresenter. The component holds no fields, so the presenters get
 * no dependencies from it and each injection produces a separate presenter instance. Creation goes
 * through builder().activityComponent(...).build(), in that order, because build() rejects a
 * builder whose ActivityComponent was never set.
 */
package com.solvator.componentchat.di.component;

import com.solvator.componentchat.di.other.MFragment_MembersInjector;
import com.solvator.componentchat.newim.presenter.ConversationFragmentPresenter;
import com.solvator.componentchat.newim.presenter.MessageListPresenter;
import com.solvator.componentchat.newim.presenter.MessageMainPresenter;
import com.solvator.componentchat.newim.presenter.NewConversationPresenter;
import com.solvator.componentchat.newim.presenter.NewConversationSearchPresenter;
import com.solvator.componentchat.newim.presenter.NotificationPresenter;
import com.solvator.componentchat.newim.ui.fragment.ConversationFragment;
import com.solvator.componentchat.newim.ui.fragment.MessageFragment;
import com.solvator.componentchat.newim.ui.fragment.MessageMainFragment;
import com.solvator.componentchat.newim.ui.fragment.NewConversationFragment;
import com.solvator.componentchat.newim.ui.fragment.NewConversationSearchFragment;
import com.solvator.componentchat.newim.ui.fragment.NotificationFragment;

import dagger.internal.Preconditions;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Start here; a component can't be built without first passing an ActivityComponent to the
   * returned Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the same fragment; the inject overloads below discard it.
   */
  private MessageMainFragment injectMessageMainFragment(MessageMainFragment instance) {
    MFragment_MembersInjector.injectPresenter(
        instance, new MessageMainPresenter());
    return instance;
  }

  private ConversationFragment injectConversationFragment(ConversationFragment instance) {
    MFragment_MembersInjector.injectPresenter(
        instance, new ConversationFragmentPresenter());
    return instance;
  }

  private NewConversationFragment injectNewConversationFragment(NewConversationFragment instance) {
    MFragment_MembersInjector.injectPresenter(
        instance, new NewConversationPresenter());
    return instance;
  }

  private NewConversationSearchFragment injectNewConversationSearchFragment(NewConversationSearchFragment instance) {
    MFragment_MembersInjector.injectPresenter(
        instance, new NewConversationSearchPresenter());
    return instance;
  }

  private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
    MFragment_MembersInjector.injectPresenter(
        instance, new NotificationPresenter());
    return instance;
  }

  private MessageFragment injectMessageFragment(MessageFragment instance) {
    MFragment_MembersInjector.injectPresenter(
        instance, new MessageListPresenter());
    return instance;
  }

  /**
   * Reachable only through Builder.build, after its null check has passed.
   */
  private DaggerFragmentComponent(Builder builder) {
  }

  /**
   * Call before the fragment uses mPresenter; a second call replaces the presenter with a new
   * instance.
   */
  @Override
  public void inject(MessageMainFragment messageMainFragment) {
    injectMessageMainFragment(messageMainFragment);
  }

  @Override
  public void inject(MessageFragment fragment) {
    injectMessageFragment(fragment);
  }

  @Override
  public void inject(NotificationFragment notificationFragment) {
    injectNotificationFragment(notificationFragment);
  }

  @Override
  public void inject(ConversationFragment conversationFragment) {
    injectConversationFragment(conversationFragment);
  }

  @Override
  public void inject(NewConversationFragment fragment) {
    injectNewConversationFragment(fragment);
  }

  @Override
  public void inject(NewConversationSearchFragment fragment) {
    injectNewConversationSearchFragment(fragment);
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public FragmentComponent build() {
      // Throws IllegalStateException naming ActivityComponent when the setter was skipped.
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // A null argument fails here with a NullPointerException rather than later in build().
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
