package com.solvator.componentuser.ui.activity.setting;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.KeyboardUtils;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.User;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.mvp.base.IPresenter;
import com.solvator.basiclib.net.model.newmodel.request.UpdateUserInfo;
import com.solvator.basiclib.utils.MultiLanguageUtil;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.componentuser.R;
import com.solvator.componentuser.di.other.MActivity;

/**
 * 修改用户信息页面的基类
 * Holds the user info being edited (filled from the cached user), the simple language code and
 * the prompt window, and submits the edited info to the server.
 */
public abstract class ChangeUserInfoActivity<P extends IPresenter, B extends ViewDataBinding> extends MActivity<P, B> {

    /**
     * 当前编辑的用户信息，initViews 中由缓存的用户填充
     */
    protected UpdateUserInfo userInfo;

    /**
     * 当前语言的简写：cn / tw / en ...
     */
    protected String language;

    /**
     * Not created here. A subclass builds it in showChangeLocationPrompt(), which runs before
     * every submit.
     */
    protected PromptPopupWindow promptWindow;

    /**
     * 不同页面提示内容不同，由子类创建 promptWindow
     */
    protected abstract void showChangeLocationPrompt();

    @Override
    public void initData() {
        initViews();
    }

    public void initViews() {
        language = MultiLanguageUtil.Companion.getInstance().getSimpleCurrentLanguage();
        userInfo = new UpdateUserInfo();
        loadLocationData();
    }

    /**
     * Fills the location fields of userInfo from the cached user; with no user they stay empty.
     */
    protected void loadLocationData() {
        User user = UserManager.getUserCopy();
        if (user != null) {
            userInfo.setCountry(String.valueOf(user.getCountryCode()));
            userInfo.setCountryValue(user.getCountryValue());
            userInfo.setProvinces(String.valueOf(user.getProvinceCode()));
            userInfo.setProvinceValue(user.getProvinceValue());
            userInfo.setCity(String.valueOf(user.getCityCode()));
            userInfo.setCityValue(user.getCityValue());
        }
    }

    /**
     * Back (the system key or the header's back icon) goes through onNavigateBack, so a subclass
     * decides what is returned to the caller.
     */
    @Override
    public void onBackPressed() {
        onNavigateBack();
    }

    protected void onNavigateBack() {
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * 提交用户信息到服务器。成功后提示 1 秒再按返回处理，失败只提示并留在本页。
     */
    protected void showChangeLocationPrompt(View view) {
        showChangeLocationPrompt();
        if (!promptWindow.isShowing()) {
            promptWindow.showAtLocation(view);
        }
        HttpManager.getInstance().getSocialApi().updateCurrentUserInfo(userInfo)
                .compose(RxUtils.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(response -> {
                    if (response.isSuccess() && response.getData() != null && response.getData().getFlag()) {
                        promptWindow.setPromptText(R.string.change_success_2, false);
                        promptWindow.setOnDismissListener(this::onNavigateBack);
                    } else {
                        promptWindow.setPromptText(R.string.change_fail_2, false);
                    }
                    promptWindow.closeLater(1);
                }, throwable -> {
                    throwable.printStackTrace();
                    promptWindow.setPromptText(R.string.change_fail_2, false);
                    promptWindow.closeLater(1);
                });
    }
}
