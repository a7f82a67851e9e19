package com.solvator.followme.ui.fragment.message;

import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.View;

import com.solvator.componentuser.mvp.ui.activity.GlobalPswLoginActivity;
import com.solvator.componentuser.mvp.ui.activity.RegisterActivity;

class MessageFragment$2 implements View.OnClickListener {
    final MessageFragment fragment;
    
    MessageFragment$2(MessageFragment messagefragment) {
        super();
        fragment = messagefragment;
    }

    /**
     * Both the login and register buttons share this listener.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // The close broadcast goes out first with only the action. The same intent then gets the
        // login or register target and starts it, and the host activity finishes.
        intent.setAction("com.followMe.followMe.closeActivity");
        LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(intent);
        if (view == fragment.loginButton) {
            intent.setClass(fragment.getActivity(), GlobalPswLoginActivity.class);
        }
        if (view == fragment.registerButton) {
            intent.setClass(fragment.getActivity(), RegisterActivity.class);
        }
        fragment.startActivity(intent);
        fragment.getActivity().finish();
    }
}
