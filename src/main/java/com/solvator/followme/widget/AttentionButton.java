/*
 * A list adapter sets the position, type and user model and adds a handler. A tap flips the
 * model's follow flag and the shown text at once, before the server replies, then sends the
 * request through UserService on the shared Volley queue. The model is the caller's own object,
 * changed in place, so the list's data sees the new flag too. Taps do nothing until setIsAttention
 * has supplied a model, and a logged-out user is sent to the login screen with nothing changed.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.UserService;
import com.solvator.followme.httpprotocol.request.user.AttentionUserDataType;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.utils.VolleySingleton;

/**
 * The follow (attention) button of a user row: it shows whether the user is followed, and a tap
 * follows or unfollows (request 18) at once, the reply going to the handlers added. The row's
 * position and the list type (attention or fans) are kept for the handlers.
 */
public class AttentionButton extends TextView implements View.OnClickListener {

    /**
     * The same tag is passed to attentionUser with every request.
     */
    public static final String TAG = AttentionButton.class.getSimpleName();

    /**
     * Position and type are stored only for callers to read back; the click itself uses neither.
     */
    private int position;
    private int type;
    private UserModel userModel;
    private Handler handler;

    public AttentionButton(Context context) {
        this(context, null);
    }

    public AttentionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setIsAttention(UserModel userModel) {
        this.userModel = userModel;
        showAttention(userModel.isAttention());
    }

    /**
     * Only one handler is kept, and a later call replaces the earlier one. If none was added, null
     * is passed to attentionUser.
     */
    public void addHandler(Handler handler) {
        this.handler = handler;
    }

    private void showAttention(boolean attention) {
        setText(attention ? R.string.cancel_attention : R.string.attention);
        setSelected(attention);
    }

    @Override
    public void onClick(View v) {
        if (userModel == null) {
            return;
        }
        if (!FollowMeApplication.isLoggedIn()) {
            ActivityRouterHelper.toLoginActivity(getContext());
            return;
        }
        // The flag flips before the request goes out, so the button shows the new state even if
        // the request later fails.
        userModel.setIsAttention(!userModel.isAttention());
        showAttention(userModel.isAttention());
        AttentionUserDataType dataType = new AttentionUserDataType();
        AttentionUserDataType.AttentionUserData data = new AttentionUserDataType.AttentionUserData();
        dataType.setRequestType(18);
        data.setAttentionUserID(userModel.getId());
        dataType.setRequestData(data);
        new UserService().attentionUser(getContext(), VolleySingleton.getInstance().getRequestQueue(), handler, dataType, TAG);
    }
}
