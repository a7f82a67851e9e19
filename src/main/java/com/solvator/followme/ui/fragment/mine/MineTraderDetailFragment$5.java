package com.solvator.followme.ui.fragment.mine;

import android.os.Bundle;
import android.os.Message;

import com.solvator.followme.BaseHandler;

/**
 * Forwards the page count from message 0 to parentHandler. All other message codes are ignored.
 */
class MineTraderDetailFragment$5 extends BaseHandler {
    final MineTraderDetailFragment outer;

    MineTraderDetailFragment$5(MineTraderDetailFragment fragment) {
        super();
        this.outer=fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
            case 0: {
                // A missing count reads as 0.
                int pageCount = msg.getData().getInt("CONTENT_PARAMETER", 0);
                if(outer.parentHandler != null) {
                    // Builds a fresh Message, because a Message already being handled cannot be
                    // sent again.
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("CONTENT_PARAMETER", pageCount);
                    message.setData(bundle);
                    message.what = 0;
                    outer.parentHandler.sendMessage(message);
                }

                break;
            }
        }
    }
}
