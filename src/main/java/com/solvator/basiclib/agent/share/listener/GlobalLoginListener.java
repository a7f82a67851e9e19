/*
 * Callback for login results: success with a Firebase user and two tokens, failure with a message,
 * or cancellation.
 */
package com.solvator.basiclib.agent.share.listener;

import com.google.firebase.auth.FirebaseUser;

public interface GlobalLoginListener {

    void loginSuccess(FirebaseUser user, String firebaseIdToken, String vendorAccessToken);

    void loginFail(String error);

    void loginCancel();
}
