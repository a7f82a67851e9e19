/*
 * Decides when a fragment counts as shown to the user, from its visible hint, its resumed state
 * and its parent fragment's hint. The owning fragment forwards its activity-created, resume, pause
 * and setUserVisibleHint events here, and changes are reported through onVisibleToUserChanged on
 * the callback. A child asked to show while its parent is hidden marks itself waiting and keeps
 * its hint false. When the parent later becomes visible it re-shows each waiting child, and when
 * it hides it marks and hides each child that was showing.
 */
package com.solvator.basiclib.base;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Fragment 对用户可见状态的维护，配合 setUserVisibleHint、onResume、onPause 计算 fragment 是否真正对用户可见
 */
public class FragmentUserVisibleController {

    private boolean waitingShowToUser;
    private final Fragment fragment;
    private final UserVisibleCallback userVisibleCallback;

    public FragmentUserVisibleController(Fragment fragment, UserVisibleCallback userVisibleCallback) {
        this.fragment = fragment;
        this.userVisibleCallback = userVisibleCallback;
    }

    /**
     * The hint defaults to true, so a child created inside a hidden parent is held back here until
     * the parent shows.
     */
    public void activityCreated() {
        if (fragment.getUserVisibleHint()) {
            Fragment parentFragment = fragment.getParentFragment();
            // 父 fragment 不可见时，先标记等待，待父 fragment 可见时再通知
            if (parentFragment != null && !parentFragment.getUserVisibleHint()) {
                userVisibleCallback.setWaitingShowToUser(true);
                userVisibleCallback.callSuperSetUserVisibleHint(false);
            }
        }
    }

    /**
     * Resume and pause report only while the hint is true, and pass true as the second argument to
     * mark where the call came from.
     */
    public void resume() {
        if (fragment.getUserVisibleHint()) {
            userVisibleCallback.onVisibleToUserChanged(true, true);
        }
    }

    public void pause() {
        if (fragment.getUserVisibleHint()) {
            userVisibleCallback.onVisibleToUserChanged(false, true);
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        Fragment parentFragment = fragment.getParentFragment();
        if (isVisibleToUser && parentFragment != null && !parentFragment.getUserVisibleHint()) {
            // 父 fragment 不可见，子 fragment 暂不可见，等父 fragment 可见后再显示
            userVisibleCallback.setWaitingShowToUser(true);
            userVisibleCallback.callSuperSetUserVisibleHint(false);
            return;
        }

        // A hint change is reported only while resumed; otherwise the later resume call reports
        // it.
        if (fragment.isResumed()) {
            userVisibleCallback.onVisibleToUserChanged(isVisibleToUser, false);
        }

        if (fragment.getActivity() != null) {
            List<Fragment> childFragmentList = fragment.getChildFragmentManager().getFragments();
            if (isVisibleToUser) {
                // 通知正在等待的子 fragment 显示
                for (Fragment childFragment : childFragmentList) {
                    if (childFragment instanceof UserVisibleCallback) {
                        UserVisibleCallback callback = (UserVisibleCallback) childFragment;
                        if (callback.isWaitingShowToUser()) {
                            callback.setWaitingShowToUser(false);
                            // The child's own check reads this fragment's hint, so that hint must
                            // already be true when this runs, or the child just marks itself
                            // waiting again.
                            childFragment.setUserVisibleHint(true);
                        }
                    }
                }
            } else {
                // 隐藏可见的子 fragment，并标记为等待显示
                for (Fragment childFragment : childFragmentList) {
                    if (childFragment instanceof UserVisibleCallback) {
                        UserVisibleCallback callback = (UserVisibleCallback) childFragment;
                        if (childFragment.getUserVisibleHint()) {
                            callback.setWaitingShowToUser(true);
                            // The child is marked first, so this fragment's next visible hint
                            // brings it back.
                            childFragment.setUserVisibleHint(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * 当前 fragment 是否对用户可见
     */
    public boolean isVisibleToUser() {
        return fragment.isResumed() && fragment.getUserVisibleHint();
    }

    public boolean isWaitingShowToUser() {
        return waitingShowToUser;
    }

    public void setWaitingShowToUser(boolean waitingShowToUser) {
        this.waitingShowToUser = waitingShowToUser;
    }

    public interface UserVisibleCallback {

        void setWaitingShowToUser(boolean waitingShowToUser);

        boolean isWaitingShowToUser();

        boolean isVisibleToUser();

        void callSuperSetUserVisibleHint(boolean isVisibleToUser);

        void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause);
    }
}
