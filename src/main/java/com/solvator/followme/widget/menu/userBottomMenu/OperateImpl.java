/*
 * Opens the private letter detail screen for a given model, using the context passed in at
 * construction.
 */
package com.solvator.followme.widget.menu.userBottomMenu;

import android.content.Context;
import android.content.Intent;

import com.android.volley.RequestQueue;
import com.solvator.followme.model.message.PrivateLetterModel;
import com.solvator.followme.ui.activities.message.PrivateLetter.LetterDetailListActivity;
import com.solvator.followme.utils.VolleySingleton;

public class OperateImpl implements Operate {
    private Context mContext;
    private RequestQueue mQueue;

    public OperateImpl(Context mContext) {
        this.mQueue = VolleySingleton.getInstance().getRequestQueue();
        this.mContext = mContext;
    }

    @Override
    public void changeAttentionStatus(boolean isAttention) {

    }

    @Override
    public void sendPrivateMessage(PrivateLetterModel mContent) {
        Intent intent= new Intent();
        // The context should be an Activity: starting an activity from any other context without
        // FLAG_ACTIVITY_NEW_TASK fails.
        intent.setClass(mContext, LetterDetailListActivity.class);
        // The model travels in the extras under CONTENT_PARAMETER, which requires it to be
        // Parcelable or Serializable.
        intent.putExtra("CONTENT_PARAMETER", mContent);
        mContext.startActivity(intent);
    }

    @Override
    public void toFollow() {

    }
}
