// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by the registry): turns the
// activity between portrait and landscape for a player: on the full-screen button
// (resolveByClick) and, while the listener runs and the system's auto-rotate is on, when the device
// is turned to another side. getScreenType() is the orientation last set (ActivityInfo values:
// 0 landscape, 1 portrait, 8 reverse landscape).
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    private final Activity activity;
    private final StandardGSYVideoPlayer player;
    private final OrientationEventListener listener;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private int lastSensorType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        this.player = player;
        listener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN || !autoRotateOn()) {
                    return;
                }
                int type;
                if (degrees >= 340 || degrees <= 20) {
                    type = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if (degrees >= 250 && degrees <= 290) {
                    type = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else if (degrees >= 70 && degrees <= 110) {
                    type = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else {
                    return;
                }
                // Only a turn of the device counts, so a button choice stays until the next turn.
                if (type != lastSensorType) {
                    lastSensorType = type;
                    setScreenType(type);
                }
            }
        };
        listener.enable();
    }

    private boolean autoRotateOn() {
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    private void setScreenType(int type) {
        if (type != screenType) {
            screenType = type;
            activity.setRequestedOrientation(type);
            player.setFullscreenState(type != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** The full-screen button: landscape from portrait, portrait from either landscape. */
    public void resolveByClick() {
        setScreenType(screenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public int getScreenType() {
        return screenType;
    }

    /** Stops following the device's turns. */
    public void releaseListener() {
        listener.disable();
    }
}
