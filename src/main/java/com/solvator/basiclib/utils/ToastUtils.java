/*
 * Sends toasts down two paths. show passes messages to the utilcode library's short toast. showTop
 * lazily builds one FollowTopToast from the application context with 60 dp converted to pixels,
 * and reuses it for every later top message. The string-resource overloads resolve their text
 * through ResUtils.getString2 first.
 */
package com.solvator.basiclib.utils;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.Utils;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.widget.tip.FollowToast;
import com.solvator.widget.tip.FollowTopToast;

public class ToastUtils {

    private static FollowToast sTopToast, sToast;

    /**
     * Hides the custom toast when one exists, then cancels the library toast that show uses.
     */
    public static void hide(){
        if (sToast != null){
            sToast.hide();
        }
        com.blankj.utilcode.util.ToastUtils.cancel();
    }

    public static void hideTop(){
        if (sTopToast != null){
            sTopToast.hide();
        }
    }

    public static void show(@StringRes int resId){
        show(ResUtils.getString2(resId));

    }
    public static void showTop(@StringRes int resId){
        showTop(ResUtils.getString2(resId));
    }

    public static void show(String msg){
        com.blankj.utilcode.util.ToastUtils.showShort(msg);
    }

    public static void showTop(String msg){
        if (sTopToast == null){
            sTopToast = new FollowTopToast(Utils.getApp(), ConvertUtils.dp2px(60));
        }
        sTopToast.show(msg);
    }


}
