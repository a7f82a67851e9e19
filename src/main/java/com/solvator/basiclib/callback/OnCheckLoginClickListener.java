/*
 * Checks login state on each click: a logged-in user's click goes to the subclass's
 * afterCheckLoginDo with the view, otherwise ActivityRouterHelper.openLastLoginDefault runs and
 * the action is skipped.
 */
package com.solvator.basiclib.callback;

import android.view.View;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.UserManager;

/**
 * @description: 点击事件监听器，功能为点击时判断是否登录过。
 * 在登录情况下才会执行 afterCheckLoginDo 方法
 */
public abstract class OnCheckLoginClickListener implements View.OnClickListener , AfterCheckLoginClickListener {

    @Override
    public void onClick(View view) {
        if(UserManager.isLoggedIn()) {
            afterCheckLoginDo(view);
        } else {
            ActivityRouterHelper.openLastLoginDefault();
        }
    }

}
