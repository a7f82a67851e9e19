/*
 * Callback contract that returns a login token and a platform index.
 */
package com.solvator.basiclib.sdkwrap;

public interface QuickLoginListener {
    void loginResult(String token, int platformIndex);

}
