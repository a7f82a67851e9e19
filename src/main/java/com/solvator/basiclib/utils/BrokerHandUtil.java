/*
 * Reports true when there is no user copy, false when the account list's broker ID is 1 or 2, and
 * true for any other ID.
 */
package com.solvator.basiclib.utils;

import com.solvator.basiclib.manager.UserManager;

public class BrokerHandUtil {

    public static boolean is001Hand() {
        if (UserManager.getUserCopy() == null) {
            return true;
        }
        UserManager.getUserCopy().getAccountList();
        int accCode = UserManager.getUserCopy().getAccountList().getBrokerID();
        if (UserManager.getUserCopy() != null && (accCode == 1 || accCode == 2)) {
            return false;
        }
        return true;
    }
}
