/*
 * Base for activities that receive network results as an ApiCallback. Both callbacks post to the
 * UI thread. Success does nothing, and failure calls the subclass's onRequestFailed there.
 */
package com.solvator.followme.ui.activities.chatroom;

import com.solvator.followme.BaseActivity;
import com.sea_monster.exception.BaseException;
import com.sea_monster.network.AbstractHttpRequest;
import com.sea_monster.network.ApiCallback;

public abstract class BaseApiActivity extends BaseActivity implements ApiCallback{
    public void onComplete(AbstractHttpRequest request, Object o){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    public void onFailure(AbstractHttpRequest request, BaseException e){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onRequestFailed();
            }
        });
    }
    /**
     * Always called on the UI thread, so implementations may touch views directly.
     */
    public abstract void onRequestFailed();
}
