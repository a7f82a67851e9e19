package com.solvator.followme.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * A short toast shown as soon as it is made: the text, or the string of a resource id, centred on
 * the screen unless a gravity is given.
 */
public class FollowMeToast {

    public FollowMeToast(Context context, String text) {
        this(context, text, Gravity.CENTER);
    }

    public FollowMeToast(Context context, int resId) {
        this(context, context.getString(resId), Gravity.CENTER);
    }

    public FollowMeToast(Context context, int resId, int gravity) {
        this(context, context.getString(resId), gravity);
    }

    private FollowMeToast(Context context, String text, int gravity) {
        Toast toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
