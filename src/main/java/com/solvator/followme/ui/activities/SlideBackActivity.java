/*
 * Base activity that closes itself on a rightward swipe anywhere on the screen. dispatchTouchEvent
 * sees every touch before the view tree and always passes it on, so child views keep working.
 */
package com.solvator.followme.ui.activities;

import androidx.appcompat.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.VelocityTracker;

public class SlideBackActivity extends AppCompatActivity {
    private float downX, downY, moveX, moveY;
    private VelocityTracker velocityTracker;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = ev.getRawX();
                moveY = ev.getRawY();
                int distanceX = (int) (moveX - downX);
                int distanceY = (int) (moveY - downY);
                velocityTracker.computeCurrentVelocity(1000);
                int abs = Math.abs((int) velocityTracker.getYVelocity());
                // Finishes when the finger is more than 150 px right of the down point, within 100
                // px vertically, and moving vertically at under 1000 px/s. For example, a down at
                // (100, 500) and a move to (260, 540) give 160 and 40, so the activity closes.
                if (distanceX > 150 && distanceY < 100 && distanceY > -100 && abs < 1000) {

                    //向右
                    SlideBackActivity.this.finish();
                }
                break;
            case MotionEvent.ACTION_UP:

                // The tracker is released on each up event and obtained again at the top of
                // dispatchTouchEvent on the next touch.
                velocityTracker.recycle();
                velocityTracker = null;

                break;
        }

        return super.dispatchTouchEvent(ev);

    }
}
