package com.solvator.followme.ui.fragment.message;

import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.View;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.ui.activities.message.MessageBlogCommentActivity;
import com.solvator.followme.ui.activities.message.PrivateLetter.LetterListActivity;
import com.solvator.basiclib.callback.OnCheckLoginClickListener;

/**
 * Opens screens only for the comment, like and letter items; the other items only trigger the
 * badge resend.
 */
class MessageFragment$3 extends OnCheckLoginClickListener {
    final MessageFragment fragment;
    
    MessageFragment$3(MessageFragment messagefragment) {
        super();
        fragment = messagefragment;
    }

    @Override
    public final void afterCheckLoginDo(View view) {
        if (view == fragment.commentItem) {
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(), MessageBlogCommentActivity.class);
            // 0 opens the comments view; the like item below passes 1 to the same activity.
            intent.putExtra("CONTENT_PARAMETER", 0);
            fragment.startActivity(intent);
        }
        if (view == fragment.likeItem) {
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(), MessageBlogCommentActivity.class);
            intent.putExtra("CONTENT_PARAMETER", 1);
            fragment.startActivity(intent);
        }
        // Runs for any item clicked while counts exist. The clicked item's count is zeroed and the
        // counts are resent, which hides its badge through MessageFragment$1.
        if (fragment.remindNews != null) {
            if (view == fragment.commentItem) {
                fragment.remindNews.setC(0);
            }
            if (view == fragment.likeItem) {
                fragment.remindNews.setA(0);
            }
            Intent intent = new Intent();
            intent.putExtra("CONTENT_PARAMETER", fragment.remindNews);
            intent.setAction("com.followMe.followMe.REMIND.NEWS");
            LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(intent);
        }
        if (view == fragment.letterItem) {
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(), LetterListActivity.class);
            fragment.startActivity(intent);
        }
    }

    /**
     * Clicks while logged out stop here and never reach the base listener.
     */
    @Override
    public void onClick(View view) {
        if (FollowMeApplication.isLoggedIn()) {
            super.onClick(view);
        }
    }
}
