/*
 * Base fragment that wires a presenter, EventBus registration, visibility tracking and one-shot
 * lazy loading into the fragment lifecycle. onCreate builds a FragmentUserVisibleController, and
 * the lifecycle and visibility-hint callbacks forward to it. It reports visibility back through
 * onVisibleToUserChanged, which runs tryLazyLoad. Lazy loading runs only after onViewCreated has
 * marked the view available. onDestroy releases the presenter, EventBus, prompt window and loading
 * dialog, and both pop-ups are built on first use from the attached activity.
 */
package com.solvator.basiclib.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.widget.dialog.FMLoadingDialog;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * fragment基类，提供fragment的如下功能：
 *  1、管理 presenter 的创建与销毁
 *  2、支持懒加载，页面对用户可见时调用 loadData()
 *  3、自动管理eventBus，isEventBusEnabled() 返回 true 时自动注册与注销
 * @param <T>
 */
public abstract class BaseFragment<T extends BasePresenter> extends RxFragment implements BaseView,
        FragmentUserVisibleController.UserVisibleCallback {
    /**
     * Set in onAttach by a cast, so the host activity must be a BaseActivity or a
     * ClassCastException is thrown. Cleared in onDetach, so it is null outside the attached
     * window.
     */
    public BaseActivity mActivity;
    public final String className = getClass().getSimpleName();
    public T presenter;

    /** 数据是否已经加载过 */
    protected boolean dataLoaded;
    /** 标识view创建成功，可以执行加载数据方法 */
    protected boolean viewAvailable;
    /** 原始view，一直不变的 */
    protected View rootView;
    /** 标识view已创建 */
    protected boolean viewCreated;

    /**
     * Created on the first showLoadingDialog call and reused after that.
     */
    protected FMLoadingDialog loadingDialog;

    /**
     * Created in onCreate, so isVisibleToUser and isWaitingShowToUser need onCreate to have run
     * first. The other forwarding methods check it for null.
     */
    private FragmentUserVisibleController userVisibleController;

    protected PromptPopupWindow promptWindow;

    /** 标识 {@link #onResume()} 时要加载 */
    protected boolean pendingResumeLoad;

    /**
     * Kept only for callers through getPendingText and setPendingText; this class never reads it
     * itself.
     */
    private CharSequence pendingText;

    /**
     * The window is built only once the root view is attached to a window, since a popup cannot be
     * shown without a window token. Before that it returns null and callers skip showing.
     */
    private PromptPopupWindow ensurePromptWindow() {
        if (promptWindow == null && rootView != null && rootView.getWindowToken() != null) {
            promptWindow = new PromptPopupWindow(mActivity);
        }
        return promptWindow;
    }

    protected abstract void loadData();

    /**
     * When true, onViewCreated neither marks the view available for lazy loading nor registers
     * with EventBus.
     */
    protected boolean isAutoLoadDisabled() {
        return false;
    }

    /**
     * {@link #pendingResumeLoad} 为true时执行，子类覆盖
     */
    public void loadOnResume() {
    }

    /**
     * When true, viewAvailable stays false, so tryLazyLoad does nothing unless a subclass sets the
     * flag itself.
     */
    protected boolean isLazyLoadDisabled() {
        return false;
    }

    /**
     * 是否使用eventbus
     */
    protected abstract boolean isEventBusEnabled();

    public void dismissLoadingDialog() {
        if (loadingDialog == null)
            return;
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * Lets the controller set the platform hint without passing through the setUserVisibleHint
     * override below, which would forward back to the controller again.
     */
    @Override
    public void callSuperSetUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public abstract T createPresenter();

    /**
     * Creates the presenter lazily; onDestroy nulls it, so a later call builds a new one.
     */
    public T getPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        return presenter;
    }

    @Override
    public void dismissPromptWindow(int delay) {
        // The isAdded check stops a close from being scheduled for a fragment that is no longer
        // added to its activity.
        if (promptWindow != null && promptWindow.isShowing() && isAdded()) {
            promptWindow.closeLater(delay);
        }
    }

    /**
     * @return 保存的文字
     */
    public CharSequence getPendingText() {
        return pendingText;
    }

    public void setPendingText(CharSequence pendingText) {
        this.pendingText = pendingText;
    }

    public FragmentUserVisibleController getUserVisibleController() {
        return userVisibleController;
    }

    @Override
    public BaseActivity getActivityInstance() {
        return mActivity;
    }

    /**
     * 当前 fragment 是否对用户可见
     */
    @Override
    public boolean isVisibleToUser() {
        return userVisibleController.isVisibleToUser();
    }

    /**
     * 是否正在等待显示给用户
     */
    @Override
    public boolean isWaitingShowToUser() {
        return userVisibleController.isWaitingShowToUser();
    }

    @CallSuper
    public void tryLazyLoad() {
        // dataLoaded is set before the callbacks run, so a re-entrant call from loadData does not
        // load twice. It is never reset here, so showing the page a second time only reaches
        // onVisible.
        if (!dataLoaded && viewAvailable) {
            dataLoaded = true;
            onLazyLoad();
            loadData();
        }
    }

    /**
     * 用于维护 fragment 的用户可见逻辑，无需调用
     */
    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userVisibleController.activityCreated();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (BaseActivity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passed this twice, as both the fragment to track and the callback to notify.
        userVisibleController = new FragmentUserVisibleController(this, this);
        //ARouter 参数注入
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onDestroy() {
        // Presenter teardown runs before super.onDestroy, while the fragment can still be
        // referenced.
        if (presenter!= null){
            presenter.onDestroy();
            presenter = null;
        }

        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }

        // A delay of 0 closes a showing prompt window right away.
        dismissPromptWindow(0);
        dismissLoadingDialog();

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Blocks tryLazyLoad between onDestroyView and the next onViewCreated.
        viewAvailable = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    /**
     * 用于维护 fragment 的用户可见逻辑，无需调用
     */
    @Override
    public void onPause() {
        super.onPause();
        if (userVisibleController != null) {
            userVisibleController.pause();
        }
    }

    /**
     * 用于维护 fragment 的用户可见逻辑，无需调用
     *
     * 补充做了 Resume 恢复加载操作
     */
    @Override
    public void onResume() {
        super.onResume();
        if (userVisibleController != null) {
            userVisibleController.resume();
        }

        // The flag is cleared before loadOnResume runs, so each time it is set it triggers at most
        // one call.
        if (pendingResumeLoad) {
            pendingResumeLoad = false;
            loadOnResume();
        }
    }

    /**
     * 若子类要覆盖此方法，请在子类的此方法第一行调用 super.onViewCreated(view, savedInstanceState);
     * <p>
     * onViewCreated 在 onActivityCreated 之前执行
     */
    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view != null) {
            viewCreated = true;
            //1、正常的fragment，viewAvailable设置为true，页面创建后直接true
            if (!isAutoLoadDisabled() && !isLazyLoadDisabled()) {
                viewAvailable = true;
            }
            // The isRegistered check keeps a recreated view from registering twice, which EventBus
            // rejects with an exception.
            if (isEventBusEnabled() && !isAutoLoadDisabled() && !EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().register(this);
            }
            // The prompt window methods need this root view for both the window token and the
            // anchor.
            this.rootView = view;
        }
    }

    /**
     * 可见性变化时回调：可见时尝试懒加载，不可见时回调 {@link #onUserInvisible()}
     */
    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        if (isVisibleToUser) {
            // Runs before onVisible, so onVisible sees data that has already been requested on the
            // first visible pass.
            tryLazyLoad();
            onVisible();
        } else {
            onUserInvisible();
            onInvisible();
        }
    }

    public void onUserInvisible() {

    }

    /**
     * 每次对用户可见时回调（在懒加载之后）
     */
    public void onVisible() {

    }

    /**
     * 每次对用户不可见时回调
     */
    public void onInvisible() {

    }

    /**
     * 懒加载时回调（只回调一次，在 loadData 之前）
     */
    protected void onLazyLoad() {

    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new FMLoadingDialog(mActivity);
        }
        loadingDialog.show();
    }

    /**
     * 将可见状态同步给 userVisibleController
     */
    @CallSuper
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The platform can call setUserVisibleHint before onCreate, for example from pager
        // adapters, when the controller does not exist yet.
        if (userVisibleController != null) {
            userVisibleController.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void setWaitingShowToUser(boolean waitingShowToUser) {
        if (userVisibleController != null) {
            userVisibleController.setWaitingShowToUser(waitingShowToUser);
        }
    }

    @Override
    public void showPromptWindowWithText(String text, boolean bgVisible) {
        ensurePromptWindow();
        // Both can still be null here, for example before the view is attached, and then nothing
        // is shown.
        if (promptWindow != null && rootView != null) {
            promptWindow.setPromptText(text, bgVisible);
            promptWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void showPromptWindowWithText(String text, boolean bgVisible, int delay) {
        showPromptWindowWithText(text, bgVisible);
        // If nothing was shown, the dismiss finds no showing window and does nothing.
        dismissPromptWindow(delay);
    }

    @Override
    public void showPromptWindowWithText(@StringRes int resId, boolean bgVisible) {
        // Resolves the string resource through ResUtils, then takes the same path as plain text.
        showPromptWindowWithText(ResUtils.getString2(resId), bgVisible);
    }

    @Override
    public void showPromptWindowWithText(int resId, boolean bgVisible, int delay) {
        showPromptWindowWithText(resId, bgVisible);
        dismissPromptWindow(delay);
    }
}
