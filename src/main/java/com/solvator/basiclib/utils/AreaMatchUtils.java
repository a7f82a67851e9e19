/*
 * Decides region-dependent behavior. For a logged-in user it uses the user's service area or
 * numeric country code; when logged out it uses the app language from MultiLanguageUtil. If logged
 * in but no user copy exists, every boolean check returns false and currentArea returns "en".
 */
package com.solvator.basiclib.utils;

import android.text.TextUtils;

import com.solvator.basiclib.manager.User;
import com.solvator.basiclib.manager.UserManager;

public class AreaMatchUtils {

    //获取当前地区，未登录时用当前语言
    public static String currentArea() {
        if (UserManager.isLoggedIn()) {
            if (UserManager.getUserCopy() != null) {
                return UserManager.getUserCopy().getServiceArea();
            } else {
                return "en";
            }
        } else {
            return MultiLanguageUtil.Companion.getInstance().getSimpleCurrentLanguage();
        }
    }

    public static boolean isChinese() {
        if (UserManager.isLoggedIn()) {
            User userCopy = UserManager.getUserCopy();
            if (userCopy != null) {
                String serviceArea = userCopy.getServiceArea();
                // Both the cn and tw service areas count as Chinese here.
                return serviceArea.equals("cn") || serviceArea.equals("tw");
            } else {
                return false;
            }
        } else {
            // When logged out, any app language other than English counts as Chinese.
            return !MultiLanguageUtil.Companion.getInstance().isEnglish();
        }
    }

    public static boolean isChineseUnLogin() {
        if (UserManager.isLoggedIn()) {
            User userCopy = UserManager.getUserCopy();
            if (userCopy != null) {
                // Unlike isChinese, only cn counts here, and an empty service area gives false.
                if (TextUtils.isEmpty(userCopy.getServiceArea())) {
                    return false;
                }
                return userCopy.getServiceArea().equals("cn");
            } else {
                return false;
            }
        } else {
            return !MultiLanguageUtil.Companion.getInstance().isEnglish();
        }
    }

    public static boolean isWaiguoren() {
        if (UserManager.isLoggedIn()) {
            User userCopy = UserManager.getUserCopy();
            if (userCopy != null) {
                String serviceArea = userCopy.getServiceArea();
                // Only the en service area counts; when logged out, the English app language
                // decides.
                return serviceArea.equals("en");
            } else {
                return false;
            }
        } else {
            return MultiLanguageUtil.Companion.getInstance().isEnglish();
        }
    }


    /**
     * 显示小工具tab
     * 86 852 886
     */
    public static boolean showToolTab() {
        if (UserManager.isLoggedIn()) {
            User userCopy = UserManager.getUserCopy();
            if (userCopy != null) {
                // Any other country code hides the tab; when logged out, a non-English app
                // language shows it.
                return userCopy.getCountryCode() == 86 || userCopy.getCountryCode() == 886 || userCopy.getCountryCode() == 852;
            } else {
                return false;
            }
        } else {
            return !MultiLanguageUtil.Companion.getInstance().isEnglish();
        }
    }
}
