package com.solvator.followme.ui.fragment.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solvator.followme.model.message.RemindNewsModel;

class MessageFragment$1 extends BroadcastReceiver {
    final MessageFragment fragment;
    
    MessageFragment$1(MessageFragment messagefragment) {
        super();
        fragment = messagefragment;
    }

    /**
     * Stores the latest counts before redrawing, so later clicks in MessageFragment$3 zero and
     * resend these same values.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() == "com.followMe.followMe.REMIND.NEWS") {
            fragment.remindNews = ((RemindNewsModel) intent.getParcelableExtra("CONTENT_PARAMETER"));
            fragment.updateRemindNews(fragment.remindNews);
        }
    }
}
