package com.solvator.followme.ui.fragment.message;

import android.os.Bundle;
import android.os.Message;

import com.solvator.followme.BaseHandler;

class MessageCommentFragment$4 
        extends BaseHandler {
    final MessageCommentFragment fragment;
    
    MessageCommentFragment$4(MessageCommentFragment commentfragment) {
        super();
        fragment = commentfragment;
    }
    
    /**
     * Keeps only the first id list delivered with what 0; later ones are ignored while commentIds
     * is set.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                Bundle data = msg.getData();
                if (this.fragment.commentIds == null) {
                    this.fragment.commentIds = data.getIntegerArrayList("CONTENT_PARAMETER_2");
                }
                break;
        }
    }
}
