/*
 * Injects a FollowStarWebActivity with a WebPresenter parameterised by the activity's own type.
 * The presenter is read from the Provider on each injectMembers call and forwarded to
 * MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.basiclib.mvp.base.WebPresenter;
import com.solvator.componentuser.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowStarWebActivity_MembersInjector implements MembersInjector<FollowStarWebActivity> {

    /**
     * The type argument ties the presenter to this activity class, so a Provider of a WebPresenter
     * for another activity type will not compile here.
     */
    private final Provider<WebPresenter<FollowStarWebActivity>> webPresenter;

    public FollowStarWebActivity_MembersInjector(Provider<WebPresenter<FollowStarWebActivity>> webPresenter) {
        this.webPresenter = webPresenter;
    }

    public static MembersInjector<FollowStarWebActivity> create(Provider<WebPresenter<FollowStarWebActivity>> webPresenter) {
        return new FollowStarWebActivity_MembersInjector(webPresenter);
    }

    @Override
    public void injectMembers(FollowStarWebActivity instance) {
        MActivity_MembersInjector.injectPresenter(instance, this.webPresenter.get());
    }
}
